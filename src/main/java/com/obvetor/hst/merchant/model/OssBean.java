/*
 * Carries one set of temporary upload credentials plus the target bucket and endpoint as five
 * strings with plain getters and setters. The key id, key secret and security token belong
 * together, and nothing here checks that any field is set or still valid.
 */
package com.obvetor.hst.merchant.model;

import java.io.Serializable;

/**
 * Temporary (STS) credentials for uploading pictures to the object store, and where to.
 */
public class OssBean implements Serializable {

    private String bucketName;
    private String endpoint;
    private String accessKeyId;
    private String accessKeySecret;
    /**
     * Temporary credentials need this token alongside the key pair; the key id and secret alone do
     * not make a complete set.
     */
    private String securityToken;

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }
}
