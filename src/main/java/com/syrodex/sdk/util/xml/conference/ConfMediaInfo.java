/*
 * Pairs an optional tag with an ordered list of media.
 */
package com.syrodex.sdk.util.xml.conference;

import java.util.ArrayList;
import java.util.List;

/**
 * The endpoint tag and the media of a conference item.
 */
public class ConfMediaInfo {

    private String tag;
    /**
     * Starts empty rather than null. addMedia appends, so parsed media keep document order, and
     * getMedias returns this same list, not a copy.
     */
    private List<ConfMedia> medias = new ArrayList<ConfMedia>();

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<ConfMedia> getMedias() {
        return medias;
    }

    public void addMedia(ConfMedia media) {
        medias.add(media);
    }
}
