// Stand-in for Minecraft's Text.
package net.minecraft;

public class class_2561 {
	final String text;
	class_124 formatting;

	class_2561(String text) {
		this.text = text;
	}

	public static class_5250 method_43470(String text) {
		return new class_5250(text);
	}

	@Override
	public String toString() {
		// Drops § codes, unlike Minecraft's Text.
		return text.replaceAll("§.", "") + (formatting == null ? "" : " (" + formatting + ")");
	}
}
