/*
 * Credits Spell Engine spell heals to the player behind the caster. register subscribes
 * onSpellHeal to SpellEvents.HEAL, and each event is resolved through PlayerAttribution and
 * recorded with DamageTracker.trackHealing under that player's method_5667 value.
 */
package dev.muon.questkilltask.compat;

import dev.muon.questkilltask.DamageTracker;
import dev.muon.questkilltask.PlayerAttribution;

import net.minecraft.class_1309;
import net.minecraft.class_3222;
import net.spell_engine.api.spell.event.SpellEvents;

/**
 * Handles Spell Engine spell heal events.
 */
public class SpellEngineEventHandler {
    private static final SpellEngineEventHandler INSTANCE = new SpellEngineEventHandler();

    public static void register() {
        SpellEvents.HEAL.register(INSTANCE::onSpellHeal);
    }

    private void onSpellHeal(SpellEvents.HealEvent.Args args) {
        class_1309 caster = args.caster();
        class_1309 target = args.target();
        
        // Either entity may be absent from the event, and without both there is nothing to credit.
        if (caster == null || target == null) {
            return;
        }

        if (caster.method_37908().method_8608()) {
            return;
        }
        
        // Resolve the caster to its owning player, if any
        class_3222 player = PlayerAttribution.resolvePlayer(caster);
        if (player != null) {
            DamageTracker.trackHealing(target, player.method_5667());
        }
    }
}
