// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

/**
 * Strings, not sound-event objects.
 */
public class class_3417 {
	public static final String field_14709 = "field_14709";
	public static final String field_14726 = "field_14726";
	public static final String field_15197 = "field_15197";
	public static final String field_20613 = "field_20613";
}
