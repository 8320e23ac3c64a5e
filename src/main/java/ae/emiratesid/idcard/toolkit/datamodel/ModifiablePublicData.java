/*
 * Holds the changeable public data of an ID card, filled once from an XML element named
 * ModifiableData and then only read through getters. The constructor walks the child elements
 * returned by XmlUtil.getChildElements and copies each known child's text into the matching field,
 * skipping children with other tags. A field whose tag never appears keeps its default: null for
 * the strings and 0 for the two int codes. Callers must therefore treat null as absent.
 */
package ae.emiratesid.idcard.toolkit.datamodel;

import ae.emiratesid.idcard.toolkit.internal.XmlUtil;

import org.w3c.dom.Element;

public class ModifiablePublicData extends ToolkitXmlDataObject {

	/**
	 * Only the constructor sets these fields, each from the child whose tag is named in its case
	 * below. Several tags differ from the field names, such as PassportCountryEnglish for
	 * passportCountryDescEnglish.
	 */
	private String residencyTypeCode;
	private String fieldOfStudyArabic;
	private String sponsorTypeCode;
	private String fieldOfStudyEnglish;
	private String passportCountryCode;
	private String qualificationLevelCode;
	private String motherFullNameEnglish;
	private String passportCountryDescEnglish;
	private String passportNumber;
	private String occupationArabic;
	private String placeOfStudyArabic;
	private String companyNameArabic;
	private String familyID;
	private String occupationFieldCode;
	private String residencyNumber;
	private String occupationTypeArabic;
	private String passportExpiryDate;
	private String degreeDescArabic;
	private String occupationEnglish;
	private String degreeDescEnglish;
	private String qualificationLevelDescArabic;
	private String passportTypeCode;
	private String occupationTypeEnglish;
	private String placeOfStudyEnglish;
	private String sponsorUnifiedNumber;
	private String husbandIDN;
	private String maritalStatusCode;
	private String dateOfGraduation;
	private String qualificationLevelDescEnglish;
	private String passportIssueDate;
	private String motherFullNameArabic;
	private String sponsorName;
	/**
	 * These two codes are parsed to int through XmlUtil. An absent tag leaves 0, which cannot be
	 * told apart from a real code of 0.
	 */
	private int fieldOfStudyCode;
	private int occupationCode;
	private String companyNameEnglish;
	private String passportCountryDescArabic;
	private String residencyExpiryDate;

	/**
	 * The tag name is checked first, so a wrong element throws IllegalArgumentException before any
	 * field is set. If a tag repeats, the later child overwrites the earlier value.
	 */
	public ModifiablePublicData(Element element) {
		super();
		Assert.elementTagNameEquals(element, "ModifiableData");
		for (Element child : XmlUtil.getChildElements(element)) {
			switch (child.getTagName()) {
			case "ResidencyTypeCode":
				this.residencyTypeCode = child.getTextContent();
				break;
			case "FieldOfStudyArabic":
				this.fieldOfStudyArabic = child.getTextContent();
				break;
			case "SponsorTypeCode":
				this.sponsorTypeCode = child.getTextContent();
				break;
			case "FieldOfStudyEnglish":
				this.fieldOfStudyEnglish = child.getTextContent();
				break;
			case "PassportCountryCode":
				this.passportCountryCode = child.getTextContent();
				break;
			case "QualificationLevelCode":
				this.qualificationLevelCode = child.getTextContent();
				break;
			case "MotherFullNameEnglish":
				this.motherFullNameEnglish = child.getTextContent();
				break;
			// This tag lacks the Desc part of the field name. The same holds for
			// PassportCountryArabic, QualificationLevelArabic and QualificationLevelEnglish.
			case "PassportCountryEnglish":
				this.passportCountryDescEnglish = child.getTextContent();
				break;
			case "PassportNumber":
				this.passportNumber = child.getTextContent();
				break;
			case "OccupationArabic":
				this.occupationArabic = child.getTextContent();
				break;
			case "PlaceOfStudyArabic":
				this.placeOfStudyArabic = child.getTextContent();
				break;
			case "CompanyNameArabic":
				this.companyNameArabic = child.getTextContent();
				break;
			// The tag is spelled FamilyId, while the field and its getter use familyID.
			case "FamilyId":
				this.familyID = child.getTextContent();
				break;
			case "OccupationFieldCode":
				this.occupationFieldCode = child.getTextContent();
				break;
			case "ResidencyNumber":
				this.residencyNumber = child.getTextContent();
				break;
			case "OccupationTypeArabic":
				this.occupationTypeArabic = child.getTextContent();
				break;
			case "PassportExpiryDate":
				this.passportExpiryDate = child.getTextContent();
				break;
			// The tag uses the full word Description, while the field shortens it to Desc.
			case "DegreeDescriptionArabic":
				this.degreeDescArabic = child.getTextContent();
				break;
			case "OccupationEnglish":
				this.occupationEnglish = child.getTextContent();
				break;
			case "DegreeDescriptionEnglish":
				this.degreeDescEnglish = child.getTextContent();
				break;
			case "QualificationLevelArabic":
				this.qualificationLevelDescArabic = child.getTextContent();
				break;
			case "PassportTypeCode":
				this.passportTypeCode = child.getTextContent();
				break;
			case "OccupationTypeEnglish":
				this.occupationTypeEnglish = child.getTextContent();
				break;
			case "PlaceOfStudyEnglish":
				this.placeOfStudyEnglish = child.getTextContent();
				break;
			case "SponsorUnifiedNumber":
				this.sponsorUnifiedNumber = child.getTextContent();
				break;
			// The tag HusbandIdNumber fills the field and getter named husbandIDN.
			case "HusbandIdNumber":
				this.husbandIDN = child.getTextContent();
				break;
			case "MaritalStatusCode":
				this.maritalStatusCode = child.getTextContent();
				break;
			case "DateOfGraduation":
				this.dateOfGraduation = child.getTextContent();
				break;
			case "QualificationLevelEnglish":
				this.qualificationLevelDescEnglish = child.getTextContent();
				break;
			case "PassportIssueDate":
				this.passportIssueDate = child.getTextContent();
				break;
			case "MotherFullNameArabic":
				this.motherFullNameArabic = child.getTextContent();
				break;
			case "SponsorName":
				this.sponsorName = child.getTextContent();
				break;
			// Read as int rather than as text, as is done only here and for OccupationCode.
			case "FieldOfStudyCode":
				this.fieldOfStudyCode = XmlUtil.getTextContextAsInt(child);
				break;
			case "OccupationCode":
				this.occupationCode = XmlUtil.getTextContextAsInt(child);
				break;
			case "CompanyNameEnglish":
				this.companyNameEnglish = child.getTextContent();
				break;
			case "PassportCountryArabic":
				this.passportCountryDescArabic = child.getTextContent();
				break;
			case "ResidencyExpiryDate":
				this.residencyExpiryDate = child.getTextContent();
				break;
			// Unknown tags are ignored, so extra elements in the XML do not stop parsing but are
			// dropped.
			default:
				// NO OP
			}
		}
	}

	/**
	 * Returns null when the CompanyNameArabic tag was absent; every String getter here behaves the
	 * same way for its own tag.
	 */
	public String getCompanyNameArabic() {
		return companyNameArabic;
	}

	public String getCompanyNameEnglish() {
		return companyNameEnglish;
	}

	public String getDateOfGraduation() {
		return dateOfGraduation;
	}

	public String getDegreeDescArabic() {
		return degreeDescArabic;
	}

	public String getDegreeDescEnglish() {
		return degreeDescEnglish;
	}

	public String getFamilyID() {
		return familyID;
	}

	public String getFieldOfStudyArabic() {
		return fieldOfStudyArabic;
	}

	/**
	 * Returns 0 when the FieldOfStudyCode tag was absent.
	 */
	public int getFieldOfStudyCode() {
		return fieldOfStudyCode;
	}

	public String getFieldOfStudyEnglish() {
		return fieldOfStudyEnglish;
	}

	public String getHusbandIDN() {
		return husbandIDN;
	}

	public String getMaritalStatusCode() {
		return maritalStatusCode;
	}

	public String getMotherFullNameArabic() {
		return motherFullNameArabic;
	}

	public String getMotherFullNameEnglish() {
		return motherFullNameEnglish;
	}

	public String getOccupationArabic() {
		return occupationArabic;
	}

	/**
	 * Returns 0 when the OccupationCode tag was absent.
	 */
	public int getOccupationCode() {
		return occupationCode;
	}

	public String getOccupationEnglish() {
		return occupationEnglish;
	}

	public String getOccupationFieldCode() {
		return occupationFieldCode;
	}

	public String getOccupationTypeArabic() {
		return occupationTypeArabic;
	}

	public String getOccupationTypeEnglish() {
		return occupationTypeEnglish;
	}

	public String getPassportCountryCode() {
		return passportCountryCode;
	}

	public String getPassportCountryDescArabic() {
		return passportCountryDescArabic;
	}

	/**
	 * The value comes from the PassportCountryEnglish tag, which has no Desc in its name.
	 */
	public String getPassportCountryDescEnglish() {
		return passportCountryDescEnglish;
	}

	public String getPassportExpiryDate() {
		return passportExpiryDate;
	}

	public String getPassportIssueDate() {
		return passportIssueDate;
	}

	public String getPassportNumber() {
		return passportNumber;
	}

	public String getPassportTypeCode() {
		return passportTypeCode;
	}

	public String getPlaceOfStudyArabic() {
		return placeOfStudyArabic;
	}

	public String getPlaceOfStudyEnglish() {
		return placeOfStudyEnglish;
	}

	public String getQualificationLevelCode() {
		return qualificationLevelCode;
	}

	/**
	 * The value comes from the QualificationLevelArabic tag.
	 */
	public String getQualificationLevelDescArabic() {
		return qualificationLevelDescArabic;
	}

	public String getQualificationLevelDescEnglish() {
		return qualificationLevelDescEnglish;
	}

	public String getResidencyExpiryDate() {
		return residencyExpiryDate;
	}

	public String getResidencyNumber() {
		return residencyNumber;
	}

	/**
	 * The residency type code, number and expiry date are kept as raw text, with no date or code
	 * parsing here.
	 */
	public String getResidencyTypeCode() {
		return residencyTypeCode;
	}

	public String getSponsorName() {
		return sponsorName;
	}

	public String getSponsorTypeCode() {
		return sponsorTypeCode;
	}

	/**
	 * Returns the SponsorUnifiedNumber text as a String, with no numeric parsing.
	 */
	public String getSponsorUnifiedNumber() {
		return sponsorUnifiedNumber;
	}

}
