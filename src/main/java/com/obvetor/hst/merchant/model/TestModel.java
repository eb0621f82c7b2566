package com.obvetor.hst.merchant.model;

import java.io.Serializable;

/**
 * A line of text of the test list.
 */
public class TestModel implements Serializable {

    private String text;

    /**
     * Leaves text null until setText is called.
     */
    public TestModel() {
    }

    public TestModel(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
