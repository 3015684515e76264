/*
 * Holds one replaceable death callback and passes each reported death to it; until
 * setDeathListener is called, deaths go to a no-op.
 */
package dev.muon.questkilltask;

import java.util.function.BiConsumer;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

public final class QuestKillTask {
    private static BiConsumer<class_1309, class_1282> deathListener = (victim, source) -> {
    };

    public static void setDeathListener(BiConsumer<class_1309, class_1282> listener) {
        deathListener = listener;
    }

    public static void onEntityDeath(class_1309 victim, class_1282 source) {
        deathListener.accept(victim, source);
    }
}
