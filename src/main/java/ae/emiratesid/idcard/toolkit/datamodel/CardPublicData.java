package ae.emiratesid.idcard.toolkit.datamodel;

import ae.emiratesid.idcard.toolkit.ToolkitException;
import ae.emiratesid.idcard.toolkit.internal.XmlUtil;

import org.w3c.dom.Element;

/**
 * Public data section of the card, parsed from the PublicData element of a response together with
 * its signature.
 */
public class CardPublicData extends ToolkitResponse {
  private final String idNumber;
  private final String cardNumber;
  private final String cardHolderPhoto;
  private final String holderSignatureImage;
  private final ModifiablePublicData modifiablePublicData;
  private final NonModifiablePublicData nonModifiablePublicData;
  private final HomeAddress homeAddress;
  private final WorkAddress workAddress;

  /**
   * Only the ID number and card number are checked for content, and only when their tags appear.
   * Every other field is null when its tag is absent. An empty element gives an empty string.
   */
  public CardPublicData(String responseXML, String responseSignature) throws ToolkitException {
    super(responseXML, responseSignature);
    Element publicData = getResponseDataElement();
    ToolkitXmlDataObject.Assert.elementTagNameEquals(publicData, "PublicData");
    // Locals collect the values so each final field is assigned exactly once after the loop.
    String idNumber = null;
    String cardNumber = null;
    String cardHolderPhoto = null;
    String holderSignatureImage = null;
    ModifiablePublicData modifiablePublicData = null;
    NonModifiablePublicData nonModifiablePublicData = null;
    HomeAddress homeAddress = null;
    WorkAddress workAddress = null;

    // Tags not listed in the switch are ignored. A repeated tag replaces the earlier value, and a
    // repeated section is parsed again.
    for (Element e : XmlUtil.getChildElements(publicData)) {
      switch (e.getTagName()) {
        case "IdNumber":
          idNumber = e.getTextContent();
          ToolkitXmlDataObject.Assert.notNullOrEmpty(idNumber, "ID Number");
          break;
        case "CardNumber":
          cardNumber = e.getTextContent();
          ToolkitXmlDataObject.Assert.notNullOrEmpty(cardNumber, "Card Number");
          break;
        // The photo and signature image are kept as the element text, Base64 still encoded, unlike
        // the card certificates, which are decoded.
        case "CardHolderPhoto":
          cardHolderPhoto = e.getTextContent();
          break;
        case "HolderSignatureImage":
          holderSignatureImage = e.getTextContent();
          break;
        case "NonModifiableData":
          nonModifiablePublicData = new NonModifiablePublicData(e);
          break;
        case "ModifiableData":
          modifiablePublicData = new ModifiablePublicData(e);
          break;
        case "HomeAddress":
          // The address sections get the whole element, and their constructors check its tag name
          // again.
          homeAddress = new HomeAddress(e);
          break;
        case "WorkAddress":
          workAddress = new WorkAddress(e);
          break;
      }
    }
    this.idNumber = idNumber;
    this.cardNumber = cardNumber;
    this.cardHolderPhoto = cardHolderPhoto;
    this.holderSignatureImage = holderSignatureImage;
    this.modifiablePublicData = modifiablePublicData;
    this.nonModifiablePublicData = nonModifiablePublicData;
    this.homeAddress = homeAddress;
    this.workAddress = workAddress;
  }

  /**
   * Returns the image of the cardholder.
   *
   * @return Base64 encoded image of the cardholder
   */
  public String getCardHolderPhoto() {
    return this.cardHolderPhoto;
  }

  /**
   * Returns the cardnumber of the cardholder.
   *
   * @return Card number of the cardholder
   */
  @Override
  public String getCardNumber() {
    return this.cardNumber;
  }

  /**
   * Returns the base64 encoded image of the signature of card holder.
   *
   * @return Base64 encoded image of cardholder's signature
   */
  public String getHolderSignatureImage() {
    return this.holderSignatureImage;
  }

  /**
   * Returns the cardholder's address of his home
   *
   * @return HomeAddress object
   */
  public HomeAddress getHomeAddress() {
    return this.homeAddress;
  }

  /**
   * Returns the National ID of the cardholder
   *
   * @return IDNumber
   */
  public String getIdNumber() {
    return this.idNumber;
  }

  /**
   * Returns the modifiable public data
   *
   * @return ModifiablePublicData object
   */
  public ModifiablePublicData getModifiablePublicData() {
    return this.modifiablePublicData;
  }

  /**
   * Returns the non modifiable public data
   *
   * @return NonModifiablePublicData
   */
  public NonModifiablePublicData getNonModifiablePublicData() {
    return this.nonModifiablePublicData;
  }

  /**
   * Returns the workAddress of cardholder.
   *
   * @return WorkAddress object
   */
  public WorkAddress getWorkAddress() {
    return this.workAddress;
  }
}
