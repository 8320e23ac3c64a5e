/*
 * Parses a toolkit response XML string into its header values, response status, status text and
 * the element that carries the response data. The root must hold Message and Header children, and
 * Message must hold Body and ResponseStatus; a missing piece throws IllegalArgumentException.
 * Subclasses call this constructor and then read getResponseDataElement to pull out their own
 * payload. Parsed values sit in final fields, while the XML text is kept apart so that the
 * two-argument constructor can replace it after parsing.
 */
package ae.emiratesid.idcard.toolkit.datamodel;

import ae.emiratesid.idcard.toolkit.ToolkitException;
import ae.emiratesid.idcard.toolkit.internal.ToolkitAssert;
import ae.emiratesid.idcard.toolkit.internal.XmlUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ToolkitResponse extends ToolkitXmlDataObject {

	private final ResponseStatus responseStatus;
	private final Element bodyElement;
	private final String cardNumber;
	private final String cardSerialNumber;
	private final String iDNumber;
	private final String organizationAlias;
	private final String requestId;
	private final String timeStamp;
	private final String service;
	private final String status;
	/**
	 * The last element child of Body, which subclasses check and read.
	 */
	private final Element responseDataElement;
	/**
	 * Not final, because the two-argument constructor overwrites it after this(...) returns.
	 */
	private String xmlString;

	protected Element getBodyElement() {
		return bodyElement;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public String getCardSerialNumber() {
		return cardSerialNumber;
	}

	public String getOrganizationAlias() {
		return organizationAlias;
	}

	public String getRequestId() {
		return requestId;
	}

	protected Element getResponseDataElement() {
		return responseDataElement;
	}

	public ResponseStatus getResponseStatus() {
		return responseStatus;
	}

	public String getService() {
		return service;
	}

	public String getStatus() {
		return status;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public String getiDNumber() {
		return iDNumber;
	}

	/**
	 * Returns the parsed input, or the first argument when the two-argument constructor was used.
	 */
	public String toXmlString() {
		return xmlString;
	}

	/**
	 * All values are gathered in local variables and copied into the final fields only at the end,
	 * so each final field is assigned exactly once.
	 */
	public ToolkitResponse(String xml) throws ToolkitException {
		super();

		ToolkitAssert.notNullOrEmpty(xml, "Toolkit Response XML");

		String tmpXmlString = null;
		ResponseStatus tmpResponseStatus = null;
		Element tmpResponseDataElement = null;
		String tmpCardNumber = null;
		String tmpCardSerialNumber = null;
		String tmpIDNumber = null;
		String tmpOrganizationAlias = null;
		String tmpRequestId = null;
		String tmpTimeStamp = null;
		String tmpService = null;
		String tmpStatus = null;
		Element tmpBodyElement;

		// parse and get elements
		Document doc = parse(xml);
		// message
		Element messageElement = XmlUtil.getFirstChildElement(doc.getDocumentElement(), "Message");
		Assert.notNull(messageElement, "Message");

		// Header is looked up under the document root, beside Message, not inside it.
		Element headerElement = XmlUtil.getFirstChildElement(doc.getDocumentElement(), "Header");
		Assert.notNull(headerElement, "Header");

		// body
		Element bodyElement = XmlUtil.getFirstChildElement(messageElement, "Body");
		Assert.notNull(bodyElement, "Body");

		// response status
		Element responseStatusElement = XmlUtil.getFirstChildElement(messageElement, "ResponseStatus");
		Assert.notNull(responseStatusElement, "Response Status");
		// The status text is converted to ResponseStatus; a null result fails the check that
		// follows.
		tmpResponseStatus = XmlUtil.getTextContentAsEnum(ResponseStatus.class, responseStatusElement);
		Assert.notNull(tmpResponseStatus, "Response Status");

		// get response data element and body
		NodeList responseNodes = bodyElement.getChildNodes();
		// Keeps the last element child of Body, and the node-type test skips text nodes such as
		// whitespace. For a Body holding CardStatus and then PublicData, PublicData becomes the
		// response data element.
		for (int i = 0; i < responseNodes.getLength(); i++) {
			Node nNode = responseNodes.item(i);
			if (nNode != responseStatusElement && nNode.getNodeType() == Node.ELEMENT_NODE) {
				tmpResponseDataElement = (Element) nNode;
			}
		}
		Assert.notNull(tmpResponseDataElement, "Response Data");
		tmpBodyElement = bodyElement;

		// header
		for (Element header : XmlUtil.getChildElements(headerElement)) {
			switch (header.getTagName()) {
			case "CardNumber":
				tmpCardNumber = header.getTextContent();
				break;
			case "CardSerialNumber":
				tmpCardSerialNumber = header.getTextContent();
				break;
			case "IDNumber":
				tmpIDNumber = header.getTextContent();
				break;
			case "OrganizationAlias":
				tmpOrganizationAlias = header.getTextContent();
				Assert.notNullOrEmpty(tmpOrganizationAlias, "Organization Alias");
				break;
			case "RequestID":
				tmpRequestId = header.getTextContent();
				Assert.notNullOrEmpty(tmpRequestId, "RequestID");
				break;
			case "Timestamp":
				tmpTimeStamp = header.getTextContent();
				Assert.notNullOrEmpty(tmpTimeStamp, "Time stamp");
				break;
			case "Service":
				tmpService = header.getTextContent();
				Assert.notNullOrEmpty(tmpService, "Service");
				break;
			default:
				// NO OP
			}
		}

		// The first child tagged CardStatus, CompleteAuthenticationStatus or MatchStatus supplies
		// the status text, and break ends the loop there. If none of these tags is present, status
		// stays null.
		for (Element child : XmlUtil.getChildElements(bodyElement)) {
			if (child.getTagName().equals("CardStatus")) {
				tmpStatus = child.getTextContent();
				break;
			} else if (child.getTagName().equals("CompleteAuthenticationStatus")) {
				tmpStatus = child.getTextContent();
				break;
			} else if (child.getTagName().equals("MatchStatus")) {
				tmpStatus = child.getTextContent();
				break;
			}
		}

		tmpXmlString = xml;
		this.xmlString = tmpXmlString;
		this.responseStatus = tmpResponseStatus;
		this.responseDataElement = tmpResponseDataElement;
		this.bodyElement = tmpBodyElement;
		this.cardNumber = tmpCardNumber;
		this.cardSerialNumber = tmpCardSerialNumber;
		this.iDNumber = tmpIDNumber;
		this.organizationAlias = tmpOrganizationAlias;
		this.requestId = tmpRequestId;
		this.service = tmpService;
		this.timeStamp = tmpTimeStamp;
		this.status = tmpStatus;
	}

	// parses responseXml, but reports xml as the original response string
	public ToolkitResponse(String xml, String responseXml) throws ToolkitException {
		// Parsing and every check run on responseXml first, and only then is the reported XML text
		// swapped to xml.
		this(responseXml);
		this.xmlString = xml;
	}

	/**
	 * Builds an empty SUCCESS response with no parsed data. xmlString stays null, so toXmlString
	 * returns null.
	 */
	public ToolkitResponse() {
		responseStatus = ResponseStatus.SUCCESS;
		bodyElement = null;
		cardNumber = null;
		cardSerialNumber = null;
		iDNumber = null;
		organizationAlias = null;
		requestId = null;
		timeStamp = null;
		service = null;
		status = null;
		responseDataElement = null;
	}
}
