/*
 * Drives the mod through the example host: Main.start() initializes the mod once and adds a
 * KillTask that counts up to 10 kills of any class_1309. Each test stages hits, heals or effects,
 * then checks kill counts in the order player, other, bystander. JUnit builds new fields for each
 * test, so counts do not carry over between tests.
 */
package dev.muon.questkilltask;

import static net.spell_engine.api.spell.event.SpellEvents.HEAL;
import static org.junit.jupiter.api.Assertions.*;

import dev.ftb.mods.ftbquests.quest.task.KillTask;

import net.minecraft.*;
import net.minecraft.server.Main;
import net.minecraft.server.Main.Pet;
import net.spell_engine.api.spell.event.SpellEvents.HealEvent.Args;

import org.junit.jupiter.api.Test;

class QuestKillTaskTest {
    static final KillTask TASK = Main.start();
    final class_1937 level = new class_1937(false);
    final class_3222 player = new class_3222(level), other = new class_3222(level), bystander = new class_3222(level);
    final class_1309 mob = new class_1309(level, 20);

    static void hit(class_1309 victim, class_1297 attacker) {
        // A null attacker deals 100, which kills a 20-health entity outright; any other attacker
        // deals 1.
        victim.method_5643(new class_1282(attacker, attacker), attacker == null ? 100 : 1);
    }

    @Test
    void damageThroughOwnerChainsAndProjectilesIsCreditedOnce() {
        class Arrow extends class_1297 implements class_8046 {
            Arrow() { super(level); }
            public class_1297 method_24921() { return other; }
        }
        // Four owner links, ending at player.
        hit(mob, new Pet(level, new Pet(level, new Pet(level, new Pet(level, player)))));
        // Only the arrow is given, and it traces back to other.
        mob.method_5643(new class_1282(null, new Arrow()), 1);
        // Health goes 20-1-1=18, then 18-100 kills the mob.
        hit(mob, null);
        // Hits after the death must not credit bystander.
        hit(mob, bystander);
        // A repeat death report must add nothing, because the record is taken only once.
        QuestKillTask.onEntityDeath(mob, null);
        assertArrayEquals(new long[] {1, 1, 0}, Main.kills(TASK, player, other, bystander));
    }

    @Test
    void beingHitAndSpellHealsOnTheHitCredit() {
        hit(player, mob);
        // other heals player, who is already in the fight, so other joins it.
        HEAL.fire(new Args(other, player));
        HEAL.fire(new Args(bystander, bystander));
        HEAL.fire(new Args(null, player));
        // There is no explicit death call here, so the credit must come from the kill itself.
        hit(mob, null);
        assertArrayEquals(new long[] {1, 1, 0}, Main.kills(TASK, player, other, bystander));
    }

    @Test
    void effectsCreditHarmAndSupportOfFighters() {
        class_1309 undead = new class_1309(level, 20) { public boolean method_5999() { return true; } };
        class_1293 instantHealth = new class_1293(class_1294.field_5915);
        undead.method_37222(new class_1293(new class_6880<>(new class_1291(false))), player);
        undead.method_37222(instantHealth, other);
        undead.method_37222(instantHealth, null);
        // bystander supports other, who is now in the fight.
        other.method_37222(instantHealth, bystander);
        hit(undead, null);
        assertArrayEquals(new long[] {1, 1, 1}, Main.kills(TASK, player, other, bystander));
    }

    @Test
    void ownerLookupsTakePartAndTooLongChainsResolveToNoPlayer() {
        PlayerAttribution.registerOwnerLookup(entity -> entity == mob ? player : null);
        assertSame(player, PlayerAttribution.resolvePlayer(mob));
        // Five links resolve to null, while the four links in the first test resolved.
        assertNull(PlayerAttribution.resolvePlayer(new Pet(level, new Pet(level, new Pet(level, new Pet(level, new Pet(level, player)))))));
    }

    @Test
    void clientSideRecordsNothing() {
        class_1309 clientMob = new class_1309(new class_1937(true), 20);
        hit(clientMob, player);
        clientMob.method_37222(new class_1293(class_1294.field_5921), player);
        // Damage and effects on the client side leave no record.
        assertTrue(DamageTracker.takeContributors(clientMob).isEmpty());
    }
}
