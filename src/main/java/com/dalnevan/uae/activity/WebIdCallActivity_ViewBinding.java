/*
 * Connects WebIdCallActivity's views from source. The two SurfaceViewRenderer video views, the
 * remote video container, the flash and close buttons, and the waiting-message layouts and labels
 * are stored on the activity. Debounced click listeners send the enable-flash, disable-flash,
 * close and toggle-camera buttons to the matching on...Click methods. unbind may run once; it
 * nulls every stored field and removes all four listeners, whose views this class holds until
 * then.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

import org.webrtc.SurfaceViewRenderer;

public class WebIdCallActivity_ViewBinding implements Unbinder {
  private WebIdCallActivity target;

  private View enableFlashView;

  private View disableFlashView;

  private View closeView;

  private View toggleCameraView;

  @UiThread
  public WebIdCallActivity_ViewBinding(final WebIdCallActivity target, View source) {
    this.target = target;

    View view;
    // Both video views must be SurfaceViewRenderer instances; any other class at these IDs makes
    // the lookup throw and name the field.
    target.localVideoView = Utils.findRequiredViewAsType(source, R.id.view_local_video, "field 'localVideoView'", SurfaceViewRenderer.class);
    target.remoteVideoView = Utils.findRequiredViewAsType(source, R.id.view_remote_video, "field 'remoteVideoView'", SurfaceViewRenderer.class);
    // The container is kept as a plain View, with no type check.
    target.remoteVideoViewContainer = Utils.findRequiredView(source, R.id.layout_remote_video_container, "field 'remoteVideoViewContainer'");
    // Each flash button is both stored and clicked, so one lookup feeds the cast field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_enable_flash, "field 'enableFlashButton' and method 'onEnableFlashClick'");
    target.enableFlashButton = Utils.castView(view, R.id.btn_enable_flash, "field 'enableFlashButton'", ImageButton.class);
    enableFlashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEnableFlashClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_disable_flash, "field 'disableFlashButton' and method 'onDisableFlashClick'");
    target.disableFlashButton = Utils.castView(view, R.id.btn_disable_flash, "field 'disableFlashButton'", ImageButton.class);
    disableFlashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDisableFlashClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'closeButton' and method 'onCloseClick'");
    target.closeButton = Utils.castView(view, R.id.btn_close, "field 'closeButton'", ImageButton.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCloseClick();
      }
    });
    target.waitMessageLayout = Utils.findRequiredView(source, R.id.layout_wait_msg, "field 'waitMessageLayout'");
    target.gettingStatusLayout = Utils.findRequiredView(source, R.id.layout_getting_status, "field 'gettingStatusLayout'");
    target.waitingTitleLabel = Utils.findRequiredViewAsType(source, R.id.label_waiting_title, "field 'waitingTitleLabel'", TextView.class);
    target.waitingSubtitleLabel = Utils.findRequiredViewAsType(source, R.id.label_waiting_subtitle, "field 'waitingSubtitleLabel'", TextView.class);
    // The toggle-camera button has no activity field; toggleCameraView alone keeps it so that
    // unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.btn_toggle_camera, "method 'onToggleCameraClick'");
    toggleCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onToggleCameraClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebIdCallActivity target = this.target;
    // target is nulled before the fields, so a second call fails here rather than on views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.localVideoView = null;
    target.remoteVideoView = null;
    target.remoteVideoViewContainer = null;
    target.enableFlashButton = null;
    target.disableFlashButton = null;
    target.closeButton = null;
    target.waitMessageLayout = null;
    target.gettingStatusLayout = null;
    target.waitingTitleLabel = null;
    target.waitingSubtitleLabel = null;

    // All four listeners are detached, dropping the anonymous classes that capture the activity.
    enableFlashView.setOnClickListener(null);
    enableFlashView = null;
    disableFlashView.setOnClickListener(null);
    disableFlashView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    toggleCameraView.setOnClickListener(null);
    toggleCameraView = null;
  }
}
