/*
 * Reads a request handle from a toolkit response whose data element is named RequestHandle and
 * holds a nested RequestHandle child.
 */
package ae.emiratesid.idcard.toolkit.datamodel;

import ae.emiratesid.idcard.toolkit.ToolkitException;
import ae.emiratesid.idcard.toolkit.internal.XmlUtil;

import org.w3c.dom.Element;

public class RequestHandle extends ToolkitResponse {

	private final String requestHandle;

	public RequestHandle(String xml) throws ToolkitException {
		super(xml);
		final Element element = getResponseDataElement();
		Assert.elementTagNameEquals(element, "RequestHandle");
		String responseHandle = null;
		// Each nested RequestHandle child must be non-empty, and the last one wins. If there is no
		// such child, the handle stays null without error.
		for (Element child : XmlUtil.getChildElements(element)) {
			switch (child.getTagName()) {
			case "RequestHandle":
				responseHandle = child.getTextContent();
				Assert.notNullOrEmpty(responseHandle, "Request Handle");
				break;
			default:
				// NO OP
			}
		}
		this.requestHandle = responseHandle;
	}

	public String getValue() {
		return requestHandle;
	}

}
