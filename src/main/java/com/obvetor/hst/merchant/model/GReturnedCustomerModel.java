/*
 * Holds two customer counts, backCustomerNum and newCustomerNum, each bound to the JSON key of the
 * same name. Because they are primitive ints, absent counts read as 0.
 */
package com.obvetor.hst.merchant.model;

import com.alibaba.fastjson.annotation.JSONField;

public class GReturnedCustomerModel {

    @JSONField(name = "backCustomerNum")
    private int backCustomerNum;
    @JSONField(name = "newCustomerNum")
    private int newCustomerNum;

    public int getBackCustomerNum() {
        return backCustomerNum;
    }

    public int getNewCustomerNum() {
        return newCustomerNum;
    }

    public void setBackCustomerNum(int backCustomerNum) {
        this.backCustomerNum = backCustomerNum;
    }

    public void setNewCustomerNum(int newCustomerNum) {
        this.newCustomerNum = newCustomerNum;
    }
}
