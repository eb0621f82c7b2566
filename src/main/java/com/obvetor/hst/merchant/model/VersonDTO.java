/*
 * Pairs a version name with a list of message strings; the setter stores the list reference as
 * passed, and both fields are null until set.
 */
package com.obvetor.hst.merchant.model;

import java.util.List;

public class VersonDTO {

    private String versonName;
    private List<String> msg;

    public List<String> getMsg() {
        return msg;
    }

    public String getVersonName() {
        return versonName;
    }

    public void setMsg(List<String> msg) {
        this.msg = msg;
    }

    public void setVersonName(String versonName) {
        this.versonName = versonName;
    }
}
