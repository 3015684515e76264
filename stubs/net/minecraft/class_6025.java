// Stand-in for Minecraft's OwnableEntity.
package net.minecraft;

public interface class_6025 {
    class_1309 method_35057();
}
