package com.obvetor.hst.merchant.model;

import java.io.Serializable;

/**
 * One funds-type filter entry of the wallet screen: the name shown and the value sent
 * ("-999" is all types).
 */
public class FundsTypeModel implements Serializable {

    private String typeName;
    /**
     * Sent as a String. "-999" selects all types, so it must not be taken as one real type code.
     */
    private String typeVal;

    public FundsTypeModel() {
    }

    /**
     * Name comes first, then value. Both are Strings, so a swap compiles unnoticed.
     */
    public FundsTypeModel(String typeName, String typeVal) {
        this.typeName = typeName;
        this.typeVal = typeVal;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeVal() {
        return typeVal;
    }

    public void setTypeVal(String typeVal) {
        this.typeVal = typeVal;
    }
}
