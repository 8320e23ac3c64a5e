// Stand-in for Microblink BlinkID's ScanResultListener.
package com.microblink.view.recognition;

import com.microblink.recognition.RecognitionSuccessType;

public interface ScanResultListener {
  void onScanningDone(RecognitionSuccessType recognitionSuccessType);

  void onUnrecoverableError(Throwable throwable);
}
