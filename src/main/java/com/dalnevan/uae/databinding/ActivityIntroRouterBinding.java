/*
 * Binds the intro router activity layout: a RelativeLayout root holding a progress container, a
 * loading label and a progress bar. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks up the three children by id in order and builds the binding only when all are
 * found. Otherwise, the id of the first missing child becomes the resource name in a
 * NullPointerException.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityIntroRouterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerProgress;

  @NonNull
  public final TextView labelLoading;

  @NonNull
  public final ProgressBar progressLoading;

  private ActivityIntroRouterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerProgress, @NonNull TextView labelLoading,
      @NonNull ProgressBar progressLoading) {
    this.rootView = rootView;
    this.containerProgress = containerProgress;
    this.labelLoading = labelLoading;
    this.progressLoading = progressLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroRouterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's XML layout params are not applied
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so bind gets the layout root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_intro_router, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroRouterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the first missing view. For example,
    // if label_loading is absent, containerProgress is found, the block breaks at the second
    // check, and the message names label_loading.
    missingId: {
      id = R.ViewId.container_progress;
      LinearLayout containerProgress = ViewBindings.findChildViewById(rootView, id);
      if (containerProgress == null) {
        break missingId;
      }

      id = R.ViewId.label_loading;
      TextView labelLoading = ViewBindings.findChildViewById(rootView, id);
      if (labelLoading == null) {
        break missingId;
      }

      id = R.ViewId.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three lookups succeed, so a wrong root
      // type fails here rather than earlier.
      return new ActivityIntroRouterBinding((RelativeLayout) rootView, containerProgress,
          labelLoading, progressLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
