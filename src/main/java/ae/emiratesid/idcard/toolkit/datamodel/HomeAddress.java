/*
 * Reads a HomeAddress element into one string field per address part. The constructor checks the
 * tag, then walks the child elements once, copying each recognised tag's text into its field. The
 * getters return those values unchanged. Descriptions come in Arabic and English pairs beside
 * their codes (emirate, city, area, location, address type), and contact details such as phone
 * numbers and email are kept as written, with no format check.
 */
package ae.emiratesid.idcard.toolkit.datamodel;

import ae.emiratesid.idcard.toolkit.internal.XmlUtil;

import org.w3c.dom.Element;

/**
 * Models information about Residential address of card holder in ID Card
 */
public class HomeAddress extends ToolkitXmlDataObject {
  /**
   * Fields are set only in the constructor; any field whose element is absent stays null.
   */
  private String flatNo;
  private String buildingNameEnglish;
  private String residentPhoneNumber;
  private String buildingNameArabic;
  private String emiratesDescArabic;
  private String emiratesDescEnglish;
  private String areaDescEnglish;
  private String streetEnglish;
  private String locationCode;
  private String pOBOX;
  private String email;
  private String areaDescArabic;
  private String mobilePhoneNumber;
  private String cityDescArabic;
  private String emiratesCode;
  private String cityCode;
  private String streetArabic;
  private String areaCode;
  private String cityDescEnglish;
  private String addressTypeCode;

  /**
   * Initializes instance.
   *
   * @param homeAddressElem the dom element containing the home address
   */
  public HomeAddress(Element homeAddressElem) {
    // Only the tag name is checked and no child element is required, so an empty HomeAddress
    // element yields an object with every field null.
    Assert.elementTagNameEquals(homeAddressElem, "HomeAddress");

    // The switch matches tags exactly and case-sensitively; unmatched tags are skipped, and a
    // repeated tag keeps its last text.
    for (Element e : XmlUtil.getChildElements(homeAddressElem)) {
      switch (e.getTagName()) {
        case "FlatNo":
          this.flatNo = e.getTextContent();
          break;
        case "BuildingNameEnglish":
          this.buildingNameEnglish = e.getTextContent();
          break;
        case "ResidentPhoneNumber":
          this.residentPhoneNumber = e.getTextContent();
          break;
        case "BuildingNameArabic":
          this.buildingNameArabic = e.getTextContent();
          break;
        case "EmiratesDescArabic":
          this.emiratesDescArabic = e.getTextContent();
          break;
        case "EmiratesDescEnglish":
          this.emiratesDescEnglish = e.getTextContent();
          break;
        case "AreaDescEnglish":
          this.areaDescEnglish = e.getTextContent();
          break;
        case "StreetEnglish":
          this.streetEnglish = e.getTextContent();
          break;
        case "LocationCode":
          this.locationCode = e.getTextContent();
          break;
        // The POBOX tag fills the field pOBOX, whose getter is getPOBOX.
        case "POBOX":
          this.pOBOX = e.getTextContent();
          break;
        case "Email":
          this.email = e.getTextContent();
          break;
        case "AreaDescArabic":
          this.areaDescArabic = e.getTextContent();
          break;
        // Phone numbers are stored as text, so leading zeros and any plus sign survive.
        case "MobilePhoneNumber":
          this.mobilePhoneNumber = e.getTextContent();
          break;
        case "CityDescArabic":
          this.cityDescArabic = e.getTextContent();
          break;
        // Codes such as this one are kept as strings and never converted to numbers.
        case "EmiratesCode":
          this.emiratesCode = e.getTextContent();
          break;
        case "CityCode":
          this.cityCode = e.getTextContent();
          break;
        case "StreetArabic":
          this.streetArabic = e.getTextContent();
          break;
        case "AreaCode":
          this.areaCode = e.getTextContent();
          break;
        case "CityDescEnglish":
          this.cityDescEnglish = e.getTextContent();
          break;
        case "AddressTypeCode":
          this.addressTypeCode = e.getTextContent();
          break;
      }
    }
  }

  /**
   * The getters below return the stored strings directly, or null for any part not present in the
   * XML.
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

  public String getFlatNo() {
    return flatNo;
  }

  public String getLocationCode() {
    return locationCode;
  }

  public String getMobilePhoneNumber() {
    return mobilePhoneNumber;
  }

  /**
   * Returns the value read from the POBOX tag.
   */
  public String getPOBOX() {
    return pOBOX;
  }

  public String getResidentPhoneNumber() {
    return residentPhoneNumber;
  }

  public String getStreetArabic() {
    return streetArabic;
  }

  /**
   * Like every getter here, it returns the field unchanged; the class has no setters, so values
   * stay as the constructor left them.
   */
  public String getStreetEnglish() {
    return streetEnglish;
  }
}
