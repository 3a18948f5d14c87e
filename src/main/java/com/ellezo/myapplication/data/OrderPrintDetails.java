/*
 * Read-only details of one order: ids, amount, business name, address and phone, notes, distance,
 * a contact block and the ordered goods. Each good pairs a name and text amount with an int
 * quantity.
 */
package com.ellezo.myapplication.data;

import java.util.List;

/**
 * money values are decimal strings.
 */
public class OrderPrintDetails {

    private String orderId;
    private String mergeId;
    /**
     * Text, so compare or add amounts only after parsing; string order is not numeric order, e.g.
     * "9.00" sorts after "10.00".
     */
    private String money;
    private String businessName;
    private String address;
    private String businessPhone;
    private String notes;
    private String distance;
    /**
     * Contact block with name, address, house number and phone, kept apart from the business
     * address above.
     */
    private PrintDtoDTO printDto;
    /**
     * Null when never set; returned without copying.
     */
    private List<GoodListDTO> goodList;

    public String getOrderId() {
        return orderId;
    }

    public String getMergeId() {
        return mergeId;
    }

    public String getMoney() {
        return money;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getAddress() {
        return address;
    }

    public String getBusinessPhone() {
        return businessPhone;
    }

    public String getNotes() {
        return notes;
    }

    public String getDistance() {
        return distance;
    }

    public PrintDtoDTO getPrintDto() {
        return printDto;
    }

    public List<GoodListDTO> getGoodList() {
        return goodList;
    }

    public static class PrintDtoDTO {

        private String name;
        private String address;
        private String houseNumber;
        private String iphone;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getHouseNumber() {
            return houseNumber;
        }

        public String getIphone() {
            return iphone;
        }
    }

    public static class GoodListDTO {

        private String goodName;
        /**
         * An int quantity next to a text amount, so combining the two needs a parse first.
         */
        private int goodNum;
        private String money;

        public String getGoodName() {
            return goodName;
        }

        public int getGoodNum() {
            return goodNum;
        }

        public String getMoney() {
            return money;
        }
    }
}
