/*
 * Holds a call's status and reason as plain strings. In a parsed report, status comes from the
 * call element and reason from the value of its nested reason element.
 */
package com.syrodex.sdk.util.xml.conference;

/**
 * The call state of a conference item.
 */
public class ConfCall {

    private String status;
    private String reason;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
