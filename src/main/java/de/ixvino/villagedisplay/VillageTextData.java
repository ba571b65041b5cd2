/*
 * Holds one display's settings and its animation state as public mutable fields, which the
 * settings screen reads and writes directly. The full constructor copies every setting it takes
 * and starts tempCooldown at the cooldown value. Fields it does not take stay at their Java
 * defaults of zero, false or null. The empty constructor leaves every field at those defaults.
 */
package de.ixvino.villagedisplay;

public class VillageTextData {
    public String textDataID;
    public boolean toggle;
    public float cooldown;
    /**
     * Starts equal to cooldown in the full constructor, while cooldown keeps the configured value.
     */
    public float tempCooldown;
    public String currentTextName;
    public boolean renderShadow;
    public int posX, posY;
    public float translateX, translateY;
    public float tempFadeInX, tempFadeInY;
    public float tempNormalX, tempNormalY;
    public float tempFadeOutX, tempFadeOutY;
    /**
     * The settings screen cycles this among centered, left and right.
     */
    public String textAlign;
    public int normalDuration, fadeInDuration, fadeOutDuration;
    public int startTick;
    public int opacity;
    /**
     * Edited as one raw string; the settings screen shows null as empty.
     */
    public String blacklist;
    /**
     * Fade in and normal hold start values and fade out holds end values, matching the Start and
     * End labels the settings screen shows for each tab.
     */
    public int fadeInRedStart, normalRedStart, fadeOutRedEnd;
    public int fadeInGreenStart, normalGreenStart, fadeOutGreenEnd;
    public int fadeInBlueStart, normalBlueStart, fadeOutBlueEnd;
    public int fadeInMoveDirectionStartPosX, normalMoveDirectionStartPosX, fadeOutMoveDirectionEndPosX;
    public int fadeInMoveDirectionStartPosY, normalMoveDirectionStartPosY, fadeOutMoveDirectionEndPosY;
    public float size;
    /**
     * Neither constructor sets any field from here down.
     */
    public String easingType;
    public float fadeInScale, fadeOutScale;
    public boolean typewriter;
    public float fadeInRotation, fadeOutRotation;
    public float shakeIntensity;
    public int shakeDuration;

    public VillageTextData(String textDataID, boolean toggle, float cooldown, int posX, int posY,
                           String textAlign, int normalDuration, int fadeInDuration, int fadeOutDuration,
                           int opacity, boolean renderShadow, String blacklist,
                           int fadeInRedStart, int normalRedStart, int fadeOutRedEnd,
                           int fadeInGreenStart, int normalGreenStart, int fadeOutGreenEnd,
                           int fadeInBlueStart, int normalBlueStart, int fadeOutBlueEnd,
                           int fadeInMoveDirectionStartPosX, int normalMoveDirectionStartPosX, int fadeOutMoveDirectionEndPosX,
                           int fadeInMoveDirectionStartPosY, int normalMoveDirectionStartPosY, int fadeOutMoveDirectionEndPosY,
                           float size) {
        this.textDataID = textDataID;
        this.toggle = toggle;
        this.cooldown = cooldown;
        this.tempCooldown = cooldown;
        this.posX = posX;
        this.posY = posY;
        this.textAlign = textAlign;
        this.normalDuration = normalDuration;
        this.fadeInDuration = fadeInDuration;
        this.fadeOutDuration = fadeOutDuration;
        this.opacity = opacity;
        this.renderShadow = renderShadow;
        this.blacklist = blacklist;
        this.fadeInRedStart = fadeInRedStart;
        this.normalRedStart = normalRedStart;
        this.fadeOutRedEnd = fadeOutRedEnd;
        this.fadeInGreenStart = fadeInGreenStart;
        this.normalGreenStart = normalGreenStart;
        this.fadeOutGreenEnd = fadeOutGreenEnd;
        this.fadeInBlueStart = fadeInBlueStart;
        this.normalBlueStart = normalBlueStart;
        this.fadeOutBlueEnd = fadeOutBlueEnd;
        this.fadeInMoveDirectionStartPosX = fadeInMoveDirectionStartPosX;
        this.normalMoveDirectionStartPosX = normalMoveDirectionStartPosX;
        this.fadeOutMoveDirectionEndPosX = fadeOutMoveDirectionEndPosX;
        this.fadeInMoveDirectionStartPosY = fadeInMoveDirectionStartPosY;
        this.normalMoveDirectionStartPosY = normalMoveDirectionStartPosY;
        this.fadeOutMoveDirectionEndPosY = fadeOutMoveDirectionEndPosY;
        this.size = size;
    }

    /**
     * Leaves every field at its default, including a null textAlign and blacklist and a
     * tempCooldown of zero.
     */
    public VillageTextData() {}
}
