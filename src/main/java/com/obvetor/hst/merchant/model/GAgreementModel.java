/*
 * Carries a title, a type name and a link string. Gson reads each from the JSON key named in its
 * @SerializedName annotation and leaves it null when that key is absent.
 */
package com.obvetor.hst.merchant.model;

import com.google.gson.annotations.SerializedName;

public class GAgreementModel {
    @SerializedName("quickLink")
    private String quickLink;
    @SerializedName("title")
    private String title;
    @SerializedName("typeName")
    private String typeName;

    public String getQuickLink() {
        return quickLink;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setQuickLink(String quickLink) {
        this.quickLink = quickLink;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
