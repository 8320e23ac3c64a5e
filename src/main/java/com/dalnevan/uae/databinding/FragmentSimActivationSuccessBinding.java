/*
 * Gives typed access to the fragment_sim_activation_success layout: a RelativeLayout root and one
 * required FrameLayout child. The inflate overloads create the tree and hand it to bind. bind
 * checks for the FrameLayout and builds the binding only if it is found.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentSimActivationSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerFragment;

  private FragmentSimActivationSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerFragment) {
    this.rootView = rootView;
    this.containerFragment = containerFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimActivationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimActivationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually afterwards, so a non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sim_activation_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimActivationSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This single lookup is the only check; if container_fragment is absent, the code after the
      // block reports it by resource name.
      id = R.ViewIds.container_fragment;
      FrameLayout containerFragment = ViewBindings.findChildViewById(rootView, R.ViewIds.container_fragment);
      if (containerFragment == null) {
        break missingId;
      }

      // Casting the root assumes the layout starts with a RelativeLayout; another root type throws
      // ClassCastException.
      return new FragmentSimActivationSuccessBinding((RelativeLayout) rootView, containerFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
