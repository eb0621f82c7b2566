/*
 * Carries a type tag with either an InformationModel or a shop name, depending on which
 * constructor is called.
 */
package com.obvetor.hst.merchant.model;

public class EventShopNameMessage {

    private InformationModel model;

    private String type;

    private String shopName;


    public EventShopNameMessage(InformationModel model, String type){
        this.model = model;
        this.type = type;
    }

    /**
     * The model stays null with this constructor, just as shopName stays null with the other one,
     * until a setter fills it.
     */
    public EventShopNameMessage(String shopName, String type){
        this.shopName = shopName;
        this.type = type;
    }

    public InformationModel getModel() {
        return model;
    }

    public String getShopName() {
        return shopName;
    }

    public String getType() {
        return type;
    }

    public void setModel(InformationModel model) {
        this.model = model;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
