/*
 * Drives XmlMessageFactory in both directions. Messages are built, turned into text with
 * toString(), and read back with parse, parseConfXml, parseNightServiceXml or parseUsXml. The
 * resulting XmlMessage, Element and conference, night-service or user-state objects are then
 * checked field by field. Hand-written XML stands in for the reports and responses that have no
 * builder.
 */
package com.syrodex.sdk.util.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syrodex.sdk.util.xml.conference.ConfItem;
import com.syrodex.sdk.util.xml.conference.ConfMedia;
import com.syrodex.sdk.util.xml.conference.ConfMessage;
import com.syrodex.sdk.util.xml.nightservice.NsItem;
import com.syrodex.sdk.util.xml.userstatus.UsItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XmlMessageFactoryTest {

    @Test
    public void versionResponseWritesAndReadsBack() {
        String text = XmlMessageFactory.createVersionResponseMsg("7", "2.1", "Android 15", "Pixel").toString();
        // The header is a SipXML element with version "0.1", EventType and requestID attributes.
        // Each parameter becomes its own element with text content, and the text ends with CRLF.
        assertTrue(text.contains("<SipXML version=\"0.1\" EventType=\"Version-Query-Response\" requestID=\"7\">"));
        assertTrue(text.contains("<Software-Ver>2.1</Software-Ver>"));
        assertTrue(text.endsWith("</SipXML>\r\n"));

        XmlMessage msg = XmlMessageFactory.parse(text);
        assertEquals("0.1", msg.getVersion());
        assertEquals("Version-Query-Response", msg.getEventType());
        assertEquals("7", msg.getRequestId());
        List<Element> params = msg.getParameters();
        // Parameters read back in build order: Software-Ver first, the OS text at index 1, then
        // Mobile-Phone-Model. getParameter finds one by name.
        assertEquals(3, params.size());
        assertEquals("2.1", msg.getParameter("Software-Ver").getValue());
        assertEquals("Android 15", params.get(1).getValue());
        assertEquals("Pixel", msg.getParameter("Mobile-Phone-Model").getValue());
    }

    @Test
    public void attributesReasonsAndEmptyValuesReadBack() {
        // The rsp-notify builder stores "0" and "busy" as the value and reason attributes of a
        // result element that has no text.
        XmlMessage msg = XmlMessageFactory.createRspNotifyMsg("FN-Notify", "9", "0", "busy");
        // An element with a null value, a reason and one child element; the child is written out
        // as <cause>486</cause>.
        Element failed = new Element("failure", null);
        failed.addReason("no answer");
        ArrayList<Element> children = new ArrayList<Element>();
        children.add(new Element("cause", "486"));
        failed.addElements(children);
        msg.addParameter(failed);
        msg.addParameter(new Element("Timeout", "20"));
        // Borrows the item element from a camera-control message to test an element that carries
        // many attributes.
        msg.addParameter(XmlMessageFactory.createCameraControlMsg("sip:c@x", "sip:u@x", "zoom", "1", "2", "3")
                .getParameter("item"));

        String text = msg.toString();
        assertTrue(text.contains("<cause>486</cause>"));
        XmlMessage read = XmlMessageFactory.parse(text);
        // Four parameters come back: result, failure, Timeout and item.
        assertEquals(4, read.getParameters().size());
        Element result = read.getParameter("result");
        assertEquals("0", result.getAttribute("value").value);
        assertEquals("busy", result.getAttribute("reason").value);
        // Note the difference checked below: result reads back with a null value but item with an
        // empty string, so callers must handle both.
        assertNull(result.getValue());
        assertEquals("no answer", read.getParameter("failure").getReason());
        assertEquals("20", read.getParameter("Timeout").getValue());
        Element item = read.getParameter("item");
        assertEquals("", item.getValue());
        // Six attributes survive the round trip; only userURI and CommandPara3 are checked.
        assertEquals(6, item.getAttributes().size());
        assertEquals("sip:u@x", item.getAttribute("userURI").value);
        assertEquals("3", item.getAttribute("CommandPara3").value);
    }

    @Test
    public void callForwardPutsDestinationFirstAfterNumber() {
        // With CALL_FORWARD_ENABLE the six parameters start with the number "100" and then the
        // destination "200". The int timeout 15 comes back as the string "15".
        XmlMessage on = XmlMessageFactory.createSetCallForwardMsg("100", XmlMessageFactory.CALL_FORWARD_TYPE_CFNA,
                XmlMessageFactory.CALL_FORWARD_ENABLE, "200", 15);
        assertEquals(6, on.getParameters().size());
        assertEquals("100", on.getParameters().get(0).getValue());
        assertEquals("200", on.getParameters().get(1).getValue());
        assertEquals("15", on.getParameter("Timeout").getValue());

        XmlMessage off = XmlMessageFactory.createSetCallForwardMsg("100", XmlMessageFactory.CALL_FORWARD_TYPE_CFNA,
                XmlMessageFactory.CALL_FORWARD_DISABLE, "200", 15);
        // Disabling keeps the destination slot but leaves it empty, so parameter positions stay
        // the same in both cases.
        assertEquals("", off.getParameters().get(1).getValue());
    }

    @Test
    public void joinRequestParsesIntoConference() throws Exception {
        // createJoinUserMsg returns text, which parseConfXml reads straight back.
        XmlMessage msg = XmlMessageFactory.parseConfXml(XmlMessageFactory.createJoinUserMsg("sip:conf@x", "sip:u@x"));
        assertEquals("Conference-Request", msg.getEventType());
        ConfMessage conf = msg.getConfMessage();
        assertEquals("sip:conf@x", conf.getConferenceURI());
        assertEquals("JoinUser", conf.getCode());
        assertEquals("sip:u@x", conf.getItem().getUserUri());
        List<ConfMedia> media = conf.getItem().getMediaInfo().getMedias();
        // The join request holds two media in a fixed order: video, disabled, then audio with
        // status sendrecv.
        assertEquals(2, media.size());
        assertEquals("video", media.get(0).getId());
        assertEquals("off", media.get(0).getEnable());
        assertEquals("audio", media.get(1).getId());
        assertEquals("sendrecv", media.get(1).getStatus());
    }

    @Test
    public void mediaControlCarriesIdBroadcastAndTag() throws Exception {
        // The last four arguments come back as the media id, the status, the broadcast value and
        // the media-info tag.
        String text = XmlMessageFactory.createMediaControlMsg("sip:conf@x", "sip:u@x", "video", "recvonly", "on", "t1");
        ConfItem item = XmlMessageFactory.parseConfXml(text).getConfMessage().getItem();
        ConfMedia media = item.getMediaInfo().getMedias().get(0);
        assertEquals("video", media.getId());
        assertEquals("recvonly", media.getStatus());
        assertEquals("on", media.getBroadcast());
        assertEquals("t1", item.getMediaInfo().getTag());
    }

    @Test
    public void conferenceReportParsesCallTaskAndTone() {
        // A hand-written report with an XML declaration and no version attribute. The reason sits
        // inside call and the tone inside toneInfo, yet both come out as flat fields.
        String report = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<SipXML EventType=\"Conference-Report\" requestID=\"5\">"
                + "<conference conferenceURI=\"sip:conf@x\" code=\"report\">"
                + "<item userCallID=\"c1\" userURI=\"sip:u@x\">"
                + "<call status=\"disconnected\"><reason value=\"busy\"/></call>"
                + "<task id=\"rec\" server=\"s1\"/>"
                + "<toneInfo><tone id=\"meeting-creating\" event=\"play\" status=\"done\"/></toneInfo>"
                + "</item></conference></SipXML>";
        XmlMessage msg = XmlMessageFactory.parseConfXml(report);
        assertEquals("5", msg.getRequestId());
        ConfItem item = msg.getConfMessage().getItem();
        assertEquals("c1", item.getUserCallID());
        assertEquals("disconnected", item.getCall().getStatus());
        assertEquals("busy", item.getCall().getReason());
        assertEquals("rec", item.getTask().getId());
        assertEquals("s1", item.getTask().getServer());
        assertEquals("meeting-creating", item.getToneInfo().getId());
        assertEquals("play", item.getToneInfo().getEvent());
        assertEquals("done", item.getToneInfo().getStatus());
    }

    @Test
    public void nightServiceResponseParsesItemAndReason() {
        // The item's userUri attribute comes back through getUserUrl, and the nested reason
        // element through getNsReason.
        NsItem item = XmlMessageFactory.parseNightServiceXml(
                "<SipXML EventType=\"NightService-Response\" requestID=\"3\">"
                        + "<item userUri=\"sip:u@x\" event=\"open\" value=\"1\"><reason value=\"denied\"/></item>"
                        + "</SipXML>").getNsItem();
        assertEquals("sip:u@x", item.getUserUrl());
        assertEquals("open", item.getEvent());
        assertEquals("1", item.getValue());
        assertEquals("denied", item.getNsReason().getValue());
    }

    @Test
    public void userStateSubscriptionParsesIntoUsers() throws Exception {
        XmlMessage msg = XmlMessageFactory.parseUsXml(
                XmlMessageFactory.createAddOrDeleteUserMsg(new String[]{"sip:a@x", "sip:b@x"}, true));
        assertEquals("User_State_Subscribe", msg.getEventType());
        List<UsItem> users = msg.getUsUserList().getUsItems();
        assertEquals(2, users.size());
        assertEquals("sip:a@x", users.get(0).getId());
        assertEquals("sip:b@x", users.get(1).getId());
        // A clear-users message parses to an empty user list, not null.
        assertTrue(XmlMessageFactory.parseUsXml(XmlMessageFactory.createClearUserMsg())
                .getUsUserList().getUsItems().isEmpty());
        // Empty input makes each of the three special parsers return null instead of throwing.
        assertNull(XmlMessageFactory.parseUsXml(""));
        assertNull(XmlMessageFactory.parseConfXml(""));
        assertNull(XmlMessageFactory.parseNightServiceXml(""));
    }
}
