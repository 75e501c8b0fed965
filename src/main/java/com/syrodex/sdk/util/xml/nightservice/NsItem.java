/*
 * Holds a night-service item's attributes plus its nested reason; every field is null until set.
 */
package com.syrodex.sdk.util.xml.nightservice;

/**
 * The item of a night-service response.
 */
public class NsItem {

    /**
     * Filled from the item element's userUri attribute and returned by getUserUrl.
     */
    private String userUrl;
    private String event;
    private String value;
    /**
     * Comes from the reason element inside the item; its value, such as "denied", is read through
     * getNsReason().getValue().
     */
    private NsReason nsReason;

    public String getUserUrl() {
        return userUrl;
    }

    public void setUserUrl(String userUrl) {
        this.userUrl = userUrl;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public NsReason getNsReason() {
        return nsReason;
    }

    public void setNsReason(NsReason nsReason) {
        this.nsReason = nsReason;
    }
}
