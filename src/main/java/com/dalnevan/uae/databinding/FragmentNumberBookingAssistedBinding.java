/*
 * Binds the fragment_number_booking_assisted layout, a scrolling screen with three buttons, an
 * icon and two labels, to typed non-null fields. inflate creates the view tree and passes its root
 * to bind. bind resolves each child in turn and builds the holder only after the last lookup
 * succeeds; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentNumberBookingAssistedBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnMnp;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView labelMnpInProgress;

  @NonNull
  public final TextView labelMobile;

  /**
   * The three Button parameters are adjacent and share a type, so their order here must stay
   * aligned with bind's call.
   */
  private FragmentNumberBookingAssistedBinding(@NonNull ScrollView rootView,
      @NonNull Button btnChange, @NonNull Button btnContinue, @NonNull Button btnMnp,
      @NonNull ImageView icon, @NonNull TextView labelMnpInProgress, @NonNull TextView labelMobile) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.btnContinue = btnContinue;
    this.btnMnp = btnMnp;
    this.icon = icon;
    this.labelMnpInProgress = labelMnpInProgress;
    this.labelMobile = labelMobile;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNumberBookingAssistedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumberBookingAssistedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, and bind receives the view it expects; attaching, when asked, happens through
    // addView.
    View root = inflater.inflate(R.layout.fragment_number_booking_assisted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumberBookingAssistedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The three button lookups run first, so a layout missing both btn_change and label_mobile
      // reports btn_change.
      id = R.ViewIds.btn_change;
      Button btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.ViewIds.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.ViewIds.btn_mnp;
      Button btnMnp = ViewBindings.findChildViewById(rootView, id);
      if (btnMnp == null) {
        break missingId;
      }

      id = R.ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.ViewIds.label_mnp_in_progress;
      TextView labelMnpInProgress = ViewBindings.findChildViewById(rootView, id);
      if (labelMnpInProgress == null) {
        break missingId;
      }

      id = R.ViewIds.label_mobile;
      TextView labelMobile = ViewBindings.findChildViewById(rootView, id);
      if (labelMobile == null) {
        break missingId;
      }

      // A ScrollView root is required for this cast; a layout whose top element is anything else
      // throws ClassCastException even though all children were found.
      return new FragmentNumberBookingAssistedBinding((ScrollView) rootView, btnChange, btnContinue,
          btnMnp, icon, labelMnpInProgress, labelMobile);
    }
    // id is left at the value of the failed lookup, e.g. R.ViewIds.label_mnp_in_progress if only
    // that label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
