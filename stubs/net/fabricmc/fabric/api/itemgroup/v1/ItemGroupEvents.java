// Stand-in for Fabric API's ItemGroupEvents.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1799;

public final class ItemGroupEvents {
	private static final Map<Object, Event<Consumer<Entries>>> EVENTS = new HashMap<>();

	/**
	 * Any key works; Fabric needs an item-group registry key.
	 */
	public static Event<Consumer<Entries>> modifyEntriesEvent(Object tab) {
		return EVENTS.computeIfAbsent(tab, key -> new Event<>());
	}

	public interface Entries {
		void method_45420(class_1799 stack);
	}
}
