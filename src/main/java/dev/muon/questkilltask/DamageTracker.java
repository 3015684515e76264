/*
 * Keeps the player UUIDs that took part in each victim's fight, keyed by the victim's UUID, and
 * hands each set out once when the victim's death is processed.
 */
package dev.muon.questkilltask;

import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1309;

public final class DamageTracker {
    private static final Map<UUID, Set<UUID>> CONTRIBUTORS = new ConcurrentHashMap<>();

    public static void trackDamage(class_1309 victim, UUID player) {
        // Sets drop duplicates, so many hits from one player still give one credit.
        CONTRIBUTORS.computeIfAbsent(victim.method_5667(), id -> ConcurrentHashMap.newKeySet()).add(player);
    }

    public static void trackDamageTaken(class_1309 attacker, UUID player) {
        trackDamage(attacker, player);
    }

    public static void trackHealing(class_1309 target, UUID supporter) {
        // Adds the supporter to every fight whose set already holds the target; healing a target
        // that is in no fight adds nothing.
        CONTRIBUTORS.values().stream().filter(fight -> fight.contains(target.method_5667())).forEach(fight -> fight.add(supporter));
    }

    public static Set<UUID> takeContributors(class_1309 victim) {
        // Removing the entry means a repeat call for the same victim gets an empty set.
        return Objects.requireNonNullElse(CONTRIBUTORS.remove(victim.method_5667()), Set.of());
    }
}
