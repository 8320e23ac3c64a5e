/*
 * Holds a ConstraintLayout root and the four views of the view_checkout_installment layout: a
 * confirm button and labels for the installment title, the first installment and the schedule.
 * Either inflate method creates the layout and passes its root to bind. bind requires all four ids
 * to resolve before building the instance and throws otherwise, so every public field is non-null.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewCheckoutInstallmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only Button in this binding, looked up first in bind.
   */
  @NonNull
  public final Button confirmInstallmentButton;

  @NonNull
  public final TextView firstInstallmentLabel;

  @NonNull
  public final TextView installmentTitleLabel;

  @NonNull
  public final TextView installmentsScheduleLabel;

  /**
   * Private, so instances come only from bind after all four views were found.
   */
  private ViewCheckoutInstallmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmInstallmentButton, @NonNull TextView firstInstallmentLabel,
      @NonNull TextView installmentTitleLabel, @NonNull TextView installmentsScheduleLabel) {
    this.rootView = rootView;
    this.confirmInstallmentButton = confirmInstallmentButton;
    this.firstInstallmentLabel = firstInstallmentLabel;
    this.installmentTitleLabel = installmentTitleLabel;
    this.installmentsScheduleLabel = installmentsScheduleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and adds the root itself when attachToParent is true; parent must
   * then be non-null.
   */
  @NonNull
  public static ViewCheckoutInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_checkout_installment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutInstallmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Each lookup sets id first, so a missing view is reported by its own id.
      id = R.ViewIds.confirm_installment_button;
      Button confirmInstallmentButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmInstallmentButton == null) {
        break missingId;
      }

      id = R.ViewIds.installment_first_installment_label;
      TextView firstInstallmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstInstallmentLabel == null) {
        break missingId;
      }

      id = R.ViewIds.installment_title_label;
      TextView installmentTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (installmentTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.installments_schedule_label;
      TextView installmentsScheduleLabel = ViewBindings.findChildViewById(rootView, id);
      if (installmentsScheduleLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewCheckoutInstallmentBinding((ConstraintLayout) rootView,
          confirmInstallmentButton, firstInstallmentLabel, installmentTitleLabel,
          installmentsScheduleLabel);
    }
    // Only reached through a break; the failing id's resource name is put into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
