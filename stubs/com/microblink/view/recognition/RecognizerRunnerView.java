// Stand-in for Microblink BlinkID's RecognizerRunnerView: holds the recognizers and listeners; no scan ever completes here.
package com.microblink.view.recognition;

import android.content.Context;
import android.util.AttributeSet;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.metadata.MetadataCallbacks;
import com.microblink.view.BaseCameraView;

public class RecognizerRunnerView extends BaseCameraView {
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

  public void pauseScanning() {
    scanningPaused = true;
  }

  public void resumeScanning(boolean resetState) {
    scanningPaused = false;
  }

  public boolean isScanningPaused() {
    return scanningPaused;
  }
}
