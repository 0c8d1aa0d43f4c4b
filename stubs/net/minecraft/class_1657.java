// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1309 {
	private final class_1661 inventory = new class_1661();

	/**
	 * Always slot 0; Minecraft uses the selected slot.
	 */
	public class_1799 method_6047() {
		return inventory.stack(0);
	}

	public class_1799 method_6079() {
		return inventory.stack(class_1661.OFF_HAND);
	}

	public class_1661 method_31548() {
		return inventory;
	}

	public void method_7353(class_2561 message, boolean actionBar) {
		System.out.println((actionBar ? "[action bar] " : "[chat] ") + message);
	}
}
