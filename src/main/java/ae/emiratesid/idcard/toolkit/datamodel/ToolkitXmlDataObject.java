/*
 * Base for the XML-backed data classes. It gives them a parse helper and assertion helpers that
 * report malformed content as IllegalArgumentException with a shared message prefix.
 */
package ae.emiratesid.idcard.toolkit.datamodel;

import ae.emiratesid.idcard.toolkit.internal.XmlUtil;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class ToolkitXmlDataObject {

	protected static final String INVALID_XML_FORMAT_MESSAGE = "Invalid Toolkit Response XML Format";

	/**
	 * Turns the checked parser exceptions into an unchecked IllegalArgumentException and keeps the
	 * original exception as its cause.
	 */
	public static Document parse(String xml) {
		try {
			return XmlUtil.parse(xml);
		} catch (ParserConfigurationException | SAXException | IOException e) {
			throw new IllegalArgumentException(INVALID_XML_FORMAT_MESSAGE + " - parsing failed", e);
		}
	}

	public static abstract class Assert {

		/**
		 * A null element is reported with 'null' as the tag name found.
		 */
		public static void elementTagNameEquals(Element element, String expectedTagName) {
			String tagName = null;
			if (element != null) {
				tagName = element.getTagName();
			}
			if (tagName == null || !tagName.equals(expectedTagName)) {
				throw new IllegalArgumentException(
						INVALID_XML_FORMAT_MESSAGE + " - expected tag name '" + expectedTagName + "' but was '" + tagName + "'");
			}
		}

		/**
		 * Overload resolution picks this method when the argument's static type is Element; other
		 * types go to notNull(Object, String).
		 */
		public static void notNull(Element element, String name) {
			if (element == null) {
				throw new IllegalArgumentException(INVALID_XML_FORMAT_MESSAGE + " - '" + name + "' element must not be null");
			}
		}

		public static void notNullOrEmpty(String value, String name) {
			if (value == null || value.isEmpty()) {
				throw new IllegalArgumentException(INVALID_XML_FORMAT_MESSAGE + " - '" + name + "' must not be null or empty");
			}
		}

		public static void notNull(Object object, String name) {
			if (object == null) {
				throw new IllegalArgumentException(INVALID_XML_FORMAT_MESSAGE + " - '" + name + "' must not be null or empty");
			}
		}
	}
}
