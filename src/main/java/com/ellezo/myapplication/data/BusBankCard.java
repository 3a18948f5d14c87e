/*
 * Bank card details (number, card type, opening branch, holder name, ID card number, phone) with a
 * setter for every field and a getter for all except cardType, which this class can write but not
 * read back.
 */
package com.ellezo.myapplication.data;

public class BusBankCard {

    /**
     * All values are strings, so leading zeros in numbers are kept.
     */
    private String bankNumber;
    private String cardType;
    private String openingBranch;
    private String name;
    private String idCard;
    private String phone;

    public String getBankNumber() {
        return bankNumber;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getOpeningBranch() {
        return openingBranch;
    }

    public void setOpeningBranch(String openingBranch) {
        this.openingBranch = openingBranch;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
