// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_1309 {
	public String name;
	public class_1937 world;
	public double x, y, z;
	public final Map<String, class_1293> effects = new LinkedHashMap<>();
	private final UUID uuid = UUID.randomUUID();

	/**
	 * Replaces an effect of the same kind outright; Minecraft merges them, keeping the higher
	 * amplifier or longer duration.
	 */
	public void method_6092(class_1293 effect) {
		effects.put(effect.effect(), effect);
		System.out.println("[effect] + " + effect.effect() + " for " + effect.duration() + " ticks, amplifier " + effect.amplifier());
	}

	public void method_6016(String effect) {
		effects.remove(effect);
		System.out.println("[effect] - " + effect);
	}

	public void method_6012() {
		effects.clear();
		System.out.println("[effect] all cleared");
	}

	public double method_23317() {
		return x;
	}

	public double method_23318() {
		return y;
	}

	public double method_23321() {
		return z;
	}

	public UUID method_5667() {
		return uuid;
	}

	public class_238 method_5829() {
		return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
	}

	public class_1937 method_37908() {
		return world;
	}

	public boolean method_5805() {
		return world.entities.contains(this);
	}

	public void method_31472() {
		world.entities.remove(this);
		System.out.println("[entity] " + name + " removed");
	}
}
