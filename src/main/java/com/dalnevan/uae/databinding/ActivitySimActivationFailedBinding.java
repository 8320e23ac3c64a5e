/*
 * Gives typed access to the SIM activation failure screen: a retry button, a state image, and
 * title and description labels under a LinearLayout root. The inflate overloads load the layout
 * and pass its root to bind, which finds the four children in order and builds the binding only
 * when all of them exist. If a child is absent, bind throws NullPointerException naming the first
 * absent id instead of returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivitySimActivationFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ImageView imageState;

  @NonNull
  public final TextView labelDescription;

  @NonNull
  public final TextView labelTitle;

  /**
   * Private so that every instance comes from bind with all four children already found.
   */
  private ActivitySimActivationFailedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRetry, @NonNull ImageView imageState,
      @NonNull TextView labelDescription, @NonNull TextView labelTitle) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.imageState = imageState;
    this.labelDescription = labelDescription;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimActivationFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: a null parent and false, so the returned root is attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimActivationFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; the attachment is the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sim_activation_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimActivationFailedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks btn_retry, image_state, label_description, then label_title; the first null in that
    // order is the id reported.
    missingId: {
      id = R.ViewIds.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.ViewIds.image_state;
      ImageView imageState = ViewBindings.findChildViewById(rootView, id);
      if (imageState == null) {
        break missingId;
      }

      id = R.ViewIds.label_description;
      TextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // Cast happens only after every lookup succeeds, so a wrong root type shows up as
      // ClassCastException, not as a missing-view message.
      return new ActivitySimActivationFailedBinding((LinearLayout) rootView, btnRetry, imageState,
          labelDescription, labelTitle);
    }
    // Turns the stored id into its package:id/entry name, e.g. a message ending in id/btn_retry
    // when the retry button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
