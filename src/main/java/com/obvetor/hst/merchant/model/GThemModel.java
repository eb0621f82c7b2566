/*
 * Wraps a response made of an int code, a message and a DataDTO that carries a theme's name, id
 * and several colour values for agent and merchant screens. The class only holds the parsed
 * values; it reads no code value and checks no colour format.
 */
package com.obvetor.hst.merchant.model;

public class GThemModel {

    /**
     * code is a primitive int and defaults to 0 when the key is absent, so a missing code reads
     * the same as an explicit 0.
     */
    private int code;
    /**
     * Stays null when the response has no data object, so getData().getThemeName() needs a null
     * check first.
     */
    private DataDTO data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataDTO {

        /**
         * The colour values are opaque strings. Nothing here parses or checks them, so turning one
         * into a colour is left to the caller.
         */
        private String agentAuxiliaryColor;
        private String agentThemeColor;
        private String id;
        private String merBackgroundColor;
        private String merMainTone;
        private String merSubTone;
        private String themeName;

        public String getAgentAuxiliaryColor() {
            return agentAuxiliaryColor;
        }

        public String getAgentThemeColor() {
            return agentThemeColor;
        }

        public String getId() {
            return id;
        }

        public String getMerBackgroundColor() {
            return merBackgroundColor;
        }

        public String getMerMainTone() {
            return merMainTone;
        }

        public String getMerSubTone() {
            return merSubTone;
        }

        public String getThemeName() {
            return themeName;
        }

        public void setAgentAuxiliaryColor(String agentAuxiliaryColor) {
            this.agentAuxiliaryColor = agentAuxiliaryColor;
        }

        public void setAgentThemeColor(String agentThemeColor) {
            this.agentThemeColor = agentThemeColor;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMerBackgroundColor(String merBackgroundColor) {
            this.merBackgroundColor = merBackgroundColor;
        }

        public void setMerMainTone(String merMainTone) {
            this.merMainTone = merMainTone;
        }

        public void setMerSubTone(String merSubTone) {
            this.merSubTone = merSubTone;
        }

        public void setThemeName(String themeName) {
            this.themeName = themeName;
        }
    }
}
