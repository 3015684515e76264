/*
 * Injects into class_1309 to feed DamageTracker and QuestKillTask with who harmed or helped each
 * entity. Damage entering method_5643 is credited to the player resolved from the source's
 * method_5529 entity, falling back to method_5526. If no player is found but the victim is a
 * class_3222, a class_1309 attacker is recorded as having damaged that player. Effects added
 * through method_37222 count as healing or damage. When method_6078 writes field_6272, the death
 * is reported to QuestKillTask.onEntityDeath. Each hook returns early when method_8608 on
 * method_37908 reports true.
 */
package dev.muon.questkilltask.mixin;

import dev.muon.questkilltask.DamageTracker;
import dev.muon.questkilltask.PlayerAttribution;
import dev.muon.questkilltask.QuestKillTask;

import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_3222;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public class LivingEntityMixin {
    /**
     * Hooks the PUTFIELD of field_6272 inside method_6078 rather than the method head, so the
     * report happens where that flag is stored.
     */
    @Inject(method = "method_6078", at = @At(value = "FIELD", target = "Lnet/minecraft/class_1309;field_6272:Z", opcode = org.objectweb.asm.Opcodes.PUTFIELD))
    private void questKillTask$creditContributorsOnDeath(class_1282 source, CallbackInfo ci) {
        class_1309 victim = (class_1309)(Object)this;

        if (victim.method_37908().method_8608()) {
            return;
        }

        QuestKillTask.onEntityDeath(victim, source);
    }

    @Inject(method = "method_5643", at = @At("HEAD"))
    private void questKillTask$trackDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1309 victim = (class_1309)(Object)this;

        // Victims for which method_29504 is true are skipped too, so further hits on them add no
        // credit.
        if (victim.method_37908().method_8608() || victim.method_29504()) {
            return;
        }

        class_3222 attackingPlayer = PlayerAttribution.resolvePlayer(source.method_5529());
        if (attackingPlayer == null) {
            attackingPlayer = PlayerAttribution.resolvePlayer(source.method_5526());
        }

        if (attackingPlayer != null) {
            DamageTracker.trackDamage(victim, attackingPlayer.method_5667());
        } else if ((Object) victim instanceof class_3222) {
            if (source.method_5529() instanceof class_1309 attacker) {
                DamageTracker.trackDamageTaken(attacker, ((class_3222) (Object) victim).method_5667());
            }
        }
    }

    @Inject(method = "method_37222(Lnet/minecraft/class_1293;Lnet/minecraft/class_1297;)Z", at = @At("HEAD"))
    private void questKillTask$trackEffect(class_1293 effectInstance, class_1297 source, CallbackInfoReturnable<Boolean> cir) {
        // A null or unowned source resolves to null here and exits before the target is examined.
        class_3222 supporter = PlayerAttribution.resolvePlayer(source);
        if (supporter == null) {
            return;
        }

        class_1309 target = (class_1309) (Object) this;
        if (target.method_37908().method_8608()) {
            return;
        }

        if (questKillTask$isEffectBeneficialForTarget(effectInstance.method_5579(), target)) {
            DamageTracker.trackHealing(target, supporter.method_5667());
        } else {
            DamageTracker.trackDamage(target, supporter.method_5667());
        }
    }

    @Unique
    private boolean questKillTask$isEffectBeneficialForTarget(class_6880<class_1291> effect, class_1309 target) {
        boolean isBeneficial = effect.comp_349().method_5573();

        // For field_5915 and field_5921 the flag flips when target.method_5999() is true. For
        // example, a beneficial effect on such a target becomes false and is tracked as damage.
        if (effect.method_55838(class_1294.field_5915) || effect.method_55838(class_1294.field_5921)) {
            isBeneficial = isBeneficial != target.method_5999();
        }

        return isBeneficial;
    }
}
