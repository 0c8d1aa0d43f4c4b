/*
 * Runs when method_7840 on class_1753 returns and, for a class_1657 user on the server whose copy
 * ability is "Archer" while in Kirby mode, adds a 64-count stack of class_1802.field_8107 if the
 * inventory holds none. The four guards run in order and each returns early, so the inventory is
 * changed only when all of them pass.
 */
package belsatia.mixin;

import belsatia.item.KirbyCopyInhalerItem;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1753;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * BowItemのMixin
 * 弓を使用した後に矢を自動的に供給する（アーチャー能力専用）
 */
@Mixin(class_1753.class)
public class BowItemMixin {

    /**
     * 弓を使用した後に呼ばれる
     * アーチャー能力の場合、インベントリに矢がなければ自動的に供給する
     */
    @Inject(method = "method_7840", at = @At("RETURN"))
    private void kirby$giveInfiniteArrows(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks, CallbackInfoReturnable<Boolean> cir) {
        if (!(user instanceof class_1657 player)) {
            return;
        }

        // サーバー側でのみ処理
        if (world.field_9236) {
            return;
        }

        // アーチャー能力を持っているか確認
        String ability = KirbyCopyInhalerItem.getCopyAbility(player);
        // Calling equals on the literal keeps this from throwing when getCopyAbility returns null
        // for a player without an ability.
        if (!"Archer".equals(ability)) {
            return;
        }

        // カービィモードかどうか確認
        if (!KirbyCopyInhalerItem.isInKirbyMode(player)) {
            return;
        }

        // インベントリに矢があるか確認
        boolean hasArrow = player.method_31548().method_43256(item -> item.method_31574(class_1802.field_8107));

        // 矢がなければ新しい矢を追加
        if (!hasArrow) {
            // Any single matching stack counts as present, so even one leftover item blocks the
            // refill until it is used up.
            player.method_31548().method_7394(new class_1799(class_1802.field_8107, 64));
        }
    }
}
