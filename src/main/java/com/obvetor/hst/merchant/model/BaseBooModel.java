package com.obvetor.hst.merchant.model;

import java.io.Serializable;

/**
 * Envelope of replies whose only outcome is success or failure (withdraw, channel detail, cancel
 * account, ...): callers check code (0 is success) and show msg; data is the boolean outcome.
 */
public class BaseBooModel implements Serializable {

    /**
     * An int defaults to 0, the success code, if it is never set.
     */
    private int code;
    private String msg;
    /**
     * A primitive, so it defaults to false when not set.
     */
    private boolean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
