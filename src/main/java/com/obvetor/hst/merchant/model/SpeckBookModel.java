/*
 * Holds two URL strings, speckBookPreUrl and speckBookUrl, with plain accessors; both are null
 * until set and are stored without any check.
 */
package com.obvetor.hst.merchant.model;

public class SpeckBookModel {

    private String speckBookPreUrl;
    private String speckBookUrl;

    public String getSpeckBookPreUrl() {
        return speckBookPreUrl;
    }

    public String getSpeckBookUrl() {
        return speckBookUrl;
    }

    public void setSpeckBookPreUrl(String speckBookPreUrl) {
        this.speckBookPreUrl = speckBookPreUrl;
    }

    public void setSpeckBookUrl(String speckBookUrl) {
        this.speckBookUrl = speckBookUrl;
    }
}
