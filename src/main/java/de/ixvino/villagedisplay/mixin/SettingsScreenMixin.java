/*
 * Adds a third page to HelloBiome's settings screen that edits the fields of
 * VillageNameRenderer.village, and saves them through VillageConfig when the screen closes.
 * vd_init runs after the host screen is set up: it records how many renderables HelloBiome
 * created, reroutes the page button to vd_click and builds every village widget hidden. vd_click
 * moves through pages 0, 1 and 2 in the static page field, showing village widgets on page 2 and
 * hiding them on the way out. While page is 2, HelloBiome's own label calls are dropped and
 * vd_render draws right-aligned labels, switching the three animation groups each frame from the
 * fadeIn, normal and fadeOut selections. On close from page 2, vd_close parses every text box back
 * into the data, keeping old values for input that does not parse.
 */
package de.ixvino.villagedisplay.mixin;

import aquariusplayz.hellobiome.gui.buttons.ModButton;
import aquariusplayz.hellobiome.interfaces.IScreen;

import de.ixvino.villagedisplay.VillageConfig;
import de.ixvino.villagedisplay.VillageNameRenderer;
import de.ixvino.villagedisplay.VillageTextData;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_4068;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds a village settings page to HelloBiome's settings screen. The page
 * button is rerouted so it can switch to the village page (page 2) and back.
 */
@Environment(EnvType.CLIENT)
@Mixin(targets = "aquariusplayz/hellobiome/gui/SettingsScreen")
public abstract class SettingsScreenMixin extends class_437 {

    // ==================== Shadow fields from HelloBiome ====================

    @Shadow
    public static int page;
    @Shadow
    public ModButton selectBiomeOrDimension;
    @Shadow
    public ModButton biomeToggle;
    @Shadow
    public ModButton biomeTextAlign;
    @Shadow
    public ModButton biomeRenderShadow;
    @Shadow
    public ModButton dimensionToggle;
    @Shadow
    public ModButton dimensionTextAlign;
    @Shadow
    public ModButton dimensionRenderShadow;
    @Shadow
    public ModButton fadeIn;
    @Shadow
    public ModButton normal;
    @Shadow
    public ModButton fadeOut;

    // ==================== Village state ====================

    @Unique
    private ModButton.OnPress vd_origOnPress;
    @Unique
    private int vd_hbCount;

    // Shared
    @Unique
    private class_4185 vd_toggle;
    @Unique
    private class_4185 vd_align;
    @Unique
    private class_4185 vd_shadow;

    // General fields
    @Unique
    private class_342 vd_cool;
    @Unique
    private class_342 vd_posX;
    @Unique
    private class_342 vd_posY;
    @Unique
    private class_342 vd_opac;
    @Unique
    private class_342 vd_black;
    @Unique
    private class_342 vd_size;

    // Animation fields (shared across states — visibility switched by selection)
    @Unique
    private class_342 vd_fiDur, vd_fiR, vd_fiG, vd_fiB, vd_fiMX, vd_fiMY;
    @Unique
    private class_342 vd_nmDur, vd_nmR, vd_nmG, vd_nmB, vd_nmMX, vd_nmMY;
    @Unique
    private class_342 vd_foDur, vd_foR, vd_foG, vd_foB, vd_foMX, vd_foMY;

    /**
     * Mixin classes are never constructed directly, but extending class_437 requires a constructor
     * matching its super constructor.
     */
    protected SettingsScreenMixin(class_2561 title) {
        super(title);
    }

    // ==================== Init ====================

    @Inject(method = "method_25426()V", at = @At("TAIL"), remap = false)
    private void vd_init(CallbackInfo ci) {
        // Taken before any village widget is added, so indices below this count are exactly
        // HelloBiome's renderables; vd_enterVillage hides only those.
        vd_hbCount = ((IScreen) this).renderables().size();

        // The original handler must be saved before the reroute, because vd_click calls it for
        // pages 0 and 2.
        vd_origOnPress = selectBiomeOrDimension.onPress;
        selectBiomeOrDimension.onPress = btn -> vd_click();

        VillageTextData d = VillageNameRenderer.village;
        // With no village data, no village widget is created and every vd_ widget field stays
        // null. The button is still rerouted, so vd_vis, vd_parseFloat and vd_parseInt must
        // tolerate null.
        if (d == null) return;

        // Village widgets are placed relative to the page button: x is 10 px right of screen
        // centre, 60 px wide, and rows are stepped down from 5 px above the button.
        int startY = selectBiomeOrDimension.y - 5;
        int wx = field_22789 / 2 + 10;
        int ww = 60;

        vd_toggle = method_37063(class_4185.method_46430(
                class_2561.method_43470(d.toggle ? "Yes" : "No"),
                b -> {
                    // The toggle, align and shadow buttons write into d as soon as they are
                    // pressed; the text boxes reach d only in vd_close.
                    d.toggle = !d.toggle;
                    b.method_25355(class_2561.method_43470(d.toggle ? "Yes" : "No"));
                }).method_46434(wx, startY + 27, 38, 11).method_46431());

        vd_align = method_37063(class_4185.method_46430(
                class_2561.method_43470(d.textAlign),
                b -> {
                    // Cycles centered, left, right and back to centered; any other stored value,
                    // including null, goes to centered on the next press.
                    d.textAlign = "centered".equals(d.textAlign) ? "left"
                            : "left".equals(d.textAlign) ? "right" : "centered";
                    b.method_25355(class_2561.method_43470(d.textAlign));
                }).method_46434(wx, startY + 77, 58, 11).method_46431());

        vd_shadow = method_37063(class_4185.method_46430(
                class_2561.method_43470(d.renderShadow ? "Yes" : "No"),
                b -> {
                    d.renderShadow = !d.renderShadow;
                    b.method_25355(class_2561.method_43470(d.renderShadow ? "Yes" : "No"));
                }).method_46434(wx, startY + 103, 38, 11).method_46431());

        vd_cool = vd_eb(wx, startY + 41, ww, String.valueOf(d.cooldown));
        vd_posX = vd_eb(wx, startY + 53, ww, String.valueOf(d.posX));
        vd_posY = vd_eb(wx, startY + 65, ww, String.valueOf(d.posY));
        vd_opac = vd_eb(wx, startY + 91, ww, String.valueOf(d.opacity));
        vd_black = vd_eb(wx, startY + 117, ww, "");
        // Not held to a text box's default 32 characters, which would cut a longer list on load.
        vd_black.method_1880(Integer.MAX_VALUE);
        // A null blacklist shows as an empty box, which vd_close would then save as an empty
        // string.
        vd_black.method_1852(d.blacklist != null ? d.blacklist : "");
        vd_size = vd_eb(wx, startY + 129, ww, String.valueOf(d.size));

        // The three animation groups share the same six rows from startY + 157 to + 217, so at
        // most one group should be visible at a time; vd_render enforces that each frame.
        vd_fiDur = vd_eb(wx, startY + 157, ww, String.valueOf(d.fadeInDuration));
        vd_fiR = vd_eb(wx, startY + 169, ww, String.valueOf(d.fadeInRedStart));
        vd_fiG = vd_eb(wx, startY + 181, ww, String.valueOf(d.fadeInGreenStart));
        vd_fiB = vd_eb(wx, startY + 193, ww, String.valueOf(d.fadeInBlueStart));
        vd_fiMX = vd_eb(wx, startY + 205, ww, String.valueOf(d.fadeInMoveDirectionStartPosX));
        vd_fiMY = vd_eb(wx, startY + 217, ww, String.valueOf(d.fadeInMoveDirectionStartPosY));

        vd_nmDur = vd_eb(wx, startY + 157, ww, String.valueOf(d.normalDuration));
        vd_nmR = vd_eb(wx, startY + 169, ww, String.valueOf(d.normalRedStart));
        vd_nmG = vd_eb(wx, startY + 181, ww, String.valueOf(d.normalGreenStart));
        vd_nmB = vd_eb(wx, startY + 193, ww, String.valueOf(d.normalBlueStart));
        vd_nmMX = vd_eb(wx, startY + 205, ww, String.valueOf(d.normalMoveDirectionStartPosX));
        vd_nmMY = vd_eb(wx, startY + 217, ww, String.valueOf(d.normalMoveDirectionStartPosY));

        vd_foDur = vd_eb(wx, startY + 157, ww, String.valueOf(d.fadeOutDuration));
        vd_foR = vd_eb(wx, startY + 169, ww, String.valueOf(d.fadeOutRedEnd));
        vd_foG = vd_eb(wx, startY + 181, ww, String.valueOf(d.fadeOutGreenEnd));
        vd_foB = vd_eb(wx, startY + 193, ww, String.valueOf(d.fadeOutBlueEnd));
        vd_foMX = vd_eb(wx, startY + 205, ww, String.valueOf(d.fadeOutMoveDirectionEndPosX));
        vd_foMY = vd_eb(wx, startY + 217, ww, String.valueOf(d.fadeOutMoveDirectionEndPosY));

        // Everything starts hidden so pages 0 and 1 are unaffected until the player reaches page
        // 2.
        vd_setAllVillage(false);
    }

    @Unique
    private class_342 vd_eb(int x, int y, int w, String val) {
        // The box is 10 px high with an empty message; the text is set before it goes through
        // method_37063, whose result is returned.
        class_342 eb = new class_342(field_22793, x, y, w, 10, class_2561.method_43473());
        eb.method_1852(val);
        return method_37063(eb);
    }

    // ==================== Cycle ====================

    @Unique
    private void vd_click() {
        // On page 0 the press is handled entirely by HelloBiome.
        if (page == 0) {
            vd_origOnPress.onPress(selectBiomeOrDimension);
        } else if (page == 1) {
            // page is set before vd_enterVillage so the next render already takes the page 2 paths
            // in the redirect and in vd_render.
            page = 2;
            vd_setBtn("Village", 0xFFFFDC64);
            vd_enterVillage();
        } else {
            // Leaving page 2: village widgets are hidden, page is put back to 1, and the original
            // handler then runs as if the button had been pressed on page 1.
            vd_exitVillage();
            page = 1;
            vd_origOnPress.onPress(selectBiomeOrDimension);
        }
    }

    @Unique
    private void vd_setBtn(String text, int color) {
        selectBiomeOrDimension.text = text;
        selectBiomeOrDimension.textColor = color;
        // Centres the button on its text with 10 px padding each side; with screen width 400 and
        // text width 36, x = 200 - 18 - 10 = 172 and width 56, so it spans 172 to 228 around 200.
        int w = field_22793.method_1727(text);
        selectBiomeOrDimension.x = field_22789 / 2 - w / 2 - 10;
        selectBiomeOrDimension.width = w + 20;
    }

    @Unique
    private void vd_enterVillage() {
        for (int i = 0; i < vd_hbCount; i++) {
            class_4068 r = ((IScreen) this).renderables().get(i);
            // Only class_339 renderables have the flag this sets; other renderables are left as
            // they are.
            if (r instanceof class_339 w) w.field_22764 = false;
        }
        // Clean up pages 0-1 widgets
        biomeToggle.visible = false;
        biomeTextAlign.visible = false;
        biomeRenderShadow.visible = false;
        dimensionToggle.visible = false;
        dimensionTextAlign.visible = false;
        dimensionRenderShadow.visible = false;
        vd_setAllVillage(true);
    }

    @Unique
    private void vd_exitVillage() {
        vd_setAllVillage(false);
    }

    @Unique
    private void vd_setAllVillage(boolean v) {
        vd_vis(vd_toggle, v);
        vd_vis(vd_align, v);
        vd_vis(vd_shadow, v);
        vd_vis(vd_cool, v);
        vd_vis(vd_posX, v);
        vd_vis(vd_posY, v);
        vd_vis(vd_opac, v);
        vd_vis(vd_black, v);
        vd_vis(vd_size, v);
        vd_vis(vd_fiDur, false);
        vd_vis(vd_fiR, false);
        vd_vis(vd_fiG, false);
        vd_vis(vd_fiB, false);
        vd_vis(vd_fiMX, false);
        vd_vis(vd_fiMY, false);
        vd_vis(vd_nmDur, false);
        vd_vis(vd_nmR, false);
        vd_vis(vd_nmG, false);
        vd_vis(vd_nmB, false);
        vd_vis(vd_nmMX, false);
        vd_vis(vd_nmMY, false);
        vd_vis(vd_foDur, false);
        vd_vis(vd_foR, false);
        vd_vis(vd_foG, false);
        vd_vis(vd_foB, false);
        vd_vis(vd_foMX, false);
        vd_vis(vd_foMY, false);
    }

    @Unique
    private void vd_vis(class_339 w, boolean v) {
        // The null check lets every caller pass widgets that were never created because no village
        // data existed at init.
        if (w != null) w.field_22764 = v;
    }

    // ==================== Render at method_25394 ====================

    /**
     * Suppresses HelloBiome's own labels on the village page, where our
     * labels are drawn instead; on other pages they pass through.
     */
    @Redirect(method = "method_25394",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_332;method_25303(Lnet/minecraft/class_327;Ljava/lang/String;III)V"), remap = false)
    private void vd_suppressHbLabels(class_332 gui, class_327 font, String text, int x, int y, int color) {
        // Every method_25303 call inside method_25394 is skipped on page 2; vd_render's labels use
        // method_51433 and so are not affected.
        if (page == 2) return; // suppress only on village page
        gui.method_25303(font, text, x, y, color);
    }

    @Inject(method = "method_25394", at = @At("TAIL"), remap = false)
    private void vd_render(class_332 gui, int mx, int my, float delta, CallbackInfo ci) {
        if (page != 2) return;

        // Read on every frame, so changing the animation selection shows the matching boxes on the
        // next frame; with none selected, all three groups stay hidden.
        boolean fi = fadeIn.selected;
        boolean nm = normal.selected;
        boolean fo = fadeOut.selected;

        // Set visibility for animation-specific fields
        vd_vis(vd_fiDur, fi);
        vd_vis(vd_fiR, fi);
        vd_vis(vd_fiG, fi);
        vd_vis(vd_fiB, fi);
        vd_vis(vd_fiMX, fi);
        vd_vis(vd_fiMY, fi);
        vd_vis(vd_nmDur, nm);
        vd_vis(vd_nmR, nm);
        vd_vis(vd_nmG, nm);
        vd_vis(vd_nmB, nm);
        vd_vis(vd_nmMX, nm);
        vd_vis(vd_nmMY, nm);
        vd_vis(vd_foDur, fo);
        vd_vis(vd_foR, fo);
        vd_vis(vd_foG, fo);
        vd_vis(vd_foB, fo);
        vd_vis(vd_foMX, fo);
        vd_vis(vd_foMY, fo);

        // Labels end 10 px left of centre while the widgets start 10 px right of it, leaving a 20
        // px gap.
        int lx = field_22789 / 2 - 10;
        int white = -1;
        int dim = 0xFFAAAAAA;

        lbl(gui, "Toggle", lx, 31, white);
        lbl(gui, "Cooldown", lx, 43, white);
        lbl(gui, "Pos X", lx, 56, white);
        lbl(gui, "Pos Y", lx, 68, white);
        lbl(gui, "Text-Align", lx, 80, white);
        lbl(gui, "Opacity", lx, 93, white);
        lbl(gui, "Render Shadow", lx, 106, white);
        lbl(gui, "Blacklist", lx, 118, white);
        lbl(gui, "Size", lx, 130, white);

        // Labels are chosen with fadeIn first, then normal, then fadeOut, whereas box visibility
        // above follows each flag on its own.
        if (fi) {
            lbl(gui, "Duration", lx, 159, white);
            lbl(gui, "Red Start", lx, 171, 0xFFFF8888);
            lbl(gui, "Green Start", lx, 183, 0xFF88FF88);
            lbl(gui, "Blue Start", lx, 195, 0xFF88AAFF);
            lbl(gui, "Move Direction Start Pos X", lx, 207, dim);
            lbl(gui, "Move Direction Start Pos Y", lx, 219, dim);
        } else if (nm) {
            lbl(gui, "Duration", lx, 159, white);
            lbl(gui, "Red Start", lx, 171, 0xFFFF8888);
            lbl(gui, "Green Start", lx, 183, 0xFF88FF88);
            lbl(gui, "Blue Start", lx, 195, 0xFF88AAFF);
            lbl(gui, "Move Direction Start Pos X", lx, 207, dim);
            lbl(gui, "Move Direction Start Pos Y", lx, 219, dim);
        } else if (fo) {
            lbl(gui, "Duration", lx, 159, white);
            lbl(gui, "Red End", lx, 171, 0xFFFF8888);
            lbl(gui, "Green End", lx, 183, 0xFF88FF88);
            lbl(gui, "Blue End", lx, 195, 0xFF88AAFF);
            lbl(gui, "Move Direction End Pos X", lx, 207, dim);
            lbl(gui, "Move Direction End Pos Y", lx, 219, dim);
        }
    }

    @Unique
    private void lbl(class_332 gui, String text, int rightX, int y, int color) {
        // Right-aligns the text at rightX: for text 20 px wide and rightX 190, drawing starts at x
        // 170.
        gui.method_51433(field_22793, text, rightX - field_22793.method_1727(text), y, color, false);
    }

    // ==================== Close ====================

    @Inject(method = "method_25419()V", at = @At("HEAD"), remap = false)
    private void vd_close(CallbackInfo ci) {
        // Edits are only read back when the screen closes on the village page and village data
        // exists.
        if (page != 2 || VillageNameRenderer.village == null) return;
        VillageTextData d = VillageNameRenderer.village;
        // Every group is read back, including the hidden animation groups, which still hold their
        // loaded values or earlier edits.
        d.cooldown = vd_parseFloat(vd_cool, d.cooldown);
        d.posX = vd_parseInt(vd_posX, d.posX);
        d.posY = vd_parseInt(vd_posY, d.posY);
        d.opacity = vd_parseInt(vd_opac, d.opacity);
        // The blacklist is taken verbatim from the box, with no parsing or trimming.
        d.blacklist = vd_black != null ? vd_black.method_1882() : d.blacklist;
        d.size = vd_parseFloat(vd_size, d.size);
        d.fadeInDuration = vd_parseInt(vd_fiDur, d.fadeInDuration);
        d.fadeInRedStart = vd_parseInt(vd_fiR, d.fadeInRedStart);
        d.fadeInGreenStart = vd_parseInt(vd_fiG, d.fadeInGreenStart);
        d.fadeInBlueStart = vd_parseInt(vd_fiB, d.fadeInBlueStart);
        d.fadeInMoveDirectionStartPosX = vd_parseInt(vd_fiMX, d.fadeInMoveDirectionStartPosX);
        d.fadeInMoveDirectionStartPosY = vd_parseInt(vd_fiMY, d.fadeInMoveDirectionStartPosY);
        d.normalDuration = vd_parseInt(vd_nmDur, d.normalDuration);
        d.normalRedStart = vd_parseInt(vd_nmR, d.normalRedStart);
        d.normalGreenStart = vd_parseInt(vd_nmG, d.normalGreenStart);
        d.normalBlueStart = vd_parseInt(vd_nmB, d.normalBlueStart);
        d.normalMoveDirectionStartPosX = vd_parseInt(vd_nmMX, d.normalMoveDirectionStartPosX);
        d.normalMoveDirectionStartPosY = vd_parseInt(vd_nmMY, d.normalMoveDirectionStartPosY);
        d.fadeOutDuration = vd_parseInt(vd_foDur, d.fadeOutDuration);
        d.fadeOutRedEnd = vd_parseInt(vd_foR, d.fadeOutRedEnd);
        d.fadeOutGreenEnd = vd_parseInt(vd_foG, d.fadeOutGreenEnd);
        d.fadeOutBlueEnd = vd_parseInt(vd_foB, d.fadeOutBlueEnd);
        d.fadeOutMoveDirectionEndPosX = vd_parseInt(vd_foMX, d.fadeOutMoveDirectionEndPosX);
        d.fadeOutMoveDirectionEndPosY = vd_parseInt(vd_foMY, d.fadeOutMoveDirectionEndPosY);
        // Saved once here after all fields are updated, so any button changes made since opening
        // are written too.
        VillageConfig.save();
    }

    @Unique
    private float vd_parseFloat(class_342 eb, float fallback) {
        // A box that was never created keeps the current value.
        if (eb == null) return fallback;
        try {
            // Float.parseFloat trims surrounding whitespace and also accepts forms like "1e2" or
            // "NaN"; anything it rejects, such as "abc", keeps the fallback.
            return Float.parseFloat(eb.method_1882());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    @Unique
    private int vd_parseInt(class_342 eb, int fallback) {
        if (eb == null) return fallback;
        try {
            // Integer.parseInt rejects decimals and surrounding spaces, so "1.5" or " 12" keeps
            // the fallback, as does a value beyond the int range.
            return Integer.parseInt(eb.method_1882());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
