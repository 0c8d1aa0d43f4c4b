// Stand-in for Minecraft in a single-player world, played from typed commands.
package net.minecraft;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.MinecraftServer;

import org.lwjgl.glfw.GLFW;

public class Game {
	private static final Map<String, Supplier<class_1308>> MOBS = Map.ofEntries(
		Map.entry("skeleton", class_1613::new), Map.entry("stray", class_1627::new),
		Map.entry("wither_skeleton", class_1639::new), Map.entry("creeper", class_1548::new),
		Map.entry("zombie", class_1642::new), Map.entry("spider", class_1628::new),
		Map.entry("cave_spider", class_1549::new), Map.entry("enderman", class_1560::new),
		Map.entry("blaze", class_1545::new), Map.entry("ghast", class_1571::new),
		Map.entry("phantom", class_1593::new), Map.entry("slime", class_1621::new),
		Map.entry("magma_cube", class_1589::new), Map.entry("guardian", class_1577::new),
		Map.entry("witch", class_1640::new), Map.entry("mob", class_1308::new));

	static {
		class_1802.register("bow", class_1753::new);
	}

	private final MinecraftServer server = new MinecraftServer();
	private final class_3218 world = new class_3218();
	private final class_1937 clientWorld = new class_1937(true);
	private final class_3222 player = new class_3222();
	private final class_310 client = new class_310();

	public Game() {
		player.world = world;
		client.field_1724 = player;
		ServerPlayNetworking.connection = new ServerPlayNetworking.Context(server, player);
	}

	public static void play(InputStream commands) {
		Game game = new Game();
		new BufferedReader(new InputStreamReader(commands)).lines().forEach(game::command);
	}

	public void command(String line) {
		System.out.println("> " + line);
		String[] words = line.trim().split("\\s+");
		try {
			switch (words[0]) {
				case "spawn" -> spawn(words[1], words.length > 2 ? Double.parseDouble(words[2]) : 2);
				case "hold" -> hold(words[1], words.length > 2 && words[2].equals("offhand"));
				case "use" -> use();
				case "key" -> press(words[1]);
				case "shoot" -> shoot();
				case "tooltip" -> tooltip();
				case "tab" -> tab();
				default -> System.out.println("Unknown command: " + words[0]);
			}
		} catch (ArrayIndexOutOfBoundsException | IllegalArgumentException e) {
			System.out.println("Missing or bad argument: " + line);
		}
		// Every command, even a bad one, is followed by exactly one client tick and one server
		// tick. Minecraft ticks twenty times a second whether or not anything is typed.
		ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.accept(client));
		server.tick();
	}

	private void spawn(String kind, double distance) {
		Supplier<class_1308> mob = MOBS.get(kind);
		if (mob == null) {
			System.out.println("Unknown mob: " + kind);
			return;
		}
		class_1308 entity = mob.get();
		entity.name = kind;
		entity.world = world;
		entity.x = player.x + distance;
		world.entities.add(entity);
		System.out.println("Spawned " + kind + " " + distance + " blocks away");
	}

	private void hold(String id, boolean offHand) {
		String[] parts = id.split(":");
		class_1792 item = id.equals("nothing") ? null : class_7923.field_41178.entries.get(class_2960.method_60655(parts[0], parts[1]));
		if (item == null && !id.equals("nothing")) {
			System.out.println("Unknown item: " + id);
			return;
		}
		player.method_31548().slots[offHand ? class_1661.OFF_HAND : 0] = item == null ? null : new class_1799(item);
		System.out.println("Holding " + id + (offHand ? " in the off hand" : " in the main hand"));
	}

	private class_1799 held() {
		class_1799 stack = player.method_6047().item != null ? player.method_6047() : player.method_6079();
		if (stack.item == null) {
			System.out.println("Nothing in hand");
		}
		return stack;
	}

	private void use() {
		class_1799 stack = held();
		class_1268 hand = stack == player.method_6047() ? class_1268.field_5808 : class_1268.field_5810;
		if (stack.item != null) {
			// Calls use on the client-side world and then on the server world in one step, whereas
			// in Minecraft the server side runs only after the client's packet arrives.
			stack.item.method_7836(clientWorld, player, hand);
			stack.item.method_7836(world, player, hand);
		}
	}

	private void press(String key) {
		// GLFW's code for a letter key is that letter's upper-case character code.
		int code = Character.toUpperCase(key.charAt(0));
		if (key.length() != 1 || code < GLFW.GLFW_KEY_A || code > GLFW.GLFW_KEY_Z) {
			System.out.println("Unknown key: " + key);
			return;
		}
		KeyBindingHelper.KEYS.stream().filter(binding -> binding.code == code).forEach(binding -> binding.timesPressed++);
	}

	private void shoot() {
		if (player.method_6047().item instanceof class_1753 bow) {
			bow.method_7840(player.method_6047(), world, player, 0);
		} else {
			System.out.println("No bow in the main hand");
		}
	}

	private void tooltip() {
		class_1799 stack = held();
		if (stack.item != null) {
			stack.item.method_67187(stack, null, null, text -> System.out.println("[tooltip] " + text), null);
			System.out.println("[tooltip] glint: " + stack.item.method_7886(stack));
		}
	}

	private void tab() {
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).listeners.forEach(listener -> listener.accept(
			stack -> System.out.println("[creative tab] " + stack.item + ", stacks to " + stack.item.maxCount)));
	}
}
