/*
 * Defines a network payload that carries one byte as an action code, under the kirby_action id in
 * the mod's namespace.
 */
package belsatia.network;

import belsatia.KirbyCopyInhaler;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record KirbyActionPayload(byte action) implements class_8710 {
    public static final class_8710.class_9154<KirbyActionPayload> ID = new class_8710.class_9154<>(class_2960.method_60655(KirbyCopyInhaler.MOD_ID, "kirby_action"));
    
    /**
     * The codec writes and reads only the action field, using field_48548, and rebuilds the record
     * through its constructor.
     */
    public static final class_9139<class_9129, KirbyActionPayload> CODEC = class_9139.method_56434(
            class_9135.field_48548, KirbyActionPayload::action,
            KirbyActionPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
