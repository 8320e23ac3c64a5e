// Stand-in for Microblink BlinkID's BlinkIdRecognizer: settings are kept, nothing is ever recognized.
package com.microblink.entities.recognizers.blinkid.generic;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.image.Image;
import com.microblink.results.date.DateResult;

public class BlinkIdRecognizer extends Recognizer<BlinkIdRecognizer.Result> {
  private boolean returnFullDocumentImage, returnSignatureImage, returnFaceImage, allowUnverifiedMrzResults;
  private RecognitionModeFilter recognitionModeFilter;

  public BlinkIdRecognizer() {
    super(new Result());
  }

  public void setReturnFullDocumentImage(boolean value) {
    returnFullDocumentImage = value;
  }

  public void setReturnSignatureImage(boolean value) {
    returnSignatureImage = value;
  }

  public void setReturnFaceImage(boolean value) {
    returnFaceImage = value;
  }

  public void setAllowUnverifiedMrzResults(boolean value) {
    allowUnverifiedMrzResults = value;
  }

  public void setRecognitionModeFilter(RecognitionModeFilter filter) {
    recognitionModeFilter = filter;
  }

  public static class Result extends Recognizer.Result {
    public RecognitionMode getRecognitionMode() {
      return RecognitionMode.None;
    }

    public MrzResult getMrzResult() {
      return new MrzResult();
    }

    public Image getFullDocumentImage() {
      return null;
    }

    public Image getFaceImage() {
      return null;
    }

    public DateResult getDateOfIssue() {
      return new DateResult(null);
    }
  }
}
