package ae.emiratesid.idcard.toolkit.datamodel;

/**
 * Class to keep details about MRZ data read from card.
 */
public class MRZData {
  /**
   * The fields are not final, but the class has no setters, so values are fixed once constructed.
   */
  private String cardNumber;
  private String iDNumber;
  private String documentType;
  private String issuedCountry;
  private String dateOfBirth;
  private String gender;
  private String nationality;
  private String fullName;
  private String cardExpiryDate;

  /**
   * Initializes instance.
   *
   * @param pCardNumber MRZ card number
   * @param pIDNumber MRZ national ID
   * @param pDocumentType MRZ document type
   * @param pIssuedCountry MRZ issued country
   * @param pDateOfBirth MRZ date of birth
   * @param pGender MRZ gender
   * @param pNationality MRZ nationality
   * @param pFullName MRZ full name
   * @param pCardExpiryDate MRZ expiry date
   */
  public MRZData(byte[] pCardNumber,
      byte[] pIDNumber,
      byte[] pDocumentType,
      byte[] pIssuedCountry,
      byte[] pDateOfBirth,
      byte[] pGender,
      byte[] pNationality,
      byte[] pFullName,
      byte[] pCardExpiryDate) {
    // Each array is decoded with the platform default charset, so the same bytes can give
    // different text on a JVM with another default. A null argument makes new String throw
    // NullPointerException, so every parameter must be non-null.
    this.cardNumber = new String(pCardNumber);
    this.iDNumber = new String(pIDNumber);
    // The arrays are not kept. Later changes to the caller's arrays do not reach this instance.
    this.documentType = new String(pDocumentType);
    this.issuedCountry = new String(pIssuedCountry);
    // Dates are stored as the decoded text, with no parsing or validation.
    this.dateOfBirth = new String(pDateOfBirth);
    this.gender = new String(pGender);
    this.nationality = new String(pNationality);
    this.fullName = new String(pFullName);
    this.cardExpiryDate = new String(pCardExpiryDate);
  }

  /**
   * Returns card expiry date.
   *
   * @return Card expiration date
   */
  public String getCardExpiryDate() {
    return cardExpiryDate;
  }

  /**
   * Returns card number.
   *
   * @return Card number
   */
  public String getCardNumber() {
    return cardNumber;
  }

  /**
   * Get date of birth
   *
   * @return Date of birth
   */
  public String getDateOfBirth() {
    return dateOfBirth;
  }

  /**
   * Get document type
   *
   * @return Document type
   */
  public String getDocumentType() {
    return documentType;
  }

  /**
   * Get full name
   *
   * @return Full name
   */
  public String getFullName() {
    return fullName;
  }

  /**
   * Get gender
   *
   * @return Gender
   */
  public String getGender() {
    return gender;
  }

  /**
   * Get ID number
   *
   * @return ID number
   */
  public String getIDNumber() {
    return iDNumber;
  }

  /**
   * Get country which issued card
   *
   * @return Country code
   */
  public String getIssuedCountry() {
    return issuedCountry;
  }

  /**
   * Returns holder's nationality
   *
   * @return Nationality
   */
  public String getNationality() {
    return nationality;
  }
}
