// Stand-in for Microblink BlinkID's BlinkIdRecognizer: settings are kept; its result is the zone of the document a test
// holds before the camera (RecognizerRunnerView.document) with plain images of the card and its photo where asked, else empty; a
// card's front side held there is read whole (full recognition), without a zone.
package com.microblink.entities.recognizers.blinkid.generic;

import android.graphics.Bitmap;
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

  /** The camera shows this document (a card's front side when no zone): the result holds its zone, and a plain frame of the card where the image is asked for. */
  public void read(MrzResult zone) {
    getResult().mrzResult = zone;
    getResult().front = zone == null;
    getResult().documentImage = returnFullDocumentImage ? new Image(Bitmap.createBitmap(86, 54, Bitmap.Config.ARGB_8888)) : null;
    // The holder's photo, where asked, on the side that shows it (a card's front, a passport's data page).
    boolean photo = zone == null || zone.getDocumentType() == com.microblink.entities.recognizers.blinkid.mrtd.MrtdDocumentType.MRTD_TYPE_PASSPORT;
    getResult().faceImage = returnFaceImage && photo ? new Image(Bitmap.createBitmap(20, 26, Bitmap.Config.ARGB_8888)) : null;
  }

  public static class Result extends Recognizer.Result {
    private MrzResult mrzResult;
    private Image documentImage, faceImage;
    private boolean front;

    @Override
    public State getResultState() {
      return mrzResult == null && !front ? State.Empty : State.Valid;
    }

    public RecognitionMode getRecognitionMode() {
      return front ? RecognitionMode.FullRecognition : mrzResult == null ? RecognitionMode.None : RecognitionMode.MrzId;
    }

    public MrzResult getMrzResult() {
      return mrzResult == null ? new MrzResult() : mrzResult;
    }

    public Image getFullDocumentImage() {
      return documentImage;
    }

    public Image getFaceImage() {
      return faceImage;
    }

    public DateResult getDateOfIssue() {
      return new DateResult(null);
    }
  }
}
