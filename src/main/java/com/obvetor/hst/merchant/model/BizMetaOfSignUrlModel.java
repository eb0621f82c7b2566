package com.obvetor.hst.merchant.model;

import java.io.Serializable;

/**
 * The bizMeta JSON of a split-account e-signing message: the signing page address.
 */
public class BizMetaOfSignUrlModel implements Serializable {

    /**
     * Named after the bizMeta JSON key it is read from, so renaming it breaks the match.
     */
    private String signUrl;

    public String getSignUrl() {
        return signUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }
}
