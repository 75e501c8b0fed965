/*
 * Mutable node of a small XML model: an id that XmlMessage writes as the tag name, an optional
 * text value, ordered attributes, child elements and an optional reason.
 */
package com.syrodex.sdk.util.xml;

import java.util.ArrayList;
import java.util.List;

public class Element {
    String id = null;
    String value = null;
    ArrayList<Attribute> attrList = new ArrayList<Attribute>(0);
    ArrayList<Element> elements = new ArrayList<Element>();
    String content = null;
    /**
     * XmlMessage writes this only when value is null, wrapped in a reason tag.
     */
    String reason = null;

    public void addReason(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }

    public static class Attribute {
        public String name = null;
        public String value = null;

        public Attribute() {
        }

        public Attribute(String n, String v) {
            name = n;
            value = v;
        }
    }

    public Element(String content) {

    }

    public Element(String id, String value) {
        this.id = id;
        this.value = value;
    }

    public Element(String id, String value, List<Attribute> attrList) {
        this.id = id;
        this.value = value;
        // Copies the entries into the element's own list, so later changes to the passed list do
        // not affect it; null leaves the list empty.
        if (attrList != null) this.attrList.addAll(attrList);
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Attribute getAttribute(String name) {
        for (Attribute attr : attrList) {
            // Returns the first match, so later duplicates are never found; an attribute whose
            // name is null throws NullPointerException here.
            if (attr.name.equals(name))
                return attr;
        }
        return null;
    }

    /**
     * Returns the live list, so additions made through it change this element.
     */
    public List<Attribute> getAttributes() {
        return attrList;
    }

    public void addAttribute(Attribute attr) {
        attrList.add(attr);
    }

    public void addAttribute(String name, String value) {
        Attribute attr = new Attribute();
        attr.name = name;
        attr.value = value;
        attrList.add(attr);
    }

    public ArrayList<Element> getElements() {
        return elements;
    }

    /**
     * Replaces the child list instead of appending to it, and keeps the passed list object itself.
     */
    public void addElements(ArrayList<Element> elements) {
        this.elements = elements;
    }
}
