/*
 * Binds the fragment_dialog_installments_confirmation layout, a RelativeLayout root with title,
 * subtitle, text and body labels, a steps table, a consent checkbox and confirm and cancel
 * buttons. Both inflate overloads create the tree and hand it to bind, which resolves eight
 * children by ID in alphabetical order of their IDs and constructs the holder only if all are
 * present. The first absent ID aborts with a NullPointerException naming it. The class only
 * exposes the views and sets no listeners, so nothing here ties the checkbox to the buttons.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class FragmentDialogInstallmentsConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final VirginButton cancelButton;

  @NonNull
  public final VirginButton confirmButton;

  @NonNull
  public final CheckBox consentCheckbox;

  /**
   * TableLayout for the steps; bind adds no rows to it.
   */
  @NonNull
  public final TableLayout stepsLayout;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView titleLabel;

  private FragmentDialogInstallmentsConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bodyLabel, @NonNull VirginButton cancelButton,
      @NonNull VirginButton confirmButton, @NonNull CheckBox consentCheckbox,
      @NonNull TableLayout stepsLayout, @NonNull TextView subtitleLabel,
      @NonNull TextView textLabel, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.bodyLabel = bodyLabel;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.consentCheckbox = consentCheckbox;
    this.stepsLayout = stepsLayout;
    this.subtitleLabel = subtitleLabel;
    this.textLabel = textLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogInstallmentsConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogInstallmentsConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but never attached automatically; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_dialog_installments_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogInstallmentsConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // All eight lookups share one exit: each break leaves id at the ID just searched, so exactly
    // one name is reported even if several views are missing. For example, with consentCheckbox
    // and titleLabel both missing, bodyLabel, cancelButton and confirmButton succeed, the fourth
    // lookup returns null, and the message names consentCheckbox.
    missingId: {
      id = R.id.bodyLabel;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      VirginButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      VirginButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.consentCheckbox;
      // A view with this ID that is not a CheckBox makes the lookup's cast throw
      // ClassCastException instead of reaching the null check.
      CheckBox consentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (consentCheckbox == null) {
        break missingId;
      }

      id = R.id.stepsLayout;
      TableLayout stepsLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepsLayout == null) {
        break missingId;
      }

      id = R.id.subtitleLabel;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.textLabel;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Reached only with all eight children non-null, so every @NonNull field holds a real view;
      // a root that is not a RelativeLayout fails on this cast.
      return new FragmentDialogInstallmentsConfirmationBinding((RelativeLayout) rootView, bodyLabel,
          cancelButton, confirmButton, consentCheckbox, stepsLayout, subtitleLabel, textLabel,
          titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
