/*
 * Pairs a local image path with its cloud path and a flag for whether the image has been saved.
 * The flag starts false on construction and changes only through setSaved.
 */
package com.obvetor.hst.merchant.model;

public class PicModel {
    private String cloudPath;
    private String localityPath;
    private boolean isSaved;

    /**
     * Takes the local path first and the cloud path second.
     */
    public PicModel(String localityPath, String cloudPath) {
        this.localityPath = localityPath;
        this.cloudPath = cloudPath;
    }

    public String getCloudPath() {
        return cloudPath;
    }

    public String getLocalityPath() {
        return localityPath;
    }

    public boolean isSaved() {
        return isSaved;
    }

    public void setCloudPath(String cloudPath) {
        this.cloudPath = cloudPath;
    }

    public void setLocalityPath(String localityPath) {
        this.localityPath = localityPath;
    }

    public void setSaved(boolean saved) {
        isSaved = saved;
    }
}
