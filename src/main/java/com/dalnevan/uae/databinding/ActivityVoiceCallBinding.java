/*
 * Holds typed references to the views of the activity_voice_call layout. It shares many view ids
 * with the video call binding but has no video surfaces or camera switch, and it adds
 * image_view_speakerphone. The inflate overloads build the layout and pass its root to bind. bind
 * looks up the twelve required children in a fixed order, then builds the binding through the
 * private constructor or throws a NullPointerException naming the first id it could not find. All
 * fields are final, so a binding stays tied to the one view tree it was built from.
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

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.CircleImageView;

public final class ActivityVoiceCallBinding implements ViewBinding {
  /**
   * The layout's top element, returned by getRoot. It comes from an unchecked cast in bind, so the
   * layout must have a RelativeLayout at its root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView audioOffImage;

  @NonNull
  public final LinearLayout connectingButtonsLayout;

  @NonNull
  public final ImageView declineImage;

  @NonNull
  public final ImageView endImage;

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
  public final ImageView speakerphoneImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView userIdText;

  /**
   * Parameters are grouped by view type, not in field declaration order, and the call in bind must
   * match this order exactly. audioOffImage, declineImage, endImage and speakerphoneImage are all
   * ImageView, the three layouts are LinearLayout and the three texts are TextView, so a swap
   * within a group still compiles but binds the wrong view.
   */
  private ActivityVoiceCallBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView audioOffImage, @NonNull ImageView declineImage, @NonNull ImageView endImage,
      @NonNull CircleImageView profileImage, @NonNull ImageView speakerphoneImage,
      @NonNull LinearLayout connectingButtonsLayout, @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout remoteMuteLayout, @NonNull RelativeLayout ringingButtonsLayout,
      @NonNull TextView remoteMuteText, @NonNull TextView statusText,
      @NonNull TextView userIdText) {
    this.rootView = rootView;
    this.audioOffImage = audioOffImage;
    this.declineImage = declineImage;
    this.endImage = endImage;
    this.profileImage = profileImage;
    this.speakerphoneImage = speakerphoneImage;
    this.connectingButtonsLayout = connectingButtonsLayout;
    this.infoLayout = infoLayout;
    this.remoteMuteLayout = remoteMuteLayout;
    this.ringingButtonsLayout = ringingButtonsLayout;
    this.remoteMuteText = remoteMuteText;
    this.statusText = statusText;
    this.userIdText = userIdText;
  }

  /**
   * Returns the inflated layout's own root, never the parent it may have been added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root is neither attached nor given layout params from a
   * parent.
   */
  @NonNull
  public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, which bind needs. Attaching is
    // then done by hand, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_voice_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceCallBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block with its id.
    int id;
    // Each search first stores its id, so this order decides which id is reported. For example,
    // with both image_view_end and text_view_status missing, only image_view_end is named.
    missingId: {
      id = R.id.image_view_audio_off;
      // findChildViewById searches only below rootView and returns null when no descendant has the
      // id. The result is cast to the declared type, so a view of another class under this id
      // fails with ClassCastException.
      ImageView audioOffImage = ViewBindings.findChildViewById(rootView, id);
      if (audioOffImage == null) {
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
      // The view under image_view_profile must be the app's CircleImageView class for this lookup
      // to succeed.
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // This lookup has no counterpart in the video call binding, so a layout must provide
      // image_view_speakerphone to be bound here.
      id = R.id.image_view_speakerphone;
      ImageView speakerphoneImage = ViewBindings.findChildViewById(rootView, id);
      if (speakerphoneImage == null) {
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

      // Reached only after all twelve lookups found their views.
      return new ActivityVoiceCallBinding((RelativeLayout) rootView, audioOffImage, declineImage,
          endImage, profileImage, speakerphoneImage, connectingButtonsLayout, infoLayout,
          remoteMuteLayout, ringingButtonsLayout, remoteMuteText, statusText, userIdText);
    }
    // Turns the numeric id left by the break into its full resource name, so the exception
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
