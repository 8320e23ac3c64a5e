// Stand-in for Microblink BlinkID's MrzResult: an empty machine-readable zone.
package com.microblink.entities.recognizers.blinkid.mrtd;

import com.microblink.results.date.DateResult;

public class MrzResult {
  public MrtdDocumentType getDocumentType() {
    return MrtdDocumentType.MRTD_TYPE_UNKNOWN;
  }

  public String getPrimaryId() {
    return "";
  }

  public String getSecondaryId() {
    return "";
  }

  public String getIssuer() {
    return "";
  }

  public String getNationality() {
    return "";
  }

  public String getDocumentNumber() {
    return "";
  }

  public String getOpt1() {
    return "";
  }

  public String getGender() {
    return "";
  }

  public String getMrzText() {
    return "";
  }

  public DateResult getDateOfBirth() {
    return new DateResult(null);
  }

  public DateResult getDateOfExpiry() {
    return new DateResult(null);
  }
}
