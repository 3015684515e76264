/*
 * Connects the shared quest kill-tracking core to NeoForge when the mod is constructed. The core
 * is initialised and given its helper and death callback, then a lowest-priority death listener
 * forwards server-side deaths to it, and an extra handler is added when Iron's Spells 'n
 * Spellbooks is loaded.
 */
package dev.muon.questkilltask;

import dev.muon.questkilltask.compat.IronSpellsEventHandler;
import dev.muon.questkilltask.mixin.LivingEntityAccessor;
import dev.muon.questkilltask.platform.ExamplePlatformHelperNeoForge;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

@Mod("questkilltask")
public class QuestKillTaskNeoforge {

    public QuestKillTaskNeoforge(IEventBus eventBus) {
        QuestKillTask.init();
        QuestKillTask.setHelper(new ExamplePlatformHelperNeoForge());
        // Set before any listener below is added, so events reaching the core find its helper and
        // callback in place.
        QuestKillTask.setDeathListener(QuestProcessor::onEntityDeath);
        // LOWEST priority runs this after every higher-priority listener of the same death event.
        NeoForge.EVENT_BUS.addListener(
            EventPriority.LOWEST,
            QuestKillTaskNeoforge::creditContributorsOnLivingDeath);
        if (ModList.get().isLoaded("irons_spellbooks")) {
            QuestKillTask.LOG.info("Registering Iron's Spells 'n Spellbooks event handler.");
            IronSpellsEventHandler.register();
        }
    }

    private static void creditContributorsOnLivingDeath(LivingDeathEvent event) {
        LivingEntity victim = event.getEntity();
        // Only handle server-side deaths of entities that are still present and not already marked dead.
        if (victim.level().isClientSide() || victim.isRemoved()) return;
        if (((LivingEntityAccessor) victim).questKillTask$isDead()) return;

        // Only deaths passing all three checks reach the core, along with the damage source.
        QuestKillTask.onEntityDeath(victim, event.getSource());
    }

}
