/*
 * Top of a parsed conference. conferenceURI and code come from the conference element's
 * attributes, such as code "JoinUser", and the single item holds the user. All three are null
 * until set.
 */
package com.syrodex.sdk.util.xml.conference;

/**
 * A conference message: its URI, code and item.
 */
public class ConfMessage {

    private String conferenceURI;
    private String code;
    private ConfItem item;

    public String getConferenceURI() {
        return conferenceURI;
    }

    public void setConferenceURI(String conferenceURI) {
        this.conferenceURI = conferenceURI;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ConfItem getItem() {
        return item;
    }

    public void setItem(ConfItem item) {
        this.item = item;
    }
}
