/*
 * Binds the dialog_mobile_broadband_location_info layout to typed fields: one VirginButton found
 * under the id closebutton, and the FrameLayout root. Inflation hands the new tree to bind, which
 * throws NullPointerException with the resource name when that child is absent. On success the
 * root is kept twice, as the private value behind getRoot and as the public rootContainer.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class DialogMobileBroadbandLocationInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final VirginButton closeButton;

  /**
   * This is the cast root, identical to the object from getRoot, not a separately found child.
   */
  @NonNull
  public final FrameLayout rootContainer;

  private DialogMobileBroadbandLocationInfoBinding(@NonNull FrameLayout rootLayout,
      @NonNull VirginButton closeButton, @NonNull FrameLayout rootContainer) {
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogMobileBroadbandLocationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMobileBroadbandLocationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then attaches through addView only when asked; that call
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_mobile_broadband_location_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMobileBroadbandLocationInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // The only lookup is closebutton, so any failure reports that id.
    missingId: {
      id = R.id.closebutton;
      VirginButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // A root of any class other than FrameLayout makes this cast throw ClassCastException.
      FrameLayout rootContainer = (FrameLayout) rootView;

      return new DialogMobileBroadbandLocationInfoBinding((FrameLayout) rootView, closeButton,
          rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
