/*
 * Describes one release entry: an id, an integer insideNumber, version name and number strings,
 * update text, a package URL and an update type code. Gson reads it through @SerializedName keys
 * that equal the field names, and it is also Java-Serializable so it can be passed around whole.
 */
package com.obvetor.hst.merchant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field makes instances serialized earlier fail to deserialize.
 */
public class GVerson implements Serializable {

    @SerializedName("id")
    private String id;

    /**
     * insideNumber is an int, while versionNumber below is a String. Only the int can be compared
     * numerically without parsing, and it defaults to 0 when absent.
     */
    @SerializedName("insideNumber")
    private int insideNumber;

    @SerializedName("updateContent")
    private String updateContent;

    @SerializedName("updatePackUrl")
    private String updatePackUrl;

    /**
     * updateType defaults to 0 when missing, and nothing here gives its values any meaning.
     */
    @SerializedName("updateType")
    private int updateType;

    @SerializedName("versionName")
    private String versionName;

    @SerializedName("versionNumber")
    private String versionNumber;

    // Getter Methods

    public String getId() {
        return id;
    }

    public int getInsideNumber() {
        return insideNumber;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getUpdatePackUrl() {
        return updatePackUrl;
    }

    public int getUpdateType() {
        return updateType;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    // Setter Methods

    public void setId( String id ) {
        this.id = id;
    }

    public void setInsideNumber( int insideNumber ) {
        this.insideNumber = insideNumber;
    }

    public void setUpdateContent( String updateContent ) {
        this.updateContent = updateContent;
    }

    public void setUpdatePackUrl( String updatePackUrl ) {
        this.updatePackUrl = updatePackUrl;
    }

    public void setUpdateType( int updateType ) {
        this.updateType = updateType;
    }

    public void setVersionName( String versionName ) {
        this.versionName = versionName;
    }

    public void setVersionNumber( String versionNumber ) {
        this.versionNumber = versionNumber;
    }
}
