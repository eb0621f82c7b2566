package com.obvetor.hst.merchant.model;

import java.io.Serializable;

/**
 * The announcement reply as a whole envelope: code 0 is success; data is the notice.
 */
public class GNoticeModel implements Serializable {

    /**
     * Same shape as ResponseData but its own class. Code 0 is success, and on failure msg holds
     * the reason. Because code is a primitive, a missing code also reads as 0.
     */
    private int code;
    private String msg;
    /**
     * Stays null unless set, so read title or content only after checking it.
     */
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * A notice: its title, the short text of the pop-up and the full (HTML) content.
     */
    public static class DataDTO implements Serializable {

        private String title;
        private String alertContent;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAlertContent() {
            return alertContent;
        }

        public void setAlertContent(String alertContent) {
            this.alertContent = alertContent;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
