// Stand-in for FTB Quests' TeamData.
package dev.ftb.mods.ftbquests.quest;

import java.util.HashMap;

public class TeamData extends HashMap<Object, Long> {
}
