package com.obvetor.hst.merchant.model;

import java.io.Serializable;

/**
 * The response envelope {code, msg, data} read untyped: views parse a whole reply into it to check
 * code (0 is success) and show msg. data is kept as parsed so that re-serialising (TokenInterceptor)
 * keeps the payload.
 */
public class BaseModel implements Serializable {

    /**
     * An int defaults to 0, the success code, if it is never set.
     */
    private int code;
    private String msg;
    /**
     * An Object, so any JSON shape parses; no typed model is applied here.
     */
    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
