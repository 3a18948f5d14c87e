/*
 * Describes one bind or unbind between a good and a label type, with a sort position. The bind id,
 * good id and label type id are all kept as Strings.
 */
package com.ellezo.myapplication.data;

public class GoodLabelTypeBindBody {

    /**
     * bindId : string
     * goodId : string
     * isBind : 0
     * labelTypeId : string
     * sort : 0
     */

    private String bindId;
    private String goodId;
    private int isBind;
    private String labelTypeId;
    /**
     * Set explicitly to 0 and left out of the constructor, so it stays 0 unless setSort runs.
     */
    private int sort = 0;

    /**
     * Takes bindId first but assigns it last; the order of assignments has no effect, and callers
     * only need the parameter order bindId, goodId, isBind, labelTypeId.
     */
    public GoodLabelTypeBindBody(String bindId, String goodId, int isBind, String labelTypeId) {
        this.goodId = goodId;
        this.isBind = isBind;
        this.labelTypeId = labelTypeId;
        this.bindId = bindId;
    }

    public String getBindId() {
        return bindId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public int getIsBind() {
        return isBind;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }

    public String getLabelTypeId() {
        return labelTypeId;
    }

    public void setLabelTypeId(String labelTypeId) {
        this.labelTypeId = labelTypeId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

}
