// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public class class_1309 extends class_1297 {
    protected boolean field_6272;
    private float health;

    public class_1309(class_1937 level, float health) { super(level); this.health = health; }

    public boolean method_5643(class_1282 source, float amount) {
        if (method_29504()) {
            return false;
        }
        health -= amount;
        if (health <= 0) {
            method_6078(source);
        }
        return true;
    }

    public void method_6078(class_1282 source) { field_6272 = true; }
    public boolean method_29504() { return field_6272 || health <= 0; }
    /**
     * Applies nothing and returns true; Minecraft's adds the effect.
     */
    public boolean method_37222(class_1293 effect, class_1297 source) { return true; }
    public boolean method_5999() { return false; }
}
