/*
 * Holds a transaction total amount as a double and a transaction count as an int, both 0 until
 * set; being Serializable, it can go through Java serialization.
 */
package com.obvetor.hst.merchant.model;

import java.io.Serializable;

public class TradeModel implements Serializable {

    private double transTotalAmount;
    private int transTotalCount;

    public double getTransTotalAmount() {
        return transTotalAmount;
    }

    public int getTransTotalCount() {
        return transTotalCount;
    }

    public void setTransTotalAmount(double transTotalAmount) {
        this.transTotalAmount = transTotalAmount;
    }

    public void setTransTotalCount(int transTotalCount) {
        this.transTotalCount = transTotalCount;
    }
}
