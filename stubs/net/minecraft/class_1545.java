// Stand-in for Minecraft's blaze.
package net.minecraft;

public class class_1545 extends class_1308 {
}
