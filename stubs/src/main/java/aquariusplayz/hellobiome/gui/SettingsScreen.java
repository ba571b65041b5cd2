package aquariusplayz.hellobiome.gui;

import java.util.ArrayList;
import java.util.List;

import aquariusplayz.hellobiome.gui.buttons.ModButton;
import aquariusplayz.hellobiome.interfaces.IScreen;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4068;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Stand-in for HelloBiome's settings screen: page 0 shows the biome toggle, align and shadow
 * buttons, page 1 the dimension ones; the page button near the top switches between them. The
 * Fade In / Normal / Fade Out buttons select one animation state, and a Done button closes.
 */
public class SettingsScreen extends class_437 implements IScreen {
    private static final String[] LABELS = {"Toggle", "Text-Align", "Render Shadow", "Animation"};
    private static final int[] LABEL_ROWS = {33, 47, 61, 243};

    public static int page;
    public ModButton selectBiomeOrDimension;
    public ModButton biomeToggle, biomeTextAlign, biomeRenderShadow;
    public ModButton dimensionToggle, dimensionTextAlign, dimensionRenderShadow;
    public ModButton fadeIn, normal, fadeOut;
    private final List<ModButton> buttons = new ArrayList<>();
    private class_4185 done;

    public SettingsScreen() {
        super(class_2561.method_43470("HelloBiome Settings"));
        page = 0;
    }

    @Override
    protected void method_25426() {
        buttons.clear();
        int x = field_22789 / 2 + 10;
        ModButton.OnPress flip = b -> b.text = "Yes".equals(b.text) ? "No" : "Yes";
        ModButton.OnPress cycle = b -> b.text = "centered".equals(b.text) ? "left" : "left".equals(b.text) ? "right" : "centered";
        ModButton.OnPress select = b -> {
            for (ModButton state : new ModButton[] {fadeIn, normal, fadeOut}) state.selected = state == b;
        };
        selectBiomeOrDimension = button(0, 9, 0, "", b -> {
            page = page == 0 ? 1 : 0;
            showPage();
        });
        biomeToggle = button(x, 31, 40, "Yes", flip);
        biomeTextAlign = button(x, 45, 60, "centered", cycle);
        biomeRenderShadow = button(x, 59, 40, "Yes", flip);
        dimensionToggle = button(x, 31, 40, "Yes", flip);
        dimensionTextAlign = button(x, 45, 60, "centered", cycle);
        dimensionRenderShadow = button(x, 59, 40, "Yes", flip);
        fadeIn = button(x, 241, 60, "Fade In", select);
        normal = button(x + 65, 241, 60, "Normal", select);
        fadeOut = button(x + 130, 241, 60, "Fade Out", select);
        fadeIn.selected = true;
        done = method_37063(class_4185.method_46430(class_2561.method_43470("Done"), b -> method_25419())
                .method_46434(field_22789 / 2 - 50, 330, 100, 20).method_46431());
        showPage();
    }

    private ModButton button(int x, int y, int width, String text, ModButton.OnPress onPress) {
        ModButton button = new ModButton(x, y, width, text, onPress);
        buttons.add(button);
        return button;
    }

    private void showPage() {
        selectBiomeOrDimension.text = page == 0 ? "Biome" : "Dimension";
        selectBiomeOrDimension.textColor = 0xFFFFFFFF;
        int w = field_22793.method_1727(selectBiomeOrDimension.text);
        selectBiomeOrDimension.x = field_22789 / 2 - w / 2 - 10;
        selectBiomeOrDimension.width = w + 20;
        biomeToggle.visible = biomeTextAlign.visible = biomeRenderShadow.visible = page == 0;
        dimensionToggle.visible = dimensionTextAlign.visible = dimensionRenderShadow.visible = page == 1;
        done.field_22764 = true;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        super.method_25394(context, mouseX, mouseY, deltaTicks);
        for (int i = 0; i < LABELS.length; i++) {
            context.method_25303(field_22793, LABELS[i], field_22789 / 2 - 10 - field_22793.method_1727(LABELS[i]), LABEL_ROWS[i], 0xFFFFFFFF);
        }
        for (ModButton button : buttons) button.render(context, field_22793);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (ModButton modButton : buttons) {
            if (modButton.isMouseOver(mouseX, mouseY)) {
                modButton.onPress.onPress(modButton);
                return true;
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public void method_25419() {
        super.method_25419();
    }

    @Override
    public List<class_4068> renderables() {
        return field_33816;
    }
}
