package aquariusplayz.hellobiome.interfaces;

import java.util.List;

import net.minecraft.class_4068;

/** Stand-in for HelloBiome's IScreen: a screen's drawables. */
public interface IScreen {
    List<class_4068> renderables();
}
