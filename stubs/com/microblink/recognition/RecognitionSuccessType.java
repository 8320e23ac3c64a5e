// Stand-in for Microblink BlinkID's RecognitionSuccessType.
package com.microblink.recognition;

public enum RecognitionSuccessType {
  UNSUCCESSFUL,
  PARTIAL,
  SUCCESSFUL
}
