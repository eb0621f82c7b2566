package com.obvetor.hst.merchant.model;

import java.io.Serializable;

/**
 * EventBus event asking MainActivity to speak a text; type "testVoice" is a test announcement.
 */
public class EventVoiceModel implements Serializable {

    private String type;
    private String content;

    public EventVoiceModel() {
    }

    /**
     * Type comes first, then content. Both are Strings, so swapped arguments still compile.
     */
    public EventVoiceModel(String type, String content) {
        this.type = type;
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
