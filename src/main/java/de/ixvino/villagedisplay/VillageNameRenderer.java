/*
 * Draws the current settlement name on the HUD over a timed cycle of fade-in, hold and fade-out,
 * with the player's tick count as its clock. renderVillageName checks that the shared data and a
 * player are present, then hands off to renderText. renderText keeps its progress in the shared
 * village object: the name on show, the tick its cycle started, the cooldown left and the current
 * offset. On each call it works out the stage and blends colour, alpha, offset, scale and rotation
 * between configured values through the easing helpers. It then draws inside a pushed pose so its
 * transforms stay local.
 */
package de.ixvino.villagedisplay;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_9779;
import net.minecraft.class_9848;

import org.joml.Matrix3x2fStack;

public class VillageNameRenderer {

    /**
     * Shared settings and timeline state: renderText reads the configuration and writes startTick,
     * currentTextName, tempCooldown and the offset on each call, so one name's cycle carries over
     * between calls. While it is null nothing is drawn.
     */
    public static VillageTextData village;

    /**
     * This is the main HUD render method. It keeps track of the player and calls the renderText method.
     * @see VillageNameRenderer#renderText(VillageTextData, String, int, class_332, class_9779)
     */
    public static void renderVillageName(class_332 guiGraphics, class_9779 deltaTracker, String villageName) {
        if (village == null || !village.toggle) return;

        // Keep track of player
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;
        // The player's tick counter is the clock for every stage boundary and for the shake.
        int player_ticks = client.field_1724.field_6012;

        // Render Text
        VillageNameRenderer.renderText(village, villageName, player_ticks, guiGraphics, deltaTracker);
    }

    /**
     *  Renders the Settlement Name HUD with entrance, normal, and exit effects and supports
     *  multiple easing styles, shadow control, text alignment, cooldown between names, and
     *  a blacklist of names that are not shown.
     */
    private static void renderText(VillageTextData text_data, String locationName, int player_tick, class_332 graphics, class_9779 deltaTracker) {
        class_327 font = class_310.method_1551().field_1772;

        // If a cooldown is set, decrease it and return.
        if (text_data.tempCooldown > 0) {
			// The cooldown drops by one on each call, and nothing is drawn or replaced until it
			// reaches zero.
			text_data.tempCooldown--;
			return;
		}

        // Acts as failsafe if for some reason playerTick is smaller than startTick
		if (text_data.startTick > player_tick + (text_data.fadeInDuration + text_data.normalDuration + text_data.fadeOutDuration) + 1) {
			text_data.currentTextName = null;
			text_data.startTick = player_tick;
		}

        // Check for a new location name overwrite
        boolean notBlacklisted = !inBlacklist(text_data.blacklist, text_data.currentTextName);
		// A different name takes over only when nothing is shown, when the running cycle ended
		// before this tick, or while the player's tick is still below one cycle length. Otherwise
		// it waits, so a cycle already under way is not cut short.
		if (!locationName.equals(text_data.currentTextName)
			&& (text_data.currentTextName == null || text_data.startTick + (text_data.fadeInDuration + text_data.normalDuration + text_data.fadeOutDuration) < player_tick
			|| (text_data.fadeInDuration + text_data.normalDuration + text_data.fadeOutDuration) > player_tick)) {

			text_data.startTick = player_tick;
			text_data.currentTextName = locationName;
			// The blacklist holds for the newly taken name from this call on.
			notBlacklisted = !inBlacklist(text_data.blacklist, text_data.currentTextName);
		}
		if (text_data.currentTextName == null) return;

        // Calculate stage boundaries
		int fadeInEndTick = text_data.startTick + text_data.fadeInDuration;
		// With startTick 100 and durations of 20, 60 and 20, fade-in ends at tick 120, the hold at
		// 180 and fade-out at 200.
		int normalEndTick = text_data.startTick + text_data.fadeInDuration + text_data.normalDuration;
		int fadeOutEndTick = text_data.startTick + text_data.fadeInDuration + text_data.normalDuration + text_data.fadeOutDuration;

        // Set cooldown if this is the last render tick
		if (player_tick == fadeOutEndTick) {
			// In that example the cooldown is armed on tick 200, and the check below then returns
			// without drawing. A blacklisted name still runs its full timeline and arms the
			// cooldown, but it is never drawn.
			text_data.tempCooldown = text_data.cooldown;
		}

        // Don't render if expired or blacklisted
		if (fadeOutEndTick <= player_tick || !notBlacklisted) return;

        float partialTick = deltaTracker.method_60637(true);
        // A switch on a null string throws, so an unset easing falls back to "smooth", which both
        // easing helpers handle with their default quadratic.
        String easing = text_data.easingType != null ? text_data.easingType : "smooth";
        int alpha, red, green, blue;
        float scale = 1f;
        float rotationRadians = 0f;

        // Fade-in: alpha and colour follow the raw progress, the offset and rotation follow the
        // eased progress, and scale moves linearly from fadeInScale to 1. At opacity 255 and
        // progress 0.5, alpha is 127.
        if (fadeInEndTick > player_tick) {
            // Fade in is effectively disabled when the duration is set to zero.
            float progress = text_data.fadeInDuration > 0f ? class_3532.method_15363(((player_tick - text_data.startTick + partialTick) / text_data.fadeInDuration), 0f, 1f) : 1f;
            alpha = (int) (progress * text_data.opacity);
            red = (int) (text_data.fadeInRedStart + (text_data.normalRedStart - text_data.fadeInRedStart) * progress);
            green = (int) (text_data.fadeInGreenStart + (text_data.normalGreenStart - text_data.fadeInGreenStart) * progress);
            blue = (int) (text_data.fadeInBlueStart + (text_data.normalBlueStart - text_data.fadeInBlueStart) * progress);

            float positionProgress = easeOut(progress, easing);
            // Overshoot and elastic easing take values above 1, so the text passes its resting
            // position before it settles.
            text_data.translateX = class_3532.method_16439(positionProgress, text_data.fadeInMoveDirectionStartPosX, text_data.normalMoveDirectionStartPosX);
            text_data.translateY = class_3532.method_16439(positionProgress, text_data.fadeInMoveDirectionStartPosY, text_data.normalMoveDirectionStartPosY);
            scale = class_3532.method_16439(progress, text_data.fadeInScale, 1f);
            rotationRadians = (float) Math.toRadians(class_3532.method_16439(easeOut(progress, easing), text_data.fadeInRotation, 0f));
        } else if (normalEndTick > player_tick) {
            alpha = text_data.opacity;
            red = text_data.normalRedStart;
            green = text_data.normalGreenStart;
            blue = text_data.normalBlueStart;
            text_data.translateX = text_data.normalMoveDirectionStartPosX;
            text_data.translateY = text_data.normalMoveDirectionStartPosY;
        } else {
            // Fade-out progress counts from the end of the hold. At tick 190 with the example
            // timings it is (190 - 100 - 20 - 60) / 20 = 0.5, which gives alpha 127 at opacity
            // 255.
            float progress = text_data.fadeOutDuration > 0f ? class_3532.method_15363(((player_tick - text_data.startTick - text_data.fadeInDuration - text_data.normalDuration + partialTick)
						/ text_data.fadeOutDuration), 0f, 1f) : 1f;
            alpha = (int) ((1f - progress) * text_data.opacity);
            red = (int) (text_data.normalRedStart + (text_data.fadeOutRedEnd - text_data.normalRedStart) * progress);
            green = (int) (text_data.normalGreenStart + (text_data.fadeOutGreenEnd - text_data.normalGreenStart) * progress);
            blue = (int) (text_data.normalBlueStart + (text_data.fadeOutBlueEnd - text_data.normalBlueStart) * progress);

            float positionProgress = easeIn(progress, easing);
            text_data.translateX = class_3532.method_16439(positionProgress, text_data.normalMoveDirectionStartPosX, text_data.fadeOutMoveDirectionEndPosX);
            text_data.translateY = class_3532.method_16439(positionProgress, text_data.normalMoveDirectionStartPosY, text_data.fadeOutMoveDirectionEndPosY);
            scale = class_3532.method_16439(progress, 1f, text_data.fadeOutScale);
            rotationRadians = (float) Math.toRadians(class_3532.method_16439(easeIn(progress, easing), 0f, text_data.fadeOutRotation));
        }

        String textToRender = text_data.currentTextName;
        if (text_data.typewriter && fadeInEndTick > player_tick && text_data.fadeInDuration > 0) {
            float reveal = class_3532.method_15363((player_tick - text_data.startTick + partialTick) / text_data.fadeInDuration, 0f, 1f);
            // One extra character is added so a letter shows from the start: "Oakmere" at reveal
            // 0.5 gives (int) 3.5 + 1 = 4 characters, "Oakm".
            int visibleCharacters = Math.min((int) (reveal * text_data.currentTextName.length()) + 1, text_data.currentTextName.length());
            textToRender = text_data.currentTextName.substring(0, Math.max(1, visibleCharacters));
        }

        // Account for the screen size when scaling the text size.
        int originalWidth = Math.max(1, font.method_1727(text_data.currentTextName));
        // A name that fits at the configured size keeps that size. Otherwise the size becomes the
        // whole number of times the name fits across the screen: width 480, size 2 and a 300-wide
        // name give 240 < 300, so (int) (480 / 300) = 1.
        float fittedSize = (graphics.method_51421() / text_data.size) > originalWidth ? text_data.size : (int) ((float) graphics.method_51421() / originalWidth);
        // posX and posY are screen percentages. Dividing by fittedSize converts them into the
        // scaled space set up below, so posX 50 on width 480 at size 2 gives 120, which is drawn
        // at 240.
        int anchorX = (int) (graphics.method_51421() * (text_data.posX * 0.01f) / fittedSize);
        int anchorY = -4 + (int) (graphics.method_51443() * (text_data.posY * 0.01d) / fittedSize);

        float shakeX = 0f;
        float shakeY = 0f;
        // Shake lasts only the first shakeDuration ticks of the cycle, and its strength falls
        // linearly to zero. The two sine waves differ in frequency and phase, so the jitter does
        // not run along a straight line.
        if (text_data.shakeIntensity > 0f && text_data.shakeDuration > 0) {
            int shakeTick = player_tick - text_data.startTick;
            if (shakeTick < text_data.shakeDuration) {
                float fade = 1f - (shakeTick / (float) text_data.shakeDuration);
                shakeX = (float) (Math.sin((player_tick + partialTick) * 7.3d) * text_data.shakeIntensity * fade);
                shakeY = (float) (Math.sin((player_tick + partialTick) * 5.1d + 1.2d) * text_data.shakeIntensity * fade);
            }
        }

        Matrix3x2fStack pose = graphics.method_51448();

        // The pose is pushed here and popped after drawing, so the scale, offset and rotation
        // touch only this text.
        pose.pushMatrix();
        pose.scale(fittedSize);
        pose.translate(text_data.translateX + shakeX, text_data.translateY + shakeY);
        // Scale and rotation are applied around the anchor: it is moved to the origin, transformed
        // and moved back, so the text turns and resizes in place.
        if (scale != 1f || rotationRadians != 0f) {
            pose.translate(anchorX, anchorY);
            if (scale != 1f) pose.scale(scale);
            if (rotationRadians != 0f) pose.rotate(rotationRadians);
            pose.translate(-anchorX, -anchorY);
        }

        int color = class_9848.method_61324(alpha, red, green, blue);
        // "left" draws rightwards from the anchor and "right" ends the text at the anchor. Any
        // other value, including null, centres it.
        if ("left".equals(text_data.textAlign)) drawString(graphics, font, textToRender, anchorX, anchorY, color, text_data.renderShadow);
        else if ("right".equals(text_data.textAlign)) drawString(graphics, font, textToRender, anchorX - font.method_1727(textToRender), anchorY, color, text_data.renderShadow);
        else drawCenteredString(graphics, font, textToRender, anchorX, anchorY, color, text_data.renderShadow);
        pose.popMatrix();
    }

    /**
     * Curves for entering motion, each mapping 0 to 0 and 1 to 1. The default quadratic slows
     * toward the end: 0.5 gives 1 - 0.25 = 0.75.
     */
    private static float easeOut(float progress, String easingType) {
        return switch (easingType) {
            case "bounce" -> easeOutBounce(progress);
            case "overshoot" -> easeOutBack(progress);
            case "elastic" -> easeOutElastic(progress);
            case "linear" -> progress;
            default -> 1f - (1f - progress) * (1f - progress);
        };
    }

    /**
     * Each curve is the mirror 1 - f(1 - p) of the matching ease-out, so the default becomes p * p
     * and speeds up toward the end: 0.5 gives 0.25.
     */
    private static float easeIn(float progress, String easingType) {
        return switch (easingType) {
            case "bounce" -> 1f - easeOutBounce(1f - progress);
            case "overshoot" -> 1f - easeOutBack(1f - progress);
            case "elastic" -> 1f - easeOutElastic(1f - progress);
            case "linear" -> progress;
            default -> progress * progress;
        };
    }

    /**
     * Four parabola arcs of equal curvature each touch 1 at their ends. They dip to 0.75, 0.9375
     * and 0.984375 at 1.5/2.75, 2.25/2.75 and 2.625/2.75, which gives ever smaller bounces.
     */
    private static float easeOutBounce(float progress) {
        float n1 = 7.5625f;
        float d1 = 2.75f;

        if (progress < 1f / d1) {
            return n1 * progress * progress;
        } else if (progress < 2f / d1) {
            progress -= 1.5f / d1;
            return n1 * progress * progress + 0.75f;
        } else if (progress < 2.5f / d1) {
            progress -= 2.25f / d1;
            return n1 * progress * progress + 0.9375f;
        } else {
            progress -= 2.625f / d1;
            return n1 * progress * progress + 0.984375f;
        }
    }

    /**
     * A cubic that is 1 - 2.70158 + 1.70158 = 0 at p = 0 and 1 at p = 1, rising above 1 just
     * before the end to make the overshoot.
     */
    private static float easeOutBack(float progress) {
        float c1 = 1.70158f;
        float c3 = c1 + 1f;
        float shifted = progress - 1f;
        return 1f + c3 * shifted * shifted * shifted + c1 * shifted * shifted;
    }

    private static float easeOutElastic(float progress) {
        if (progress <= 0f) {
            return 0f;
        }
        if (progress >= 1f) {
            return 1f;
        }

        // 2 * PI / 3
        float c4 = 2.0943952f;
        // The swing halves with every tenth of progress, so the value rings around 1 with
        // shrinking amplitude.
        return (float) (Math.pow(2d, -10f * progress) * Math.sin(((progress * 10f) - 0.75) * c4) + 1d);
    }

    /** Check if the given village name is in the blacklist */
    private static boolean inBlacklist(String blacklist, String currentTextName) {
        if (blacklist == null || blacklist.isEmpty() || currentTextName == null) return false;

        // No matter if/how the user enters , or space, it still works
        String formattedBlacklist = blacklist.replace(" ", "");

        // splitting the blacklist at every , to then check if the village name is in one of those.
        for (String name : formattedBlacklist.split(",")) {
            // Matching ignores case, so an entry "oakmere" hides "Oakmere".
            if (name.equalsIgnoreCase(currentTextName)) {
                return true;
            }
        }
        return false;
    }

    /** Renders a String at a certain position */
    private static void drawString(class_332 graphics, class_327 font, String text, int x, int y, int colour, boolean shadow) {
        if (text != null) graphics.method_51439(font, class_2561.method_43470(text), x, y, colour, shadow);
    }

    /** Renders a centered String at a certain position */
    private static void drawCenteredString(class_332 graphics, class_327 font, String text, int x, int y, int colour, boolean shadow) {
        // Integer division halves the width, so a text of odd width sits half a unit right of true
        // centre.
        drawString(graphics, font, text, x - font.method_1727(text) / 2, y, colour, shadow);
    }
}
