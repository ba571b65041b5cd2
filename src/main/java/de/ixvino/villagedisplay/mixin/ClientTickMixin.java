package de.ixvino.villagedisplay.mixin;

import de.ixvino.villagedisplay.VillageDisplayClient;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Looks up the player's village at the end of every client tick.
 */
@Mixin(class_310.class)
public class ClientTickMixin {

    @Inject(method = "method_1574", at = @At("TAIL"))
    private void onTick(CallbackInfo ci) {
        VillageDisplayClient.onClientTick((class_310) (Object) this);
    }
}
