/*
 * Registers two key bindings, defaulting to R and B, and checks them at the end of every client
 * tick. When a player exists and holds the inhaler in either hand, each pending press becomes a
 * KirbyActionPayload sent to the server, byte 0 for inhale and 1 for unequip. The receiver in
 * KirbyCopyInhaler turns those bytes into calls to performInhale and unequipAbility.
 */
package belsatia;

import belsatia.network.KirbyActionPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

/**
 * Client-side initializer for the Kirby Copy Inhaler mod.
 */
@Environment(EnvType.CLIENT)
public class KirbyCopyInhalerClient implements ClientModInitializer {

	private static class_304 INHALE_KEY;
	private static class_304 UNEQUIP_KEY;

	@Override
	public void onInitializeClient() {
		KirbyCopyInhaler.LOGGER.info("Kirby Copy Inhaler Client Initializer loaded.");

		// Both bindings share one category string, and their default keys are the ones named in
		// the item's tooltip text.
		INHALE_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
			"key.kirby_copy_inhaler.inhale",
			class_3675.class_307.field_1668,
			GLFW.GLFW_KEY_R,
			"category.kirby_copy_inhaler.controls"
		));

		UNEQUIP_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
			"key.kirby_copy_inhaler.unequip",
			class_3675.class_307.field_1668,
			GLFW.GLFW_KEY_B,
			"category.kirby_copy_inhaler.controls"
		));

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Before a player exists there are no hands to check, so the tick ends here.
			if (client.field_1724 == null) return;

			boolean holdingItem = client.field_1724.method_6047().method_31574(KirbyCopyInhaler.KIRBY_COPY_INHALER_ITEM) ||
								  client.field_1724.method_6079().method_31574(KirbyCopyInhaler.KIRBY_COPY_INHALER_ITEM);

			// While the item is in neither hand both loops are skipped and no payload is sent for
			// either key.
			if (!holdingItem) return;

			// Loops until method_1436 returns false, sending one payload per true result rather
			// than one per tick.
			while (INHALE_KEY.method_1436()) {
				ClientPlayNetworking.send(new KirbyActionPayload((byte) 0));
			}

			while (UNEQUIP_KEY.method_1436()) {
				ClientPlayNetworking.send(new KirbyActionPayload((byte) 1));
			}
		});
	}
}
