/*
 * Maps a "WorkAddress" XML element onto twenty-one string fields by scanning its direct child
 * elements once and storing the text content of each recognised child, and the getters return the
 * stored values unchanged. Nothing is parsed or validated beyond the root tag name, so codes,
 * phone numbers and email stay as raw text. Unrecognised children are skipped, a missing child
 * leaves its field null, and a repeated child overwrites the earlier value.
 */
package ae.emiratesid.idcard.toolkit.datamodel;

import ae.emiratesid.idcard.toolkit.internal.XmlUtil;

import org.w3c.dom.Element;

public class WorkAddress extends ToolkitXmlDataObject {
	private String addressTypeCode;
	private String areaCode;
	private String areaDescArabic;
	private String areaDescEnglish;
	private String buildingNameArabic;
	private String buildingNameEnglish;
	private String cityCode;
	private String cityDescArabic;
	private String cityDescEnglish;
	private String companyNameArabic;
	private String companyNameEnglish;
	private String email;
	private String emiratesCode;
	private String emiratesDescArabic;
	private String emiratesDescEnglish;
	private String landPhoneNumber;
	private String locationCode;
	private String mobilePhoneNumber;
	private String pOBOX;
	private String streetArabic;
	private String streetEnglish;

	public WorkAddress(Element workAddressElement) {
		// The tag name is checked first, before any field is assigned.
		Assert.elementTagNameEquals(workAddressElement, "WorkAddress");

		// XmlUtil.getChildElements returns only element nodes directly under this element, in
		// document order, so whitespace text and comments between tags never reach the switch, and
		// grandchildren are not matched by name.
		for (Element workAddressChildElement : XmlUtil.getChildElements(workAddressElement)) {
			// Matching is by exact, case-sensitive tag name: a child named "Pobox" matches no case
			// and is dropped, while "POBOX" sets pOBOX. The order of the cases has no effect
			// because each tag maps to exactly one field.
			switch (workAddressChildElement.getTagName()) {
				case "CompanyNameEnglish":
					// getTextContent returns the joined text of the child and all its descendants,
					// so a child with nested markup yields its combined text, and an empty child
					// yields an empty string rather than null.
					companyNameEnglish = workAddressChildElement.getTextContent();
					break;
				case "AddressTypeCode":
					addressTypeCode = workAddressChildElement.getTextContent();
					break;
				case "CityDescEnglish":
					cityDescEnglish = workAddressChildElement.getTextContent();
					break;
				case "AreaCode":
					areaCode = workAddressChildElement.getTextContent();
					break;
				case "StreetArabic":
					streetArabic = workAddressChildElement.getTextContent();
					break;
				case "CityCode":
					cityCode = workAddressChildElement.getTextContent();
					break;
				case "EmiratesCode":
					emiratesCode = workAddressChildElement.getTextContent();
					break;
				case "CityDescArabic":
					cityDescArabic = workAddressChildElement.getTextContent();
					break;
				case "LandPhoneNumber":
					landPhoneNumber = workAddressChildElement.getTextContent();
					break;
				case "MobilePhoneNumber":
					mobilePhoneNumber = workAddressChildElement.getTextContent();
					break;
				case "AreaDescArabic":
					areaDescArabic = workAddressChildElement.getTextContent();
					break;
				case "Email":
					email = workAddressChildElement.getTextContent();
					break;
				case "POBOX":
					pOBOX = workAddressChildElement.getTextContent();
					break;
				case "LocationCode":
					locationCode = workAddressChildElement.getTextContent();
					break;
				case "StreetEnglish":
					streetEnglish = workAddressChildElement.getTextContent();
					break;
				case "AreaDescEnglish":
					areaDescEnglish = workAddressChildElement.getTextContent();
					break;
				case "CompanyNameArabic":
					companyNameArabic = workAddressChildElement.getTextContent();
					break;
				case "EmiratesDescEnglish":
					emiratesDescEnglish = workAddressChildElement.getTextContent();
					break;
				case "EmiratesDescArabic":
					emiratesDescArabic = workAddressChildElement.getTextContent();
					break;
				case "BuildingNameArabic":
					buildingNameArabic = workAddressChildElement.getTextContent();
					break;
				case "BuildingNameEnglish":
					buildingNameEnglish = workAddressChildElement.getTextContent();
					break;
			}
		}
	}

	/**
	 * Every getter returns null for any child the source element lacked, so callers must tell null
	 * apart from an empty string.
	 */
	public String getAddressTypeCode() {
		return addressTypeCode;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public String getAreaDescArabic() {
		return areaDescArabic;
	}

	public String getAreaDescEnglish() {
		return areaDescEnglish;
	}

	public String getBuildingNameArabic() {
		return buildingNameArabic;
	}

	public String getBuildingNameEnglish() {
		return buildingNameEnglish;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getCityDescArabic() {
		return cityDescArabic;
	}

	public String getCityDescEnglish() {
		return cityDescEnglish;
	}

	public String getCompanyNameArabic() {
		return companyNameArabic;
	}

	public String getCompanyNameEnglish() {
		return companyNameEnglish;
	}

	public String getEmail() {
		return email;
	}

	public String getEmiratesCode() {
		return emiratesCode;
	}

	public String getEmiratesDescArabic() {
		return emiratesDescArabic;
	}

	public String getEmiratesDescEnglish() {
		return emiratesDescEnglish;
	}

	public String getLandPhoneNumber() {
		return landPhoneNumber;
	}

	public String getLocationCode() {
		return locationCode;
	}

	public String getMobilePhoneNumber() {
		return mobilePhoneNumber;
	}

	public String getPOBOX() {
		return pOBOX;
	}

	public String getStreetArabic() {
		return streetArabic;
	}

	public String getStreetEnglish() {
		return streetEnglish;
	}
}
