/*
 * Binds the three TextViews of the view_progress_3ds layout under a LinearLayout root. inflate
 * creates the tree and calls bind. bind finds each TextView by ID in turn, throws
 * NullPointerException naming the first ID not found, and otherwise returns a holder whose fields
 * are all non-null.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewProgress3dsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelMessage;

  @NonNull
  public final TextView labelMessage2;

  @NonNull
  public final TextView labelMessageProgress;

  /**
   * Private, so instances exist only after bind has found all three TextViews.
   */
  private ViewProgress3dsBinding(@NonNull LinearLayout rootView, @NonNull TextView labelMessage,
      @NonNull TextView labelMessage2, @NonNull TextView labelMessageProgress) {
    this.rootView = rootView;
    this.labelMessage = labelMessage;
    this.labelMessage2 = labelMessage2;
    this.labelMessageProgress = labelMessageProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgress3dsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgress3dsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get matching layout params, but attaches only through the addView
    // call that follows; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_progress_3ds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgress3dsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout IDs use underscores, such as label_message_2, while the fields use camelCase
      // names; each lookup line is where an ID is paired with its field.
      id = R.ViewIds.label_message;
      TextView labelMessage = ViewBindings.findChildViewById(rootView, id);
      if (labelMessage == null) {
        break missingId;
      }

      id = R.ViewIds.label_message_2;
      TextView labelMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (labelMessage2 == null) {
        break missingId;
      }

      id = R.ViewIds.label_message_progress;
      TextView labelMessageProgress = ViewBindings.findChildViewById(rootView, id);
      if (labelMessageProgress == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ViewProgress3dsBinding((LinearLayout) rootView, labelMessage, labelMessage2,
          labelMessageProgress);
    }
    // The failed lookup leaves id set to its own ID, so getResourceName reports the first missing
    // TextView in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
