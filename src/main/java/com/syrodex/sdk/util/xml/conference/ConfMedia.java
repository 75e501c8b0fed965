/*
 * Carries one media entry's attributes as raw, unconverted strings. A join request yields id
 * "video" with enable "off" and id "audio" with status "sendrecv". A media-control message sets
 * status and broadcast to values such as "recvonly" and "on".
 */
package com.syrodex.sdk.util.xml.conference;

/**
 * One media of a conference item.
 */
public class ConfMedia {

    private String id;
    private String status;
    private String enable;
    private String broadcast;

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

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getBroadcast() {
        return broadcast;
    }

    public void setBroadcast(String broadcast) {
        this.broadcast = broadcast;
    }
}
