/*
 * Holds one SipXML message: header attributes (event type, request id, version), a flat list of
 * parameter elements, and decoded conference, user-status and night-service payloads. Callers fill
 * it through setters and addParameter, look parameters up by id, and call toString to build the
 * document text. toString writes only the event type, the request id and the parameters; the
 * version field and the three payload objects are carried but never serialized.
 */
package com.syrodex.sdk.util.xml;

import com.syrodex.sdk.util.xml.conference.ConfMessage;
import com.syrodex.sdk.util.xml.nightservice.NsItem;
import com.syrodex.sdk.util.xml.userstatus.UsUserList;

import java.util.ArrayList;
import java.util.List;

/**
 * Xml Message
 */
public class XmlMessage {
    public static final String TAG_UTF8 = "utf-8";
    public static final String TAG_SIP_XML = "SipXML";
    public static final String TAG_State = "State";
    public static final String ATTRIBUTE_VERSION = "version";
    public static final String ATTRIBUTE_EVENT_TYPE = "EventType";
    public static final String ATTRIBUTE_REQUEST_ID = "requestID";
    public static final String ATTRIBUTE_VALUE = "value";

    public static final String VERSION_VALUE1 = "1.0";

    public static final String EVENT_TYPE_CONFERENCE_REQUEST = "Conference-Request";
    public static final String EVENT_TYPE_CONFERENCE_REPORT = "Conference-Report";
    public static final String EVENT_TYPE_RECORD_REPORT = "Record-Report";
    public static final String EVENT_TYPE_USER_STATE_SUBSCRIBE = "User_State_Subscribe";
    public static final String EVENT_TYPE_USER_STATE_NOTIFY = "User_State_Notify";


    public static final String NIGHTSERVICE_RESPONSE = "NightService-Response";


    String eventType = null;
    String requestId = null;
    String version = null;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }


    /**
     * Insertion order is kept and becomes the output order in toString; duplicate ids are allowed.
     */
    ArrayList<Element> parameters = new ArrayList<Element>();

    ConfMessage confMessage;
    UsUserList usUserList;
    NsItem nsItem;

    /**
     * @return Element
     */
    public Element getParameter(String id) {
        // Returns the first parameter whose id matches and skips those with a null id; returns
        // null when none matches.
        for (Element parameter : parameters) {
            if ((parameter.getId() != null) && (parameter.getId().equals(id)))
                return parameter;
        }
        return null;
    }

    /**
     * @return parameters
     */
    public List<Element> getParameters(String id) {
        // Builds a fresh list on each call, so changing it leaves the message untouched; the list
        // is empty when nothing matches.
        List<Element> l = new ArrayList<Element>();
        for (Element parameter : parameters) {
            if ((parameter.getId() != null) && (parameter.getId().equals(id)))
                l.add(parameter);
        }
        return l;
    }

    /**
     * @return List<Element>
     */
    public List<Element> getParameters() {
        // Returns the live list that toString iterates, so elements added through it are
        // serialized.
        return parameters;
    }

    /**
     * add Parameter
     *
     * @param parameter
     */
    public void addParameter(Element parameter) {
        parameters.add(parameter);
    }

    public ConfMessage getConfMessage() {
        return confMessage;
    }

    public void setConfMessage(ConfMessage confMessage) {
        this.confMessage = confMessage;
    }

    public UsUserList getUsUserList() {
        return usUserList;
    }

    public void setUsUserList(UsUserList usUserList) {
        this.usUserList = usUserList;
    }

    public void setNsItem(NsItem nsItem) {
        this.nsItem = nsItem;
    }

    public NsItem getNsItem() {
        return nsItem;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(512);

        sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>").append(XmlParser.CRLF);
        // The version attribute is always the literal 0.1, not the version field, and a null event
        // type or request id is appended by StringBuilder as the text null.
        sb.append("<").append(TAG_SIP_XML)
                .append(" ").append(ATTRIBUTE_VERSION).append("=\"0.1\"")
                .append(" ").append(ATTRIBUTE_EVENT_TYPE).append("=\"").append(getEventType()).append("\"")
                .append(" ").append(ATTRIBUTE_REQUEST_ID).append("=\"").append(getRequestId()).append("\">")
                .append(XmlParser.CRLF);

        List<Element> parameters = getParameters();
        List<Element.Attribute> attrList;
        ArrayList<Element> elements;
        for (Element param : parameters) {
            sb.append("<").append(param.getId());

            attrList = param.getAttributes();
            elements = param.getElements();

            for (Element.Attribute attr : attrList) {
                sb.append(" ").append(attr.name).append("=\"").append(attr.value).append("\"");
            }
            // A parameter with no value, no reason and no children becomes a self-closing tag; for
            // example, id State with one attribute value=1 comes out as a single self-closed State
            // tag carrying that attribute.
            if (param.getValue() == null && param.getReason() == null && elements.isEmpty()) {
                sb.append("/>").append(XmlParser.CRLF);
            } else {
                sb.append(">");
                // The value takes precedence: the reason is written only when the value is null,
                // so an element that has both emits just its value.
                if (param.getValue() != null) {
                    sb.append(param.getValue());
                } else if (param.getReason() != null) {
                    sb.append("<reason>").append(param.getReason())
                            .append("</reason>");
                }
                if (!elements.isEmpty()) {
                    sb.append(XmlParser.CRLF);
                    // Children are written only one level deep: each child always gets an opening
                    // and a closing tag, even with a null value, and its own children are not
                    // written.
                    for (Element e : elements) {
                        sb.append("<").append(e.getId());
                        attrList = e.getAttributes();
                        for (Element.Attribute attr : attrList) {
                            sb.append(" ").append(attr.name).append("=\"").append(attr.value).append("\"");
                        }
                        sb.append(">");
                        if (e.getValue() != null) {
                            sb.append(e.getValue());
                        }
                        sb.append("</").append(e.getId()).append(">").append(XmlParser.CRLF);
                    }
                }
                // The closing tag comes after the child lines, so a parameter's text value sits
                // before its children inside the same element.
                sb.append("</").append(param.getId()).append(">")
                        .append(XmlParser.CRLF);
            }
        }

        sb.append("</").append(TAG_SIP_XML).append(">").append(XmlParser.CRLF);

        return sb.toString();
    }
}
