// Stand-in for FTB Quests' KillTask.
package dev.ftb.mods.ftbquests.quest.task;

import dev.ftb.mods.ftbquests.quest.TeamData;

import net.minecraft.class_1309;

public record KillTask(Class<?> entity, long count) {
    public void kill(TeamData data, class_1309 victim) {
        // Matches by Java class, not entity type.
        if (entity.isInstance(victim) && data.getOrDefault(this, 0L) < count) {
            data.merge(this, 1L, Long::sum);
        }
    }
}
