/*
 * Mixin accessor that exposes class_1309's boolean field_6272 to outside code as
 * questKillTask$isDead.
 */
package dev.muon.questkilltask.mixin;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1309.class)
public interface LivingEntityAccessor {
    @Accessor("field_6272")
    boolean questKillTask$isDead();
}
