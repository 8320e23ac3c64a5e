/*
 * Binds the views of the fragment_delivery_confirmed layout to typed fields, so callers reach them
 * without repeated lookups. Either inflate path builds the view tree and hands its top view to
 * bind. bind looks up each required child by resource id, in field order, and builds the instance
 * only when all are found. A missing child ends binding with a NullPointerException naming that
 * child's resource, so no binding is ever returned partly filled.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

/**
 * Holds the root plus seven view references, each final and set once by the private constructor,
 * so a binding stays tied to the tree it was made from.
 */
public final class FragmentDeliveryConfirmedBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnCancelDelivery;

  @NonNull
  public final Button btnHiddenLogout;

  @NonNull
  public final LinearLayout containerBottomSheet;

  @NonNull
  public final RelativeLayout containerMap;

  /**
   * Same object as rootView. bind takes it from the root instead of searching for it, because
   * findChildViewById looks only beneath the root.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView labelCancellationFee;

  @NonNull
  public final FrameLayout map;

  private FragmentDeliveryConfirmedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnCancelDelivery, @NonNull Button btnHiddenLogout,
      @NonNull LinearLayout containerBottomSheet, @NonNull RelativeLayout containerMap,
      @NonNull CoordinatorLayout coordinator, @NonNull TextView labelCancellationFee,
      @NonNull FrameLayout map) {
    this.rootView = rootView;
    this.btnCancelDelivery = btnCancelDelivery;
    this.btnHiddenLogout = btnHiddenLogout;
    this.containerBottomSheet = containerBottomSheet;
    this.containerMap = containerMap;
    this.coordinator = coordinator;
    this.labelCancellationFee = labelCancellationFee;
    this.map = map;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryConfirmedBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree, and the caller adds getRoot() to a parent later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view as the return value while parent still supplies its
    // layout parameters. Attaching here would return parent instead, but bind needs the layout's
    // own top view. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_delivery_confirmed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryConfirmedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.btn_cancel_delivery;
      TextView btnCancelDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDelivery == null) {
        break missingId;
      }

      id = R.id.btn_hidden_logout;
      Button btnHiddenLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnHiddenLogout == null) {
        break missingId;
      }

      id = R.id.container_bottom_sheet;
      LinearLayout containerBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (containerBottomSheet == null) {
        break missingId;
      }

      id = R.id.container_map;
      RelativeLayout containerMap = ViewBindings.findChildViewById(rootView, id);
      if (containerMap == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout. id is not
      // updated at this step, so it never feeds the missing-view message.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.label_cancellation_fee;
      TextView labelCancellationFee = ViewBindings.findChildViewById(rootView, id);
      if (labelCancellationFee == null) {
        break missingId;
      }

      id = R.id.map;
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      return new FragmentDeliveryConfirmedBinding((CoordinatorLayout) rootView, btnCancelDelivery,
          btnHiddenLogout, containerBottomSheet, containerMap, coordinator, labelCancellationFee,
          map);
    }
    // getResourceName gives the id as "package:type/entry"; for example, a missing map view makes
    // the message end in ":id/map".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
