/*
 * A forward-moving cursor over a fixed string. The skip methods advance pos past chosen chars,
 * goTo and indexOf find later text, and getString consumes a slice. All searches start at pos and
 * return absolute indexes, so a result can be passed straight to setPos. The StringBuffer
 * constructors take a snapshot through toString(), so later changes to the buffer are not seen.
 */
package com.syrodex.sdk.util.xml;

/**
 * Scans a string from a position that moves forward as it reads.
 */
public class Parser {
    protected String str;
    protected int pos = 0;

    public Parser(String str) {
        this(str, 0);
    }

    public Parser(String str, int pos) {
        this.str = str;
        this.pos = pos;
    }

    public Parser(StringBuffer buffer) {
        this(buffer.toString(), 0);
    }

    public Parser(StringBuffer buffer, int pos) {
        this(buffer.toString(), pos);
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public boolean hasMore() {
        return pos < str.length();
    }

    /**
     * The char at the position, not consumed
     */
    public char nextChar() {
        // Throws StringIndexOutOfBoundsException when pos is at or past the end, so callers check
        // hasMore() first.
        return str.charAt(pos);
    }

    public Parser skipChar() {
        // No bounds check here or in skipN: pos may pass the end, after which hasMore() is false
        // and nextChar() throws.
        pos++;
        return this;
    }

    public Parser skipN(int n) {
        pos += n;
        return this;
    }

    /**
     * Skips spaces and tabs
     */
    public Parser skipWSP() {
        return skipChars(new char[]{' ', '\t'});
    }

    public Parser skipCRLF() {
        return skipChars(new char[]{'\r', '\n'});
    }

    public Parser skipChars(char[] chars) {
        // Example: on "a \t b" with pos 1 and the chars space and tab, pos stops at 4, the 'b'. An
        // empty chars array never advances pos.
        while (hasMore() && isOneOf(nextChar(), chars)) {
            pos++;
        }
        return this;
    }

    /**
     * Moves to the next c; stays where it is when there is none
     */
    public Parser goTo(char c) {
        int i = indexOf(c);
        // -1 means not found; without this check pos would become -1.
        if (i > -1) pos = i;
        return this;
    }

    public Parser goTo(String s) {
        int i = indexOf(s);
        if (i > -1) pos = i;
        return this;
    }

    public int indexOf(char c) {
        return str.indexOf(c, pos);
    }

    /**
     * @return the position of the first of chars from the position on, or -1
     */
    public int indexOf(char[] chars) {
        // Example: on "k=v;x" from pos 0 with '=' and ';', this returns 1.
        for (int i = pos; i < str.length(); i++) {
            if (isOneOf(str.charAt(i), chars)) return i;
        }
        return -1;
    }

    public int indexOf(String s) {
        return str.indexOf(s, pos);
    }

    public boolean startsWith(String s) {
        // Never moves pos; returns false when s runs past the end of the string.
        return str.startsWith(s, pos);
    }

    /**
     * Takes the next n chars and moves past them
     */
    public String getString(int n) {
        // Example: on "abcdef" at pos 2, getString(3) returns "cde" and leaves pos at 5. If pos +
        // n passes the length, substring throws and pos stays unchanged.
        String s = str.substring(pos, pos + n);
        pos += n;
        return s;
    }

    private static boolean isOneOf(char c, char[] chars) {
        for (char one : chars) {
            if (one == c) return true;
        }
        return false;
    }
}
