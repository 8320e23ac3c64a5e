// Stand-in for Microblink BlinkID's MrtdDocumentType.
package com.microblink.entities.recognizers.blinkid.mrtd;

public enum MrtdDocumentType {
  MRTD_TYPE_UNKNOWN,
  MRTD_TYPE_IDENTITY_CARD,
  MRTD_TYPE_PASSPORT,
  MRTD_TYPE_VISA,
  MRTD_TYPE_GREEN_CARD,
  MRTD_TYPE_MYS_PASS_IMM13P
}
