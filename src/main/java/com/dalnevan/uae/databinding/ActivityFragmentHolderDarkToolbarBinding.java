/*
 * Binds the dark-toolbar variant of the fragment holder layout: a LinearLayout root that also
 * fills the holder field, plus a fragment container and a toolbar. Both inflate overloads pass the
 * layout root to bind. bind looks up the container and then the toolbar, and the constructor runs
 * only when both are found. Otherwise it throws a NullPointerException naming the first missing
 * ID.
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

public final class ActivityFragmentHolderDarkToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Refers to the root view, not a separate child, so holder == getRoot() for every instance.
   */
  @NonNull
  public final LinearLayout holder;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFragmentHolderDarkToolbarBinding(@NonNull LinearLayout rootView,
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
  public static ActivityFragmentHolderDarkToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attach; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentHolderDarkToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the layout root comes back; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_fragment_holder_dark_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentHolderDarkToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means that, after a break, id still names the view that was
    // not found.
    missingId: {
      id = R.ViewIds.container_fragment;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Cast rather than looked up, because the holder is the root; it is never null here.
      LinearLayout holder = (LinearLayout) rootView;

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityFragmentHolderDarkToolbarBinding((LinearLayout) rootView,
          fragmentContainer, holder, toolbar);
    }
    // Resolves the name of the ID left in id only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
