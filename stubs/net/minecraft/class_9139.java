// Stand-in for Minecraft's PacketCodec.
package net.minecraft;

import java.util.function.Function;

public interface class_9139<B, V> {
	V decode(B buf);

	void encode(B buf, V value);

	static <B, V, T1> class_9139<B, V> method_56434(class_9139<? super B, T1> codec1, Function<V, T1> from1, Function<T1, V> to) {
		return new class_9139<>() {
			public V decode(B buf) {
				return to.apply(codec1.decode(buf));
			}

			public void encode(B buf, V value) {
				codec1.encode(buf, from1.apply(value));
			}
		};
	}
}
