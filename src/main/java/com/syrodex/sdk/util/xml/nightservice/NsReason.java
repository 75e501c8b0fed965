/*
 * Wraps the value attribute of a night-service reason element, such as "denied".
 */
package com.syrodex.sdk.util.xml.nightservice;

/**
 * The reason of a night-service item.
 */
public class NsReason {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
