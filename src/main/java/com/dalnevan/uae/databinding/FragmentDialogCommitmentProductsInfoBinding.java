/*
 * Wraps the inflated fragment_dialog_commitment_products_info layout so callers reach its button,
 * header image and title as typed fields instead of repeated lookups. Both inflate overloads lead
 * into bind, which resolves every child once and builds a holder whose fields never change;
 * getRoot returns the top RelativeLayout.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentDialogCommitmentProductsInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final TextView labelTitle;

  private FragmentDialogCommitmentProductsInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOk, @NonNull ImageView imgHeader, @NonNull TextView labelTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imgHeader = imgHeader;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCommitmentProductsInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCommitmentProductsInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but passing parent still lets the inflater build layout
    // params from the parent. Attaching is done separately below, so the inflated root, not the
    // parent, is what gets bound.
    View root = inflater.inflate(R.layout.fragment_dialog_commitment_products_info, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCommitmentProductsInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it checks for null, so breaking out leaves id holding the first
    // required view not found, and later views are never searched.
    missingId: {
      id = R.ViewIds.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.ViewIds.img_header;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      return new FragmentDialogCommitmentProductsInfoBinding((RelativeLayout) rootView, btnOk,
          imgHeader, labelTitle);
    }
    // Turns the numeric id into its resource name for the message, so a layout lacking btn_ok
    // reports that name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
