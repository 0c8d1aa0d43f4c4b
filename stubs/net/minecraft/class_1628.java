// Stand-in for Minecraft's spider.
package net.minecraft;

public class class_1628 extends class_1308 {
}
