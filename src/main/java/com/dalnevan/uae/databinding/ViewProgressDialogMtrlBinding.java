/*
 * Binds a message TextView and a ProgressWheel spinner from the view_progress_dialog_mtrl layout,
 * with a FrameLayout at the root. inflate builds the tree and passes it to bind. bind looks up
 * both children by ID and returns the holder, or throws naming the first one absent.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.dalnevan.uae.R;

public final class ViewProgressDialogMtrlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView labelMessage;

  @NonNull
  public final ProgressWheel progressWheel;

  /**
   * Called only by bind, once both children are known to be non-null.
   */
  private ViewProgressDialogMtrlBinding(@NonNull FrameLayout rootView,
      @NonNull TextView labelMessage, @NonNull ProgressWheel progressWheel) {
    this.rootView = rootView;
    this.labelMessage = labelMessage;
    this.progressWheel = progressWheel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressDialogMtrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressDialogMtrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens in the addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_progress_dialog_mtrl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressDialogMtrlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.label_message;
      TextView labelMessage = ViewBindings.findChildViewById(rootView, id);
      if (labelMessage == null) {
        break missingId;
      }

      // The ID is progress while the field is progressWheel. The view found must be a
      // ProgressWheel, since the generic lookup's result is cast on assignment and throws
      // ClassCastException otherwise.
      id = R.ViewIds.progress;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ViewProgressDialogMtrlBinding((FrameLayout) rootView, labelMessage, progressWheel);
    }
    // If label_message is found but progress is not, id holds R.ViewIds.progress, and its resource
    // name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
