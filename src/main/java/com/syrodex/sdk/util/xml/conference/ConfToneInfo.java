/*
 * Holds one tone's id, event and status as read from the tone element inside toneInfo, such as
 * "meeting-creating", "play" and "done".
 */
package com.syrodex.sdk.util.xml.conference;

/**
 * A tone of a conference item.
 */
public class ConfToneInfo {

    private String id;
    private String event;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
