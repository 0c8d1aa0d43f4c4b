// Stand-in for Minecraft's ParticleTypes.
package net.minecraft;

/**
 * Strings, unlike Minecraft's particle-type objects.
 */
public class class_2398 {
	public static final String field_43379 = "field_43379";
	public static final String field_11204 = "field_11204";
	public static final String field_11211 = "field_11211";
	public static final String field_11205 = "field_11205";
}
