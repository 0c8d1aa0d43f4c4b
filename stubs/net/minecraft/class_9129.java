// Stand-in for Minecraft's RegistryByteBuf.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

public class class_9129 {
	public final Queue<Byte> bytes = new ArrayDeque<>();
}
