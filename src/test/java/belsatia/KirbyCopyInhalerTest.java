/*
 * Plays the mod inside Game and checks what it prints: each test types commands, captures
 * System.out while they run and asserts on the text. The static initializer runs the mod's common
 * and client initializers once, and every test built on play() or new Game() relies on those
 * registrations. Host tests go through Launcher.run instead, which defines its own copies of the
 * game and mod classes from fabric.mod.json on each call, so they share none of that state.
 */
package belsatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import belsatia.network.KirbyActionPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.Launcher;
import net.minecraft.Game;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

class KirbyCopyInhalerTest {
	static final String HOLD_ITEM = "hold " + KirbyCopyInhaler.MOD_ID + ":belsatia";

	static {
		// Runs once when the class loads, before any nested test, so the item, key binding and
		// payload receiver are registered a single time for all tests in this loader.
		new KirbyCopyInhaler().onInitialize();
		new KirbyCopyInhalerClient().onInitializeClient();
	}

	interface Play {
		void run() throws Exception;
	}

	/** What the stand-in game prints while the play runs. */
	static String capture(Play play) {
		// Restored in finally, so a failing play never leaves later output captured.
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			play.run();
		} catch (Exception e) {
			// AssertionError keeps the exception as its cause, so the test fails with the play's
			// own trace.
			throw new AssertionError(e);
		} finally {
			System.setOut(console);
		}
		return printed.toString(StandardCharsets.UTF_8);
	}

	static InputStream typed(String... commands) {
		// Game.play reads the joined text back one command per line; the last line needs no
		// trailing newline.
		return new ByteArrayInputStream(String.join("\n", commands).getBytes(StandardCharsets.UTF_8));
	}

	/** Plays the commands in a new world of the stand-in game, the mod's initializers called once before. */
	static String play(String... commands) {
		return capture(() -> Game.play(typed(commands)));
	}

	static int count(String text, String part) {
		// A limit of -1 keeps trailing empty pieces, so pieces minus one is the number of
		// non-overlapping matches: "x(Total: 1)y(Total: 1)" gives 3 pieces, count 2. Quoting keeps
		// the parentheses literal.
		return text.split(Pattern.quote(part), -1).length - 1;
	}

	@Nested
	class Jobs {
		@Test
		void itemIsRegisteredStacksToOneAndIsListedInItsCreativeTab() {
			String out = play("tab", HOLD_ITEM);
			assertTrue(out.contains("[creative tab] " + KirbyCopyInhaler.MOD_ID + ":belsatia, stacks to 1"), out);
			assertTrue(out.contains("Holding " + KirbyCopyInhaler.MOD_ID + ":belsatia in the main hand"), out);
		}

		@Test
		void useTogglesKirbyModeOnTheServerWorldAndTurningItOffDropsAbilityAndCount() {
			// Trace: use turns Kirby on, R inhales the zombie to Total 1, use turns it off, use
			// turns it on again, B finds no ability, and the next inhale is Total 1 again, showing
			// the count was dropped.
			String out = play(HOLD_ITEM, "use", "spawn zombie", "key r", "use", "use", "key b", "spawn mob", "key r");
			assertEquals(2, count(out, "Poyo! You transformed into Kirby!"), out);
			assertEquals(1, count(out, "You returned to normal."), out);
			// Both indexOf calls find the first transformation, whose slow falling is added before
			// turning off removes it.
			assertTrue(out.indexOf("[effect] + slow_falling for 600 ticks") < out.indexOf("[effect] - slow_falling"), out);
			assertTrue(out.contains("You don't have a copy ability to unequip."), out);
			assertEquals(2, count(out, "(Total: 1)"), out);
		}

		@Test
		void inhaleTakesEveryLivingMobWithinTenBlocksAndCopiesItsAbility() {
			// Spawns default to 2 blocks; the stray at exactly 10 is inside the range and the
			// creeper at 11 is not.
			String out = play(HOLD_ITEM, "use", "spawn skeleton", "spawn stray 10", "spawn creeper 11", "key r");
			assertTrue(out.contains("[entity] skeleton removed") && out.contains("[entity] stray removed"), out);
			assertFalse(out.contains("creeper removed"), out);
			assertTrue(out.contains("[effect] + speed for 6000 ticks, amplifier 1"), out);
			assertTrue(out.contains("Copy! You gained: Archer ability!"), out);
			assertTrue(out.contains("Inhaled 2 mobs! (Total: 2)"), out);
		}

		@Test
		void mobOfAnotherKindIsInhaledAndCountedButGivesNoAbility() {
			String out = play(HOLD_ITEM, "use", "spawn mob", "key r");
			assertTrue(out.contains("[entity] mob removed") && out.contains("Inhaled 1 mobs! (Total: 1)"), out);
			assertFalse(out.contains("Copy!"), out);
		}

		@Test
		void fiveInhaledInTotalGiveABonusEffect() {
			// Four inhaled give Total 4 and the fifth gives Total 5, the first time the bonus
			// threshold is reached.
			String out = play(HOLD_ITEM, "use", "spawn mob", "spawn mob", "spawn mob", "spawn mob", "key r",
				"spawn mob", "key r");
			assertEquals(1, count(out, "BONUS! Random effect gained for inhaling 5+ mobs!"), out);
			// The bonus effect is random, so only an effect-added line between the total and the
			// bonus message is checked.
			assertTrue(out.substring(out.indexOf("(Total: 5)"), out.indexOf("BONUS!")).contains("[effect] + "), out);
		}

		@Test
		void unequipClearsEffectsKeepsSlowFallingAndTheCount() {
			String out = play(HOLD_ITEM, "use", "spawn zombie", "key r", "key b", "spawn mob", "key r");
			assertTrue(out.contains("[effect] all cleared\n[effect] + slow_falling for 600 ticks, amplifier 0\n"
				+ "[action bar] Bye-bye! Fighter ability unequipped!"), out);
			assertTrue(out.contains("Inhaled 1 mobs! (Total: 2)"), out);
		}

		@Test
		void tooltipListsTheControlsAndTheItemGlints() {
			String out = play(HOLD_ITEM, "tooltip");
			assertTrue(out.contains("[tooltip] Press R: Inhale nearby mobs"), out);
			assertTrue(out.contains("[tooltip] glint: true"), out);
		}
	}

	@Nested
	class Rules {
		@Test
		void inhaleAndUnequipNeedKirbyMode() {
			String out = play(HOLD_ITEM, "spawn zombie", "key r", "key b");
			assertTrue(out.contains("You must be in Kirby mode first!") && out.contains("You're not in Kirby mode!"), out);
			assertFalse(out.contains("removed"), out);
		}

		@Test
		void noMobInRangeInhalesNothing() {
			String out = play(HOLD_ITEM, "use", "spawn zombie 11", "key r");
			assertTrue(out.contains("No mobs nearby to inhale..."), out);
			assertFalse(out.contains("Inhaled"), out);
		}

		@Test
		void nothingToUnequipWithoutACopiedAbility() {
			String out = play(HOLD_ITEM, "use", "key b");
			assertTrue(out.contains("You don't have a copy ability to unequip."), out);
			assertFalse(out.contains("all cleared"), out);
		}

		@Test
		void serverIgnoresAPayloadWithoutTheItemHeldOrWithAnUnknownAction() {
			// Constructing the game points ServerPlayNetworking.connection at this player, which
			// the direct sends below use; one game keeps Kirby mode and the zombie across all
			// three captures.
			Game game = new Game();
			capture(() -> {
				game.command(HOLD_ITEM);
				game.command("use");
				game.command("spawn zombie");
			});
			String out = capture(() -> {
				// Action 2 gets no response; each tab command only adds a client and a server tick
				// after a send.
				ClientPlayNetworking.send(new KirbyActionPayload((byte) 2));
				game.command("tab");
				game.command("hold nothing");
				ClientPlayNetworking.send(new KirbyActionPayload((byte) 0));
				game.command("tab");
			});
			assertFalse(out.contains("[action bar]") || out.contains("[entity]"), out);
			out = capture(() -> {
				// With the item in the off hand, action 0 is accepted and inhales the zombie.
				game.command(HOLD_ITEM + " offhand");
				ClientPlayNetworking.send(new KirbyActionPayload((byte) 0));
				game.command("tab");
			});
			assertTrue(out.contains("[entity] zombie removed"), out);
		}

		@Test
		void pressesMadeWithoutTheItemStayQueuedUntilItIsHeld() {
			// Both R presses happen with nothing held; once the item is held again, the next tick
			// handles both, the first taking the zombie and the second finding none.
			String out = play(HOLD_ITEM, "use", "spawn zombie", "hold nothing", "key r", "key r", HOLD_ITEM);
			// Slices from the echo of the last hold command, so only output after the item is held
			// again is checked.
			String held = out.substring(out.lastIndexOf("> " + HOLD_ITEM));
			assertTrue(held.contains("[entity] zombie removed") && held.contains("No mobs nearby"), out);
		}
	}

	@Nested
	class Host {
		String launch(String... commands) {
			// Each call defines fresh game and mod classes, so the static initializer's
			// registrations do not reach it.
			return capture(() -> Launcher.run(typed(commands)));
		}

		@Test
		void archerGetsSixtyFourArrowsOnlyOnceTheLastIsShot() {
			// The skeleton gives the Archer ability. The first shot empties the off-hand arrow
			// stack, 64 arrows then go to the first empty slot, and the second shot takes one of
			// them, leaving 63.
			String out = launch(HOLD_ITEM, "use", "spawn skeleton", "key r", "hold minecraft:arrow offhand",
				"hold minecraft:bow", "shoot", "shoot");
			assertEquals(1, count(out, "[inventory] + 64 minecraft:arrow"), out);
			assertTrue(out.contains("0 left in that stack\n[inventory] + 64 minecraft:arrow\n"), out);
			assertTrue(out.contains("[bow] shot an arrow, 63 left in that stack"), out);
			// A zombie gives a different ability, so no arrows are added and the bow has none to
			// shoot.
			out = launch(HOLD_ITEM, "use", "spawn zombie", "key r", "hold minecraft:bow", "shoot");
			assertFalse(out.contains("[inventory]"), out);
			assertTrue(out.contains("[bow] no arrow to shoot"), out);
		}

		@Test
		void typedSessionLoadsTheModFromFabricModJsonAndPlaysIt() {
			// fly and cow are unknown to the game, so it reports them and carries on.
			String out = launch(HOLD_ITEM, "use", "fly", "spawn cow");
			assertTrue(out.startsWith("Loading Kirby Copy Inhaler (" + KirbyCopyInhaler.MOD_ID + ") from fabric.mod.json"), out);
			assertTrue(out.contains("Poyo! You transformed into Kirby!"), out);
			assertTrue(out.contains("Unknown command: fly") && out.contains("Unknown mob: cow"), out);
		}
	}
}
