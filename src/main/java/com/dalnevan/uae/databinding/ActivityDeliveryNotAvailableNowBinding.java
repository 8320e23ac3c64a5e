/*
 * Binds the views of the delivery-not-available layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each required child in a fixed order, then either returns an instance
 * holding all of them or throws an exception naming the first missing id. Every field is final and
 * is set once by the private constructor.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;

public final class ActivityDeliveryNotAvailableNowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  /**
   * This is the same object as rootView, because bind takes it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView labelHoursDeliveryAvailable;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final LottieAnimationView mainAnimationView;

  private ActivityDeliveryNotAvailableNowBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnClose, @NonNull LinearLayout contentLayout,
      @NonNull TextView labelHoursDeliveryAvailable, @NonNull TextView labelTitle,
      @NonNull LottieAnimationView mainAnimationView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.contentLayout = contentLayout;
    this.labelHoursDeliveryAvailable = labelHoursDeliveryAvailable;
    this.labelTitle = labelTitle;
    this.mainAnimationView = mainAnimationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryNotAvailableNowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryNotAvailableNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params, while the view is
    // added only below; when attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_delivery_not_available_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryNotAvailableNowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that failed.
    // For example, if btn_close and label_hours_delivery_available exist but label_title does not,
    // the third break exits with id set to label_title.
    missingId: {
      id = R.ViewIds.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup, so a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view exception.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.ViewIds.label_hours_delivery_available;
      TextView labelHoursDeliveryAvailable = ViewBindings.findChildViewById(rootView, id);
      if (labelHoursDeliveryAvailable == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.ViewIds.mainAnimationView;
      LottieAnimationView mainAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (mainAnimationView == null) {
        break missingId;
      }

      return new ActivityDeliveryNotAvailableNowBinding((LinearLayout) rootView, btnClose,
          contentLayout, labelHoursDeliveryAvailable, labelTitle, mainAnimationView);
    }
    // getResourceName returns the package-qualified name, so the message ends in id/label_title
    // for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
