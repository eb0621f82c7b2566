/*
 * Carries a string type tag with optional payload strings, one constructor for each payload shape.
 */
package com.obvetor.hst.merchant.model;

public class EventMessage {

    private String type;

    private String msg;//选择的门店名称

    private String industryName;//选择的行业名称

    private String industryDesc;//选择的行业备注

    /**
     * Each constructor sets type plus its own payload: this one sets nothing else, the
     * two-argument one sets only msg, and the three-argument one sets only industryName and
     * industryDesc. Reading a field the chosen constructor skipped gives null unless a setter
     * filled it.
     */
    public EventMessage(String type){
        this.type = type;
    }

    public EventMessage(String type,String msg){
        this.type = type;
        this.msg = msg;
    }

    public EventMessage(String type,String industryName,String industryDesc){
        this.type = type;
        this.industryName = industryName;
        this.industryDesc = industryDesc;
    }

    public String getIndustryDesc() {
        return industryDesc;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getMsg() {
        return msg;
    }

    public String getType() {
        return type;
    }

    public void setIndustryDesc(String industryDesc) {
        this.industryDesc = industryDesc;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setType(String type) {
        this.type = type;
    }
}
