// Stand-in for Minecraft's Level: its side and its players.
package net.minecraft;

import java.util.*;

public class class_1937 {
    final List<class_3222> players = new ArrayList<>();
    private final boolean clientSide;

    public class_1937(boolean clientSide) { this.clientSide = clientSide; }
    public boolean method_8608() { return clientSide; }

    public class_3222 method_18470(UUID uuid) {
        return players.stream().filter(player -> player.method_5667().equals(uuid)).findFirst().orElse(null);
    }
}
