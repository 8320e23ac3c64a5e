// Stand-in for Microblink BlinkID's CameraPermissionManager: asks for the camera permission the usual way.
package com.microblink.util;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import androidx.core.app.ActivityCompat;

public class CameraPermissionManager {
  private final Activity activity;

  public CameraPermissionManager(Activity activity) {
    this.activity = activity;
  }

  public void askForCameraPermission() {
    ActivityCompat.requestPermissions(activity, new String[] {Manifest.permission.CAMERA}, 69);
  }

  /** No overlay of its own. */
  public View getAskPermissionOverlay() {
    return null;
  }

  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}
}
