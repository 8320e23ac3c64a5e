/*
 * Builds a read-only record from a "Wife" XML element by walking its direct child elements once
 * and copying the text of each recognised tag into the matching field, and the getters return
 * those stored strings unchanged. Any tag not listed is ignored, a tag that is absent leaves its
 * field null, and if a tag repeats, its last occurrence wins.
 */
package ae.emiratesid.idcard.toolkit.datamodel;

import ae.emiratesid.idcard.toolkit.internal.XmlUtil;

import org.w3c.dom.Element;

public class Wife extends ToolkitXmlDataObject {

	private String fullNameArabic;
	private String fullNameEnglish;
	private String nationalityArabic;
	private String nationalityCode;
	private String nationalityEnglish;
	private String wifeIDN;

	public Wife(Element wifeElement) {
		// The element's tag name is checked first, before any field is assigned.
		Assert.elementTagNameEquals(wifeElement, "Wife");

		for (Element wifeChildElement : XmlUtil.getChildElements(wifeElement)) {
			switch (wifeChildElement.getTagName()) {
				case "WifeIdNumber":
					wifeIDN = wifeChildElement.getTextContent();
					break;
				case "FullNameArabic":
					fullNameArabic = wifeChildElement.getTextContent();
					break;
				case "FullNameEnglish":
					fullNameEnglish = wifeChildElement.getTextContent();
					break;
				case "NationalityCode":
					nationalityCode = wifeChildElement.getTextContent();
					break;
				case "NationalityArabic":
					nationalityArabic = wifeChildElement.getTextContent();
					break;
				case "NationalityEnglish":
					nationalityEnglish = wifeChildElement.getTextContent();
					break;
			}
		}
	}

	public String getFullNameArabic() {
		return fullNameArabic;
	}

	public String getFullNameEnglish() {
		return fullNameEnglish;
	}

	public String getNationalityArabic() {
		return nationalityArabic;
	}

	public String getNationalityCode() {
		return nationalityCode;
	}

	public String getNationalityEnglish() {
		return nationalityEnglish;
	}

	public String getWifeIDN() {
		return wifeIDN;
	}
}
