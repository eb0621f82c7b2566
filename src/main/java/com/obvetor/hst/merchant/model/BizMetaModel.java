package com.obvetor.hst.merchant.model;

import java.io.Serializable;

/**
 * The bizMeta JSON of a message: its picture and the id of the page it opens.
 */
public class BizMetaModel implements Serializable {

    /**
     * Both fields stay null when the bizMeta JSON lacks them.
     */
    private String id;
    private String imgurl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
