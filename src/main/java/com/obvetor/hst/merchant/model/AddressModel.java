/*
 * Describes a region tree three levels deep. AddressModel holds a region and a list of
 * ChildrenDTO, each ChildrenDTO holds a list of ChildrenDTO2, and ChildrenDTO2 ends in an untyped
 * list. Every level carries the same code, name, parent code, numeric level and select flag, with
 * plain getters and setters and no checks. Nothing enforces that a child's parent code or level
 * matches its parent.
 */
package com.obvetor.hst.merchant.model;

import java.util.List;

public class AddressModel {



    private String regionCode;
    private String regionName;
    private String regionParentCode;
    /**
     * An int, so it reads 0 when the level was never set.
     */
    private int regionLevel;

    /**
     * Null until set. getChildren returns this same list object, so adding or removing through it
     * changes the model directly.
     */
    private List<ChildrenDTO> children;

    /**
     * Each node keeps its own select flag. Setting it on a parent does not touch its children, so
     * selection logic must update each level itself.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRegionParentCode() {
        return regionParentCode;
    }

    public int getRegionLevel() {
        return regionLevel;
    }

    public List<ChildrenDTO> getChildren() {
        return children;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setRegionParentCode(String regionParentCode) {
        this.regionParentCode = regionParentCode;
    }

    public void setRegionLevel(int regionLevel) {
        this.regionLevel = regionLevel;
    }

    public void setChildren(List<ChildrenDTO> children) {
        this.children = children;
    }

    /**
     * Static, so instances hold no reference to an enclosing AddressModel and can be created on
     * their own.
     */
    public static class ChildrenDTO {

        private String regionCode;
        private String regionName;
        private String regionParentCode;
        private int regionLevel;

        /**
         * Same ownership rule as the top level: the getter hands back this exact list, which is
         * null until set.
         */
        private List<ChildrenDTO2> children;

        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public String getRegionName() {
            return regionName;
        }

        public String getRegionParentCode() {
            return regionParentCode;
        }

        public int getRegionLevel() {
            return regionLevel;
        }

        public List<ChildrenDTO2> getChildren() {
            return children;
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public void setRegionParentCode(String regionParentCode) {
            this.regionParentCode = regionParentCode;
        }

        public void setRegionLevel(int regionLevel) {
            this.regionLevel = regionLevel;
        }

        public void setChildren(List<ChildrenDTO2> children) {
            this.children = children;
        }




        /**
         * Deepest typed level. Its children is List<?>, so elements can only be read as Object,
         * and nothing but null can be added through that reference.
         */
        public static class ChildrenDTO2 {

            private String regionCode;
            private String regionName;
            private String regionParentCode;
            private int regionLevel;

            private List<?> children;

            private boolean isSelect;

            /**
             * Independent of the flags on the levels above; toggling it changes nothing else.
             */
            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public String getRegionCode() {
                return regionCode;
            }

            public String getRegionName() {
                return regionName;
            }

            public String getRegionParentCode() {
                return regionParentCode;
            }

            public int getRegionLevel() {
                return regionLevel;
            }

            public List<?> getChildren() {
                return children;
            }

            public void setRegionCode(String regionCode) {
                this.regionCode = regionCode;
            }

            public void setRegionName(String regionName) {
                this.regionName = regionName;
            }

            public void setRegionParentCode(String regionParentCode) {
                this.regionParentCode = regionParentCode;
            }

            public void setRegionLevel(int regionLevel) {
                this.regionLevel = regionLevel;
            }

            public void setChildren(List<?> children) {
                this.children = children;
            }
        }
    }

}
