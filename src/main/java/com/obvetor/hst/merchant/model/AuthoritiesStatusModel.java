/*
 * Serializable holder for two boxed integer flags, read and written only through plain accessors.
 */
package com.obvetor.hst.merchant.model;

import java.io.Serializable;

public class AuthoritiesStatusModel implements Serializable {

    /**
     * Both fields are boxed Integer, so they are null until set; unboxing one into an int without
     * a null check throws NullPointerException.
     */
    private Integer balanceShareAuthority;
    private Integer orderShareAuthority;

    public Integer getBalanceShareAuthority() {
        return balanceShareAuthority;
    }

    public Integer getOrderShareAuthority() {
        return orderShareAuthority;
    }

    public void setBalanceShareAuthority(Integer balanceShareAuthority) {
        this.balanceShareAuthority = balanceShareAuthority;
    }

    public void setOrderShareAuthority(Integer orderShareAuthority) {
        this.orderShareAuthority = orderShareAuthority;
    }
}
