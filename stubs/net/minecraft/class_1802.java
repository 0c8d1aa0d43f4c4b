// Stand-in for Minecraft's Items.
package net.minecraft;

import java.util.function.Function;

public class class_1802 {
	public static final class_1792 field_8107 = register("arrow", class_1792::new);

	static <T extends class_1792> T register(String path, Function<class_1792.class_1793, T> factory) {
		class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("minecraft", path));
		return class_2378.method_39197(class_7923.field_41178, key, factory.apply(new class_1792.class_1793().method_63686(key)));
	}
}
