/*
 * Gson-mapped result holding a total count and a list of rows. Each row has id, title, typeName,
 * content and quickLink strings. @SerializedName pins each JSON key to its field, so renaming a
 * field keeps the JSON keys unchanged. Both classes are Serializable, so the object can be put
 * into an Intent or Bundle.
 */
package com.obvetor.hst.merchant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AgreementModel implements Serializable {


    /**
     * Stored as received and not checked against rows.size().
     */
    @SerializedName("total")
    private int total;
    @SerializedName("rows")
    private List<RowsDTO> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsDTO> getRows() {
        return rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    /**
     * Must be Serializable too. Serializing an AgreementModel with non-null rows writes each row,
     * and a non-serializable element would throw NotSerializableException.
     */
    public static class RowsDTO implements Serializable {

        @SerializedName("content")
        private String content;
        @SerializedName("id")
        private String id;
        @SerializedName("quickLink")
        private String quickLink;

        @SerializedName("title")
        private String title;
        @SerializedName("typeName")
        private String typeName;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getQuickLink() {
            return quickLink;
        }

        public String getTitle() {
            return title;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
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
}
