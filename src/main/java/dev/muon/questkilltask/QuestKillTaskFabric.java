/*
 * Mod entry point: sends every death report to QuestProcessor, and registers the Spell Engine
 * event handler only when spell_engine is loaded.
 */
package dev.muon.questkilltask;

import dev.muon.questkilltask.compat.SpellEngineEventHandler;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

public class QuestKillTaskFabric implements ModInitializer {
    public void onInitialize() {
        QuestKillTask.setDeathListener(QuestProcessor::onEntityDeath);
        if (FabricLoader.getInstance().isModLoaded("spell_engine")) {
            SpellEngineEventHandler.register();
        }
    }
}
