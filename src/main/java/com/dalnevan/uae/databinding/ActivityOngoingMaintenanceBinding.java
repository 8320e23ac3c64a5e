/*
 * Binds the activity_ongoing_maintenance layout to typed fields. Either inflate method builds the
 * view tree and passes its root to bind. bind looks up the image and text children by id, casts
 * the root to ConstraintLayout and returns the binding. If a child is absent, it throws instead
 * and names the first id it could not find.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityOngoingMaintenanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView35;

  @NonNull
  public final TextView textView47;

  /**
   * Private, so instances come only from bind, after both children were found non-null.
   */
  private ActivityOngoingMaintenanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView35, @NonNull TextView textView47) {
    this.rootView = rootView;
    this.imageView35 = imageView35;
    this.textView47 = textView47;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOngoingMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOngoingMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. The root is added below
    // only when asked, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ongoing_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOngoingMaintenanceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.imageView35;
      ImageView imageView35 = ViewBindings.findChildViewById(rootView, id);
      if (imageView35 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new ActivityOngoingMaintenanceBinding((ConstraintLayout) rootView, imageView35,
          textView47);
    }
    // getResourceName turns the int id into its full package:id/name form. For example, a missing
    // textView47 is reported as "Missing required view with ID: " followed by the package name and
    // ":id/textView47".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
