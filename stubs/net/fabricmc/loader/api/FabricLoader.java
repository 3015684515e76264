// Stand-in for Fabric Loader's FabricLoader.
package net.fabricmc.loader.api;

import java.util.*;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    public final Set<String> loadedMods = new HashSet<>();

    public static FabricLoader getInstance() { return INSTANCE; }
    /**
     * Knows only ids added to loadedMods.
     */
    public boolean isModLoaded(String id) { return loadedMods.contains(id); }
}
