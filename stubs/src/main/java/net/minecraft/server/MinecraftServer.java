package net.minecraft.server;

import java.nio.file.Path;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.minecraft.class_1937;
import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.class_5321;

/**
 * Stand-in for Minecraft 1.21.6's MinecraftServer: one world (the overworld) in
 * {@code <world dir>}, and a server thread that runs the tasks handed to it.
 */
public class MinecraftServer implements Executor {
    private final ExecutorService thread = Executors.newSingleThreadExecutor(task -> {
        Thread server = new Thread(task, "Server thread");
        server.setDaemon(true);
        return server;
    });
    private final class_3218 overworld;

    public MinecraftServer(Path worldDir) {
        overworld = new class_3218(new class_26(worldDir.resolve("data")));
    }

    public class_3218 method_30002() {
        return overworld;
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return key == class_1937.field_25179 ? overworld : null;
    }

    @Override
    public void execute(Runnable task) {
        thread.execute(task);
    }

    /** Waits until the tasks handed in so far have run, as the server's next tick would. */
    public void waitForTasks() {
        try {
            thread.submit(() -> { }).get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Saves the world's data on the server thread and stops it. */
    public void stop() {
        try {
            thread.submit(() -> {
                overworld.method_17983().save();
                return null;
            }).get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        } finally {
            thread.shutdown();
        }
    }
}
