// Stand-in for Minecraft's ServerPlayer.
package net.minecraft;

public class class_3222 extends class_1309 {
    public class_3222(class_1937 level) {
        super(level, 20);
        // Registers itself in the level, unlike Minecraft.
        level.players().put(method_5667(), this);
    }
}
