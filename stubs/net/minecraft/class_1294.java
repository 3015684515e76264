// Stand-in for Minecraft's MobEffects: instant health and instant damage.
package net.minecraft;

public class class_1294 {
    public static final class_6880<class_1291> field_5915 = new class_6880<>(new class_1291(true));
    public static final class_6880<class_1291> field_5921 = new class_6880<>(new class_1291(false));
}
