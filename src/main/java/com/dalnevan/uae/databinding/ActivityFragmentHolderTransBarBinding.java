/*
 * Binds the transparent-bar variant of the fragment holder layout, in which the LinearLayout root
 * is also exposed as holder, next to a fragment container and a toolbar. inflate hands the
 * inflated root to bind. bind checks the container ID and then the toolbar ID, and builds the
 * binding only if both are present. A missing view causes a NullPointerException naming its
 * resource.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityFragmentHolderTransBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The same view as the root, stored twice so callers can reach it by either name.
   */
  @NonNull
  public final LinearLayout holder;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFragmentHolderTransBarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout holder,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.holder = holder;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentHolderTransBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentHolderTransBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields parent-based layout params while still returning the
    // layout root.
    View root = inflater.inflate(R.layout.activity_fragment_holder_trans_bar, parent, false);
    // parent must be non-null whenever this is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentHolderTransBarBinding bind(@NonNull View rootView) {
    int id;
    // If the container is missing, id still holds R.ViewIds.container_fragment and the toolbar is
    // never searched for.
    missingId: {
      id = R.ViewIds.container_fragment;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root doubles as the holder, so no lookup or null check applies.
      LinearLayout holder = (LinearLayout) rootView;

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityFragmentHolderTransBarBinding((LinearLayout) rootView, fragmentContainer,
          holder, toolbar);
    }
    // Runs only after a break and names the missing view in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
