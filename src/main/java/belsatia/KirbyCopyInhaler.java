/*
 * Sets up the mod on load: it registers the inhaler item, adds it to one item group through
 * ItemGroupEvents, and wires the server end of the key actions. A KirbyActionPayload carrying one
 * byte comes from the client, is queued onto the server, and is passed to KirbyCopyInhalerItem
 * only if the sender holds the item in either hand. KIRBY_COPY_INHALER_ITEM is set here and read
 * by that receiver and by the client tick handler.
 */
package belsatia;

import java.util.function.Function;

import belsatia.item.KirbyCopyInhalerItem;
import belsatia.network.KirbyActionPayload;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Kirby Copy Inhaler Mod.
 *
 * Features:
 * - Right-click to toggle Kirby mode
 * - Inhale nearby mobs to copy their abilities
 * - Inhaling 5+ mobs in total gives a random bonus effect
 */
public class KirbyCopyInhaler implements ModInitializer {
	/**
	 * Serves as the namespace of the item id built in onInitialize and as the logger name.
	 */
	public static final String MOD_ID = "kirby-copy-inhaler-zoslf7ou";

	// This logger is used to write text to the console and the log file.
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Stays null until onInitialize assigns it; both hand checks in the mod, here and in the
	 * client initializer, compare stacks against this one instance.
	 */
	public static class_1792 KIRBY_COPY_INHALER_ITEM;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Kirby Copy Inhaler Mod!");

		class_2960 itemId = class_2960.method_60655(MOD_ID, "belsatia");

		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

		KIRBY_COPY_INHALER_ITEM = registerItem(
			itemKey,
			settings -> new KirbyCopyInhalerItem(settings),
			new class_1792.class_1793().method_63686(itemKey).method_7889(1)
		);

		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
			.register(entries -> {
				entries.method_45420(new class_1799(KIRBY_COPY_INHALER_ITEM));
			});

		// Registered for the client-to-server direction, which is the direction the client
		// initializer sends this payload in.
		PayloadTypeRegistry.playC2S().register(KirbyActionPayload.ID, KirbyActionPayload.CODEC);

		ServerPlayNetworking.registerGlobalReceiver(KirbyActionPayload.ID, (payload, context) -> {
			// Queues the body on the server with execute before the player, their hands or the
			// item's static state are touched.
			context.server().execute(() -> {
				class_3222 player = context.player();

				if (player == null) {
					return;
				}

				class_1799 mainHand = player.method_6047();
				class_1799 offHand = player.method_6079();

				// The server checks the hands itself as well, so a payload that arrives while
				// neither hand holds the item does nothing.
				boolean holdingItem = mainHand.method_31574(KIRBY_COPY_INHALER_ITEM) ||
									  offHand.method_31574(KIRBY_COPY_INHALER_ITEM);

				if (!holdingItem) {
					return;
				}

				// Byte 0 inhales and byte 1 unequips, the same values the client sends for its two
				// key bindings; any other byte is ignored.
				if (payload.action() == 0) {
					KirbyCopyInhalerItem.performInhale(player);
				} else if (payload.action() == 1) {
					KirbyCopyInhalerItem.unequipAbility(player);
				}
			});
		});
	}

	/**
	 * Builds the item by applying the factory to the settings, then registers it under the same
	 * key the settings were given, and returns the registered instance for the caller to keep.
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> itemFactory, class_1792.class_1793 settings) {
		T item = itemFactory.apply(settings);
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
