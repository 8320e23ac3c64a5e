/*
 * Wraps the fragment_voucher_recharge layout, a RelativeLayout root with six child views in final
 * fields: two Buttons, two TextViews, a FrameLayout and an EditText. inflate creates the view
 * tree, adds it to a parent if asked, and passes it to bind. bind resolves the six ids in order
 * and either constructs the binding or throws a NullPointerException with the first missing id's
 * resource name.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentVoucherRechargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView labelOr;

  @NonNull
  public final TextView labelPopupInfoTitle;

  /**
   * Typed as FrameLayout, so the view under storeLocatorButton must be a FrameLayout or a
   * subclass, whatever the field name suggests.
   */
  @NonNull
  public final FrameLayout storeLocatorButton;

  /**
   * The binding keeps only a reference to this EditText; any entered text is read from the view
   * itself, not stored here.
   */
  @NonNull
  public final EditText viewVirginVoucherCode;

  /**
   * btnScan and btnSubmit share a type, as do labelOr and labelPopupInfoTitle, so swapping either
   * pair in bind's call would compile but bind the wrong views.
   */
  private FragmentVoucherRechargeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnScan,
      @NonNull Button btnSubmit, @NonNull TextView labelOr,
      @NonNull TextView labelPopupInfoTitle, @NonNull FrameLayout storeLocatorButton,
      @NonNull EditText viewVirginVoucherCode) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.btnSubmit = btnSubmit;
    this.labelOr = labelOr;
    this.labelPopupInfoTitle = labelPopupInfoTitle;
    this.storeLocatorButton = storeLocatorButton;
    this.viewVirginVoucherCode = viewVirginVoucherCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the flag; attachment happens through addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_voucher_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherRechargeBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      // If both btn_scan and btn_submit were missing, btn_scan is reported, since id changes only
      // right before each lookup and the first failure breaks out.
      id = R.id.btn_scan;
      Button btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.label_or;
      TextView labelOr = ViewBindings.findChildViewById(rootView, id);
      if (labelOr == null) {
        break missingId;
      }

      id = R.id.label_popup_info_title;
      TextView labelPopupInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelPopupInfoTitle == null) {
        break missingId;
      }

      id = R.id.storeLocatorButton;
      FrameLayout storeLocatorButton = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorButton == null) {
        break missingId;
      }

      id = R.id.view_virgin_voucher_code;
      EditText viewVirginVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (viewVirginVoucherCode == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentVoucherRechargeBinding((RelativeLayout) rootView, btnScan, btnSubmit,
          labelOr, labelPopupInfoTitle, storeLocatorButton, viewVirginVoucherCode);
    }
    // getResourceName turns the failing id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
