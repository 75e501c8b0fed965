/*
 * Holds one user's id and status as strings; after a subscription is parsed, id holds the user's
 * SIP URI, in the order given.
 */
package com.syrodex.sdk.util.xml.userstatus;

/**
 * A user and its state in a user-state message.
 */
public class UsItem {

    private String id;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
