/*
 * Holds the two buttons and three text labels of the scan-id results layout, whose root is a
 * LinearLayout. The single-argument inflate delegates with no parent; the three-argument one
 * inflates, optionally attaches, then calls bind. bind resolves the five views in a fixed order
 * and throws on the first missing one, so a returned binding never has a null field.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentNumberBookingScanIdResultsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the supplied view to that class; a layout with
   * another root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnScanAgain;

  @NonNull
  public final TextView labelDateOfBirth;

  @NonNull
  public final TextView labelExpiryDate;

  @NonNull
  public final TextView labelIdNumber;

  private FragmentNumberBookingScanIdResultsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnContinue, @NonNull Button btnScanAgain,
      @NonNull TextView labelDateOfBirth, @NonNull TextView labelExpiryDate,
      @NonNull TextView labelIdNumber) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnScanAgain = btnScanAgain;
    this.labelDateOfBirth = labelDateOfBirth;
    this.labelExpiryDate = labelExpiryDate;
    this.labelIdNumber = labelIdNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNumberBookingScanIdResultsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumberBookingScanIdResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the returned view is the layout root, which bind needs. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.fragment_number_booking_scan_id_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumberBookingScanIdResultsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is btn_continue, btn_scan_again, then the three labels. The first null breaks
    // out with id still set to that view, so a layout missing both label_expiry_date and
    // label_id_number reports only label_expiry_date.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_scan_again;
      Button btnScanAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnScanAgain == null) {
        break missingId;
      }

      id = R.id.label_date_of_birth;
      TextView labelDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (labelDateOfBirth == null) {
        break missingId;
      }

      id = R.id.label_expiry_date;
      TextView labelExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (labelExpiryDate == null) {
        break missingId;
      }

      id = R.id.label_id_number;
      TextView labelIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelIdNumber == null) {
        break missingId;
      }

      return new FragmentNumberBookingScanIdResultsBinding((LinearLayout) rootView, btnContinue,
          btnScanAgain, labelDateOfBirth, labelExpiryDate, labelIdNumber);
    }
    // Converts the id to its resource name so the exception message identifies the view rather
    // than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
