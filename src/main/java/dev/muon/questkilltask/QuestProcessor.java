/*
 * Turns a processed death into kill-task progress for each contributing player who is still found
 * in the victim's level.
 */
package dev.muon.questkilltask;

import java.util.UUID;

import dev.ftb.mods.ftbquests.quest.ServerQuestFile;
import dev.ftb.mods.ftbquests.quest.task.KillTask;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_3222;

public final class QuestProcessor {
    public static void onEntityDeath(class_1309 victim, class_1282 source) {
        var tasks = ServerQuestFile.INSTANCE.collect(KillTask.class);
        // Taking the set also clears it, so a repeat death call credits nobody.
        for (UUID id : DamageTracker.takeContributors(victim)) {
            class_3222 player = victim.method_37908().method_18470(id);
            // A contributor who is not found in this level gets no credit.
            if (player != null) {
                var data = ServerQuestFile.INSTANCE.getOrCreateTeamData(player);
                tasks.forEach(task -> task.kill(data, victim));
            }
        }
    }
}
