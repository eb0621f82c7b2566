/*
 * Gson-mapped page of banner entries: the outer class holds a rows list and a total count, and
 * each nested RowsDTO holds an image URL string, a drop URL string, an id and a topic. Both
 * classes implement Serializable, so a whole page, list elements included, can go through Java
 * serialization.
 */
package com.obvetor.hst.merchant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BannerModel implements Serializable {
    /**
     * Null when the JSON has no rows key, so callers must check before iterating.
     */
    @SerializedName("rows")
    private List<RowsDTO> rows;
    /**
     * Parsed separately from rows; nothing here checks it against rows.size().
     */
    @SerializedName("total")
    private int total;

    public static class RowsDTO implements Serializable {
        @SerializedName("bannerImgUrl")
        private String bannerImgUrl;
        @SerializedName("dropUrl")
        private String dropUrl;
        @SerializedName("id")
        private String id;
        @SerializedName("topic")
        private String topic;

        public String getBannerImgUrl() {
            return bannerImgUrl;
        }

        public String getDropUrl() {
            return dropUrl;
        }

        public String getId() {
            return id;
        }

        public String getTopic() {
            return topic;
        }

        public void setBannerImgUrl(String bannerImgUrl) {
            this.bannerImgUrl = bannerImgUrl;
        }

        public void setDropUrl(String dropUrl) {
            this.dropUrl = dropUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }
    }

    public List<RowsDTO> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
