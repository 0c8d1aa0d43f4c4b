// Stand-in for Fabric API's ServerPlayNetworking.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
	public static Context connection;
	private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
		// Replaces a handler already registered, then returns false; Fabric API keeps the old one.
		return RECEIVERS.put(id, handler) == null;
	}

	@SuppressWarnings("unchecked")
	public static void receive(class_8710.class_9154<?> id, class_9129 buf) {
		((PlayPayloadHandler<class_8710>) RECEIVERS.get(id)).receive(PayloadTypeRegistry.playC2S().codec(id).decode(buf), connection);
	}

	public interface PlayPayloadHandler<T extends class_8710> {
		void receive(T payload, Context context);
	}

	public record Context(MinecraftServer server, class_3222 player) {
	}
}
