/*
 * Holds a region tree three levels deep: AddressNewModel, then ChildrenDTO, then ChildrenDTO2,
 * which ends in an untyped List<?>. Each node stores a code, name, parent code, int level and
 * select flag, with plain accessors and no validation. The layout matches AddressModel, but the
 * nested types are separate classes. A list of AddressModel.ChildrenDTO therefore cannot be passed
 * to setChildren here without copying.
 */
package com.obvetor.hst.merchant.model;

import java.util.List;

public class AddressNewModel {


    private String regionCode;
    private String regionName;
    private String regionParentCode;
    private int regionLevel;

    /**
     * Null until set. The getter returns this same list object rather than a copy, so edits
     * through it change the tree.
     */
    private List<ChildrenDTO> children;


    /**
     * The flag covers only this node. Selecting a region leaves its children's flags as they were.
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
     * Static nested class, so it can be created without an enclosing AddressNewModel instance.
     */
    public static class ChildrenDTO {

        private String regionCode;
        private String regionName;
        private String regionParentCode;
        private int regionLevel;

        /**
         * The second level's children are typed ChildrenDTO2, so the tree stops being typed one
         * level below this.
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
         * Leaf-most typed node. It has the same fields as the levels above but its own independent
         * select flag.
         */
        public static class ChildrenDTO2 {

            private String regionCode;
            private String regionName;
            private String regionParentCode;
            private int regionLevel;

            /**
             * Declared as List<?>, so its elements come back as Object and only null can be added
             * through this reference.
             */
            private List<?> children;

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
