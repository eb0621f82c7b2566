/*
 * Keeps one process-wide settlement record that callers can fill in step by step. It holds an int
 * account type and three nested holders, each a different set of bank, location and document
 * strings. getInstance creates the shared object on first use and then keeps returning it, so one
 * caller's writes are seen by every later caller. clear drops it, and the next getInstance call
 * starts from an empty object with all three holders null and accountType 0; references fetched
 * before clear still point at the old object. Nothing here links accountType to which holder is
 * filled, so callers keep that pairing themselves.
 */
package com.obvetor.hst.merchant.model;

import java.io.Serializable;

public class SettlementModel implements Serializable {
    /**
     * Public, so it can be assigned directly as well as through setUnlawfulToPrivate. Both paths
     * write the same field, and it stays null until one of them runs.
     */
    public UnlawfulToPrivate unlawfulToPrivate;
    /**
     * The field has the same name as its nested type, so the setter below assigns it through this.
     * to tell it apart from the parameter of the same name. Like the other two holders it is null
     * until set.
     */
    public LegalPersonToPrivate LegalPersonToPrivate;
    public LegalPersonTopublic legalPersonTopublic;
    /**
     * Holds 0 until setAccountType is called. The setter takes any int without a range check, and
     * this class does not define what each value means.
     */
    private int accountType;
    /**
     * Shared slot read and written only by getInstance and clear; it is null at start and again
     * after each clear.
     */
    private static SettlementModel instance;

    /**
     * Only empties the slot and does not reset the old object, so code still holding it keeps
     * seeing its data while new callers get a fresh one.
     */
    public static void clear() {
        instance = null;
    }

    /**
     * The outer null check skips the lock once the object exists, which is the usual case after
     * the first call.
     */
    public static SettlementModel getInstance() {
        if (instance == null) {
            synchronized (SettlementModel.class) {
                // Checked again under the lock because two threads can both pass the outer check
                // while the slot is null. Without this second check each would create its own
                // object, and the data written by one of them would be lost.
                if (instance == null) {
                    instance = new SettlementModel();
                }
            }
        }
        return instance;
    }

    public int getAccountType() {
        return accountType;
    }

    public SettlementModel.LegalPersonToPrivate getLegalPersonToPrivate() {
        return LegalPersonToPrivate;
    }

    public SettlementModel.LegalPersonTopublic getLegalPersonTopublic() {
        return legalPersonTopublic;
    }

    public SettlementModel.UnlawfulToPrivate getUnlawfulToPrivate() {
        return unlawfulToPrivate;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setLegalPersonToPrivate(SettlementModel.LegalPersonToPrivate LegalPersonToPrivate) {
        this.LegalPersonToPrivate = LegalPersonToPrivate;
    }

    public void setLegalPersonTopublic(SettlementModel.LegalPersonTopublic legalPersonTopublic) {
        this.legalPersonTopublic = legalPersonTopublic;
    }

    public void setUnlawfulToPrivate(SettlementModel.UnlawfulToPrivate unlawfulToPrivate) {
        this.unlawfulToPrivate = unlawfulToPrivate;
    }


    /**
     * Holder with 17 string fields: bank card details, province, city and sub-branch code/name
     * pairs, the idcard number, start and end dates and front and back pictures, and
     * settleAuthPic. Every setter stores its value as given, so null, empty or malformed values
     * pass through. The code and name in each pair are set separately and are not checked against
     * each other.
     */
    public static class UnlawfulToPrivate {

        /**
         * Dates are kept as plain strings in whatever format the caller supplies, and pictures are
         * strings too, with no check of what they refer to.
         */
        private String bankMobile, bankName, bankcardFrontPic, bankcardNo, cityCode, cityName, idcardBackPic, idcardEndDate, idcardFrontPic,
                idcardNo, idcardStartDate, name, provinceCode, provinceName, settleAuthPic, subbranch, subbranchCode;

        public String getBankMobile() {
            return bankMobile;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankcardFrontPic() {
            return bankcardFrontPic;
        }

        public String getBankcardNo() {
            return bankcardNo;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getIdcardBackPic() {
            return idcardBackPic;
        }

        public String getIdcardEndDate() {
            return idcardEndDate;
        }

        public String getIdcardFrontPic() {
            return idcardFrontPic;
        }

        public String getIdcardNo() {
            return idcardNo;
        }

        public String getIdcardStartDate() {
            return idcardStartDate;
        }

        public String getName() {
            return name;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getSettleAuthPic() {
            return settleAuthPic;
        }

        public String getSubbranch() {
            return subbranch;
        }

        public String getSubbranchCode() {
            return subbranchCode;
        }

        public void setBankMobile(String bankMobile) {
            this.bankMobile = bankMobile;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBankcardFrontPic(String bankcardFrontPic) {
            this.bankcardFrontPic = bankcardFrontPic;
        }

        public void setBankcardNo(String bankcardNo) {
            this.bankcardNo = bankcardNo;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setIdcardBackPic(String idcardBackPic) {
            this.idcardBackPic = idcardBackPic;
        }

        public void setIdcardEndDate(String idcardEndDate) {
            this.idcardEndDate = idcardEndDate;
        }

        public void setIdcardFrontPic(String idcardFrontPic) {
            this.idcardFrontPic = idcardFrontPic;
        }

        public void setIdcardNo(String idcardNo) {
            this.idcardNo = idcardNo;
        }

        public void setIdcardStartDate(String idcardStartDate) {
            this.idcardStartDate = idcardStartDate;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setSettleAuthPic(String settleAuthPic) {
            this.settleAuthPic = settleAuthPic;
        }

        public void setSubbranch(String subbranch) {
            this.subbranch = subbranch;
        }

        public void setSubbranchCode(String subbranchCode) {
            this.subbranchCode = subbranchCode;
        }
    }

    /**
     * Holds 11 string fields: the same bank, card-picture, name, province, city and sub-branch
     * fields as UnlawfulToPrivate, without its five idcard fields and settleAuthPic. Setters store
     * values unchecked, and a new instance has every field null.
     */
    public static class LegalPersonToPrivate {

        private String bankMobile, bankName, bankcardFrontPic, bankcardNo, cityCode, cityName, name, provinceCode, provinceName, subbranch, subbranchCode;

        public String getBankMobile() {
            return bankMobile;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankcardFrontPic() {
            return bankcardFrontPic;
        }

        public String getBankcardNo() {
            return bankcardNo;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getName() {
            return name;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getSubbranch() {
            return subbranch;
        }

        public String getSubbranchCode() {
            return subbranchCode;
        }

        public void setBankMobile(String bankMobile) {
            this.bankMobile = bankMobile;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBankcardFrontPic(String bankcardFrontPic) {
            this.bankcardFrontPic = bankcardFrontPic;
        }

        public void setBankcardNo(String bankcardNo) {
            this.bankcardNo = bankcardNo;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setSubbranch(String subbranch) {
            this.subbranch = subbranch;
        }

        public void setSubbranchCode(String subbranchCode) {
            this.subbranchCode = subbranchCode;
        }
    }

    /**
     * Holds 11 string fields: the bank, province, city and sub-branch fields shared with the other
     * two holders, plus businessLicenseName and businessLicensePic. Unlike the other two it has no
     * name or bankcardFrontPic field. Values are stored unchecked and start as null.
     */
    public static class LegalPersonTopublic {

        private String bankMobile, bankName, bankcardNo, businessLicenseName, businessLicensePic, cityCode, cityName,
                provinceCode, provinceName, subbranch, subbranchCode;

        public String getBankMobile() {
            return bankMobile;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankcardNo() {
            return bankcardNo;
        }

        public String getBusinessLicenseName() {
            return businessLicenseName;
        }

        public String getBusinessLicensePic() {
            return businessLicensePic;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getSubbranch() {
            return subbranch;
        }

        public String getSubbranchCode() {
            return subbranchCode;
        }

        public void setBankMobile(String bankMobile) {
            this.bankMobile = bankMobile;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBankcardNo(String bankcardNo) {
            this.bankcardNo = bankcardNo;
        }

        public void setBusinessLicenseName(String businessLicenseName) {
            this.businessLicenseName = businessLicenseName;
        }

        public void setBusinessLicensePic(String businessLicensePic) {
            this.businessLicensePic = businessLicensePic;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setSubbranch(String subbranch) {
            this.subbranch = subbranch;
        }

        public void setSubbranchCode(String subbranchCode) {
            this.subbranchCode = subbranchCode;
        }
    }
}
