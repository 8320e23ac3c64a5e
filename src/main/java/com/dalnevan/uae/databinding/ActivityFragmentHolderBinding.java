/*
 * Binds a fragment-holding layout whose LinearLayout root serves as both the binding root and the
 * holder field, together with a fragment container and a toolbar. inflate produces the root and
 * calls bind, which looks up the two children by ID and returns a binding only if both exist. A
 * missing child ends in a NullPointerException naming its ID.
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

public final class ActivityFragmentHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Always the same object as rootView, as bind sets both from the same cast.
   */
  @NonNull
  public final LinearLayout holder;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFragmentHolderBinding(@NonNull LinearLayout rootView,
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
  public static ActivityFragmentHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned, using parent only for layout params; if
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_fragment_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentHolderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports the exact ID that was not found.
    missingId: {
      id = R.ViewIds.container_fragment;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The holder is the root itself, so it needs no ID lookup or null check, and only a
      // non-LinearLayout root can fail here.
      LinearLayout holder = (LinearLayout) rootView;

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityFragmentHolderBinding((LinearLayout) rootView, fragmentContainer, holder,
          toolbar);
    }
    // Only reached through a break; the numeric ID is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
