/*
 * Gives typed access to the bottom_sheet_delivery_eta_info layout. Either inflate overload creates
 * the tree and delegates to bind, which resolves the button and the description and title text
 * views by id before the private constructor stores them. A missing view ends bind with a
 * NullPointerException carrying that view's resource name.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class BottomSheetDeliveryEtaInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root itself, cast once in bind, so it is identical to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final Button btnGotIt;

  @NonNull
  public final TextView labelDesc;

  @NonNull
  public final TextView labelTitle;

  private BottomSheetDeliveryEtaInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull Button btnGotIt, @NonNull TextView labelDesc,
      @NonNull TextView labelTitle) {
    this.rootView = rootView;
    this.container = container;
    this.btnGotIt = btnGotIt;
    this.labelDesc = labelDesc;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDeliveryEtaInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDeliveryEtaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still applies parent's layout params, and addView below
    // then attaches the root only when asked. This avoids adding the view twice, and it means
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_delivery_eta_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDeliveryEtaInfoBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so that a missing one can be reported.
    int id;
    // A root that is not a RelativeLayout fails at the cast with ClassCastException before any
    // lookup. After that, the first null lookup jumps past the return with id still holding its
    // id.
    missingId: {
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.ViewIds.btn_got_it;
      Button btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.ViewIds.label_desc;
      TextView labelDesc = ViewBindings.findChildViewById(rootView, id);
      if (labelDesc == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      return new BottomSheetDeliveryEtaInfoBinding((RelativeLayout) rootView, container, btnGotIt,
          labelDesc, labelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
