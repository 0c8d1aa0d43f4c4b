/*
 * Implements the inhaler item and the server-side logic behind it, with per-player state in three
 * static maps keyed by player UUID: whether Kirby mode is on, the copied ability name, and a
 * running inhale total. Using the item toggles the mode; performInhale and unequipAbility, reached
 * through the server's payload receiver, act only while it is on. An inhale removes the nearby
 * mobs, turns their types into ability names, applies one name's effects, and once the total
 * reaches 5 adds a random bonus. Turning the mode off drops the ability and the total.
 */
package belsatia.item;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1308;
import net.minecraft.class_1545;
import net.minecraft.class_1548;
import net.minecraft.class_1549;
import net.minecraft.class_1560;
import net.minecraft.class_1571;
import net.minecraft.class_1577;
import net.minecraft.class_1589;
import net.minecraft.class_1593;
import net.minecraft.class_1613;
import net.minecraft.class_1621;
import net.minecraft.class_1627;
import net.minecraft.class_1628;
import net.minecraft.class_1639;
import net.minecraft.class_1640;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class KirbyCopyInhalerItem extends class_1792 {

    /**
     * Shared by all players and changed only by the methods of this class; a missing entry means
     * mode off, no ability and a total of 0 respectively.
     */
    private static final Map<UUID, Boolean> KIRBY_MODE = new HashMap<>();
    private static final Map<UUID, String> COPY_ABILITY = new HashMap<>();
    private static final Map<UUID, Integer> INHALE_COUNT = new HashMap<>();

    public KirbyCopyInhalerItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        UUID playerId = user.method_5667();

        // Map changes happen only when field_9236 is false; otherwise nothing changes and the same
        // result is still returned.
        if (!world.field_9236) {
            boolean currentMode = KIRBY_MODE.getOrDefault(playerId, false);
            boolean newMode = !currentMode;
            KIRBY_MODE.put(playerId, newMode);

            if (newMode) {
                user.method_7353(class_2561.method_43470("§d§lPoyo! §r§fYou transformed into Kirby!"), true);
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_14709, class_3419.field_15248, 1.0f, 1.5f);

                // Particles are sent only when the world is a class_3218; the message, sound and
                // effect apply either way.
                if (world instanceof class_3218 serverWorld) {
                    serverWorld.method_65096(class_2398.field_43379,
                        user.method_23317(), user.method_23318() + 1, user.method_23321(),
                        30, 0.5, 0.5, 0.5, 0.1);
                }

                // unequipAbility grants this same effect again with the same 600 and flags after
                // clearing effects, and switching the mode off below removes it with method_6016.
                user.method_6092(new class_1293(class_1294.field_5906, 600, 0, false, false));
            } else {
                user.method_7353(class_2561.method_43470("§7You returned to normal."), true);
                // Turning the mode off drops both the copied ability, with its effects as unequipAbility
                // clears them, and the inhale total, so the bonus count starts again from 0.
                if (COPY_ABILITY.remove(playerId) != null) {
                    user.method_6012();
                }
                INHALE_COUNT.remove(playerId);
                user.method_6016(class_1294.field_5906);
            }
        }

        return class_1269.field_5812;
    }

    public static boolean isInKirbyMode(class_1657 player) {
        return KIRBY_MODE.getOrDefault(player.method_5667(), false);
    }

    public static String getCopyAbility(class_1657 player) {
        return COPY_ABILITY.get(player.method_5667());
    }

    public static void performInhale(class_1657 player) {
        class_1937 world = player.method_37908();

        // Like method_7836, this changes no map state when field_9236 is true.
        if (world.field_9236) return;

        UUID playerId = player.method_5667();

        // Without the mode nothing is searched or removed and the total stays as it was.
        if (!isInKirbyMode(player)) {
            player.method_7353(class_2561.method_43470("§cYou must be in Kirby mode first! Right-click the item."), true);
            return;
        }

        double range = 10.0;
        // The search area is the player's own box grown by range on each side, and method_5805
        // decides which mobs in it are listed.
        class_238 searchBox = player.method_5829().method_1014(range);
        List<class_1308> nearbyMobs = world.method_8390(class_1308.class, searchBox,
            mob -> mob.method_5805());

        // An empty area ends the call here, before the total or the copied ability is touched.
        if (nearbyMobs.isEmpty()) {
            player.method_7353(class_2561.method_43470("§7No mobs nearby to inhale..."), true);
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14726, class_3419.field_15248, 0.5f, 0.5f);
            return;
        }

        world.method_60511(null, player.method_23317(), player.method_23318(), player.method_23321(),
            class_3417.field_20613, class_3419.field_15248, 1.0f, 0.5f);

        int inhaled = 0;
        Set<String> abilities = new HashSet<>();

        for (class_1308 mob : nearbyMobs) {
            if (world instanceof class_3218 serverWorld) {
                serverWorld.method_65096(class_2398.field_11204,
                    mob.method_23317(), mob.method_23318() + 0.5, mob.method_23321(),
                    10, 0.3, 0.3, 0.3, 0.1);
            }

            String ability = getAbilityFromMob(mob);
            if (ability != null) {
                abilities.add(ability);
            }

            // Every listed mob is removed and counted, including those for which getAbilityFromMob
            // returns null; they raise the total but give no ability.
            mob.method_31472();
            inhaled++;
        }

        // The total carries over between inhales until the mode is turned off. For example,
        // inhaling 3 and then 2 mobs gives 5 and the bonus; a later inhale of 1 gives 6, and since
        // the check is >= 5 it grants a bonus again.
        int totalInhaled = INHALE_COUNT.getOrDefault(playerId, 0) + inhaled;
        INHALE_COUNT.put(playerId, totalInhaled);

        if (!abilities.isEmpty()) {
            // Only one name is copied even when several differ: the set keeps one of each, and
            // next() takes whichever HashSet iteration yields first, so mob order and distance
            // play no part. With mobs giving Bomb and Fighter, one is stored and the other is
            // dropped. The new name replaces any earlier one, and since applyCopyAbility only adds
            // effects, an earlier copy's effects are not removed here.
            String copiedAbility = abilities.iterator().next();
            COPY_ABILITY.put(playerId, copiedAbility);
            applyCopyAbility(player, copiedAbility);
            player.method_7353(class_2561.method_43470("§d§lCopy! §r§fYou gained: §e" + copiedAbility + "§f ability!"), true);
        }

        player.method_7353(class_2561.method_43470("§aInhaled " + inhaled + " mobs! §7(Total: " + totalInhaled + ")"), false);

        if (totalInhaled >= 5) {
            applyRandomBonusEffect(player);
            player.method_7353(class_2561.method_43470("§6§l★ BONUS! §r§eRandom effect gained for inhaling 5+ mobs!"), true);
        }

        if (world instanceof class_3218 serverWorld) {
            serverWorld.method_65096(class_2398.field_11211,
                player.method_23317(), player.method_23318() + 1, player.method_23321(),
                20, 0.5, 0.5, 0.5, 0.1);
        }
    }

    /**
     * Returns the name of the first instanceof test that matches, so the order of the checks
     * decides the result for a mob that fits more than one; a type matching none gives null. Each
     * name must equal a case label in applyCopyAbility exactly, or the copy grants nothing.
     */
    private static String getAbilityFromMob(class_1308 mob) {
        if (mob instanceof class_1613 ||
            mob instanceof class_1627 ||
            mob instanceof class_1639) {
            return "Archer";
        }
        if (mob instanceof class_1548) {
            return "Bomb";
        }
        if (mob instanceof class_1642) {
            return "Fighter";
        }
        if (mob instanceof class_1628 ||
            mob instanceof class_1549) {
            return "Spider";
        }
        if (mob instanceof class_1560) {
            return "Mirror";
        }
        if (mob instanceof class_1545) {
            return "Fire";
        }
        if (mob instanceof class_1571) {
            return "Ghost";
        }
        if (mob instanceof class_1593) {
            return "Wing";
        }
        if (mob instanceof class_1621 ||
            mob instanceof class_1589) {
            return "Bounce";
        }
        if (mob instanceof class_1577) {
            return "Beam";
        }
        if (mob instanceof class_1640) {
            return "Magic";
        }
        return null;
    }

    private static void applyCopyAbility(class_1657 player, String ability) {
        // Every copy ability uses this one duration and only the effects and third argument differ
        // per case; a name with no case adds nothing, since the switch has no default.
        int duration = 6000;

        switch (ability) {
            case "Archer" -> {
                player.method_6092(new class_1293(class_1294.field_5904, duration, 1, false, true));
            }
            case "Bomb" -> {
                player.method_6092(new class_1293(class_1294.field_5907, duration, 2, false, true));
                player.method_6092(new class_1293(class_1294.field_5918, duration, 0, false, true));
            }
            case "Fighter" -> {
                player.method_6092(new class_1293(class_1294.field_5910, duration, 2, false, true));
                player.method_6092(new class_1293(class_1294.field_5917, duration, 1, false, true));
            }
            case "Spider" -> {
                player.method_6092(new class_1293(class_1294.field_5925, duration, 0, false, true));
                player.method_6092(new class_1293(class_1294.field_5913, duration, 2, false, true));
            }
            case "Mirror" -> {
                player.method_6092(new class_1293(class_1294.field_5904, duration, 2, false, true));
                player.method_6092(new class_1293(class_1294.field_5905, duration, 0, false, true));
            }
            case "Fire" -> {
                player.method_6092(new class_1293(class_1294.field_5918, duration, 0, false, true));
                player.method_6092(new class_1293(class_1294.field_5910, duration, 1, false, true));
            }
            case "Ghost" -> {
                player.method_6092(new class_1293(class_1294.field_5906, duration, 0, false, true));
                player.method_6092(new class_1293(class_1294.field_5907, duration, 1, false, true));
            }
            case "Wing" -> {
                player.method_6092(new class_1293(class_1294.field_5906, duration, 0, false, true));
                player.method_6092(new class_1293(class_1294.field_5904, duration, 2, false, true));
                player.method_6092(new class_1293(class_1294.field_5913, duration, 3, false, true));
            }
            case "Bounce" -> {
                player.method_6092(new class_1293(class_1294.field_5913, duration, 4, false, true));
                player.method_6092(new class_1293(class_1294.field_5907, duration, 1, false, true));
            }
            case "Beam" -> {
                player.method_6092(new class_1293(class_1294.field_5927, duration, 0, false, true));
            }
            case "Magic" -> {
                player.method_6092(new class_1293(class_1294.field_5926, duration, 2, false, true));
                player.method_6092(new class_1293(class_1294.field_5924, duration, 1, false, true));
            }
        }
    }

    private static void applyRandomBonusEffect(class_1657 player) {
        Random random = new Random();
        // nextInt(8) yields 0 to 7 and each value has its own case, so every bonus call adds at
        // least one effect; case 4 uses 200 instead of duration, and case 7 adds two effects.
        int effect = random.nextInt(8);
        int duration = 3600;

        switch (effect) {
            case 0 -> player.method_6092(new class_1293(class_1294.field_5924, duration, 1, false, true));
            case 1 -> player.method_6092(new class_1293(class_1294.field_5898, duration, 3, false, true));
            case 2 -> player.method_6092(new class_1293(class_1294.field_5926, duration, 2, false, true));
            case 3 -> player.method_6092(new class_1293(class_1294.field_5914, duration, 2, false, true));
            case 4 -> player.method_6092(new class_1293(class_1294.field_5922, 200, 0, false, true));
            case 5 -> player.method_6092(new class_1293(class_1294.field_5900, duration, 0, false, true));
            case 6 -> player.method_6092(new class_1293(class_1294.field_18980, duration, 0, false, true));
            case 7 -> {
                player.method_6092(new class_1293(class_1294.field_5912, duration, 0, false, true));
                player.method_6092(new class_1293(class_1294.field_5907, duration, 2, false, true));
            }
        }
    }

    public static void unequipAbility(class_1657 player) {
        class_1937 world = player.method_37908();

        if (world.field_9236) return;

        UUID playerId = player.method_5667();

        // Without the mode the stored ability, if any, is left in place and only a message is
        // shown.
        if (!isInKirbyMode(player)) {
            player.method_7353(class_2561.method_43470("§cYou're not in Kirby mode!"), true);
            return;
        }

        String currentAbility = COPY_ABILITY.get(playerId);
        // With no copied ability nothing is cleared, so effects the player already has are kept.
        if (currentAbility == null) {
            player.method_7353(class_2561.method_43470("§7You don't have a copy ability to unequip."), true);
            return;
        }

        // Clearing comes before granting the field_5906 effect again, so the effect given when the
        // mode was switched on is back afterwards; the entry is then dropped so the next inhale
        // can copy a new ability.
        player.method_6012();
        player.method_6092(new class_1293(class_1294.field_5906, 600, 0, false, false));
        COPY_ABILITY.remove(playerId);
        player.method_7353(class_2561.method_43470("§d§lBye-bye! §r§7" + currentAbility + " ability unequipped!"), true);

        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
            class_3417.field_15197, class_3419.field_15248, 1.0f, 0.5f);

        if (world instanceof class_3218 serverWorld) {
            serverWorld.method_65096(class_2398.field_11205,
                player.method_23317(), player.method_23318() + 1, player.method_23321(),
                15, 0.5, 0.5, 0.5, 0.2);
        }
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        // The key letters in these lines are fixed text, not read from the bindings in
        // KirbyCopyInhalerClient, so changing those default keys means editing this text too; the
        // empty strings add blank lines between groups.
        textConsumer.accept(class_2561.method_43470("Poyo! Transform into Kirby!").method_27692(class_124.field_1076));
        textConsumer.accept(class_2561.method_43470(""));
        textConsumer.accept(class_2561.method_43470("Right-click: Toggle Kirby Mode").method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43470("Press R: Inhale nearby mobs").method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43470("Press B: Unequip copy ability").method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43470(""));
        textConsumer.accept(class_2561.method_43470("Inhale mobs to copy their powers!").method_27692(class_124.field_1054));
        textConsumer.accept(class_2561.method_43470("5+ mobs = random bonus effect!").method_27692(class_124.field_1065));
    }
}
