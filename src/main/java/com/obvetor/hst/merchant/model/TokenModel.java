/*
 * Wraps a token response: an Integer code, a msg string, and a DataDTO carrying the access token,
 * refresh token, token type and permissions. AccessTokenDTO and RefreshTokenDTO have the same two
 * fields but are separate types, so one can't be passed where the other is expected. Every field
 * is boxed or a reference, so each one is null when absent rather than 0.
 */
package com.obvetor.hst.merchant.model;

import java.util.List;

public class TokenModel {

    /**
     * Integer rather than int, so a missing code stays null. Comparing it with == against another
     * Integer compares references, so use equals, or unbox after a null check.
     */
    private Integer code;
    private DataDTO data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataDTO {

        private AccessTokenDTO accessToken;
        /**
         * List<?> leaves the element type open, so the caller must check each item's runtime type
         * before casting it.
         */
        private List<?> permissions;
        private RefreshTokenDTO refreshToken;
        private String tokenType;

        public AccessTokenDTO getAccessToken() {
            return accessToken;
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

        public void setAccessToken(AccessTokenDTO accessToken) {
            this.accessToken = accessToken;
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

        public static class AccessTokenDTO {

            /**
             * This class does not state the unit of expiresIn; the value is stored as given.
             */
            private Integer expiresIn;
            private String tokenValue;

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

            private Integer expiresIn;
            private String tokenValue;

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
}
