// Stand-in for FTB Quests' ServerQuestFile.
package dev.ftb.mods.ftbquests.quest;

import java.util.*;

import net.minecraft.class_1297;

public class ServerQuestFile {
    public static final ServerQuestFile INSTANCE = new ServerQuestFile();
    public final List<Object> tasks = new ArrayList<>();
    private final Map<class_1297, TeamData> teams = new HashMap<>();

    /**
     * Data is kept per player here; FTB Quests shares one per team.
     */
    public TeamData getOrCreateTeamData(class_1297 player) { return teams.computeIfAbsent(player, key -> new TeamData()); }
    public <T> List<T> collect(Class<T> type) { return tasks.stream().filter(type::isInstance).map(type::cast).toList(); }
}
