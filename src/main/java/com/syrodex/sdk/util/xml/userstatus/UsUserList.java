/*
 * The ordered users of one message; the list starts empty, so a clear-users message yields an
 * empty list, not null.
 */
package com.syrodex.sdk.util.xml.userstatus;

import java.util.ArrayList;
import java.util.List;

/**
 * The users of a user-state message.
 */
public class UsUserList {

    private List<UsItem> usItems = new ArrayList<UsItem>();

    public List<UsItem> getUsItems() {
        return usItems;
    }

    public void addUsItem(UsItem usItem) {
        usItems.add(usItem);
    }
}
