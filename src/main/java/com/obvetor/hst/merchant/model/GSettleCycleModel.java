/*
 * Holds a settlement cycle: a numeric type code, its name as text, and the date it takes effect,
 * kept as a string.
 */
package com.obvetor.hst.merchant.model;

public class GSettleCycleModel {

    private String cycleEffectDate;
    /**
     * The code and its name are set separately, so nothing here keeps settleCycleTypeName in step
     * with settleCycleType.
     */
    private int settleCycleType;
    private String settleCycleTypeName;

    public String getCycleEffectDate() {
        return cycleEffectDate;
    }

    public int getSettleCycleType() {
        return settleCycleType;
    }

    public String getSettleCycleTypeName() {
        return settleCycleTypeName;
    }

    public void setCycleEffectDate(String cycleEffectDate) {
        this.cycleEffectDate = cycleEffectDate;
    }

    public void setSettleCycleType(int settleCycleType) {
        this.settleCycleType = settleCycleType;
    }

    public void setSettleCycleTypeName(String settleCycleTypeName) {
        this.settleCycleTypeName = settleCycleTypeName;
    }
}
