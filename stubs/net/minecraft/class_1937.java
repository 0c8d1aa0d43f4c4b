// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_1937 {
	public final boolean field_9236;
	public final List<class_1309> entities = new ArrayList<>();

	public class_1937(boolean isClient) {
		field_9236 = isClient;
	}

	public <T extends class_1309> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
		List<T> found = new ArrayList<>();
		for (class_1309 entity : entities) {
			if (type.isInstance(entity) && box.intersects(entity.method_5829()) && predicate.test(type.cast(entity))) {
				found.add(type.cast(entity));
			}
		}
		return found;
	}

	public void method_43128(class_1657 except, double x, double y, double z, String sound, String category, float volume, float pitch) {
		// Only prints; plays or sends nothing.
		System.out.println("[sound] " + sound + " (" + category + ") volume " + volume + " pitch " + pitch);
	}

	public void method_60511(class_1657 except, double x, double y, double z, String sound, String category, float volume, float pitch) {
		method_43128(except, x, y, z, sound, category, volume, pitch);
	}
}
