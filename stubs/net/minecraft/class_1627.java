// Stand-in for Minecraft's stray.
package net.minecraft;

public class class_1627 extends class_1308 {
}
