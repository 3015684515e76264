// Stand-in for Minecraft's MobEffects.
package net.minecraft;

public interface class_1294 {
    class_6880<class_1291> field_5915 = new class_6880<>(new class_1291(true));
    class_6880<class_1291> field_5921 = new class_6880<>(new class_1291(false));
}
