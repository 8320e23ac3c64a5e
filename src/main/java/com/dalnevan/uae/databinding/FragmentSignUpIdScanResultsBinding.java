/*
 * Binds the ID-scan results layout, a ScrollView root holding continue and scan-again buttons, a
 * confirmation checkbox and six text labels, to typed fields. The inflate overloads create the
 * tree and hand it to bind. bind looks up all nine views in order and builds the binding only when
 * none is missing. The first missing view stops binding with a NullPointerException naming its
 * resource, and the root must be a ScrollView.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;
import com.dalnevan.uae.view.VirginCheckbox;

/**
 * Each field refers to a view inside the tree returned by getRoot, so the binding is valid as long
 * as that tree is.
 */
public final class FragmentSignUpIdScanResultsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * btnContinue and btnScanAgain are VirginButton instances, so the layout must declare that type
   * at those ids.
   */
  @NonNull
  public final VirginButton btnContinue;

  @NonNull
  public final VirginButton btnScanAgain;

  /**
   * A VirginCheckbox bound from cb_confirm.
   */
  @NonNull
  public final VirginCheckbox cbConfirm;

  @NonNull
  public final TextView labelDateOfBirth;

  @NonNull
  public final TextView labelExpiryDate;

  @NonNull
  public final TextView labelFirstName;

  /**
   * Bound from label_id_number; the field capitalises ID.
   */
  @NonNull
  public final TextView labelIDNumber;

  @NonNull
  public final TextView labelLastName;

  @NonNull
  public final TextView labelNationality;

  /**
   * Private; only bind builds instances, after all nine views are confirmed non-null.
   */
  private FragmentSignUpIdScanResultsBinding(@NonNull ScrollView rootView,
      @NonNull VirginButton btnContinue, @NonNull VirginButton btnScanAgain,
      @NonNull VirginCheckbox cbConfirm, @NonNull TextView labelDateOfBirth,
      @NonNull TextView labelExpiryDate, @NonNull TextView labelFirstName,
      @NonNull TextView labelIDNumber, @NonNull TextView labelLastName,
      @NonNull TextView labelNationality) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnScanAgain = btnScanAgain;
    this.cbConfirm = cbConfirm;
    this.labelDateOfBirth = labelDateOfBirth;
    this.labelExpiryDate = labelExpiryDate;
    this.labelFirstName = labelFirstName;
    this.labelIDNumber = labelIDNumber;
    this.labelLastName = labelLastName;
    this.labelNationality = labelNationality;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpIdScanResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpIdScanResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent provide layout parameters without attaching, so attachment
    // happens at most once, below.
    View root = inflater.inflate(R.layout.fragment_sign_up_id_scan_results, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpIdScanResultsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      // Lookup order matches declaration order; with both btn_continue and label_nationality
      // absent, only btn_continue is reported.
      id = R.ViewIds.btn_continue;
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
      TextView labelIDNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelIDNumber == null) {
        break missingId;
      }

      id = R.ViewIds.label_last_name;
      TextView labelLastName = ViewBindings.findChildViewById(rootView, id);
      if (labelLastName == null) {
        break missingId;
      }

      // Last lookup, so label_nationality is reported only when the eight earlier views were
      // found.
      id = R.ViewIds.label_nationality;
      TextView labelNationality = ViewBindings.findChildViewById(rootView, id);
      if (labelNationality == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView.
      return new FragmentSignUpIdScanResultsBinding((ScrollView) rootView, btnContinue, btnScanAgain,
          cbConfirm, labelDateOfBirth, labelExpiryDate, labelFirstName, labelIDNumber, labelLastName,
          labelNationality);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
