/*
 * Links a good to a title by id, with a bind flag and a sort position.
 */
package com.ellezo.myapplication.data;

public class TitleLabelBody {

    /**
     * goodId : 0
     * isBind : 0
     * sort : 0
     * titleId : 0
     */

    private int goodId;
    private int isBind;
    private int sort;
    private int titleId;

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

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    /**
     * sort is not a parameter, so it stays 0 unless setSort runs after construction.
     */
    public TitleLabelBody(int goodId, int isBind, int titleId) {
        this.goodId = goodId;
        this.isBind = isBind;
        this.titleId = titleId;
    }
}
