// Stand-in for FTB Quests' TeamData: a team's progress on each task.
package dev.ftb.mods.ftbquests.quest;

import java.util.HashMap;

public class TeamData extends HashMap<Object, Long> {
}
