package net.minecraft;

import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft 1.21.6's IntegratedServer (singleplayer). */
public class class_1132 extends MinecraftServer {
    public class_1132(Path worldDir) {
        super(worldDir);
    }
}
