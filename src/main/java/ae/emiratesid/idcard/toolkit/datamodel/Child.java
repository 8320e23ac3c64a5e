/*
 * Turns one Child element of the family book into a read-only value object. The constructor checks
 * the tag and copies the text of each recognised child element into a matching field, and the
 * getters only hand those strings back. Values stay as raw text, with no trimming, date parsing or
 * check for required fields.
 */
package ae.emiratesid.idcard.toolkit.datamodel;

import ae.emiratesid.idcard.toolkit.internal.XmlUtil;

import org.w3c.dom.Element;

/**
 * Class models the information about children of family holder in the family book in ID Card
 */
public class Child extends ToolkitXmlDataObject {
  /**
   * A field stays null when its element is absent, and fields are assigned only in the
   * constructor.
   */
  private String gender;
  private String childIDN;
  private String placeOfBirthEnglish;
  private String dateOfBirth;
  private String motherFullNameEnglish;
  private String placeOfBirthArabic;
  private String firstNameEnglish;
  private String motherFullNameArabic;
  private String motherIDN;
  private String firstNameArabic;

  public Child(Element childElement) {
    Assert.elementTagNameEquals(childElement, "Child");
    // Unknown tags fall through the switch untouched, and a repeated tag overwrites the earlier
    // value, so the last occurrence wins.
    for (Element e : XmlUtil.getChildElements(childElement)) {
      switch (e.getTagName()) {
        case "FirstNameArabic":
          this.firstNameArabic = e.getTextContent();
          break;
        // The tag MotherIdNumber fills motherIDN, so the tag and field names differ; keep both
        // sides in step when renaming.
        case "MotherIdNumber":
          this.motherIDN = e.getTextContent();
          break;
        case "MotherFullNameArabic":
          this.motherFullNameArabic = e.getTextContent();
          break;
        case "FirstNameEnglish":
          this.firstNameEnglish = e.getTextContent();
          break;
        case "PlaceOfBirthArabic":
          this.placeOfBirthArabic = e.getTextContent();
          break;
        case "MotherFullNameEnglish":
          this.motherFullNameEnglish = e.getTextContent();
          break;
        case "DateOfBirth":
          this.dateOfBirth = e.getTextContent();
          break;
        case "PlaceOfBirthEnglish":
          this.placeOfBirthEnglish = e.getTextContent();
          break;
        // Likewise, ChildIdNumber is stored as childIDN.
        case "ChildIdNumber":
          this.childIDN = e.getTextContent();
          break;
        case "Gender":
          this.gender = e.getTextContent();
          break;
      }
    }
  }

  public String getChildIDN() {
    return childIDN;
  }

  public String getDateOfBirth() {
    return dateOfBirth;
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

  public String getMotherFullNameArabic() {
    return motherFullNameArabic;
  }

  public String getMotherFullNameEnglish() {
    return motherFullNameEnglish;
  }

  public String getMotherIDN() {
    return motherIDN;
  }

  public String getPlaceOfBirthArabic() {
    return placeOfBirthArabic;
  }

  public String getPlaceOfBirthEnglish() {
    return placeOfBirthEnglish;
  }

}
