/*
 * Binds or unbinds a system profile label for a business, with a bind id and a sort position.
 */
package com.ellezo.myapplication.data;

public class SysProfileLabelBindBody {

    /**
     * bindId : 0
     * businessId : 0
     * isBind : 0
     * profileSysId : 0
     * sort : 0
     */

    private int bindId;
    private int businessId;
    private int isBind;
    private int profileSysId;
    /**
     * Initialized to 0 and left out of the constructor, so callers set it with setSort when order
     * matters.
     */
    private int sort = 0;

    /**
     * All four parameters are ints, so passing businessId and bindId in the wrong order still
     * compiles.
     */
    public SysProfileLabelBindBody(int bindId, int businessId, int isBind, int profileSysId) {
        this.bindId = bindId;
        this.businessId = businessId;
        this.isBind = isBind;
        this.profileSysId = profileSysId;
    }

    public int getBindId() {
        return bindId;
    }

    public void setBindId(int bindId) {
        this.bindId = bindId;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public int getIsBind() {
        return isBind;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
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
