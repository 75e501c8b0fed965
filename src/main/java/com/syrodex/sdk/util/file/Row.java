/*
 * Holds one line of text as read, unparsed; empty lines and non-ASCII lines come back unchanged.
 */
package com.syrodex.sdk.util.file;

/**
 * One line of a file read by FileManager.
 */
public class Row {

    private String rawRow;

    public Row(String rawRow) {
        this.rawRow = rawRow;
    }

    public String getRawRow() {
        return rawRow;
    }
}
