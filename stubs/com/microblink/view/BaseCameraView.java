// Stand-in for Microblink BlinkID's camera view (com.microblink.view.BaseCameraView): keeps its lifecycle state; no camera preview here.
package com.microblink.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import com.microblink.hardware.orientation.Orientation;

public abstract class BaseCameraView extends FrameLayout {
  public enum CameraViewState {
    DESTROYED,
    CREATED,
    STARTED,
    RESUMED
  }

  private CameraViewState state = CameraViewState.DESTROYED;
  private Orientation initialOrientation = Orientation.ORIENTATION_PORTRAIT;
  private CameraAspectMode aspectMode = CameraAspectMode.ASPECT_FIT;
  protected CameraEventsListener cameraEventsListener;

  public BaseCameraView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CameraViewState getCameraViewState() {
    return state;
  }

  public void create() {
    state = CameraViewState.CREATED;
  }

  public void start() {
    state = CameraViewState.STARTED;
  }

  public void resume() {
    state = CameraViewState.RESUMED;
  }

  public void pause() {
    state = CameraViewState.STARTED;
  }

  public void stop() {
    state = CameraViewState.CREATED;
  }

  public void destroy() {
    state = CameraViewState.DESTROYED;
  }

  public void setInitialOrientation(Orientation orientation) {
    initialOrientation = orientation;
  }

  public Orientation getInitialOrientation() {
    return initialOrientation;
  }

  public Orientation getHostScreenOrientation() {
    // Gives the initial orientation, not the screen's current one as BlinkID does.
    return initialOrientation;
  }

  public void setAspectMode(CameraAspectMode mode) {
    aspectMode = mode;
  }

  public void setCameraEventsListener(CameraEventsListener listener) {
    cameraEventsListener = listener;
  }

  public void addChildView(View view, boolean rotatable) {
    // Ignores rotatable, so the child never turns with the device.
    addView(view);
  }

  /**
   * Drops the listener, so it is never told of an orientation change.
   */
  public void addOrientationChangeListener(OrientationChangeListener listener) {}
}
