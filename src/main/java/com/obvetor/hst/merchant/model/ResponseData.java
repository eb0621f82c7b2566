package com.obvetor.hst.merchant.model;

import java.io.Serializable;

/**
 * The server's response envelope: {"code": int, "msg": String, "data": payload}. code 0 is success;
 * on failure msg says why. Used raw by chains that apply only IoScheduler2, and unwrapped to data by
 * IoScheduler.
 */
public class ResponseData<T> implements Serializable {

    /**
     * Primitive int, so a reply with no code reads as 0, the success value.
     */
    private int code;
    private String msg;
    /**
     * Generic types are erased at run time, so building data needs the full type, e.g.
     * ResponseData<GAddress>.
     */
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
