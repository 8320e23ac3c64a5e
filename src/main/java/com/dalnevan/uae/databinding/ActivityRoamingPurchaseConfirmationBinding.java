/*
 * Holds typed references to the views of the roaming purchase confirmation layout: a
 * ConstraintLayout root, three text labels, a close button, a background image, a header
 * LinearLayout and a Lottie animation view. Both inflate overloads end in bind, which looks up
 * each view by ID under the root. It then either builds the immutable holder or throws naming the
 * first ID it could not find.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;

public final class ActivityRoamingPurchaseConfirmationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyLabel;

  /**
   * Bound from the btn_close ID, so the field name and the layout ID differ; renaming the ID in
   * the layout means changing the lookup in bind.
   */
  @NonNull
  public final Button closeButton;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView titleLabel;

  private ActivityRoamingPurchaseConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyLabel, @NonNull Button closeButton, @NonNull ImageView imgBg,
      @NonNull LinearLayout layoutHeader, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull TextView subtitleLabel, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.bodyLabel = bodyLabel;
    this.closeButton = closeButton;
    this.imgBg = imgBg;
    this.layoutHeader = layoutHeader;
    this.lottieAnimationView = lottieAnimationView;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoamingPurchaseConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoamingPurchaseConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the inflater would return the parent instead of the
    // inflated root if it were true, and bind needs the root. parent is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_roaming_purchase_confirmation, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoamingPurchaseConfirmationBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below; only when all seven views are
    // found does the return inside the block run.
    missingId: {
      id = R.ViewIds.bodyLabel;
      // The found view is cast to the variable's type, so a view with this ID but another class
      // raises ClassCastException rather than the missing-view error.
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.ViewIds.btn_close;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.ViewIds.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.ViewIds.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.ViewIds.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.ViewIds.subtitleLabel;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ActivityRoamingPurchaseConfirmationBinding((ConstraintLayout) rootView, bodyLabel,
          closeButton, imgBg, layoutHeader, lottieAnimationView, subtitleLabel, titleLabel);
    }
    // Example: if the layout lacks btn_close, bodyLabel is found, id becomes the btn_close ID, and
    // the lookup returns null. The break lands here, and getResourceName turns that ID into a name
    // of the form package:id/btn_close for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
