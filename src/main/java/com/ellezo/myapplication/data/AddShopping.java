/*
 * Holds a quantity, a good id, a list of label ids and a type, all set once in the constructor;
 * the class has no getters.
 */
package com.ellezo.myapplication.data;

import java.util.List;

public class AddShopping {

    private int preQuantity;
    private String goodId;
    private List<Integer> labelIds;
    private String type;

    public AddShopping(int preQuantity, String goodId, List<Integer> labelIds, String type) {
        this.preQuantity = preQuantity;
        this.goodId = goodId;
        this.labelIds = labelIds;
        this.type = type;
    }
}
