/*
 * Resolves an entity to the class_3222 behind it by following owners through an ordered list of
 * lookups. resolvePlayer tests each entity in the chain and otherwise asks findOwner, which
 * returns the first non-null answer from OWNER_LOOKUPS. registerOwnerLookup appends to that shared
 * list, so added lookups run after the two built-in ones.
 */
package dev.muon.questkilltask;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import net.minecraft.class_1297;
import net.minecraft.class_3222;
import net.minecraft.class_6025;
import net.minecraft.class_8046;

import org.jetbrains.annotations.Nullable;

public final class PlayerAttribution {
    /**
     * Bounds the walk: the entity and up to four owner hops are tested, so a player five hops away
     * yields null.
     */
    private static final int MAX_OWNER_DEPTH = 5;
    /**
     * Copy-on-write lets findOwner iterate a snapshot while a lookup is being registered. Order
     * matters because the first non-null owner wins.
     */
    private static final List<Function<class_1297, @Nullable class_1297>> OWNER_LOOKUPS = new CopyOnWriteArrayList<>(List.of(
        entity -> entity instanceof class_6025 ownable ? ownable.method_35057() : null,
        entity -> entity instanceof class_8046 traceable ? traceable.method_24921() : null
    ));

    private PlayerAttribution() {
    }

    public static void registerOwnerLookup(Function<class_1297, @Nullable class_1297> lookup) {
        OWNER_LOOKUPS.add(lookup);
    }

    @Nullable
    public static class_3222 resolvePlayer(@Nullable class_1297 entity) {
        class_1297 current = entity;
        class_1297 owner;

        for (int depth = 0; current != null && depth < MAX_OWNER_DEPTH; depth++, current = owner) {
            if (current instanceof class_3222 player) {
                return player;
            }

            owner = findOwner(current);
            // Without the self-owner check, an entity that names itself as owner would repeat
            // until the depth cap.
            if (owner == null || owner == current) {
                return null;
            }
        }

        return null;
    }

    @Nullable
    private static class_1297 findOwner(class_1297 entity) {
        for (Function<class_1297, @Nullable class_1297> lookup : OWNER_LOOKUPS) {
            class_1297 owner = lookup.apply(entity);
            if (owner != null) {
                return owner;
            }
        }

        return null;
    }
}
