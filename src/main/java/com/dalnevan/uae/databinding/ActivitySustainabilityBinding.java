/*
 * Binds the sustainability layout, a LinearLayout root holding an image under helpSlug and the
 * shared toolbar_actionbar toolbar. inflate inflates and calls bind; bind looks up both views in
 * order and throws naming the first one not found.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivitySustainabilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Filled from the child with id helpSlug.
   */
  @NonNull
  public final ImageView helpSlug;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySustainabilityBinding(@NonNull LinearLayout root, @NonNull ImageView helpSlug,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.helpSlug = helpSlug;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySustainabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySustainabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so only when asked, and needs a non-null
    // parent then.
    View root = inflater.inflate(R.layout.activity_sustainability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySustainabilityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break leaves the missing id in it; with both views absent,
    // only helpSlug is reported.
    missingId: {
      id = R.ViewIds.helpSlug;
      ImageView helpSlug = ViewBindings.findChildViewById(rootView, id);
      if (helpSlug == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ActivitySustainabilityBinding((LinearLayout) rootView, helpSlug, toolbarActionbar);
    }
    // Converts the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
