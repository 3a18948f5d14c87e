/*
 * Defines a profile label for a business: its name, its font and frame colors as strings, and the
 * profile id it belongs to.
 */
package com.ellezo.myapplication.data;

public class ProfileLabelBody {

    /**
     * businessId : 0
     * fontColor : string
     * frameColor : string
     * name : string
     * profileId : 0
     */

    private int businessId;
    private String fontColor;
    private String frameColor;
    private String name;
    private int profileId;

    /**
     * Takes every field at once; the colors are stored exactly as passed, with no format check,
     * and a null name is kept as null.
     */
    public ProfileLabelBody(int businessId, String fontColor, String frameColor, String name, int profileId) {
        this.businessId = businessId;
        this.fontColor = fontColor;
        this.frameColor = frameColor;
        this.name = name;
        this.profileId = profileId;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getFrameColor() {
        return frameColor;
    }

    public void setFrameColor(String frameColor) {
        this.frameColor = frameColor;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

}
