/*
 * Binds the delivery later info layout to a holder exposing its LinearLayout root and a single
 * gotItButton. Callers inflate the layout or pass an existing root to bind, which finds the button
 * or throws a NullPointerException carrying the id's resource name.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class FragmentDialogDeliveryLaterInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VirginButton gotItButton;

  private FragmentDialogDeliveryLaterInfoBinding(@NonNull LinearLayout rootView,
      @NonNull VirginButton gotItButton) {
    this.rootView = rootView;
    this.gotItButton = gotItButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogDeliveryLaterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogDeliveryLaterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument inflate, parent is null and attachToParent is false, so the view is
    // returned detached and the caller must add it where it belongs.
    View root = inflater.inflate(R.layout.fragment_dialog_delivery_later_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogDeliveryLaterInfoBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is required, so the failure path can only ever name gotItButton.
    missingId: {
      id = R.ViewIds.gotItButton;
      VirginButton gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; the button field is the VirginButton instance the
      // search returned.
      return new FragmentDialogDeliveryLaterInfoBinding((LinearLayout) rootView, gotItButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
