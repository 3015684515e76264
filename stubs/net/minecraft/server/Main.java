// Example host: starts the mod, plays one short fight and prints each player's kills.
package net.minecraft.server;

import java.util.Arrays;

import dev.ftb.mods.ftbquests.quest.ServerQuestFile;
import dev.ftb.mods.ftbquests.quest.task.KillTask;
import dev.muon.questkilltask.QuestKillTaskFabric;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.spell_engine.api.spell.event.SpellEvents;

public class Main {
    /**
     * Unlike Minecraft's server main, this plays one scripted fight and prints the kill counts.
     */
    public static void main(String[] args) {
        KillTask task = start();
        class_1937 level = new class_1937(false);
        class_3222 owner = new class_3222(level), tank = new class_3222(level), healer = new class_3222(level), bystander = new class_3222(level);
        class_1309 pet = new Pet(level, owner), zombie = new class_1309(level, 20);
        zombie.method_5643(new class_1282(pet, pet), 4);
        tank.method_5643(new class_1282(zombie, zombie), 3);
        SpellEvents.HEAL.fire(new SpellEvents.HealEvent.Args(healer, tank));
        zombie.method_5643(new class_1282(owner, owner), 16);
        System.out.println(Arrays.toString(kills(task, owner, tank, healer, bystander)));
    }

    public static KillTask start() {
        FabricLoader.getInstance().loadedMods.add("spell_engine");
        new QuestKillTaskFabric().onInitialize();
        KillTask task = new KillTask(class_1309.class, 10);
        ServerQuestFile.INSTANCE.tasks.add(task);
        return task;
    }

    public static long[] kills(KillTask task, class_3222... players) {
        return Arrays.stream(players).mapToLong(player -> ServerQuestFile.INSTANCE.getOrCreateTeamData(player).getOrDefault(task, 0L)).toArray();
    }

    public static class Pet extends class_1309 implements class_6025 {
        private final class_1309 owner;

        public Pet(class_1937 level, class_1309 owner) { super(level, 20); this.owner = owner; }
        public class_1309 method_35057() { return owner; }
    }
}
