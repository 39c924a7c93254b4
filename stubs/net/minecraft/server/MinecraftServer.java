// Stand-in for Minecraft's server: its recipe manager, player list and registry access.
package net.minecraft.server;

import net.minecraft.class_1863;
import net.minecraft.class_3324;
import net.minecraft.class_5455;

public class MinecraftServer {
    private final class_1863 recipeManager = new class_1863();
    private final class_3324 playerManager = new class_3324();
    /**
     * This lookup is empty: unlike Minecraft's, it holds no registries.
     */
    private final class_5455.class_6890 registryAccess = new class_5455.class_6890() {};

    public class_1863 method_3772() {
        return recipeManager;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_5455.class_6890 method_30611() {
        return registryAccess;
    }
}
