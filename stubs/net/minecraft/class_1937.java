// Stand-in for Minecraft's Level.
package net.minecraft;

import java.util.*;

public record class_1937(boolean method_8608, Map<UUID, class_3222> players) {
    public class_1937(boolean clientSide) { this(clientSide, new HashMap<>()); }
    public class_3222 method_18470(UUID uuid) { return players.get(uuid); }
}
