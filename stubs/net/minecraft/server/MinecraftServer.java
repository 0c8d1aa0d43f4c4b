// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;

public class MinecraftServer {
	private final Queue<Runnable> tasks = new ArrayDeque<>();

	public void execute(Runnable task) {
		// Queued until tick, always.
		tasks.add(task);
	}

	public void tick() {
		while (!tasks.isEmpty()) {
			tasks.remove().run();
		}
	}
}
