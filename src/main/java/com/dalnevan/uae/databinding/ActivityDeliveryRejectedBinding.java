/*
 * Binds the delivery-rejected layout's two buttons, toolbar and root to typed fields. The inflate
 * overloads create the view tree and delegate to bind. bind checks three child ids in a fixed
 * order and fails on the first one absent, so a returned instance always holds non-null views.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityDeliveryRejectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnStorePickup;

  @NonNull
  public final Button btnTryAgain;

  /**
   * This holds the root itself, taken by cast in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDeliveryRejectedBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnStorePickup, @NonNull Button btnTryAgain, @NonNull RelativeLayout layout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnStorePickup = btnStorePickup;
    this.btnTryAgain = btnTryAgain;
    this.layout = layout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryRejectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryRejectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the view is attached below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_delivery_rejected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryRejectedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookup order is btn_store_pickup, btn_try_again, then toolbar_actionbar; id holds
    // whichever one a break leaves on.
    missingId: {
      id = R.ViewIds.btn_store_pickup;
      Button btnStorePickup = ViewBindings.findChildViewById(rootView, id);
      if (btnStorePickup == null) {
        break missingId;
      }

      id = R.ViewIds.btn_try_again;
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException before the
      // toolbar is checked.
      RelativeLayout layout = (RelativeLayout) rootView;

      // The field is called toolbar, but the layout must use the id toolbar_actionbar.
      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityDeliveryRejectedBinding((RelativeLayout) rootView, btnStorePickup,
          btnTryAgain, layout, toolbar);
    }
    // The exception message carries the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
