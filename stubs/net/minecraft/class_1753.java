// Stand-in for Minecraft's BowItem.
package net.minecraft;

public class class_1753 extends class_1792 {
	public class_1753(class_1793 settings) {
		super(settings);
	}

	public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
		if (world.field_9236 || !(user instanceof class_1657 player)) {
			return false;
		}
		class_1661 inventory = player.method_31548();
		// Searches slots upward, off hand last; Minecraft checks the hands first.
		for (int slot = 0; slot < inventory.slots.length; slot++) {
			class_1799 arrows = inventory.slots[slot];
			if (arrows != null && arrows.method_31574(class_1802.field_8107)) {
				if (--arrows.count == 0) {
					inventory.slots[slot] = null;
				}
				System.out.println("[bow] shot an arrow, " + arrows.count + " left in that stack");
				return true;
			}
		}
		System.out.println("[bow] no arrow to shoot");
		return false;
	}
}
