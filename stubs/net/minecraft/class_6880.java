// Stand-in for Minecraft's Holder.
package net.minecraft;

public record class_6880<T>(T comp_349) {
    public boolean method_55838(class_6880<T> other) { return this == other; }
}
