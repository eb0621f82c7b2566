/*
 * Holds two strings, authBookPreUrl and authBookUrl, through plain accessors; nothing checks their
 * format, and both stay null until a setter runs.
 */
package com.obvetor.hst.merchant.model;

public class BookModel {
    private String authBookPreUrl;
    private String authBookUrl;

    public String getAuthBookPreUrl() {
        return this.authBookPreUrl;
    }

    public String getAuthBookUrl() {
        return this.authBookUrl;
    }

    public void setAuthBookPreUrl(String authBookPreUrl) {
        this.authBookPreUrl = authBookPreUrl;
    }

    public void setAuthBookUrl(String authBookUrl) {
        this.authBookUrl = authBookUrl;
    }
}
