/*
 * Serves as one multipurpose query body. Its overloaded constructors each fill a different subset
 * of fields, covering order lookups, refunds, payment, business listing, paging by name or by
 * type, and per-good operations. Fields that a constructor does not set keep Java defaults: null
 * for Strings and 0 for ints.
 */
package com.ellezo.myapplication.data;

public class GoodByTypeId {

    private String  businessId;  // 1 未定  所有商品
    private String positioningId;  // -2 推荐列表排序  -3 瀑布流商品
    private String expressFee;// 方式packageFee   packageFee   pickupFee    sendFee
    private String payType;// 支付宝   支付宝     微信       余额
    private int pageNum,goodId,isStop;  //int 第几页、商品id
    private String goodName, orderId, state;   // 搜索词
    private int pageSize,typeId;  // int 商品表TypeID    全部为-1 -2为推荐  -3为会员
    /**
     * Per the note, 0 means a full refund and 1 a partial one; only the (String, int) constructor
     * and setRefundType set it.
     */
    private int refundType;  // 0-全退     1-部分退

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public GoodByTypeId(String orderId) {
        this.orderId = orderId;
    }

    public GoodByTypeId(String orderId, int refundType) {
        this.orderId = orderId;
        this.refundType = refundType;
    }

    public GoodByTypeId(String orderId, String expressFee,String payType) {
        this.orderId = orderId;
        this.expressFee = expressFee;
        this.payType = payType;
    }

    /**
     * Chosen over the (String, int) overload when the second argument is a String, so new
     * GoodByTypeId("7", "-2") fills businessId and positioningId, not orderId.
     */
    public GoodByTypeId(String businessId, String positioningId) {
        this.businessId = businessId;
        this.positioningId = positioningId;
    }

    /**
     * Differs from the typeId overload only in the type of the third argument: new GoodByTypeId(1,
     * 20, "tea", s) fills goodName, while new GoodByTypeId(1, 20, -1, s) picks the typeId
     * constructor.
     */
    public GoodByTypeId(int pageNum, int pageSize, String goodName, String state) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.goodName = goodName;
        this.state = state;
    }

    public GoodByTypeId(int goodId){
        this.goodId=goodId;
    }
    /**
     * Sets isStop along with goodId; with the one-int constructor isStop stays 0.
     */
    public GoodByTypeId(int goodId,int isStop){
        this.goodId=goodId;
        this.isStop=isStop;
    }

    public GoodByTypeId(int pageNum, int pageSize, int typeId, String state) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.typeId = typeId;
        this.state = state;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getPositioningId() {
        return positioningId;
    }

    public void setPositioningId(String positioningId) {
        this.positioningId = positioningId;
    }


}
