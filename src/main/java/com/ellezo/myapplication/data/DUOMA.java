/*
 * Keeps per-user app settings and cached data in one Serializable object: an agreement flag, a
 * search history list, an HtmlVersion, an AreaList list and four feature switches. The four
 * switches default to true and the agreement flag defaults to false, so a new object has every
 * feature on until setters turn features off.
 */
package com.ellezo.myapplication.data;

import java.io.Serializable;
import java.util.ArrayList;

public class DUOMA implements Serializable {

    /**
     * Public and also reachable through isAgree and setAgree, so it can be changed either way.
     */
    public boolean isAgree = false;
    /**
     * Starts as an empty list so callers can add to it before any setter runs; setSearchList can
     * replace it with another list or with null.
     */
    private ArrayList<String> searchList = new ArrayList<>();
    private com.ellezo.myapplication.data.HtmlVersion htmlVersion;

    private java.util.List<com.ellezo.myapplication.data.AreaList> AreaList;
    // 相似推荐 是否开启 默认开启
    private boolean isSimilarRecommendation=true;
    // 是否显示 购物车
    private boolean isHasCart=true;

    // 语音播报
    private boolean isVoiceBroadcast=true;
    // 消息震动
    private boolean isMessageShock=true;

    public boolean isSimilarRecommendation() {
        return isSimilarRecommendation;
    }

    public void setSimilarRecommendation(boolean similarRecommendation) {
        isSimilarRecommendation = similarRecommendation;
    }

    public boolean isHasCart() {
        return isHasCart;
    }

    public void setHasCart(boolean hasCart) {
        isHasCart = hasCart;
    }

    @Override
    public String toString() {
        return "DUOMA{" +
                "isAgree=" + isAgree +
                ", htmlVersion=" + htmlVersion +
                ", isSimilarRecommendation=" + isSimilarRecommendation +
                ", isHasCart=" + isHasCart +
                ", isVoiceBroadcast=" + isVoiceBroadcast +
                ", isMessageShock=" + isMessageShock +
                '}';
    }

    public boolean isVoiceBroadcast() {
        return isVoiceBroadcast;
    }

    public void setVoiceBroadcast(boolean voiceBroadcast) {
        isVoiceBroadcast = voiceBroadcast;
    }

    public boolean isMessageShock() {
        return isMessageShock;
    }

    public void setMessageShock(boolean messageShock) {
        isMessageShock = messageShock;
    }

    /**
     * Returns the stored list itself, so edits made by the caller change this object's history.
     */
    public ArrayList<String> getSearchList() {
        return searchList;
    }

    public void setSearchList(ArrayList<String> searchList) {
        this.searchList = searchList;
    }

    public boolean isAgree() {
        return isAgree;
    }


    public void setAgree(boolean agree) {
        isAgree = agree;
    }

    public java.util.List<com.ellezo.myapplication.data.AreaList> getAreaList() {
        return AreaList;
    }

    public void setAreaList(java.util.List<AreaList> areaList) {
        AreaList = areaList;
    }

    public com.ellezo.myapplication.data.HtmlVersion getHtmlVersion() {
        return htmlVersion;
    }

    public void setHtmlVersion(HtmlVersion htmlVersion) {
        this.htmlVersion = htmlVersion;
    }



}
