/*
 * Holds typed references to the views of the activity_webid_call layout, so callers can reach them
 * without their own lookups. Both inflate overloads inflate the layout and pass its root to bind.
 * bind searches for each required child by id, in a fixed order, and hands them all to the private
 * constructor. At the first absent view, bind throws a NullPointerException naming it, so an
 * instance exists only when every field was found. The root must be a RelativeLayout, and
 * rootContainer is that root itself rather than a child.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;

import org.webrtc.SurfaceViewRenderer;

/**
 * The constructor is private, so bind is the only way to build an instance; every field is final
 * and set once from what bind found.
 */
public final class ActivityWebidCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationViewLockLocal1;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnDisableFlash;

  @NonNull
  public final ImageButton btnEnableFlash;

  @NonNull
  public final ImageButton btnToggleCamera;

  @NonNull
  public final TextView labelWaitingSubtitle;

  @NonNull
  public final TextView labelWaitingTitle;

  @NonNull
  public final RelativeLayout layoutButtonsContainer;

  @NonNull
  public final RelativeLayout layoutGettingStatus;

  @NonNull
  public final FrameLayout layoutRemoteVideoContainer;

  @NonNull
  public final RelativeLayout layoutWaitMsg;

  /**
   * Refers to the same object as rootView, typed as RelativeLayout; bind takes it from the root
   * instead of searching the children.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final SurfaceViewRenderer viewLocalVideo;

  @NonNull
  public final SurfaceViewRenderer viewRemoteVideo;

  /**
   * Many parameters share a type, so arguments passed in the wrong order would still compile; the
   * call at the end of bind must keep this exact order.
   */
  private ActivityWebidCallBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationViewLockLocal1, @NonNull ImageButton btnClose,
      @NonNull ImageButton btnDisableFlash, @NonNull ImageButton btnEnableFlash,
      @NonNull ImageButton btnToggleCamera, @NonNull TextView labelWaitingSubtitle,
      @NonNull TextView labelWaitingTitle, @NonNull RelativeLayout layoutButtonsContainer,
      @NonNull RelativeLayout layoutGettingStatus,
      @NonNull FrameLayout layoutRemoteVideoContainer, @NonNull RelativeLayout layoutWaitMsg,
      @NonNull RelativeLayout rootContainer, @NonNull SurfaceViewRenderer viewLocalVideo,
      @NonNull SurfaceViewRenderer viewRemoteVideo) {
    this.rootView = rootView;
    this.animationViewLockLocal1 = animationViewLockLocal1;
    this.btnClose = btnClose;
    this.btnDisableFlash = btnDisableFlash;
    this.btnEnableFlash = btnEnableFlash;
    this.btnToggleCamera = btnToggleCamera;
    this.labelWaitingSubtitle = labelWaitingSubtitle;
    this.labelWaitingTitle = labelWaitingTitle;
    this.layoutButtonsContainer = layoutButtonsContainer;
    this.layoutGettingStatus = layoutGettingStatus;
    this.layoutRemoteVideoContainer = layoutRemoteVideoContainer;
    this.layoutWaitMsg = layoutWaitMsg;
    this.rootContainer = rootContainer;
    this.viewLocalVideo = viewLocalVideo;
    this.viewRemoteVideo = viewRemoteVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebidCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebidCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; attaching here
    // would make inflate return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_webid_call, parent, false);
    // With attachToParent true, parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebidCallBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // A break from this labeled block skips the return and falls to the throw below, with id still
    // holding the failed lookup. Example: if both btn_close and label_title are absent, btn_close
    // is searched first, so it is the one reported.
    missingId: {
      // id is set before each lookup so that, at any break, it names the view just searched for.
      id = R.ViewIds.animation_view_lock_local1;
      // findChildViewById searches the root's descendants and returns null when none has this id;
      // a match of a different class fails at this assignment with ClassCastException instead of
      // breaking out.
      LottieAnimationView animationViewLockLocal1 = ViewBindings.findChildViewById(rootView, id);
      if (animationViewLockLocal1 == null) {
        break missingId;
      }

      id = R.ViewIds.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.ViewIds.btn_disable_flash;
      ImageButton btnDisableFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnDisableFlash == null) {
        break missingId;
      }

      id = R.ViewIds.btn_enable_flash;
      ImageButton btnEnableFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableFlash == null) {
        break missingId;
      }

      id = R.ViewIds.btn_toggle_camera;
      ImageButton btnToggleCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleCamera == null) {
        break missingId;
      }

      id = R.ViewIds.label_waiting_subtitle;
      TextView labelWaitingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (labelWaitingSubtitle == null) {
        break missingId;
      }

      id = R.ViewIds.label_waiting_title;
      TextView labelWaitingTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelWaitingTitle == null) {
        break missingId;
      }

      id = R.ViewIds.layout_buttons_container;
      RelativeLayout layoutButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonsContainer == null) {
        break missingId;
      }

      id = R.ViewIds.layout_getting_status;
      RelativeLayout layoutGettingStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutGettingStatus == null) {
        break missingId;
      }

      id = R.ViewIds.layout_remote_video_container;
      FrameLayout layoutRemoteVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemoteVideoContainer == null) {
        break missingId;
      }

      id = R.ViewIds.layout_wait_msg;
      RelativeLayout layoutWaitMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaitMsg == null) {
        break missingId;
      }

      // No lookup or id change here: the root itself is used, and a root that is not a
      // RelativeLayout throws ClassCastException rather than the missing-view error.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.ViewIds.view_local_video;
      SurfaceViewRenderer viewLocalVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewLocalVideo == null) {
        break missingId;
      }

      id = R.ViewIds.view_remote_video;
      SurfaceViewRenderer viewRemoteVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewRemoteVideo == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view; the root is passed twice, once as
      // rootView and once as rootContainer.
      return new ActivityWebidCallBinding((RelativeLayout) rootView, animationViewLockLocal1,
          btnClose, btnDisableFlash, btnEnableFlash, btnToggleCamera, labelWaitingSubtitle,
          labelWaitingTitle, layoutButtonsContainer, layoutGettingStatus,
          layoutRemoteVideoContainer, layoutWaitMsg, rootContainer, viewLocalVideo, viewRemoteVideo);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
