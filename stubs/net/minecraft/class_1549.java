// Stand-in for Minecraft's cave spider.
package net.minecraft;

public class class_1549 extends class_1308 {
}
