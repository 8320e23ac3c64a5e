/*
 * Binds the continue button, six checkboxes and two labels of the transfer checklist layout to
 * final fields. inflate builds the layout and forwards its root to bind, which searches for the
 * nine views in a fixed order. It either returns a binding with all of them or throws, naming the
 * first id it could not find. The binding itself holds no checked state; it only exposes the
 * CheckBox views, so reading or changing their state goes through those fields.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentNumberBookingTransferChecklistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  /**
   * The six checkboxes are separate fields rather than a collection, so code that needs all of
   * them must list check1 through check6 itself.
   */
  @NonNull
  public final CheckBox check1;

  @NonNull
  public final CheckBox check2;

  @NonNull
  public final CheckBox check3;

  @NonNull
  public final CheckBox check4;

  @NonNull
  public final CheckBox check5;

  @NonNull
  public final CheckBox check6;

  @NonNull
  public final TextView labelTerms;

  @NonNull
  public final TextView labelTop;

  /**
   * Called only by bind with every view already resolved, so each public field is non-null for the
   * life of the binding.
   */
  private FragmentNumberBookingTransferChecklistBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinue, @NonNull CheckBox check1, @NonNull CheckBox check2,
      @NonNull CheckBox check3, @NonNull CheckBox check4, @NonNull CheckBox check5,
      @NonNull CheckBox check6, @NonNull TextView labelTerms, @NonNull TextView labelTop) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.check1 = check1;
    this.check2 = check2;
    this.check3 = check3;
    this.check4 = check4;
    this.check5 = check5;
    this.check6 = check6;
    this.labelTerms = labelTerms;
    this.labelTop = labelTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNumberBookingTransferChecklistBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumberBookingTransferChecklistBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so bind receives the layout root instead of parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_number_booking_transfer_checklist, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumberBookingTransferChecklistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the view being searched. For example, with the button and check_1 through check_3
    // present but check_4 absent, the block exits with id set to R.id.check_4, and check_5 onward
    // are not looked up.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.check_1;
      CheckBox check_1 = ViewBindings.findChildViewById(rootView, id);
      if (check_1 == null) {
        break missingId;
      }

      id = R.id.check_2;
      CheckBox check_2 = ViewBindings.findChildViewById(rootView, id);
      if (check_2 == null) {
        break missingId;
      }

      id = R.id.check_3;
      CheckBox check_3 = ViewBindings.findChildViewById(rootView, id);
      if (check_3 == null) {
        break missingId;
      }

      id = R.id.check_4;
      CheckBox check_4 = ViewBindings.findChildViewById(rootView, id);
      if (check_4 == null) {
        break missingId;
      }

      id = R.id.check_5;
      CheckBox check_5 = ViewBindings.findChildViewById(rootView, id);
      if (check_5 == null) {
        break missingId;
      }

      id = R.id.check_6;
      CheckBox check_6 = ViewBindings.findChildViewById(rootView, id);
      if (check_6 == null) {
        break missingId;
      }

      id = R.id.label_terms;
      TextView labelTerms = ViewBindings.findChildViewById(rootView, id);
      if (labelTerms == null) {
        break missingId;
      }

      id = R.id.label_top;
      TextView labelTop = ViewBindings.findChildViewById(rootView, id);
      if (labelTop == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a different root type throws
      // ClassCastException here.
      return new FragmentNumberBookingTransferChecklistBinding((RelativeLayout) rootView, btnContinue,
          check_1, check_2, check_3, check_4, check_5, check_6, labelTerms, labelTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
