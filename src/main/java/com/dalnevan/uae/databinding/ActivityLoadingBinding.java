/*
 * Binds the activity_loading layout and gives typed access to its progress container and its
 * loading message label. inflate builds the tree and forwards it to bind. bind looks up
 * container_progress and then label_loading_message, and wraps them with the root in a new
 * instance. If either is absent, it throws and names the first id it could not find.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout containerProgress;

  @NonNull
  public final TextView loadingMessageLabel;

  /**
   * The references are stored unchecked; bind only calls this after both lookups return views.
   */
  private ActivityLoadingBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout containerProgress, @NonNull TextView loadingMessageLabel) {
    this.root = root;
    this.containerProgress = containerProgress;
    this.loadingMessageLabel = loadingMessageLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is attached below, and only if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_loading, parent, false);
    // parent must be non-null in this branch, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.ViewIds.container_progress;
      LinearLayout containerProgress = ViewBindings.findChildViewById(rootView, id);
      if (containerProgress == null) {
        break missingId;
      }

      id = R.ViewIds.label_loading_message;
      TextView loadingMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessageLabel == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed, so a root of the wrong
      // type shows up here as ClassCastException.
      return new ActivityLoadingBinding((RelativeLayout) rootView, containerProgress,
          loadingMessageLabel);
    }
    // The message uses the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
