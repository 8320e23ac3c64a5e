// Stand-in for Microblink BlinkID's CameraEventsListener.
package com.microblink.view;

import android.graphics.Rect;

public interface CameraEventsListener {
  void onCameraPreviewStarted();

  void onCameraPreviewStopped();

  void onError(Throwable exc);

  void onCameraPermissionDenied();

  void onAutofocusStarted(Rect[] areas);

  void onAutofocusStopped(Rect[] areas);

  void onAutofocusFailed();
}
