/*
 * Binds the dialog_mobile_broadband_limited_offer layout, whose only required child is one
 * VirginButton with id closebutton, to typed fields. Both inflate overloads end in bind, which
 * throws NullPointerException naming that id when no child carries it. Otherwise bind stores the
 * FrameLayout root both as the value of getRoot and as rootContainer.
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

public final class DialogMobileBroadbandLimitedOfferBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final VirginButton closeButton;

  /**
   * Refers to the root view itself, the same instance that getRoot returns.
   */
  @NonNull
  public final FrameLayout rootContainer;

  private DialogMobileBroadbandLimitedOfferBinding(@NonNull FrameLayout rootLayout,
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
  public static DialogMobileBroadbandLimitedOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMobileBroadbandLimitedOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params; the root is attached only by the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_mobile_broadband_limited_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMobileBroadbandLimitedOfferBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // There is a single lookup, so breaking out always reports closebutton.
    missingId: {
      id = R.id.closebutton;
      VirginButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a FrameLayout.
      FrameLayout rootContainer = (FrameLayout) rootView;

      return new DialogMobileBroadbandLimitedOfferBinding((FrameLayout) rootView, closeButton,
          rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
