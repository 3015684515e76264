// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final class_1937 level;
    private final UUID uuid = UUID.randomUUID();

    public class_1297(class_1937 level) { this.level = level; }
    public class_1937 method_37908() { return level; }
    public UUID method_5667() { return uuid; }
}
