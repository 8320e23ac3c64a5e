// Stand-in for Microblink BlinkID's RecognitionModeFilter: which recognition modes may give a result.
package com.microblink.entities.recognizers.blinkid.generic;

public class RecognitionModeFilter {
  public final boolean enableMrzId, enableMrzVisa, enableMrzPassport, enablePhotoId, enableBarcodeId, enableFullDocumentRecognition;

  public RecognitionModeFilter(boolean enableMrzId, boolean enableMrzVisa, boolean enableMrzPassport, boolean enablePhotoId,
      boolean enableBarcodeId, boolean enableFullDocumentRecognition) {
    this.enableMrzId = enableMrzId;
    this.enableMrzVisa = enableMrzVisa;
    this.enableMrzPassport = enableMrzPassport;
    this.enablePhotoId = enablePhotoId;
    this.enableBarcodeId = enableBarcodeId;
    this.enableFullDocumentRecognition = enableFullDocumentRecognition;
  }
}
