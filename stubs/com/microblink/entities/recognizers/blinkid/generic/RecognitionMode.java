// Stand-in for Microblink BlinkID's RecognitionMode.
package com.microblink.entities.recognizers.blinkid.generic;

public enum RecognitionMode {
  None,
  MrzId,
  MrzVisa,
  MrzPassport,
  PhotoId,
  FullRecognition,
  BarcodeId
}
