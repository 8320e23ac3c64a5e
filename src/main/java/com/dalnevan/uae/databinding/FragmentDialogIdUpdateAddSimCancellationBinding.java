/*
 * Gives typed access to the fragment_dialog_id_update_add_sim_cancellation layout: a LinearLayout
 * root with cancel and okay buttons of the VirginButton type. inflate builds the view tree and
 * always finishes through bind, which resolves btn_cancel, then btn_okay, and only then constructs
 * the holder. If either child is absent, bind throws a NullPointerException whose message gives
 * the resource name of the first absent ID.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class FragmentDialogIdUpdateAddSimCancellationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VirginButton btnCancel;

  @NonNull
  public final VirginButton btnOkay;

  private FragmentDialogIdUpdateAddSimCancellationBinding(@NonNull LinearLayout rootView,
      @NonNull VirginButton btnCancel, @NonNull VirginButton btnOkay) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOkay = btnOkay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogIdUpdateAddSimCancellationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogIdUpdateAddSimCancellationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_id_update_add_sim_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogIdUpdateAddSimCancellationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cancel is resolved first, so if neither button is present the error reports btn_cancel.
      id = R.id.btn_cancel;
      // The generic lookup is cast to the assigned type, so a view with this ID that is not a
      // VirginButton throws ClassCastException here instead of reaching the null check.
      VirginButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_okay;
      VirginButton btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      return new FragmentDialogIdUpdateAddSimCancellationBinding((LinearLayout) rootView, btnCancel,
          btnOkay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
