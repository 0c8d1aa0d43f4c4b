// Stand-in for Minecraft's StatusEffects.
package net.minecraft;

/**
 * Effects are plain id strings here; Minecraft's StatusEffects holds registry entries.
 */
public class class_1294 {
	public static final String field_5904 = "speed";
	public static final String field_5905 = "invisibility";
	public static final String field_5906 = "slow_falling";
	public static final String field_5907 = "resistance";
	public static final String field_5910 = "strength";
	public static final String field_5912 = "glowing";
	public static final String field_5913 = "jump_boost";
	public static final String field_5914 = "health_boost";
	public static final String field_5917 = "haste";
	public static final String field_5918 = "fire_resistance";
	public static final String field_5922 = "saturation";
	public static final String field_5924 = "regeneration";
	public static final String field_5925 = "night_vision";
	public static final String field_5926 = "luck";
	public static final String field_5927 = "conduit_power";
	public static final String field_5898 = "absorption";
	public static final String field_5900 = "dolphins_grace";
	public static final String field_18980 = "hero_of_the_village";
}
