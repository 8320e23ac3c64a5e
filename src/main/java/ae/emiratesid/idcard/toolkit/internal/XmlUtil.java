/*
 * Static helpers over the W3C DOM: parse turns an XML string into a normalised Document, and the
 * rest pull child elements, text, ints and enum constants from elements. Missing values come back
 * as null or Result.NO_VALUE rather than as exceptions, while malformed numbers or enum names
 * still throw.
 */
package ae.emiratesid.idcard.toolkit.internal;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public abstract class XmlUtil {

	private XmlUtil() {
	}

	/**
	 * Only direct children of element type are kept, in document order; text, whitespace and
	 * comment nodes are skipped.
	 */
	public static List<Element> getChildElements(Element parentElement) {
		List<Element> childElements = new ArrayList<>();
		NodeList childNodes = parentElement.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node childNode = childNodes.item(i);
			if (childNode.getNodeType() == Node.ELEMENT_NODE) {
				childElements.add((Element) childNode);
			}
		}
		return childElements;
	}

	public static NodeList getChildNodes(Element element, String childName) {
		// getElementsByTagName searches all descendants, not just direct children, so
		// getFirstChildElement can return a nested element at any depth.
		return element.getElementsByTagName(childName);
	}

	public static Element getFirstChildElement(Element element, String childName) {
		NodeList childNodes = getChildNodes(element, childName);
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node item = childNodes.item(i);
			if (item.getNodeType() == Node.ELEMENT_NODE) {
				return (Element) item;
			}
		}
		return null;
	}

	public static <T extends Enum<T>> T getTextContentAsEnum(Class<T> enumType, Element element) {
		if (element.getTextContent() == null || element.getTextContent().trim().isEmpty()) {
			return null;
		}
		// The text is trimmed and upper-cased before lookup, so " male " becomes MALE; a name with
		// no matching constant makes Enum.valueOf throw IllegalArgumentException.
		return enumType.cast(Enum.valueOf(enumType, element.getTextContent().trim().toUpperCase()));
	}

	public static int getTextContextAsInt(Element element) {
		if (element != null && element.getTextContent() != null && !element.getTextContent().trim().isEmpty()) {
			return Integer.parseInt(element.getTextContent());
		}
		return Result.NO_VALUE;
	}

	public static String getTextContextOfFirstChildElement(Element element, String childName) {
		Node firstChildElement = getFirstChildElement(element, childName);
		if (firstChildElement == null) {
			return null;
		}
		return firstChildElement.getTextContent();
	}

	public static int getTextContextOfFirstChildElementAsInt(Element element, String childName) {
		Node firstChildElement = getFirstChildElement(element, childName);
		if (firstChildElement == null) {
			// A missing child maps to NO_VALUE (-1), the same value a child whose text is -1 would
			// parse to.
			return Result.NO_VALUE;
		}
		return Integer.parseInt(firstChildElement.getTextContent());
	}

	public static Document parse(String xmlString) throws ParserConfigurationException, SAXException, IOException {
		DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		// resolve external entities to nothing so no outside resources are read
		builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
		InputSource inputSource = new InputSource();
		inputSource.setCharacterStream(new StringReader(xmlString));
		Document document = builder.parse(inputSource);
		// Merges adjacent text nodes and drops empty ones under the root element.
		document.getDocumentElement().normalize();
		return document;
	}
}
