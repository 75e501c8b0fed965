/*
 * Builds and parses the XML bodies exchanged for conference, night-service, user-status,
 * forwarding-number, call-forward, version and camera requests. The three pull-parser methods walk
 * START_TAG events and hang child objects on the most recently created parent, so tags must arrive
 * in parent-before-child order. parse() instead drives the hand-written XmlParser over a fixed
 * attribute order and collects flat Element parameters. The create methods either fill an
 * XmlMessage with Element parameters or serialize a finished XML string directly. Every outgoing
 * request draws its id from one shared static counter, while response builders reuse the id they
 * are given.
 */
package com.syrodex.sdk.util.xml;

import android.text.TextUtils;

import com.syrodex.sdk.util.log.Log;
import com.syrodex.sdk.util.xml.conference.ConfCall;
import com.syrodex.sdk.util.xml.conference.ConfItem;
import com.syrodex.sdk.util.xml.conference.ConfMedia;
import com.syrodex.sdk.util.xml.conference.ConfMediaInfo;
import com.syrodex.sdk.util.xml.conference.ConfMessage;
import com.syrodex.sdk.util.xml.conference.ConfTask;
import com.syrodex.sdk.util.xml.conference.ConfToneInfo;
import com.syrodex.sdk.util.xml.nightservice.NsItem;
import com.syrodex.sdk.util.xml.nightservice.NsReason;
import com.syrodex.sdk.util.xml.userstatus.UsItem;
import com.syrodex.sdk.util.xml.userstatus.UsUserList;

import java.io.StringReader;
import java.io.StringWriter;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class XmlMessageFactory
{

	public static final int CALL_FORWARD_TYPE_CFU = 0;

	public static final int CALL_FORWARD_TYPE_CFNA = 1;

	public static final int CALL_FORWARD_TYPE_CFB = 2;

	public static final int CALL_FORWARD_TYPE_CFF = 3;

	public static final int CALL_FORWARD_ENABLE = 0;

	public static final int CALL_FORWARD_DISABLE = 1;

	/**
	 * Shared by every request builder in the class; starts at 1, so the first generated request
	 * carries requestID "1".
	 */
	private static long requestId = 1;

	/**
	 * Synchronized so that concurrent callers on different threads never receive the same id. Each
	 * call consumes one value, even if the caller later discards the message.
	 */
	private static synchronized long createRequestId()
	{
		return requestId++;
	}

	/**
	 * Reads only element attributes, never text content, because only START_TAG events are
	 * handled. Expected nesting is sip tag, then conference, item, and then mediaInfo, media,
	 * endpoint, call, reason, task and tone. Each branch attaches to the variable set by the
	 * nearest earlier parent tag.
	 */
	public static XmlMessage parseConfXml(String xml)
	{
		// Null or empty input returns null at once, without creating a parser.
		if (TextUtils.isEmpty(xml))
		{
			return null;
		}
		XmlMessage xmlMessage = null;
		ConfMessage confMessage = null;
		ConfItem confItem = null;
		ConfMediaInfo confMediaInfo = null;
		ConfMedia confMedia = null;
		ConfCall confCall = null;
		ConfTask confTask = null;
		ConfToneInfo confToneInfo = null;
		String tagName = null;
		String namespace = null;
		StringReader sr = new StringReader(xml);
		try
		{
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser xpp = factory.newPullParser();
			xpp.setInput(sr);
			int eventType = xpp.getEventType();

			// Advances one event at a time until END_DOCUMENT. Any event other than START_TAG
			// (text, end tags, comments) just falls through to next().
			while (XmlPullParser.END_DOCUMENT != eventType)
			{
				switch (eventType)
				{
				case XmlPullParser.START_TAG:
					tagName = xpp.getName();
					namespace = xpp.getNamespace();
					// Creates the root message. If this tag is missing or comes later than a
					// child, the child branch dereferences a null xmlMessage, and that exception
					// ends parsing through the catch below.
					if (XmlMessage.TAG_SIP_XML.equals(tagName))
					{
						xmlMessage = new XmlMessage();
						xmlMessage.setEventType(xpp.getAttributeValue(
								namespace, "EventType"));
						xmlMessage.setRequestId(xpp.getAttributeValue(
								namespace, "requestID"));
					}
					else if ("conference".equals(tagName))
					{
						confMessage = new ConfMessage();
						confMessage.setConferenceURI(xpp.getAttributeValue(
								namespace, "conferenceURI"));
						confMessage.setCode(xpp.getAttributeValue(namespace,
								"code"));
						// Requires the sip tag to have been seen already, since xmlMessage is
						// still null otherwise.
						xmlMessage.setConfMessage(confMessage);
					}
					else if ("item".equals(tagName))
					{
						confItem = new ConfItem();
						confItem.setUserCallID(xpp.getAttributeValue(namespace,
								"userCallID"));
						confItem.setUserUri(xpp.getAttributeValue(namespace,
								"userURI"));
						confMessage.setItem(confItem);
					}
					else if ("mediaInfo".equals(tagName))
					{
						confMediaInfo = new ConfMediaInfo();
						confItem.setMediaInfo(confMediaInfo);
					}
					else if ("endpoint".equals(tagName))
					{
						// endpoint does not create an object; it only sets the tag on the
						// mediaInfo opened most recently, so it must follow a mediaInfo tag.
						confMediaInfo.setTag(xpp.getAttributeValue(namespace,
								"tag"));
					}
					else if ("media".equals(tagName))
					{
						confMedia = new ConfMedia();
						confMedia.setId(xpp.getAttributeValue(namespace, "id"));
						confMedia.setStatus(xpp.getAttributeValue(namespace,
								"status"));
						confMedia.setEnable(xpp.getAttributeValue(namespace,
								"enable"));
						confMedia.setBroadcast(xpp.getAttributeValue(namespace,
								"broadcast"));
						confMediaInfo.addMedia(confMedia);
						// A non-empty tag attribute on media overrides any tag set by an earlier
						// endpoint or media tag. An absent or empty one leaves the earlier value
						// in place. For example, with endpoint tag="a" followed by media tag="",
						// the tag stays "a".
						String tag = xpp.getAttributeValue(namespace, "tag");
						if (!TextUtils.isEmpty(tag))
						{
							confMediaInfo.setTag(tag);
						}
					}
					else if ("call".equals(tagName))
					{
						confCall = new ConfCall();
						confCall.setStatus(xpp.getAttributeValue(namespace,
								"status"));
						confItem.setCall(confCall);
					}
					else if ("reason".equals(tagName))
					{
						// Applies to the most recent call object, so a reason tag outside a call,
						// with no call seen before it, ends parsing through the exception path.
						confCall.setReason(xpp.getAttributeValue(namespace,
								"value"));
					}
					else if ("task".equals(tagName))
					{
						confTask = new ConfTask();
						confItem.setTask(confTask);
						confTask.setId(xpp.getAttributeValue(namespace, "id"));
						confTask.setServer(xpp.getAttributeValue(namespace,
								"server"));
					}
					else if ("tone".equals(tagName))
					{
						confToneInfo = new ConfToneInfo();
						confItem.setToneInfo(confToneInfo);
						confToneInfo.setId(xpp.getAttributeValue(namespace, "id"));
						confToneInfo.setEvent(xpp.getAttributeValue(namespace,
								"event"));
						confToneInfo.setStatus(xpp.getAttributeValue(namespace,
								"status"));
					}
					break;
				default:
					break;
				}
				eventType = xpp.next();
			}
		}
		catch (Exception e)
		{
			// Malformed XML and out-of-order tags both end up here. The method then returns
			// whatever XmlMessage was built before the failure, which may be null or only partly
			// filled.
			Log.exception("XmlMessageFactory", e);
		}
		// Null when the input contained no sip tag, even for well-formed XML.
		return xmlMessage;
	}

	/**
	 * Same event loop as parseConfXml, for a flatter shape: a sip root, item tags, and reason tags
	 * that belong to the preceding item. Attributes are the only data read.
	 */
	public static XmlMessage parseNightServiceXml(String xml)
	{
		if (TextUtils.isEmpty(xml))
		{
			return null;
		}
		XmlMessage xmlMessage = null;
		NsItem item = null;
		NsReason nsReason = null;
		String tagName = null;
		String namespace = null;
		StringReader sr = new StringReader(xml);
		try
		{
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser xpp = factory.newPullParser();
			xpp.setInput(sr);
			int eventType = xpp.getEventType();
			while (XmlPullParser.END_DOCUMENT != eventType)
			{
				switch (eventType)
				{
				case XmlPullParser.START_TAG:
					tagName = xpp.getName();
					namespace = xpp.getNamespace();
					if (XmlMessage.TAG_SIP_XML.equals(tagName))
					{
						xmlMessage = new XmlMessage();
						xmlMessage.setEventType(xpp.getAttributeValue(
								namespace, "EventType"));
						xmlMessage.setRequestId(xpp.getAttributeValue(
								namespace, "requestID"));
					}
					else if ("item".equals(tagName))
					{
						item = new NsItem();
						item.setUserUrl(xpp.getAttributeValue(namespace,
								"userUri"));
						item.setEvent(xpp.getAttributeValue(namespace, "event"));
						item.setValue(xpp.getAttributeValue(namespace, "value"));
						// An item before the sip tag throws on the null xmlMessage; the exception
						// is logged and null is returned.
						xmlMessage.setNsItem(item);
					}
					else if ("reason".equals(tagName))
					{
						nsReason = new NsReason();
						nsReason.setValue(xpp.getAttributeValue(namespace,
								"value"));
						// A reason attaches to the last item parsed, so it must come after at
						// least one item.
						item.setNsReason(nsReason);
					}
					break;
				default:
					break;
				}
				eventType = xpp.next();
			}
		}
		catch (Exception e)
		{
			Log.exception("XmlMessageFactory", e);
		}
		return xmlMessage;
	}

	/**
	 * Handles a sip root containing a userlist of item tags. Each item's id and status attributes
	 * become a UsItem added to the current list.
	 */
	public static XmlMessage parseUsXml(String xml)
	{
		if (TextUtils.isEmpty(xml))
		{
			return null;
		}
		XmlMessage xmlMessage = null;
		UsUserList usList = null;
		UsItem item = null;

		String tagName = null;
		String namespace = null;
		StringReader sr = new StringReader(xml);
		try
		{
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser xpp = factory.newPullParser();
			xpp.setInput(sr);
			int eventType = xpp.getEventType();
			while (XmlPullParser.END_DOCUMENT != eventType)
			{
				switch (eventType)
				{
				case XmlPullParser.START_TAG:
					tagName = xpp.getName();
					namespace = xpp.getNamespace();
					if (XmlMessage.TAG_SIP_XML.equals(tagName))
					{
						xmlMessage = new XmlMessage();
						xmlMessage.setEventType(xpp.getAttributeValue(
								namespace, "EventType"));
						xmlMessage.setRequestId(xpp.getAttributeValue(
								namespace, "requestID"));
					}
					else if ("userlist".equals(tagName))
					{
						usList = new UsUserList();
						// A second userlist tag replaces the list on the message with a new empty
						// one; later items go to the new list.
						xmlMessage.setUsUserList(usList);
					}
					else if ("item".equals(tagName))
					{
						item = new UsItem();
						item.setId(xpp.getAttributeValue(namespace, "id"));
						item.setStatus(xpp.getAttributeValue(namespace,
								"status"));
						// Items must appear after a userlist tag. Otherwise usList is null, and
						// the exception is logged with the partly built message returned.
						usList.addUsItem(item);
					}
					break;
				default:
					break;
				}
				eventType = xpp.next();
			}
		}
		catch (Exception e)
		{
			Log.exception("XmlMessageFactory", e);
		}
		return xmlMessage;
	}

	/**
	 * Uses XmlParser by position rather than a pull parser. It skips the header and root tag name,
	 * reads three root attributes in fixed order, then turns each following tag into an Element
	 * with its attributes and either a value or a reason. It logs nothing through Log, and no
	 * exception is caught here.
	 */
	public static XmlMessage parse(String content)
	{
		XmlMessage xml = new XmlMessage();
		XmlParser parser = new XmlParser(content);
		parser.skipXmlHeader();

		parser.skipTagName(XmlParser.TAG_SIP_XML);
		String attrName = parser.getAttributeName();
		// The root attributes are matched strictly in the order version, EventType, requestID. A
		// mismatch is only printed, and parsing moves on to the next attribute name, so a
		// reordered root loses those fields.
		if ("version".equals(attrName))
		{
			xml.setVersion(parser.getAttributeValue());
		} else
		{
			System.out.println("Invalid Attribute Name: " + attrName);
		}

		attrName = parser.getAttributeName();
		if ("EventType".equals(attrName))
		{
			xml.setEventType(parser.getAttributeValue());
		} else
		{
			System.out.println("Invalid Attribute Name: " + attrName);
		}

		attrName = parser.getAttributeName();
		if ("requestID".equals(attrName))
		{
			xml.setRequestId(parser.getAttributeValue());
		} else
		{
			System.out.println("Invalid Attribute Name: " + attrName);
		}

		String elementName = null;
		// Each remaining tag becomes one Element parameter, in document order. The loop ends when
		// getTagName() returns null.
		while ((elementName = parser.getTagName()) != null)
		{
			Element element = new Element(elementName, null);

			// Collects every attribute of the current tag until getAttributeName() reports no
			// more.
			while ((attrName = parser.getAttributeName()) != null)
			{
				element.addAttribute(new Element.Attribute(attrName, parser.getAttributeValue()));
			}
			// A '/' here marks a self-closing tag, which has attributes but no body. Any other
			// character means the body must be read.
			if (parser.nextChar() != '/')
			{
				// An empty value's end tag is skipped by the look-ahead: go back before it.
				int start = parser.getPos();
				String tagName = parser.getTagName();
				// A body that begins with a nested reason tag is stored through addReason rather
				// than as the element's value.
				if (tagName != null && tagName.equals("reason"))
				{
					parser.skipChars(new char[]
					{'>'});
					// For example, the body <reason>busy</reason></result> gives index pointing at
					// "</reason>" after the '>' skip, so getString reads "busy". Parsing then
					// jumps past "</result>".
					int index = parser.indexOf("</reason>");
					if (index > -1)
					{
						String value = parser.getString(index - parser.getPos());
						element.addReason(value);
					}
					// The End Tag Character is skipped.
					index = parser.indexOf("</" + elementName + ">");
					// Moves past the enclosing element's closing tag, so the next getTagName()
					// starts at the following sibling.
					parser.setPos(index + ("</" + elementName + ">").length());

				} else
				{
					// Rewinds to before the tag name read as a look-ahead. The text between the
					// next '>' and this element's closing tag then becomes its value.
					parser.setPos(start);
					parser.skipChars(new char[]
					{'>'});
					int index = parser.indexOf("</" + elementName + ">");
					if (index > -1)
					{
						String value = parser.getString(index - parser.getPos());
						element.setValue(value);
					}
				}
			}
			// Added whether or not a value or reason was found, so attribute-only tags still
			// appear as parameters.
			xml.addParameter(element);
		}

		return xml;
	}

	/**
	 * The message carries one unnamed Element whose value attribute is actualMsisdn, under a fresh
	 * request id.
	 */
	public static XmlMessage createFnRegMsg(String destMsisdn,
			String actualMsisdn)
	{
		long reqId = createRequestId();
		XmlMessage msg = new XmlMessage();
		msg.setEventType("FN_Register_Request");
		msg.setRequestId(reqId + "");
		Element p = new Element("", null);
		p.addAttribute(new Element.Attribute("value", actualMsisdn));
		msg.addParameter(p);
		return msg;
	}

	/**
	 * Builds three parameters in order: a requester element carrying actualMsisdn, then two
	 * unnamed elements with fnNum and sipUrl as value attributes.
	 */
	public static XmlMessage createFnForceDeregMsg(String actualMsisdn,
			String fnNum, String sipUrl)
	{
		long reqId = createRequestId();
		XmlMessage msg = new XmlMessage();
		msg.setEventType("FN-Force-Unregister-Request");
		msg.setRequestId(reqId + "");
		Element p = new Element("requester", null);
		p.addAttribute("value", actualMsisdn);
		msg.addParameter(p);
		p = new Element("", null);
		p.addAttribute("value", fnNum);
		msg.addParameter(p);
		p = new Element("", null);
		p.addAttribute("value", sipUrl);
		msg.addParameter(p);
		return msg;
	}

	/**
	 * Passes sipUrl as the second Element constructor argument, instead of as a value attribute
	 * like the other forwarding-number builders.
	 */
	public static XmlMessage createFnDeregMsg(String actualMsisdn, String sipUrl)
	{
		long reqId = createRequestId();
		XmlMessage msg = new XmlMessage();
		msg.setEventType("FN-Unregister-Request");
		msg.setRequestId(reqId + "");
		msg.addParameter(new Element("", sipUrl));
		return msg;
	}

	/**
	 * Uses the same requester-then-number layout as the force-deregister message, without the SIP
	 * URL.
	 */
	public static XmlMessage createFnSingleQueryMsg(String actualMsisdn,
			String fnNum)
	{
		long reqId = createRequestId();
		XmlMessage msg = new XmlMessage();
		msg.setEventType("FN-Query-Single-Request");
		msg.setRequestId(reqId + "");
		Element p = new Element("requester", null);
		p.addAttribute("value", actualMsisdn);
		msg.addParameter(p);
		p = new Element("", null);
		p.addAttribute("value", fnNum);
		msg.addParameter(p);
		return msg;
	}

	/**
	 * Contains only the event type and request id; no parameters are added.
	 */
	public static XmlMessage createFnQueryMsg(String actualMsisdn)
	{
		long reqId = createRequestId();
		XmlMessage msg = new XmlMessage();
		msg.setEventType("FN-Query-Request");
		msg.setRequestId(reqId + "");
		return msg;
	}

	/**
	 * Reuses the caller's requestId, so the response matches the request it answers. No new id is
	 * drawn from the counter.
	 */
	public static XmlMessage createRspNotifyMsg(String event, String requestId, String result, String reason)
	{
		XmlMessage msg = new XmlMessage();
		msg.setRequestId(requestId);
		msg.setEventType(event);
		Element p = new Element("result", null);
		p.addAttribute("value", result);
		p.addAttribute("reason", reason);
		msg.addParameter(p);
		return msg;
	}

	/**
	 * Fixed parameter order: msisdn, cfu, cfnaUrl, cfb, cff, then a Timeout element holding
	 * timeout as text.
	 */
	public static XmlMessage createSetCallForwardMsg(String msisdn, String cfu,
			String cfnaUrl, int timeout, String cfb, String cff)
	{
		long reqId = createRequestId();
		XmlMessage msg = new XmlMessage();
		msg.setRequestId(reqId + "");
		msg.setEventType("CallForward-Set-Request");
		msg.addParameter(new Element("", msisdn));
		msg.addParameter(new Element("", cfu));
		msg.addParameter(new Element("", cfnaUrl));
		msg.addParameter(new Element("", cfb));
		msg.addParameter(new Element("", cff));
		msg.addParameter(new Element("Timeout", timeout + ""));
		return msg;
	}

	/**
	 * Always writes msisdn, then a destination slot that holds cfDestNum only when value equals
	 * CALL_FORWARD_ENABLE. Any other value, including CALL_FORWARD_DISABLE, leaves the slot empty.
	 * Three empty slots follow.
	 */
	public static XmlMessage createSetCallForwardMsg(String msisdn, int cfType,
			int value, String cfDestNum, int cfTimeout)
	{

		long reqId = createRequestId();
		XmlMessage msg = new XmlMessage();
		msg.setRequestId(reqId + "");
		msg.setEventType("CallForward-Set-Request");
		msg.addParameter(new Element("", msisdn));
		// For every cfType the destination occupies the same second position. Only
		// CALL_FORWARD_TYPE_CFNA appends a Timeout element.
		if (cfType == CALL_FORWARD_TYPE_CFU)
		{
			if (value == CALL_FORWARD_ENABLE)
			{
				msg.addParameter(new Element("", cfDestNum));
			} else
			{
				msg.addParameter(new Element("", ""));
			}
			msg.addParameter(new Element("", ""));
			msg.addParameter(new Element("", ""));
			msg.addParameter(new Element("", ""));
		} else if (cfType == CALL_FORWARD_TYPE_CFNA)
		{
			if (value == CALL_FORWARD_ENABLE)
			{
				msg.addParameter(new Element("", cfDestNum));
			} else
			{
				msg.addParameter(new Element("", ""));
			}
			msg.addParameter(new Element("", ""));
			msg.addParameter(new Element("", ""));
			msg.addParameter(new Element("", ""));
			// For example, cfType 1, value 0, cfDestNum "123" and cfTimeout 20 give the parameters
			// msisdn, "123", "", "", "" and Timeout "20".
			msg.addParameter(new Element("Timeout", cfTimeout + ""));
		} else if (cfType == CALL_FORWARD_TYPE_CFB)
		{
			if (value == CALL_FORWARD_ENABLE)
			{
				msg.addParameter(new Element("", cfDestNum));
			} else
			{
				msg.addParameter(new Element("", ""));
			}
			msg.addParameter(new Element("", ""));
			msg.addParameter(new Element("", ""));
			msg.addParameter(new Element("", ""));
		} else if (cfType == CALL_FORWARD_TYPE_CFF)
		{
			if (value == CALL_FORWARD_ENABLE)
			{
				msg.addParameter(new Element("", cfDestNum));
			} else
			{
				msg.addParameter(new Element("", ""));
			}
			msg.addParameter(new Element("", ""));
			msg.addParameter(new Element("", ""));
			msg.addParameter(new Element("", ""));
		} else
		{
			// Any unrecognized cfType gets the same layout as CALL_FORWARD_TYPE_CFU.
			if (value == CALL_FORWARD_ENABLE)
			{
				msg.addParameter(new Element("", cfDestNum));
			} else
			{
				msg.addParameter(new Element("", ""));
			}
			msg.addParameter(new Element("", ""));
			msg.addParameter(new Element("", ""));
			msg.addParameter(new Element("", ""));
		}

		return msg;
	}

	/**
	 * A fresh request id and the msisdn as the only parameter.
	 */
	public static XmlMessage createQueryCallForwardMsg(String msisdn)
	{
		long reqId = createRequestId();
		XmlMessage msg = new XmlMessage();
		msg.setRequestId(reqId + "");
		msg.setEventType("CallForward-Query-Request");
		msg.addParameter(new Element("", msisdn));
		return msg;
	}

	/**
	 * Uses the caller's request id so the reply matches the version query; the os element has an
	 * empty name.
	 */
	public static XmlMessage createVersionResponseMsg(String reqId,
			String ver, String os, String model)
	{
		XmlMessage msg = new XmlMessage();
		msg.setRequestId(reqId + "");
		msg.setEventType("Version-Query-Response");
		msg.addParameter(new Element("Software-Ver", ver));
		msg.addParameter(new Element("", os));
		msg.addParameter(new Element("Mobile-Phone-Model", model));
		return msg;
	}

	/**
	 * Unlike the XmlMessage builders, the conference builders return finished XML text. Serializer
	 * errors propagate to the caller rather than being logged.
	 */
	public static String createJoinUserMsg(String conUri, String userUri)
			throws Exception
	{
		long reqId = createRequestId();
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		XmlSerializer xmlSerializer = factory.newSerializer();
		StringWriter writer = new StringWriter();
		xmlSerializer.setOutput(writer);

		xmlSerializer.startDocument("utf-8", null);

		xmlSerializer.startTag(null, XmlMessage.TAG_SIP_XML);
		xmlSerializer.attribute(null, "EventType", "Conference-Request");
		xmlSerializer.attribute(null, "requestID", reqId + "");
		xmlSerializer.startTag(null, "conference");
		xmlSerializer.attribute(null, "conferenceURI", conUri);
		xmlSerializer.attribute(null, "code", "JoinUser");
		xmlSerializer.startTag(null, "item");
		xmlSerializer.attribute(null, "userURI", userUri);
		xmlSerializer.startTag(null, "roles");
		xmlSerializer.attribute(null, "value", "attendee");
		xmlSerializer.endTag(null, "roles");
		xmlSerializer.startTag(null, "joining-method");
		xmlSerializer.attribute(null, "value", "dialed-out");
		xmlSerializer.endTag(null, "joining-method");
		xmlSerializer.startTag(null, "mediaInfo");
		xmlSerializer.startTag(null, "media");
		xmlSerializer.attribute(null, "id", "video");
		xmlSerializer.attribute(null, "status", "sendrecv");
		xmlSerializer.attribute(null, "enable", "off");
		xmlSerializer.endTag(null, "media");
		xmlSerializer.startTag(null, "media");
		xmlSerializer.attribute(null, "id", "audio");
		xmlSerializer.attribute(null, "status", "sendrecv");
		// Audio is sent with an empty enable attribute and video with enable "off", both as
		// sendrecv.
		xmlSerializer.attribute(null, "enable", "");
		xmlSerializer.endTag(null, "media");
		xmlSerializer.endTag(null, "mediaInfo");
		xmlSerializer.endTag(null, "item");
		xmlSerializer.endTag(null, "conference");
		xmlSerializer.endTag(null, XmlMessage.TAG_SIP_XML);
		xmlSerializer.endDocument();
		return writer.toString();
	}

	/**
	 * Shares the join layout but holds only the item's userURI, without roles, joining method or
	 * media.
	 */
	public static String createUnJoinUserMsg(String conUri, String userUri)
			throws Exception
	{
		long reqId = createRequestId();
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		XmlSerializer xmlSerializer = factory.newSerializer();
		StringWriter writer = new StringWriter();
		xmlSerializer.setOutput(writer);
		xmlSerializer.startDocument("utf-8", null);
		xmlSerializer.startTag(null, XmlMessage.TAG_SIP_XML);
		xmlSerializer.attribute(null, "EventType", "Conference-Request");
		xmlSerializer.attribute(null, "requestID", reqId + "");
		xmlSerializer.startTag(null, "conference");
		xmlSerializer.attribute(null, "conferenceURI", conUri);
		xmlSerializer.attribute(null, "code", "UnJoinUser");
		xmlSerializer.startTag(null, "item");
		xmlSerializer.attribute(null, "userURI", userUri);
		xmlSerializer.endTag(null, "item");
		xmlSerializer.endTag(null, "conference");
		xmlSerializer.endTag(null, XmlMessage.TAG_SIP_XML);
		xmlSerializer.endDocument();
		return writer.toString();
	}

	/**
	 * The caller's confMessage becomes the code attribute, and the item carries an empty userURI.
	 */
	public static String createStepOutOrComebackMsg(String conUri,
			String confMessage) throws Exception
	{
		long reqId = createRequestId();
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		XmlSerializer xmlSerializer = factory.newSerializer();
		StringWriter writer = new StringWriter();
		xmlSerializer.setOutput(writer);

		xmlSerializer.startDocument("utf-8", null);

		xmlSerializer.startTag(null, XmlMessage.TAG_SIP_XML);
		xmlSerializer.attribute(null, "EventType", "Conference-Request");
		xmlSerializer.attribute(null, "requestID", reqId + "");
		xmlSerializer.startTag(null, "conference");
		xmlSerializer.attribute(null, "conferenceURI", conUri);
		xmlSerializer.attribute(null, "code", confMessage);
		xmlSerializer.startTag(null, "item");
		xmlSerializer.attribute(null, "userURI", "");
		xmlSerializer.endTag(null, "item");
		xmlSerializer.endTag(null, "conference");
		xmlSerializer.endTag(null, XmlMessage.TAG_SIP_XML);
		xmlSerializer.endDocument();
		return writer.toString();
	}

	/**
	 * The only conference request that adds version="1.0" to the root.
	 */
	public static String createMediaControlMsg(String conUri, String userUri,
			String id, String status, String broadcast, String tag)
			throws Exception
	{
		long reqId = createRequestId();
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		XmlSerializer xmlSerializer = factory.newSerializer();
		StringWriter writer = new StringWriter();
		xmlSerializer.setOutput(writer);

		xmlSerializer.startDocument("utf-8", null);

		xmlSerializer.startTag(null, XmlMessage.TAG_SIP_XML);
		xmlSerializer.attribute(null, "EventType", "Conference-Request");
		xmlSerializer.attribute(null, "requestID", reqId + "");
		xmlSerializer.attribute(null, "version", "1.0");
		xmlSerializer.startTag(null, "conference");
		xmlSerializer.attribute(null, "conferenceURI", conUri);
		xmlSerializer.attribute(null, "code", "MediaControl");
		xmlSerializer.startTag(null, "item");
		xmlSerializer.attribute(null, "userURI", userUri);
		xmlSerializer.startTag(null, "mediaInfo");
		xmlSerializer.startTag(null, "media");
		xmlSerializer.attribute(null, "id", id);
		xmlSerializer.attribute(null, "status", status);
		// broadcast and tag are written together, and only when broadcast is non-null. When
		// broadcast is null, tag is ignored.
		if (broadcast != null)
		{
			xmlSerializer.attribute(null, "broadcast", broadcast);
			xmlSerializer.attribute(null, "tag", tag);
		}
		xmlSerializer.endTag(null, "media");
		xmlSerializer.endTag(null, "mediaInfo");
		xmlSerializer.endTag(null, "item");
		xmlSerializer.endTag(null, "conference");
		xmlSerializer.endTag(null, XmlMessage.TAG_SIP_XML);
		xmlSerializer.endDocument();
		return writer.toString();
	}

	/**
	 * Always targets userURI "all" and tone id "meeting-creating"; isPlay only switches the event
	 * between play and stop.
	 */
	public static String createToneInfoMsg(String conUri, boolean isPlay)
			throws Exception
	{
		long reqId = createRequestId();
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		XmlSerializer xmlSerializer = factory.newSerializer();
		StringWriter writer = new StringWriter();
		xmlSerializer.setOutput(writer);

		xmlSerializer.startDocument("utf-8", null);

		xmlSerializer.startTag(null, XmlMessage.TAG_SIP_XML);
		xmlSerializer.attribute(null, "EventType", "Conference-Request");
		xmlSerializer.attribute(null, "requestID", reqId + "");
		xmlSerializer.startTag(null, "conference");
		xmlSerializer.attribute(null, "conferenceURI", conUri);
		xmlSerializer.attribute(null, "code", "tone-sending");
		xmlSerializer.startTag(null, "item");
		xmlSerializer.attribute(null, "userURI", "all");
		xmlSerializer.startTag(null, "toneInfo");
		xmlSerializer.startTag(null, "tone");
		xmlSerializer.attribute(null, "id", "meeting-creating");
		if (isPlay)
		{
			xmlSerializer.attribute(null, "event", "play");
		} else
		{
			xmlSerializer.attribute(null, "event", "stop");
		}
		xmlSerializer.endTag(null, "tone");
		xmlSerializer.endTag(null, "toneInfo");
		xmlSerializer.endTag(null, "item");
		xmlSerializer.endTag(null, "conference");
		xmlSerializer.endTag(null, XmlMessage.TAG_SIP_XML);
		xmlSerializer.endDocument();
		return writer.toString();
	}

	/**
	 * A User_State_Subscribe request whose userlist carries request="clear" and no items.
	 */
	public static String createClearUserMsg() throws Exception
	{
		long reqId = createRequestId();
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		XmlSerializer xmlSerializer = factory.newSerializer();
		StringWriter writer = new StringWriter();
		xmlSerializer.setOutput(writer);

		xmlSerializer.startDocument("utf-8", null);

		xmlSerializer.startTag(null, XmlMessage.TAG_SIP_XML);
		xmlSerializer.attribute(null, "EventType", "User_State_Subscribe");
		xmlSerializer.attribute(null, "requestID", reqId + "");
		xmlSerializer.attribute(null, "version", "1.0");
		xmlSerializer.startTag(null, "userlist");
		xmlSerializer.attribute(null, "request", "clear");
		xmlSerializer.endTag(null, "userlist");

		xmlSerializer.endTag(null, XmlMessage.TAG_SIP_XML);
		xmlSerializer.endDocument();
		return writer.toString();
	}

	/**
	 * Writes one item per array entry, in array order, each marked add or delete for the whole
	 * batch. An empty array yields an update userlist with no items.
	 */
	public static String createAddOrDeleteUserMsg(String[] userArr,
			boolean isAdd) throws Exception
	{
		long reqId = createRequestId();
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		XmlSerializer xmlSerializer = factory.newSerializer();
		StringWriter writer = new StringWriter();
		xmlSerializer.setOutput(writer);

		xmlSerializer.startDocument("utf-8", null);

		xmlSerializer.startTag(null, XmlMessage.TAG_SIP_XML);
		xmlSerializer.attribute(null, "EventType", "User_State_Subscribe");
		xmlSerializer.attribute(null, "requestID", reqId + "");
		xmlSerializer.attribute(null, "version", "1.0");
		xmlSerializer.startTag(null, "userlist");
		xmlSerializer.attribute(null, "request", "update");
		for (String user : userArr)
		{
			xmlSerializer.startTag(null, "item");
			xmlSerializer.attribute(null, "id", user);
			if (isAdd)
			{
				xmlSerializer.attribute(null, "operate", "add");
			} else
			{
				xmlSerializer.attribute(null, "operate", "delete");
			}
			xmlSerializer.endTag(null, "item");
		}
		xmlSerializer.endTag(null, "userlist");

		xmlSerializer.endTag(null, XmlMessage.TAG_SIP_XML);
		xmlSerializer.endDocument();
		return writer.toString();
	}

	/**
	 * Places every camera field as an attribute of a single item element. Nothing goes into nested
	 * tags.
	 */
	public static XmlMessage createCameraControlMsg(String confUri,
			String userUri, String command, String para1, String para2,
			String para3)
	{
		long reqId = createRequestId();
		XmlMessage msg = new XmlMessage();
		msg.setRequestId(reqId + "");
		msg.setEventType("Control_Camera");

		Element item = new Element("item", "");
		item.addAttribute(new Element.Attribute("conferenceURI", confUri));
		item.addAttribute(new Element.Attribute("userURI", userUri));
		item.addAttribute(new Element.Attribute("Command", command));
		item.addAttribute(new Element.Attribute("CommandPara1", para1));
		item.addAttribute(new Element.Attribute("CommandPara2", para2));
		item.addAttribute(new Element.Attribute("CommandPara3", para3));
		msg.addParameter(item);
		return msg;
	}

	/**
	 * isOpen selects event "open" or "close" on a single item element that also carries userNum.
	 */
	public static XmlMessage createNightServiceMsg(String usernum, boolean isOpen)
	{
		long reqId = createRequestId();
		XmlMessage msg = new XmlMessage();
		msg.setEventType("NightService-Request");
		msg.setRequestId(reqId + "");
		Element p = new Element("item", null);
		p.addAttribute(new Element.Attribute("userNum", usernum));
		if (isOpen)
		{
			p.addAttribute(new Element.Attribute("event", "open"));
		}
		else
		{
			p.addAttribute(new Element.Attribute("event", "close"));
		}
		msg.addParameter(p);
		return msg;
	}

}
