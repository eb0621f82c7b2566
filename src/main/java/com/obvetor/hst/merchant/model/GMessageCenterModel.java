/*
 * Maps a paged message list from JSON through Gson annotations: a total plus a list of rows. Each
 * row carries ids, title, content, an icon URL, creation time, a read flag and business grouping
 * fields. Each @SerializedName value fixes the JSON key, so a Java field can be renamed without
 * changing what is read.
 */
package com.obvetor.hst.merchant.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GMessageCenterModel {

    /**
     * Held as double, so a JSON count of 25 is read as 25.0 and needs a cast to int before use as
     * an index. A missing key leaves 0.0.
     */
    @SerializedName("total")
    private double total;
    /**
     * Null when the key is absent and an empty list for "rows": [], so callers must handle both.
     */
    @SerializedName("rows")
    private List<RowsDTO> rows;

    public List<RowsDTO> getRows() {
        return rows;
    }

    public double getTotal() {
        return total;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public static class RowsDTO {

        @SerializedName("bizMeta")
        private String bizMeta;
        /**
         * An int field, so Gson needs an integral JSON number here; a fractional value fails the
         * parse instead of being rounded.
         */
        @SerializedName("bizSubGroup")
        private int bizSubGroup;
        @SerializedName("content")
        private String content;
        /**
         * Kept as text exactly as sent; no date parsing happens here.
         */
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("iconUrl")
        private String iconUrl;
        @SerializedName("id")
        private String id;
        @SerializedName("messageId")
        private String messageId;
        /**
         * Stored as double like total, so a flag of 1 is read as 1.0, and a missing key gives 0.0.
         */
        @SerializedName("readFlag")
        private double readFlag;
        @SerializedName("title")
        private String title;

        public String getBizMeta() {
            return bizMeta;
        }

        public int getBizSubGroup() {
            return bizSubGroup;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getId() {
            return id;
        }

        public String getMessageId() {
            return messageId;
        }

        public double getReadFlag() {
            return readFlag;
        }

        public String getTitle() {
            return title;
        }

        public void setBizMeta(String bizMeta) {
            this.bizMeta = bizMeta;
        }

        public void setBizSubGroup(int bizSubGroup) {
            this.bizSubGroup = bizSubGroup;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public void setReadFlag(double readFlag) {
            this.readFlag = readFlag;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
