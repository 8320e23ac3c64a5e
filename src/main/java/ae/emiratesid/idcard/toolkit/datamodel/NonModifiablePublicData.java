/*
 * Holds the fixed public data of an ID card, such as names, nationality, birth details and card
 * dates, taken once from an XML element named NonModifiableData. The constructor checks that tag,
 * then copies the text of each recognized child element into its field and ignores other tags. If
 * a tag repeats, the last value is kept. Every value stays raw text, and any field whose tag is
 * missing stays null.
 */
package ae.emiratesid.idcard.toolkit.datamodel;

import ae.emiratesid.idcard.toolkit.internal.XmlUtil;

import org.w3c.dom.Element;

public class NonModifiablePublicData extends ToolkitXmlDataObject {

	private String gender;
	private String placeOfBirthEnglish;
	private String titleArabic;
	private String dateOfBirth;
	private String expiryDate;
	private String nationalityCode;
	private String nationalityEnglish;
	private String placeOfBirthArabic;
	private String fullNameArabic;
	private String nationalityArabic;
	private String titleEnglish;
	private String fullNameEnglish;
	private String issueDate;
	/**
	 * Filled from the IdType tag; its getter is getIDType.
	 */
	private String iDType;

	/**
	 * Throws IllegalArgumentException before any child is read if the element is not named
	 * NonModifiableData.
	 */
	public NonModifiablePublicData(Element element) {
		super();
		Assert.elementTagNameEquals(element, "NonModifiableData");
		for (Element child : XmlUtil.getChildElements(element)) {
			switch (child.getTagName()) {
			case "IdType":
				this.iDType = child.getTextContent();
				break;
			case "Gender":
				this.gender = child.getTextContent();
				break;
			case "PlaceOfBirthEnglish":
				this.placeOfBirthEnglish = child.getTextContent();
				break;
			case "TitleArabic":
				this.titleArabic = child.getTextContent();
				break;
			case "DateOfBirth":
				this.dateOfBirth = child.getTextContent();
				break;
			case "ExpiryDate":
				this.expiryDate = child.getTextContent();
				break;
			case "NationalityCode":
				this.nationalityCode = child.getTextContent();
				break;
			case "NationalityEnglish":
				this.nationalityEnglish = child.getTextContent();
				break;
			case "PlaceOfBirthArabic":
				this.placeOfBirthArabic = child.getTextContent();
				break;
			case "FullNameArabic":
				this.fullNameArabic = child.getTextContent();
				break;
			case "NationalityArabic":
				this.nationalityArabic = child.getTextContent();
				break;
			case "TitleEnglish":
				this.titleEnglish = child.getTextContent();
				break;
			case "FullNameEnglish":
				this.fullNameEnglish = child.getTextContent();
				break;
			case "IssueDate":
				this.issueDate = child.getTextContent();
				break;
			default:
				// NO OP
			}
		}
	}

	/**
	 * Dates are returned exactly as the XML text, with no parsing or format check; getExpiryDate
	 * and getIssueDate behave the same way.
	 */
	public String getDateOfBirth() {
		return dateOfBirth;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public String getFullNameArabic() {
		return fullNameArabic;
	}

	public String getFullNameEnglish() {
		return fullNameEnglish;
	}

	public String getGender() {
		return gender;
	}

	/**
	 * Returns null if the IdType tag was absent.
	 */
	public String getIDType() {
		return iDType;
	}

	public String getIssueDate() {
		return issueDate;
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

	public String getPlaceOfBirthArabic() {
		return placeOfBirthArabic;
	}

	public String getPlaceOfBirthEnglish() {
		return placeOfBirthEnglish;
	}

	public String getTitleArabic() {
		return titleArabic;
	}

	public String getTitleEnglish() {
		return titleEnglish;
	}

}
