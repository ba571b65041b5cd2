/*
 * Builds an editing panel for the single shared settings object held in
 * VillageNameRenderer.village, and writes the edits back when it closes. method_25426 lays out
 * widgets in 14-pixel rows to the right of the centre line. method_25394 draws matching labels,
 * right-aligned to the left of that line, so both must walk the same y sequence. Toggle and cycle
 * buttons change the shared object at once, but text boxes are only parsed in applyValues, which
 * method_25419 runs before VillageConfig.save and before returning to the parent screen. The three
 * phase tabs share one block of rows, and setTabType decides which set of boxes is visible.
 */
package de.ixvino.villagedisplay;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class VillageSettingsScreen extends class_437 {
    /**
     * Screen that method_25419 hands control back to after saving.
     */
    private final class_437 parentScreen;
    /**
     * Selected phase tab: 0 is fade in, 1 is normal, 2 is fade out. Because it is a field, it
     * survives method_25426 running again, so the rebuilt widgets reopen on the same tab.
     */
    private int tabType = 0;


    private class_4185 btnToggle, btnTextAlign, btnRenderShadow;
    private class_4185 btnFadeIn, btnNormal, btnFadeOut;
    private class_4185 btnClose;

    /**
     * Text boxes for the general settings; their text is read back only in applyValues.
     */
    private class_342 ebCooldown, ebPosX, ebPosY, ebOpacity, ebBlacklist, ebSize;

    /**
     * One set of six boxes per phase; the three sets sit at the same positions and only the
     * selected tab's set is visible.
     */
    private class_342 ebFiDuration, ebFiRed, ebFiGreen, ebFiBlue, ebFiMoveX, ebFiMoveY;
    private class_342 ebNmDuration, ebNmRed, ebNmGreen, ebNmBlue, ebNmMoveX, ebNmMoveY;
    private class_342 ebFoDuration, ebFoRed, ebFoGreen, ebFoBlue, ebFoMoveX, ebFoMoveY;

    public VillageSettingsScreen(class_437 parent) {
        super(class_2561.method_43470("Village Display"));
        this.parentScreen = parent;
    }

    @Override
    protected void method_25426() {
        // Widgets edit this shared object directly, so when it is null no widgets are built and
        // only the labels are drawn.
        VillageTextData d = VillageNameRenderer.village;
        if (d == null) return;

        // Worked layout: with a width of 400, cx is 200 and widgets start at x 208, while labels
        // end at x 194, leaving a gap across the centre.
        int cx = field_22789 / 2;
        int wx = cx + 8;
        int ww = 72;
        int wh = 12;
        // Rows start at y 32 and are 14 apart, the same steps method_25394 uses for its labels, so
        // changing one requires changing the other.
        int row = 14;
        int y = 32;

        // Toggle
        btnToggle = class_4185.method_46430(class_2561.method_43470(d.toggle ? "ON" : "OFF"), btn -> {
            // Toggle buttons flip the shared field immediately, so the change takes effect before
            // the screen is closed; the button text is then refreshed to match.
            d.toggle = !d.toggle;
            btn.method_25355(class_2561.method_43470(d.toggle ? "ON" : "OFF"));
        }).method_46434(wx, y, 40, wh).method_46431();
        method_37063(btnToggle);
        y += row;

        // Cooldown
        ebCooldown = editBox(wx, y, ww, wh, String.valueOf(d.cooldown));
        y += row;

        // Position X
        ebPosX = editBox(wx, y, ww, wh, String.valueOf(d.posX));
        y += row;

        // Position Y
        ebPosY = editBox(wx, y, ww, wh, String.valueOf(d.posY));
        y += row;

        // Text Align
        btnTextAlign = class_4185.method_46430(class_2561.method_43470(d.textAlign), btn -> {
            // Cycles centered to left to right and back to centered; any other stored value also
            // becomes centered on the first click.
            d.textAlign = "centered".equals(d.textAlign) ? "left" : "left".equals(d.textAlign) ? "right" : "centered";
            btn.method_25355(class_2561.method_43470(d.textAlign));
        }).method_46434(wx, y, 60, wh).method_46431();
        method_37063(btnTextAlign);
        y += row;

        // Opacity
        ebOpacity = editBox(wx, y, ww, wh, String.valueOf(d.opacity));
        y += row;

        // Render Shadow
        btnRenderShadow = class_4185.method_46430(class_2561.method_43470(d.renderShadow ? "ON" : "OFF"), btn -> {
            d.renderShadow = !d.renderShadow;
            btn.method_25355(class_2561.method_43470(d.renderShadow ? "ON" : "OFF"));
        }).method_46434(wx, y, 40, wh).method_46431();
        method_37063(btnRenderShadow);
        y += row;

        // Blacklist
        ebBlacklist = editBox(wx, y, ww, wh, "");
        // Not held to a text box's default 32 characters, which would cut a longer list on load.
        ebBlacklist.method_1880(Integer.MAX_VALUE);
        ebBlacklist.method_1852(d.blacklist != null ? d.blacklist : "");
        y += row;

        // Size
        ebSize = editBox(wx, y, ww, wh, String.valueOf(d.size));
        // The extra 6 here and 2 below match the 20 plus 16 that method_25394 skips: Size sits at
        // 32 + 8 * 14 = 144, the tab buttons at 164 and the first phase row at 180 in both
        // methods.
        y += row + 6;

        // Tab buttons
        int tbw = 55;
        btnFadeIn = class_4185.method_46430(class_2561.method_43470("Fade In"), btn -> setTabType(0))
                .method_46434(cx - tbw - 2, y, tbw, wh).method_46431();
        btnNormal = class_4185.method_46430(class_2561.method_43470("Normal"), btn -> setTabType(1))
                .method_46434(cx - tbw / 2 + 1, y, tbw, wh).method_46431();
        btnFadeOut = class_4185.method_46430(class_2561.method_43470("Fade Out"), btn -> setTabType(2))
                .method_46434(cx + tbw / 2 + 4, y, tbw, wh).method_46431();
        method_37063(btnFadeIn);
        method_37063(btnNormal);
        method_37063(btnFadeOut);
        y += row + 2;

        // Tab content
        ebFiDuration = editBox(wx, y, ww, wh, String.valueOf(d.fadeInDuration));
        ebNmDuration = editBox(wx, y, ww, wh, String.valueOf(d.normalDuration));
        ebFoDuration = editBox(wx, y, ww, wh, String.valueOf(d.fadeOutDuration));
        y += row;

        ebFiRed = editBox(wx, y, ww, wh, String.valueOf(d.fadeInRedStart));
        ebNmRed = editBox(wx, y, ww, wh, String.valueOf(d.normalRedStart));
        ebFoRed = editBox(wx, y, ww, wh, String.valueOf(d.fadeOutRedEnd));
        y += row;

        ebFiGreen = editBox(wx, y, ww, wh, String.valueOf(d.fadeInGreenStart));
        ebNmGreen = editBox(wx, y, ww, wh, String.valueOf(d.normalGreenStart));
        ebFoGreen = editBox(wx, y, ww, wh, String.valueOf(d.fadeOutGreenEnd));
        y += row;

        ebFiBlue = editBox(wx, y, ww, wh, String.valueOf(d.fadeInBlueStart));
        ebNmBlue = editBox(wx, y, ww, wh, String.valueOf(d.normalBlueStart));
        ebFoBlue = editBox(wx, y, ww, wh, String.valueOf(d.fadeOutBlueEnd));
        y += row;

        ebFiMoveX = editBox(wx, y, ww, wh, String.valueOf(d.fadeInMoveDirectionStartPosX));
        ebNmMoveX = editBox(wx, y, ww, wh, String.valueOf(d.normalMoveDirectionStartPosX));
        ebFoMoveX = editBox(wx, y, ww, wh, String.valueOf(d.fadeOutMoveDirectionEndPosX));
        y += row;

        ebFiMoveY = editBox(wx, y, ww, wh, String.valueOf(d.fadeInMoveDirectionStartPosY));
        ebNmMoveY = editBox(wx, y, ww, wh, String.valueOf(d.normalMoveDirectionStartPosY));
        ebFoMoveY = editBox(wx, y, ww, wh, String.valueOf(d.fadeOutMoveDirectionEndPosY));
        y += row + 6;

        // Close
        btnClose = class_4185.method_46430(class_2561.method_43470("Save & Close"), btn -> method_25419())
                .method_46434(cx - 50, y, 100, 14).method_46431();
        method_37063(btnClose);

        // Must run after every phase box exists; it hides the two inactive sets, which would
        // otherwise overlap the active one.
        setTabType(tabType);
    }

    /**
     * Creates a text box with an empty message, fills it with the current value, registers it
     * through method_37063 and returns it so its text can be read later.
     */
    private class_342 editBox(int x, int y, int w, int h, String value) {
        class_342 eb = new class_342(field_22793, x, y, w, h, class_2561.method_43473());
        eb.method_1852(value);
        method_37063(eb);
        return eb;
    }

    /**
     * Stores the tab and sets the visibility of all eighteen phase boxes; exactly one flag is true
     * for 0, 1 or 2, and any other value hides every phase box.
     */
    private void setTabType(int type) {
        tabType = type;
        boolean fi = type == 0, nm = type == 1, fo = type == 2;
        setVisible(ebFiDuration, fi);
        setVisible(ebNmDuration, nm);
        setVisible(ebFoDuration, fo);
        setVisible(ebFiRed, fi);
        setVisible(ebNmRed, nm);
        setVisible(ebFoRed, fo);
        setVisible(ebFiGreen, fi);
        setVisible(ebNmGreen, nm);
        setVisible(ebFoGreen, fo);
        setVisible(ebFiBlue, fi);
        setVisible(ebNmBlue, nm);
        setVisible(ebFoBlue, fo);
        setVisible(ebFiMoveX, fi);
        setVisible(ebNmMoveX, nm);
        setVisible(ebFoMoveX, fo);
        setVisible(ebFiMoveY, fi);
        setVisible(ebNmMoveY, nm);
        setVisible(ebFoMoveY, fo);
    }

    private void setVisible(class_342 eb, boolean visible) {
        // Tolerates a box that has not been created yet.
        if (eb != null) eb.method_1862(visible);
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        super.method_25394(ctx, mouseX, mouseY, delta);
        int cx = field_22789 / 2;
        int lx = cx + 4;
        int y = 20;
        int lbl = 0xFFFFFFFF;
        int dim = 0xFFAAAAAA;

        // Title
        ctx.method_25300(field_22793, "Village Display Settings", cx, y, 0xFFFFDD66);
        // Labels start at the same y of 32 as the first widget row.
        y = 32;

        drawLabel(ctx, "Toggle:", lx, y, lbl); y += 14;
        drawLabel(ctx, "Cooldown:", lx, y, lbl); y += 14;
        drawLabel(ctx, "Pos X:", lx, y, lbl); y += 14;
        drawLabel(ctx, "Pos Y:", lx, y, lbl); y += 14;
        drawLabel(ctx, "Text Align:", lx, y, lbl); y += 14;
        drawLabel(ctx, "Opacity:", lx, y, lbl); y += 14;
        drawLabel(ctx, "Shadow:", lx, y, lbl); y += 14;
        drawLabel(ctx, "Blacklist:", lx, y, lbl); y += 14;
        drawLabel(ctx, "Size:", lx, y, lbl); y += 20;

        // Tab content labels
        y += 16;
        // Only fade out stores end values, so tabs 0 and 1 share the Start wording and only the
        // duration label differs between them.
        String dLbl = tabType == 2 ? "Fade Out Duration:" : (tabType == 1 ? "Normal Duration:" : "Fade In Duration:");
        String rLbl = tabType == 2 ? "Red End:" : "Red Start:";
        String gLbl = tabType == 2 ? "Green End:" : "Green Start:";
        String bLbl = tabType == 2 ? "Blue End:" : "Blue Start:";
        String mxLbl = tabType == 2 ? "Move End X:" : "Move Start X:";
        String myLbl = tabType == 2 ? "Move End Y:" : "Move Start Y:";

        drawLabel(ctx, dLbl, lx, y, lbl); y += 14;
        drawLabel(ctx, rLbl, lx, y, 0xFFFF6666); y += 14;
        drawLabel(ctx, gLbl, lx, y, 0xFF66FF66); y += 14;
        drawLabel(ctx, bLbl, lx, y, 0xFF6699FF); y += 14;
        drawLabel(ctx, mxLbl, lx, y, dim); y += 14;
        drawLabel(ctx, myLbl, lx, y, dim);

        // Highlight active tab
        highlightTab(ctx);
    }

    private void drawLabel(class_332 ctx, String text, int rightX, int y, int color) {
        // Right-aligns the text so it ends 10 pixels left of rightX, measuring its width with
        // field_22793.method_1727; with rightX at 204, a label ends at 194.
        ctx.method_51433(field_22793, text, rightX - field_22793.method_1727(text) - 10, y, color, false);
    }

    /**
     * Fills the selected tab button's bounds with a translucent colour; it is drawn after super,
     * so it lies on top of the button. Any tab value other than 0 or 1 highlights Fade Out.
     */
    private void highlightTab(class_332 ctx) {
        class_4185 active = tabType == 0 ? btnFadeIn : tabType == 1 ? btnNormal : btnFadeOut;
        if (active != null) {
            ctx.method_25294(active.method_46426(), active.method_46427(),
                    active.method_46426() + active.method_25368(),
                    active.method_46427() + active.method_25364(), 0x33FFDD44);
        }
    }

    @Override
    public void method_25419() {
        // Edits are applied before VillageConfig.save so the saved state includes them; the Save &
        // Close button routes here as well.
        applyValues();
        VillageConfig.save();
        class_310.method_1551().method_1507(parentScreen);
    }

    private void applyValues() {
        VillageTextData d = VillageNameRenderer.village;
        if (d == null) return;
        // Text that fails to parse keeps the previous value instead of raising an error, so an
        // empty cooldown box leaves the old cooldown in place.
        d.cooldown = parseFloat(ebCooldown.method_1882(), d.cooldown);
        d.posX = parseInt(ebPosX.method_1882(), d.posX);
        d.posY = parseInt(ebPosY.method_1882(), d.posY);
        d.opacity = parseInt(ebOpacity.method_1882(), d.opacity);
        // Blacklist text is stored exactly as typed, with no parsing.
        d.blacklist = ebBlacklist.method_1882();
        d.size = parseFloat(ebSize.method_1882(), d.size);

        d.fadeInDuration = parseInt(ebFiDuration.method_1882(), d.fadeInDuration);
        d.fadeInRedStart = parseInt(ebFiRed.method_1882(), d.fadeInRedStart);
        d.fadeInGreenStart = parseInt(ebFiGreen.method_1882(), d.fadeInGreenStart);
        d.fadeInBlueStart = parseInt(ebFiBlue.method_1882(), d.fadeInBlueStart);
        d.fadeInMoveDirectionStartPosX = parseInt(ebFiMoveX.method_1882(), d.fadeInMoveDirectionStartPosX);
        d.fadeInMoveDirectionStartPosY = parseInt(ebFiMoveY.method_1882(), d.fadeInMoveDirectionStartPosY);

        d.normalDuration = parseInt(ebNmDuration.method_1882(), d.normalDuration);
        d.normalRedStart = parseInt(ebNmRed.method_1882(), d.normalRedStart);
        d.normalGreenStart = parseInt(ebNmGreen.method_1882(), d.normalGreenStart);
        d.normalBlueStart = parseInt(ebNmBlue.method_1882(), d.normalBlueStart);
        d.normalMoveDirectionStartPosX = parseInt(ebNmMoveX.method_1882(), d.normalMoveDirectionStartPosX);
        d.normalMoveDirectionStartPosY = parseInt(ebNmMoveY.method_1882(), d.normalMoveDirectionStartPosY);

        d.fadeOutDuration = parseInt(ebFoDuration.method_1882(), d.fadeOutDuration);
        d.fadeOutRedEnd = parseInt(ebFoRed.method_1882(), d.fadeOutRedEnd);
        d.fadeOutGreenEnd = parseInt(ebFoGreen.method_1882(), d.fadeOutGreenEnd);
        d.fadeOutBlueEnd = parseInt(ebFoBlue.method_1882(), d.fadeOutBlueEnd);
        d.fadeOutMoveDirectionEndPosX = parseInt(ebFoMoveX.method_1882(), d.fadeOutMoveDirectionEndPosX);
        d.fadeOutMoveDirectionEndPosY = parseInt(ebFoMoveY.method_1882(), d.fadeOutMoveDirectionEndPosY);
    }

    private float parseFloat(String s, float fallback) {
        // Float.parseFloat accepts forms such as 2.5 or 1e2; unparsable text returns the fallback.
        try { return Float.parseFloat(s); } catch (NumberFormatException e) { return fallback; }
    }

    private int parseInt(String s, int fallback) {
        // Integer.parseInt rejects decimals and surrounding spaces, so 12.5 or " 7" keeps the
        // previous value.
        try { return Integer.parseInt(s); } catch (NumberFormatException e) { return fallback; }
    }
}
