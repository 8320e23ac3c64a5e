/*
 * Holds typed references to the views of the activity_video_call layout so callers can reach them
 * without their own id lookups. The one-argument inflate delegates to the three-argument one,
 * which inflates the layout, optionally adds it to a parent, and passes the root to bind. bind
 * resolves each of the seventeen required children by id and either builds the instance or throws,
 * naming the first id it could not find. Every field is final and set once in the private
 * constructor, so a binding refers to one fixed view tree, including two SendBirdVideoView
 * surfaces, a full-screen one and a small one.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.calls.SendBirdVideoView;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.CircleImageView;

public final class ActivityVideoCallBinding implements ViewBinding {
  /**
   * Top element of the inflated layout. bind casts its argument to RelativeLayout, so the layout's
   * root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView audioOffImage;

  @NonNull
  public final ImageView cameraSwitchImage;

  @NonNull
  public final LinearLayout connectingButtonsLayout;

  @NonNull
  public final View connectingFullscreenForegroundView;

  @NonNull
  public final ImageView declineImage;

  @NonNull
  public final ImageView endImage;

  @NonNull
  public final SendBirdVideoView fullscreenVideoView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout remoteMuteLayout;

  @NonNull
  public final TextView remoteMuteText;

  @NonNull
  public final RelativeLayout ringingButtonsLayout;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final SendBirdVideoView smallVideoView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView userIdText;

  @NonNull
  public final RelativeLayout videoViewSmallLayout;

  @NonNull
  public final ImageView videoOffImage;

  /**
   * Parameters are grouped by view type, not in field declaration order, and the call in bind must
   * follow this order exactly. audioOffImage, cameraSwitchImage, declineImage, endImage and
   * videoOffImage are all ImageView, so swapping two of them would still compile but would wire
   * the wrong view.
   */
  private ActivityVideoCallBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView audioOffImage, @NonNull ImageView cameraSwitchImage,
      @NonNull ImageView declineImage, @NonNull ImageView endImage,
      @NonNull CircleImageView profileImage, @NonNull ImageView videoOffImage,
      @NonNull LinearLayout connectingButtonsLayout, @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout remoteMuteLayout, @NonNull RelativeLayout ringingButtonsLayout,
      @NonNull RelativeLayout videoViewSmallLayout, @NonNull TextView remoteMuteText,
      @NonNull TextView statusText, @NonNull TextView userIdText,
      @NonNull SendBirdVideoView fullscreenVideoView, @NonNull SendBirdVideoView smallVideoView,
      @NonNull View connectingFullscreenForegroundView) {
    this.rootView = rootView;
    this.audioOffImage = audioOffImage;
    this.cameraSwitchImage = cameraSwitchImage;
    this.declineImage = declineImage;
    this.endImage = endImage;
    this.profileImage = profileImage;
    this.videoOffImage = videoOffImage;
    this.connectingButtonsLayout = connectingButtonsLayout;
    this.infoLayout = infoLayout;
    this.remoteMuteLayout = remoteMuteLayout;
    this.ringingButtonsLayout = ringingButtonsLayout;
    this.videoViewSmallLayout = videoViewSmallLayout;
    this.remoteMuteText = remoteMuteText;
    this.statusText = statusText;
    this.userIdText = userIdText;
    this.fullscreenVideoView = fullscreenVideoView;
    this.smallVideoView = smallVideoView;
    this.connectingFullscreenForegroundView = connectingFullscreenForegroundView;
  }

  /**
   * Returns the RelativeLayout that was passed to bind, which is the layout's own root, not any
   * parent it was added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root's layout attributes are not resolved against any
   * parent and nothing is attached.
   */
  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because parent.addView is then
   * called directly.
   */
  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The parent still supplies layout params for the
    // root, and the call returns the layout's own root instead of the parent, which bind needs for
    // its cast and lookups.
    View root = inflater.inflate(R.layout.activity_video_call, parent, false);
    // Attaching is done by hand here so the binding's root stays the inflated layout; addView
    // places it after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCallBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block with its id.
    int id;
    // id is overwritten before each search, so this order decides which id is reported when
    // several views are absent. For example, if both image_view_decline and video_view_small are
    // missing, only image_view_decline appears in the message.
    missingId: {
      id = R.id.image_view_audio_off;
      // findChildViewById searches rootView's descendants and returns null when no view carries
      // the id. The result is cast to the declared type, so a view of another class under this id
      // fails with ClassCastException.
      ImageView audioOffImage = ViewBindings.findChildViewById(rootView, id);
      if (audioOffImage == null) {
        break missingId;
      }

      id = R.id.image_view_camera_switch;
      ImageView cameraSwitchImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitchImage == null) {
        break missingId;
      }

      id = R.id.image_view_decline;
      ImageView declineImage = ViewBindings.findChildViewById(rootView, id);
      if (declineImage == null) {
        break missingId;
      }

      id = R.id.image_view_end;
      ImageView endImage = ViewBindings.findChildViewById(rootView, id);
      if (endImage == null) {
        break missingId;
      }

      id = R.id.image_view_profile;
      // The view under this id must be the app's CircleImageView class, not a plain ImageView.
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.image_view_video_off;
      ImageView videoOffImage = ViewBindings.findChildViewById(rootView, id);
      if (videoOffImage == null) {
        break missingId;
      }

      id = R.id.linear_layout_connecting_buttons;
      LinearLayout connectingButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectingButtonsLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout_info;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout_remote_mute;
      LinearLayout remoteMuteLayout = ViewBindings.findChildViewById(rootView, id);
      if (remoteMuteLayout == null) {
        break missingId;
      }

      id = R.id.relative_layout_ringing_buttons;
      RelativeLayout ringingButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ringingButtonsLayout == null) {
        break missingId;
      }

      id = R.id.relative_layout_video_view_small;
      RelativeLayout videoViewSmallLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoViewSmallLayout == null) {
        break missingId;
      }

      id = R.id.text_view_remote_mute;
      TextView remoteMuteText = ViewBindings.findChildViewById(rootView, id);
      if (remoteMuteText == null) {
        break missingId;
      }

      id = R.id.text_view_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.text_view_user_id;
      TextView userIdText = ViewBindings.findChildViewById(rootView, id);
      if (userIdText == null) {
        break missingId;
      }

      id = R.id.video_view_fullscreen;
      // Both video surfaces are required and there is no fallback, so a layout lacking
      // video_view_fullscreen or video_view_small cannot be bound.
      SendBirdVideoView fullscreenVideoView = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenVideoView == null) {
        break missingId;
      }

      id = R.id.video_view_small;
      SendBirdVideoView smallVideoView = ViewBindings.findChildViewById(rootView, id);
      if (smallVideoView == null) {
        break missingId;
      }

      id = R.id.view_connecting_video_view_fullscreen_fg;
      View connectingFullscreenForegroundView = ViewBindings.findChildViewById(rootView, id);
      if (connectingFullscreenForegroundView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. bind never checks the root's type, so this cast
      // throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityVideoCallBinding((RelativeLayout) rootView, audioOffImage,
          cameraSwitchImage, declineImage, endImage, profileImage, videoOffImage,
          connectingButtonsLayout, infoLayout, remoteMuteLayout, ringingButtonsLayout,
          videoViewSmallLayout, remoteMuteText, statusText, userIdText, fullscreenVideoView,
          smallVideoView, connectingFullscreenForegroundView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers of inflate and bind get no compile-time prompt to
    // handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
