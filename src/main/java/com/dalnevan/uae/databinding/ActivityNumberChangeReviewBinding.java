/*
 * Binds the activity_number_change_review layout to typed fields for its done button, number
 * label, toolbar and content layout. bind looks up the three id-based children in order and throws
 * with the missing id's resource name if one is absent. contentLayout is not looked up: it is the
 * root view itself, so it and getRoot return the same object.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityNumberChangeReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView numberLabel;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNumberChangeReviewBinding(@NonNull RelativeLayout rootLayout,
      @NonNull Button doneButton, @NonNull RelativeLayout contentLayout,
      @NonNull TextView numberLabel, @NonNull Toolbar toolbar) {
    // rootLayout and contentLayout receive the same RelativeLayout from bind.
    this.rootLayout = rootLayout;
    this.doneButton = doneButton;
    this.contentLayout = contentLayout;
    this.numberLabel = numberLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityNumberChangeReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumberChangeReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the root is never attached during inflation; addView attaches it
    // only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_number_change_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumberChangeReviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the last id tried names the missing view.
    int id;
    // A break skips the constructor call and reaches the throw; only the return exits normally.
    missingId: {
      id = R.ViewIds.btn_done;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // Taken directly from rootView with no id and no null check, so this step cannot break out
      // and leaves id unchanged; a root that is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.ViewIds.label_number;
      TextView numberLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberLabel == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityNumberChangeReviewBinding((RelativeLayout) rootView, doneButton,
          contentLayout, numberLabel, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
