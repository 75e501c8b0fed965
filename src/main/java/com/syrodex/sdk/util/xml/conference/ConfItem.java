/*
 * Groups one conference user's identity with its media, call, task and tone parts. Every field is
 * null until its setter runs, so callers check a part before reading from it.
 */
package com.syrodex.sdk.util.xml.conference;

/**
 * A user in a conference message, with its media, call, task and tone.
 */
public class ConfItem {

    /**
     * Filled from the item element's userCallID attribute in a parsed report, such as "c1".
     */
    private String userCallID;
    /**
     * Filled from the item's userURI attribute; the join request test reads the joined user here.
     */
    private String userUri;
    private ConfMediaInfo mediaInfo;
    private ConfCall call;
    private ConfTask task;
    private ConfToneInfo toneInfo;

    public String getUserCallID() {
        return userCallID;
    }

    public void setUserCallID(String userCallID) {
        this.userCallID = userCallID;
    }

    public String getUserUri() {
        return userUri;
    }

    public void setUserUri(String userUri) {
        this.userUri = userUri;
    }

    public ConfMediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public void setMediaInfo(ConfMediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    public ConfCall getCall() {
        return call;
    }

    public void setCall(ConfCall call) {
        this.call = call;
    }

    public ConfTask getTask() {
        return task;
    }

    public void setTask(ConfTask task) {
        this.task = task;
    }

    public ConfToneInfo getToneInfo() {
        return toneInfo;
    }

    public void setToneInfo(ConfToneInfo toneInfo) {
        this.toneInfo = toneInfo;
    }
}
