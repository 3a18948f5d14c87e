/*
 * Wraps a list of GoodByTypeId with a total kept as a String.
 */
package com.ellezo.myapplication.data;

import java.util.List;

public class DetailVoList {

    private List<GoodByTypeId> detailVoList;
    private String total;

    public DetailVoList(List<GoodByTypeId> detailVoList, String total) {
        this.detailVoList = detailVoList;
        this.total = total;
    }
}
