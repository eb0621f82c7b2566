/*
 * Two lists of fund types, one for income and one for outgoing. Each entry pairs a display name
 * with a value string. There are no mapping annotations, so any JSON binding goes by field names.
 * IncomeDTO and OutDTO have the same shape but are separate types.
 */
package com.obvetor.hst.merchant.model;

import java.util.List;

public class GFundsType {


    /**
     * Either list stays null until it is set or filled from input that contains it.
     */
    private List<IncomeDTO> income;
    private List<OutDTO> out;

    public List<IncomeDTO> getIncome() {
        return income;
    }

    public void setIncome(List<IncomeDTO> income) {
        this.income = income;
    }

    public List<OutDTO> getOut() {
        return out;
    }

    public void setOut(List<OutDTO> out) {
        this.out = out;
    }

    public static class IncomeDTO {

        private String typeName;
        /**
         * The value is kept as text, so callers compare it or parse it themselves.
         */
        private String typeVal;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeVal() {
            return typeVal;
        }

        public void setTypeVal(String typeVal) {
            this.typeVal = typeVal;
        }
    }

    public static class OutDTO {

        private String typeName;
        private String typeVal;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeVal() {
            return typeVal;
        }

        public void setTypeVal(String typeVal) {
            this.typeVal = typeVal;
        }
    }
}
