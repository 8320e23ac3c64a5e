// Stand-in for Microblink BlinkID's RecognizerRunnerView: holds the recognizers and listeners; a scan completes when the
// view or its scanning resumes while a test holds a document before the camera (document, or an identity card's front
// side first: cardFront; set only by tests, read once).
package com.microblink.view.recognition;

import android.content.Context;
import android.util.AttributeSet;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.generic.BlinkIdRecognizer;
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.metadata.MetadataCallbacks;
import com.microblink.view.BaseCameraView;

public class RecognizerRunnerView extends BaseCameraView {
  /** The machine-readable zone of the document held before the camera; the next resumed view reads it. */
  public static MrzResult document;
  /** An identity card's front side (no machine-readable zone) is held before the camera, before any document; read once. */
  public static boolean cardFront;

  private RecognizerBundle recognizerBundle;
  private ScanResultListener scanResultListener;
  private MetadataCallbacks metadataCallbacks;
  private boolean scanningPaused;

  public RecognizerRunnerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setRecognizerBundle(RecognizerBundle bundle) {
    recognizerBundle = bundle;
  }

  public void setScanResultListener(ScanResultListener listener) {
    scanResultListener = listener;
  }

  public void setMetadataCallbacks(MetadataCallbacks callbacks) {
    metadataCallbacks = callbacks;
  }

  @Override
  public void resume() {
    super.resume();
    scan();
  }

  private void scan() {
    MrzResult zone = document;
    boolean front = cardFront;
    if ((zone == null && !front) || scanningPaused || recognizerBundle == null || scanResultListener == null) return;
    if (front) cardFront = false; else document = null;
    for (Recognizer<?> recognizer : recognizerBundle.getRecognizers()) {
      if (recognizer instanceof BlinkIdRecognizer) ((BlinkIdRecognizer) recognizer).read(front ? null : zone);
    }
    scanResultListener.onScanningDone(RecognitionSuccessType.SUCCESSFUL);
  }

  public void pauseScanning() {
    scanningPaused = true;
  }

  public void resumeScanning(boolean resetState) {
    scanningPaused = false;
    scan();
  }

  public boolean isScanningPaused() {
    return scanningPaused;
  }
}
