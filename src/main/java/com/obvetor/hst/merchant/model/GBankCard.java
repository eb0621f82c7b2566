/*
 * Holds bank details for a card: the issuing bank and its abbreviation, the card name, province,
 * city and logo string, with the card bin kept alongside.
 */
package com.obvetor.hst.merchant.model;

public class GBankCard {
    private String abbreviation;
    private String bank;
    /**
     * The bank type is an int that defaults to 0 when never set, so a real 0 and a missing value
     * look the same.
     */
    private int bankType;
    private String cardBin;
    private String cardName;
    private String city;
    /**
     * The logo is held only as a string, and nothing here loads or checks it.
     */
    private String logo;
    private String province;

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getBank() {
        return bank;
    }

    public int getBankType() {
        return bankType;
    }

    public String getCardBin() {
        return cardBin;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCity() {
        return city;
    }

    public String getLogo() {
        return logo;
    }

    public String getProvince() {
        return province;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankType(int bankType) {
        this.bankType = bankType;
    }

    public void setCardBin(String cardBin) {
        this.cardBin = cardBin;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
