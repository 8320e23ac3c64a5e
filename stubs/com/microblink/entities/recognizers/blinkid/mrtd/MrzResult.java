// Stand-in for Microblink BlinkID's MrzResult: the machine-readable zone of a document (empty unless a test holds
// one before the camera, see RecognizerRunnerView.document).
package com.microblink.entities.recognizers.blinkid.mrtd;

import com.microblink.results.date.Date;
import com.microblink.results.date.DateResult;

public class MrzResult {
  private final MrtdDocumentType documentType;
  private final String issuer, primaryId, secondaryId, documentNumber, opt1, nationality, gender;
  private final Date dateOfBirth, dateOfExpiry;

  public MrzResult() {
    this(MrtdDocumentType.MRTD_TYPE_UNKNOWN, "", "", "", "", "", "", "", null, null);
  }

  public MrzResult(MrtdDocumentType documentType, String issuer, String primaryId, String secondaryId, String documentNumber,
      String opt1, String nationality, String gender, Date dateOfBirth, Date dateOfExpiry) {
    this.documentType = documentType;
    this.issuer = issuer;
    this.primaryId = primaryId;
    this.secondaryId = secondaryId;
    this.documentNumber = documentNumber;
    this.opt1 = opt1;
    this.nationality = nationality;
    this.gender = gender;
    this.dateOfBirth = dateOfBirth;
    this.dateOfExpiry = dateOfExpiry;
  }

  public MrtdDocumentType getDocumentType() {
    return documentType;
  }

  public String getPrimaryId() {
    return primaryId;
  }

  public String getSecondaryId() {
    return secondaryId;
  }

  public String getIssuer() {
    return issuer;
  }

  public String getNationality() {
    return nationality;
  }

  public String getDocumentNumber() {
    return documentNumber;
  }

  public String getOpt1() {
    return opt1;
  }

  public String getGender() {
    return gender;
  }

  public String getMrzText() {
    // Always empty here; BlinkID gives the zone's raw text.
    return "";
  }

  public DateResult getDateOfBirth() {
    return new DateResult(dateOfBirth);
  }

  public DateResult getDateOfExpiry() {
    return new DateResult(dateOfExpiry);
  }
}
