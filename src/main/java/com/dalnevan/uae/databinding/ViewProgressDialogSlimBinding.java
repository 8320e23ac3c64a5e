/*
 * Binds the message TextView and ProgressWheel of the view_progress_dialog_slim layout, whose root
 * is a LinearLayout. It looks up the same two IDs, label_message and progress, as the Mtrl
 * variant. inflate builds the tree and calls bind, which returns a holder or throws
 * NullPointerException naming the first child it could not find.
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

import com.pnikosis.materialishprogress.ProgressWheel;
import com.dalnevan.uae.R;

public final class ViewProgressDialogSlimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelMessage;

  @NonNull
  public final ProgressWheel progressWheel;

  /**
   * Private; bind is the only caller, and it calls only after both lookups succeed.
   */
  private ViewProgressDialogSlimBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelMessage, @NonNull ProgressWheel progressWheel) {
    this.rootView = rootView;
    this.labelMessage = labelMessage;
    this.progressWheel = progressWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressDialogSlimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressDialogSlimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent gives the root proper layout params, while attachToRoot false leaves
    // attaching to the conditional addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_progress_dialog_slim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressDialogSlimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.label_message;
      TextView labelMessage = ViewBindings.findChildViewById(rootView, id);
      if (labelMessage == null) {
        break missingId;
      }

      // The view with ID progress must be a ProgressWheel; a different widget type under that ID
      // throws ClassCastException on this assignment.
      id = R.ViewIds.progress;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a LinearLayout.
      return new ViewProgressDialogSlimBinding((LinearLayout) rootView, labelMessage,
          progressWheel);
    }
    // id still holds the lookup that failed, so the message shows its package:type/entry name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
