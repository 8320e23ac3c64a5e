/*
 * Wraps the sign-up ID-verification permission-rationale dialog layout in an object holding its
 * LinearLayout root with cancel and continue buttons. inflate builds
 * R.layout.fragment_dialog_sign_up_id_verification_permission_rationale and passes the root to
 * bind, which resolves btn_cancel, then btn_continue, and throws on the first miss. The fields are
 * final, so a bound instance never changes which views it points to.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentDialogSignUpIdVerificationPermissionRationaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinue;

  /**
   * Reachable only through bind, after both lookups succeed.
   */
  private FragmentDialogSignUpIdVerificationPermissionRationaleBinding(
      @NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnContinue) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSignUpIdVerificationPermissionRationaleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent, so nothing is attached and no parent layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSignUpIdVerificationPermissionRationaleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root; attaching happens below only on
    // request.
    View root = inflater.inflate(R.layout.fragment_dialog_sign_up_id_verification_permission_rationale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSignUpIdVerificationPermissionRationaleBinding bind(
      @NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If the root is not a ViewGroup, findChildViewById finds nothing, so the very first lookup
    // breaks and btn_cancel is named.
    missingId: {
      id = R.ViewIds.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.ViewIds.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      return new FragmentDialogSignUpIdVerificationPermissionRationaleBinding((LinearLayout) rootView,
          btnCancel, btnContinue);
    }
    // Formats the failed id as "package:type/entry", e.g. "com.dalnevan.uae:id/btn_continue".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
