/*
 * Cursor-based reader over SipXML text, built on Parser, whose single position every method moves
 * forward. The methods work as a sequence: skipXmlHeader, then skipTagName to reach a known
 * element, then getAttributeName and getAttributeValue pairs until a name comes back null, then
 * getTagName to reach the next element.
 */
package com.syrodex.sdk.util.xml;

public class XmlParser extends Parser {
    public static final String XML_HEADER = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
    public static final String TAG_XML = "?xml"; // without the opening bracket
    public static final String TAG_SIP_XML = "SipXML";
    public static final String TAG_PARAM = "param";
    public static final String TAG_MSISDN = "";
    public static final String TAG_FN = "";
    public static final String TAG_State = "State";
    public static final String ATTRIBUTE_VERSION = "version";
    public static final String ATTRIBUTE_EVENT_TYPE = "EventType";
    public static final String ATTRIBUTE_REQUEST_ID = "requestID";
    public static final String CRLF = "\r\n";

    public XmlParser(String str) {
        super(str);
    }

    public XmlParser(String str, int pos) {
        super(str, pos);
    }

    public XmlParser(StringBuffer buffer) {
        super(buffer);
    }

    public XmlParser(StringBuffer buffer, int pos) {
        super(buffer, pos);
    }

    public boolean hasXmlHeader() {
        return ((str != null) && startsWith("<" + TAG_XML));
    }

    /**
     * Skip xml header
     * Example:
     * <?xml version="1.0" encoding="utf-8"?>
     */
    public XmlParser skipXmlHeader() {
        if (hasXmlHeader()) {
            final String end = "?>";
            // Moves past the closing ?> and the line break after it; with no header the position
            // is left unchanged.
            goTo(end).skipN(end.length()).skipCRLF();
        }
        return this;
    }

    /**
     * Skips a tag name
     * Example:
     * tag name = SipXML
     * <SipXML version="0.1" EventType="Subscribe-Request" resultCode="1" requestID = "1123456">
     * </p>
     */
    public XmlParser skipTagName(final String tag) {
        String tagPre = tag;

        // A leading angle bracket is added when missing, so SipXML and the bracketed form find the
        // same text.
        if (!tag.startsWith("<")) {
            tagPre = "<" + tagPre;
        }

        int idx = indexOf(tagPre);
        // If the tag is absent the position stays where it was; otherwise it lands just after the
        // name, ready for attribute reads.
        if (idx > -1) {
            setPos(idx + tagPre.length());
        }
        return this;
    }

    /**
     * Get a tag name
     * Example:
     * <Profile name="zhangsan"></Profile>
     * <-- Profile is the tag name
     * </p>
     */
    public String getTagName() {
        // Skipping > and / first lets this start cleanly right after the previous tag's
        // attributes.
        skipChars(new char[]{' ', '\t', '\r', '\n', '>', '/'});
        if (!hasMore()) return null;
        char c = nextChar();
        if (c == '<') {
            skipChar();
            c = nextChar();
            // A closing tag is skipped up to its > and the search repeats, so with a closing a tag
            // followed by an opening b tag the result is b.
            if (c == '/') {
                goTo('>');
                return getTagName();
            }
            int i = indexOf(new char[]{' ', '\t', '\r', '\n', '>', '/'});
            if (i > -1) {
                return getString(i - getPos());
            }
        }
        // Returns null when the next non-space character is not an opening bracket, as with text
        // content, or when no delimiter follows the name.
        return null;
    }

    /**
     * Get the next attribute name
     */
    public String getAttributeName() {
        skipWSP();
        if (!hasMore()) return null;
        char c = nextChar();
        // These characters mean the tag has no more attributes, so null ends the attribute loop.
        if (c == '<' || c == '/' || c == '>') {
            return null;
        }
        int i = indexOf('=');
        if (i > -1) {
            // Trimmed so that spaces before =, as in requestID = "1123456", are dropped.
            return getString(i - getPos()).trim();
        }
        return null;
    }

    /**
     * Get the next attribute value
     * Example:
     * <Profile name="zhangsan">
     * The returned attribute value = "zhangsan".
     * </p>
     */
    public String getAttributeValue() {
        skipChars(new char[]{' ', '\t', '='});
        char c = nextChar();
        // Quoted values return the text between the quotes and step past the closing quote.
        if (c == '"') {
            skipChar();
            int i = indexOf('"');
            if (i > -1) {
                String s = getString(i - getPos());
                skipChar();
                return s;
            }
        } else {
            // Unquoted values end at whitespace or >, and that delimiter is consumed too, so x=1>
            // returns 1 and also eats the >.
            int i = indexOf(new char[]{' ', '\t', '\r', '\n', '>'});
            if (i > -1) {
                String s = getString(i - getPos());
                skipChar();
                return s;
            }
        }
        return null;
    }

    /**
     * Tag content is not supported; always returns null.
     */
    public String getTagContent() {
        return null;
    }
}
