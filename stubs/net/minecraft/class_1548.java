// Stand-in for Minecraft's creeper.
package net.minecraft;

public class class_1548 extends class_1308 {
}
