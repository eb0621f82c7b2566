/*
 * Describes a tree of business categories. The root and each ChildrenDTO carry a code, a level, a
 * name, a parent code, a prompt and a list of child nodes, with every field bound to the JSON key
 * of the same name. ChildrenDTO refers to its own type in children, so the tree can nest to any
 * depth, and code that walks it must recurse or loop.
 */
package com.obvetor.hst.merchant.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GScopByMccModel {

    @JSONField(name = "businessCode")
    private String businessCode;
    /**
     * Boxed Integer, so a missing level stays null, and unboxing it into an int throws a
     * NullPointerException.
     */
    @JSONField(name = "businessLevel")
    private Integer businessLevel;
    @JSONField(name = "businessName")
    private String businessName;
    @JSONField(name = "businessParentCode")
    private String businessParentCode;
    /**
     * The root's children are ChildrenDTO, not GScopByMccModel, so the root has a different type
     * from every node below it.
     */
    @JSONField(name = "children")
    private List<ChildrenDTO> children;
    @JSONField(name = "prompt")
    private String prompt;

    public String getBusinessCode() {
        return businessCode;
    }

    public Integer getBusinessLevel() {
        return businessLevel;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessParentCode() {
        return businessParentCode;
    }

    public List<ChildrenDTO> getChildren() {
        return children;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public void setBusinessLevel(Integer businessLevel) {
        this.businessLevel = businessLevel;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setBusinessParentCode(String businessParentCode) {
        this.businessParentCode = businessParentCode;
    }

    public void setChildren(List<ChildrenDTO> children) {
        this.children = children;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    /**
     * Has the same fields as the outer class. Nothing here holds a reference to the parent node;
     * the only link upward is the stored businessParentCode string.
     */
    public static class ChildrenDTO {

        @JSONField(name = "businessCode")
        private String businessCode;
        @JSONField(name = "businessLevel")
        private Integer businessLevel;
        @JSONField(name = "businessName")
        private String businessName;
        @JSONField(name = "businessParentCode")
        private String businessParentCode;
        /**
         * Null, not empty, when never set, so a leaf may have a null list; a walk should treat
         * null and empty the same way.
         */
        @JSONField(name = "children")
        private List<ChildrenDTO> children;
        @JSONField(name = "prompt")
        private String prompt;

        public String getBusinessCode() {
            return businessCode;
        }

        public Integer getBusinessLevel() {
            return businessLevel;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getBusinessParentCode() {
            return businessParentCode;
        }

        public List<ChildrenDTO> getChildren() {
            return children;
        }

        public String getPrompt() {
            return prompt;
        }

        public void setBusinessCode(String businessCode) {
            this.businessCode = businessCode;
        }

        public void setBusinessLevel(Integer businessLevel) {
            this.businessLevel = businessLevel;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public void setBusinessParentCode(String businessParentCode) {
            this.businessParentCode = businessParentCode;
        }

        public void setChildren(List<ChildrenDTO> children) {
            this.children = children;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

    }
}
