// Stand-in for Minecraft's PlayerInventory.
package net.minecraft;

import java.util.Arrays;
import java.util.Objects;
import java.util.function.Predicate;

public class class_1661 {
	public static final int OFF_HAND = 36;
	public final class_1799[] slots = new class_1799[OFF_HAND + 1];

	class_1799 stack(int slot) {
		return slots[slot] != null ? slots[slot] : new class_1799(null, 0);
	}

	public boolean method_43256(Predicate<class_1799> predicate) {
		return Arrays.stream(slots).filter(Objects::nonNull).anyMatch(predicate);
	}

	/**
	 * Empty slots only; Minecraft first merges into matching stacks.
	 */
	public boolean method_7394(class_1799 stack) {
		for (int slot = 0; slot < OFF_HAND; slot++) {
			if (slots[slot] == null) {
				slots[slot] = stack;
				System.out.println("[inventory] + " + stack);
				return true;
			}
		}
		return false;
	}
}
