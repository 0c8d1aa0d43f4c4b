// Stand-in for Fabric API's ClientPlayNetworking.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

public final class ClientPlayNetworking {
	/**
	 * Calls the server handler directly; Fabric sends a packet.
	 */
	public static void send(class_8710 payload) {
		class_9129 buf = new class_9129();
		PayloadTypeRegistry.playC2S().codec(payload.method_56479()).encode(buf, payload);
		ServerPlayNetworking.receive(payload.method_56479(), buf);
	}
}
