package com.obvetor.hst.merchant.model.postmodel;

/**
 * Login request body, sent as JSON with the property names as keys: client and osType say which
 * app and system log in, username is the phone number, password is already encrypted with
 * PasswordEncryptor.
 */
public class PLoginModel {

    /**
     * The property names are the JSON keys, so renaming a getter renames the key the server
     * receives.
     */
    private int client;
    private int osType;
    private String username;
    /**
     * Must already hold the PasswordEncryptor output; it is sent exactly as set.
     */
    private String password;

    public int getClient() {
        return client;
    }

    public void setClient(int client) {
        this.client = client;
    }

    public int getOsType() {
        return osType;
    }

    public void setOsType(int osType) {
        this.osType = osType;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
