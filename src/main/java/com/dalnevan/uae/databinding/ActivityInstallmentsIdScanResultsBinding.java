/*
 * Gives typed, final references to the ten views of the activity_installments_id_scan_results
 * layout: two VirginButton actions, a VirginCheckbox, six TextView labels and a Toolbar, all under
 * a RelativeLayout root. inflate creates the tree detached, optionally adds it to a parent, and
 * passes the root to bind. bind resolves each child by id in declaration order and returns a
 * filled holder only when every lookup succeeds; the first missing view ends the search and is
 * reported by resource name in a NullPointerException.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;
import com.dalnevan.uae.view.VirginCheckbox;

public final class ActivityInstallmentsIdScanResultsBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; bind's cast means the layout root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VirginButton btnContinue;

  @NonNull
  public final VirginButton btnScanAgain;

  @NonNull
  public final VirginCheckbox cbConfirm;

  @NonNull
  public final TextView labelDateOfBirth;

  @NonNull
  public final TextView labelExpiryDate;

  @NonNull
  public final TextView labelFirstName;

  @NonNull
  public final TextView labelIdNumber;

  @NonNull
  public final TextView labelLastName;

  @NonNull
  public final TextView labelNationality;

  /**
   * Looked up under the id toolbar_actionbar rather than an id matching the field name; a layout
   * that gives its toolbar another id makes bind throw.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityInstallmentsIdScanResultsBinding(@NonNull RelativeLayout rootView,
      @NonNull VirginButton btnContinue, @NonNull VirginButton btnScanAgain,
      @NonNull VirginCheckbox cbConfirm, @NonNull TextView labelDateOfBirth,
      @NonNull TextView labelExpiryDate, @NonNull TextView labelFirstName,
      @NonNull TextView labelIdNumber, @NonNull TextView labelLastName,
      @NonNull TextView labelNationality, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnScanAgain = btnScanAgain;
    this.cbConfirm = cbConfirm;
    this.labelDateOfBirth = labelDateOfBirth;
    this.labelExpiryDate = labelExpiryDate;
    this.labelFirstName = labelFirstName;
    this.labelIdNumber = labelIdNumber;
    this.labelLastName = labelLastName;
    this.labelNationality = labelNationality;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstallmentsIdScanResultsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Form for activity setup: no parent and no attachment, so the caller decides where getRoot
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstallmentsIdScanResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the new root rather than the
    // parent and bind receives the view it expects.
    View root = inflater.inflate(R.layout.activity_installments_id_scan_results, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstallmentsIdScanResultsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still set to the view not found; for
    // example, if cb_confirm is absent, both button lookups succeed, id becomes cb_confirm and the
    // exception names it.
    missingId: {
      id = R.ViewIds.btn_continue;
      // findChildViewById returns null rather than throwing when the id is absent; because the
      // result is assigned to VirginButton, a view of another class under this id fails with a
      // ClassCastException instead.
      VirginButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.ViewIds.btn_scan_again;
      VirginButton btnScanAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnScanAgain == null) {
        break missingId;
      }

      id = R.ViewIds.cb_confirm;
      VirginCheckbox cbConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirm == null) {
        break missingId;
      }

      id = R.ViewIds.label_date_of_birth;
      TextView labelDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (labelDateOfBirth == null) {
        break missingId;
      }

      id = R.ViewIds.label_expiry_date;
      TextView labelExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (labelExpiryDate == null) {
        break missingId;
      }

      id = R.ViewIds.label_first_name;
      TextView labelFirstName = ViewBindings.findChildViewById(rootView, id);
      if (labelFirstName == null) {
        break missingId;
      }

      id = R.ViewIds.label_id_number;
      TextView labelIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelIdNumber == null) {
        break missingId;
      }

      id = R.ViewIds.label_last_name;
      TextView labelLastName = ViewBindings.findChildViewById(rootView, id);
      if (labelLastName == null) {
        break missingId;
      }

      id = R.ViewIds.label_nationality;
      TextView labelNationality = ViewBindings.findChildViewById(rootView, id);
      if (labelNationality == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityInstallmentsIdScanResultsBinding((RelativeLayout) rootView, btnContinue,
          btnScanAgain, cbConfirm, labelDateOfBirth, labelExpiryDate, labelFirstName, labelIdNumber,
          labelLastName, labelNationality, toolbar);
    }
    // Reached only through a break; the resource lookup yields the id's name instead of the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
