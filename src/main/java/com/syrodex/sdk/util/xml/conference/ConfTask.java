/*
 * Holds a task's id and server strings; a report's task element with id "rec" and server "s1"
 * fills them as given.
 */
package com.syrodex.sdk.util.xml.conference;

/**
 * A task of a conference item.
 */
public class ConfTask {

    private String id;
    private String server;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }
}
