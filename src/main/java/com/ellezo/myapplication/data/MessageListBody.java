/*
 * Builds message queries through three constructors: paged by push type, a single message by id,
 * or the user type alone. Ints that a constructor does not set stay 0.
 */
package com.ellezo.myapplication.data;

public class MessageListBody {

    /**
     * jpushType : 0
     * pageNum : 0
     * pageSize : 0
     * userType : 0
     * id : 0
     */

    private int userType;  // 用户类型  商家  骑手
    private int id;
    private int jpushType;
    private int pageNum;
    private int pageSize;



    public MessageListBody(int jpushType, int pageNum, int pageSize, int userType) {
        this.jpushType = jpushType;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.userType = userType;
    }
    /**
     * id comes first, so new MessageListBody(5, 2) sets id to 5 and userType to 2.
     */
    public MessageListBody(int id, int userType) {
        this.userType = userType;
        this.id = id;
    }
    /**
     * Leaves jpushType, pageNum, pageSize and id at 0.
     */
    public MessageListBody(int userType) {

        this.userType = userType;
    }

    public int getJpushType() {
        return jpushType;
    }

    public void setJpushType(int jpushType) {
        this.jpushType = jpushType;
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
}
