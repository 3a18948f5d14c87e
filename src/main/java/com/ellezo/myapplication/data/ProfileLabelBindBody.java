/*
 * Describes binding a good to a profile label, given by bind type, good id, profile id and profile
 * system id, with a sort slot.
 */
package com.ellezo.myapplication.data;

public class ProfileLabelBindBody {

    /**
     * bindType : 0
     * goodId : 0
     * isBind : 0
     * profileId : 0
     * profileSysId : 0
     * sort : 0
     */

    private int bindType;
    private int goodId;
    private int isBind;
    private int profileId;
    private int profileSysId;
    /**
     * Not in the constructor, so it stays 0 until setSort is called.
     */
    private int sort;

    /**
     * Five int parameters in a row, so swapping two still compiles; keep the order bindType,
     * goodId, isBind, profileId, profileSysId.
     */
    public ProfileLabelBindBody(int bindType, int goodId, int isBind, int profileId, int profileSysId) {
        this.bindType = bindType;
        this.goodId = goodId;
        this.isBind = isBind;
        this.profileId = profileId;
        this.profileSysId = profileSysId;
    }

    public int getBindType() {
        return bindType;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    public int getGoodId() {
        return goodId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public int getIsBind() {
        return isBind;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public int getProfileSysId() {
        return profileSysId;
    }

    public void setProfileSysId(int profileSysId) {
        this.profileSysId = profileSysId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
