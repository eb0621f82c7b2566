/*
 * Holds the login result for one user: account, token type, an access token and a refresh token
 * (each a nested value with its own expiry), a channel code, a user type and a permission list.
 * The accessors store and return fields as given. The one exception is getUserType, which maps an
 * unset type to 1.
 */
package com.obvetor.hst.merchant.model;

import java.util.List;

public class GLoginModel {

    private AccessTokenDTO accessToken;
    private String account;
    private String tokenType;
    private RefreshTokenDTO refreshToken;
    private String useChannelCode;
    /**
     * Primitive int, so it holds 0 until a setter runs, and getUserType relies on that default.
     */
    private int userType;
    /**
     * Declared with a wildcard, so readers get elements only as Object and can add nothing but
     * null. The getter hands back this same list, not a copy.
     */
    private List<?> permissions;

    public AccessTokenDTO getAccessToken() {
        return accessToken;
    }

    public String getAccount() {
        return account;
    }

    public List<?> getPermissions() {
        return permissions;
    }

    public RefreshTokenDTO getRefreshToken() {
        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getUseChannelCode() {
        return useChannelCode;
    }

    /**
     * Because 0 is both the default and a value that can be stored, setUserType(0) also reads back
     * as 1. Any other value, such as 2 or -1, comes back as given.
     */
    public int getUserType() {
        // an unset user type is treated as 1
        if (userType == 0) {
            return 1;
        } else {
            return userType;
        }
    }

    public void setAccessToken(AccessTokenDTO accessToken) {
        this.accessToken = accessToken;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPermissions(List<?> permissions) {
        this.permissions = permissions;
    }

    public void setRefreshToken(RefreshTokenDTO refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setUseChannelCode(String useChannelCode) {
        this.useChannelCode = useChannelCode;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * AccessTokenDTO and RefreshTokenDTO have the same two fields. expiresIn is a boxed Integer
     * that stays null until set, so unboxing it into an int throws NullPointerException.
     */
    public static class AccessTokenDTO {

        private String tokenValue;
        private Integer expiresIn;

        public Integer getExpiresIn() {
            return expiresIn;
        }

        public String getTokenValue() {
            return tokenValue;
        }

        public void setExpiresIn(Integer expiresIn) {
            this.expiresIn = expiresIn;
        }

        public void setTokenValue(String tokenValue) {
            this.tokenValue = tokenValue;
        }
    }

    public static class RefreshTokenDTO {

        private String tokenValue;
        private Integer expiresIn;

        public Integer getExpiresIn() {
            return expiresIn;
        }

        public String getTokenValue() {
            return tokenValue;
        }

        public void setExpiresIn(Integer expiresIn) {
            this.expiresIn = expiresIn;
        }

        public void setTokenValue(String tokenValue) {
            this.tokenValue = tokenValue;
        }
    }
}
