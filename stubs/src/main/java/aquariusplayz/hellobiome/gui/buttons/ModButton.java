package aquariusplayz.hellobiome.gui.buttons;

import net.minecraft.class_327;
import net.minecraft.class_332;

/** Stand-in for HelloBiome's ModButton: a text button that its screen draws and clicks. */
public class ModButton {
    public OnPress onPress;
    public String text;
    public int textColor = 0xFFFFFFFF;
    public int x, y, width;
    public boolean visible = true;
    public boolean selected;

    public ModButton(int x, int y, int width, String text, OnPress onPress) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.text = text;
        this.onPress = onPress;
    }

    public void render(class_332 context, class_327 textRenderer) {
        if (visible) {
            context.method_51433(textRenderer, text, x + (width - textRenderer.method_1727(text)) / 2, y + 2,
                    selected ? 0xFF55FF55 : textColor, true);
        }
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        return visible && mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + 12;
    }

    public interface OnPress {
        void onPress(ModButton button);
    }
}
