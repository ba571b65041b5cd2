package de.ixvino.villagedisplay.mixin;

import de.ixvino.villagedisplay.VillageDisplayClient;
import de.ixvino.villagedisplay.VillageNameRenderer;

import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Draws the current village name at the end of HUD rendering,
 * but only while no screen is open.
 */
@Mixin(class_329.class)
public class InGameHudMixin {

    @Inject(method = "method_1753", at = @At("TAIL"))
    private void onRender(class_332 gui, class_9779 counter, CallbackInfo ci) {
        class_310 client = class_310.method_1551();

        // Only render when no GUI screen is open (actual gameplay)
        if (client.field_1755 != null) return;

        // The field is read once into a local, so the null check and the draw see the same value
        // even if the field is reassigned in between.
        String name = VillageDisplayClient.currentVillageName;
        if (name != null) {
            VillageNameRenderer.renderVillageName(gui, counter, name);
        }
    }
}
