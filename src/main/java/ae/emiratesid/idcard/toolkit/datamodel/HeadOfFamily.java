/*
 * Reads the head-of-family element from the family book into a flat set of strings. The
 * constructor checks that the element's tag is HeadOfFamily, then walks its child elements once
 * and copies each recognised tag's text into the matching field. The getters return those strings
 * unchanged. Many values come as Arabic and English pairs, and codes such as the nationality code
 * are kept as text rather than parsed.
 */
package ae.emiratesid.idcard.toolkit.datamodel;

import ae.emiratesid.idcard.toolkit.internal.XmlUtil;

import org.w3c.dom.Element;

/**
 * Class models the information about The head of family from family book in ID Card
 */
public class HeadOfFamily extends ToolkitXmlDataObject {
  /**
   * All fields are plain strings assigned only by the constructor. A field whose element is
   * missing stays null, and an empty element gives an empty string rather than null.
   */
  private String gender;
  private String fatherNameArabic;
  private String grandFatherNameEnglish;
  private String placeOfBirthEnglish;
  private String dateOfBirth;
  private String motherFullNameEnglish;
  private String nationalityCode;
  private String familyID;
  private String nationalityEnglish;
  private String placeOfBirthArabic;
  private String clanArabic;
  private String grandFatherNameArabic;
  private String emirateNameArabic;
  private String nationalityArabic;
  private String clanEnglish;
  private String firstNameEnglish;
  private String tribeEnglish;
  private String motherFullNameArabic;
  private String emirateNameEnglish;
  private String holderIDNumber;
  private String fatherNameEnglish;
  private String tribeArabic;
  private String firstNameArabic;

  public HeadOfFamily(Element headOfFamilyElem) {
    Assert.elementTagNameEquals(headOfFamilyElem, "HeadOfFamily");
    // One pass over the children: order in the XML does not matter, unknown tags are ignored, and
    // a tag that appears twice keeps its last value.
    for (Element e : XmlUtil.getChildElements(headOfFamilyElem)) {
      switch (e.getTagName()) {
        case "FirstNameArabic":
          this.firstNameArabic = e.getTextContent();
          break;
        case "TribeArabic":
          this.tribeArabic = e.getTextContent();
          break;
        case "FatherNameEnglish":
          this.fatherNameEnglish = e.getTextContent();
          break;
        // HolderIdNumber is stored as holderIDNumber, so the XML tag and the field are spelled
        // differently.
        case "HolderIdNumber":
          this.holderIDNumber = e.getTextContent();
          break;
        case "EmirateNameEnglish":
          this.emirateNameEnglish = e.getTextContent();
          break;
        case "MotherFullNameArabic":
          this.motherFullNameArabic = e.getTextContent();
          break;
        case "TribeEnglish":
          this.tribeEnglish = e.getTextContent();
          break;
        case "FirstNameEnglish":
          this.firstNameEnglish = e.getTextContent();
          break;
        case "ClanEnglish":
          this.clanEnglish = e.getTextContent();
          break;
        case "NationalityArabic":
          this.nationalityArabic = e.getTextContent();
          break;
        case "EmirateNameArabic":
          this.emirateNameArabic = e.getTextContent();
          break;
        case "GrandFatherNameArabic":
          this.grandFatherNameArabic = e.getTextContent();
          break;
        case "ClanArabic":
          this.clanArabic = e.getTextContent();
          break;
        case "PlaceOfBirthArabic":
          this.placeOfBirthArabic = e.getTextContent();
          break;
        case "NationalityEnglish":
          this.nationalityEnglish = e.getTextContent();
          break;
        // FamilyId maps to familyID, another tag whose spelling differs from its field.
        case "FamilyId":
          this.familyID = e.getTextContent();
          break;
        // The nationality code is kept as the raw text of the element, with no numeric conversion,
        // so leading zeros survive.
        case "NationalityCode":
          this.nationalityCode = e.getTextContent();
          break;
        case "MotherFullNameEnglish":
          this.motherFullNameEnglish = e.getTextContent();
          break;
        // The date of birth is stored exactly as the element's text; no format is checked or
        // parsed.
        case "DateOfBirth":
          this.dateOfBirth = e.getTextContent();
          break;
        case "PlaceOfBirthEnglish":
          this.placeOfBirthEnglish = e.getTextContent();
          break;
        case "GrandFatherNameEnglish":
          this.grandFatherNameEnglish = e.getTextContent();
          break;
        case "FatherNameArabic":
          this.fatherNameArabic = e.getTextContent();
          break;
        // Gender is likewise the raw element text and is not mapped to any enum.
        case "Gender":
          this.gender = e.getTextContent();
          break;
      }
    }
  }

  /**
   * Each getter below returns the stored field as is, so it may be null for an element the XML did
   * not include.
   */
  public String getClanArabic() {
    return clanArabic;
  }

  public String getClanEnglish() {
    return clanEnglish;
  }

  public String getDateOfBirth() {
    return dateOfBirth;
  }

  public String getEmirateNameArabic() {
    return emirateNameArabic;
  }

  public String getEmirateNameEnglish() {
    return emirateNameEnglish;
  }

  public String getFamilyID() {
    return familyID;
  }

  public String getFatherNameArabic() {
    return fatherNameArabic;
  }

  public String getFatherNameEnglish() {
    return fatherNameEnglish;
  }

  public String getFirstNameArabic() {
    return firstNameArabic;
  }

  public String getFirstNameEnglish() {
    return firstNameEnglish;
  }

  public String getGender() {
    return gender;
  }

  public String getGrandFatherNameArabic() {
    return grandFatherNameArabic;
  }

  public String getGrandFatherNameEnglish() {
    return grandFatherNameEnglish;
  }

  public String getHolderIDNumber() {
    return holderIDNumber;
  }

  public String getMotherFullNameArabic() {
    return motherFullNameArabic;
  }

  public String getMotherFullNameEnglish() {
    return motherFullNameEnglish;
  }

  public String getNationalityArabic() {
    return nationalityArabic;
  }

  /**
   * Returns the code as a string; callers that need a number must parse it themselves.
   */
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

  public String getTribeArabic() {
    return tribeArabic;
  }

  public String getTribeEnglish() {
    return tribeEnglish;
  }
}
