package net.fabricmc.loader.impl.launch;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.ProtectionDomain;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.client.main.Main;

/**
 * Stand-in for Fabric Loader's launcher. As a java agent it applies the mixin configs that the
 * mods' fabric.mod.json files name, with the real sponge-mixin; as the main class it calls the
 * mods' client entrypoints and plays the stand-in game from the commands typed on standard input.
 */
public final class StandInLauncher {
    private static final String[] NOT_TRANSFORMED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
            "org/objectweb/asm/", "com/google/", "org/joml/", "net/fabricmc/loader/impl/", "org/junit/",
            "org/opentest4j/", "org/apiguardian/", "org/apache/maven/"};

    private StandInLauncher() {
    }

    public static void premain(String args, Instrumentation instrumentation) {
        try {
            MixinBootstrap.init();
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            for (String config : FabricLoaderImpl.INSTANCE.getMixinConfigs()) Mixins.addConfiguration(config);
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            IMixinTransformer transformer = StandInMixinService.transformerFactory.createTransformer();
            instrumentation.addTransformer(new ClassFileTransformer() {
                @Override
                public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                    // Only classes of the system class loader are transformed, never those under
                    // the listed prefixes; Fabric's Knot launcher instead applies mixins while its
                    // own class loader defines the game classes.
                    if (loader != ClassLoader.getSystemClassLoader() || name == null) return null;
                    for (String prefix : NOT_TRANSFORMED) if (name.startsWith(prefix)) return null;
                    try {
                        String className = name.replace('/', '.');
                        return transformer.transformClassBytes(className, className, bytes);
                    } catch (Throwable e) {
                        // The JVM would load the class unchanged; stop instead.
                        e.printStackTrace();
                        Runtime.getRuntime().halt(1);
                        return null;
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
            System.exit(1);
        }
    }

    /** Starts the game in a game directory and calls every client entrypoint. */
    public static Main start(Path gameDir, PrintStream out) {
        FabricLoaderImpl.INSTANCE.setGameDir(gameDir);
        Main game = new Main(gameDir, out);
        // Only the client entrypoints run here, unlike Fabric, which runs the main entrypoints
        // before them.
        FabricLoaderImpl.INSTANCE.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        return game;
    }

    public static void main(String[] args) throws IOException {
        Main game = start(Path.of(""), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!game.run(line)) return;
        }
        game.run("quit");
    }
}
