/*
 * Binds the activity_moi_verification_details layout: a RelativeLayout root holding
 * confirmCheckBox, containerButtons, continueButton and scanAgainButton, plus six TextViews
 * (dobLabel, expiryDateLabel, firstNameLabel, idNumberLabel, lastNameLabel and nationalityLabel).
 * inflate creates the tree and passes it to bind. bind resolves all ten views by id in field order
 * and constructs the binding only when every one is present; otherwise it throws naming the first
 * missing id. Nothing here sets text or listeners; the binding stores references only.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityMoiVerificationDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as RelativeLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox confirmCheckBox;

  @NonNull
  public final LinearLayout containerButtons;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView dobLabel;

  @NonNull
  public final TextView expiryDateLabel;

  @NonNull
  public final TextView firstNameLabel;

  @NonNull
  public final TextView idNumberLabel;

  @NonNull
  public final TextView lastNameLabel;

  @NonNull
  public final TextView nationalityLabel;

  @NonNull
  public final Button scanAgainButton;

  /**
   * Private, so instances come only from bind, after each of the ten lookups has returned
   * non-null.
   */
  private ActivityMoiVerificationDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox confirmCheckBox, @NonNull LinearLayout containerButtons,
      @NonNull Button continueButton, @NonNull TextView dobLabel,
      @NonNull TextView expiryDateLabel, @NonNull TextView firstNameLabel,
      @NonNull TextView idNumberLabel, @NonNull TextView lastNameLabel,
      @NonNull TextView nationalityLabel, @NonNull Button scanAgainButton) {
    this.rootView = rootView;
    this.confirmCheckBox = confirmCheckBox;
    this.containerButtons = containerButtons;
    this.continueButton = continueButton;
    this.dobLabel = dobLabel;
    this.expiryDateLabel = expiryDateLabel;
    this.firstNameLabel = firstNameLabel;
    this.idNumberLabel = idNumberLabel;
    this.lastNameLabel = lastNameLabel;
    this.nationalityLabel = nationalityLabel;
    this.scanAgainButton = scanAgainButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoiVerificationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is unattached and its layout attributes
    // are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoiVerificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_moi_verification_details, parent, false);
    // Requires parent to be non-null when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoiVerificationDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow the field order, which is alphabetical by id, so the reported id is the
    // earliest missing one in that order. For example, with continueButton and scanAgainButton
    // both absent, the message names continueButton.
    missingId: {
      id = R.id.confirmCheckBox;
      CheckBox confirmCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (confirmCheckBox == null) {
        break missingId;
      }

      id = R.id.container_buttons;
      LinearLayout containerButtons = ViewBindings.findChildViewById(rootView, id);
      if (containerButtons == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.dobLabel;
      TextView dobLabel = ViewBindings.findChildViewById(rootView, id);
      if (dobLabel == null) {
        break missingId;
      }

      id = R.id.expiryDateLabel;
      TextView expiryDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateLabel == null) {
        break missingId;
      }

      id = R.id.firstNameLabel;
      TextView firstNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLabel == null) {
        break missingId;
      }

      id = R.id.idNumberLabel;
      TextView idNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (idNumberLabel == null) {
        break missingId;
      }

      id = R.id.lastNameLabel;
      TextView lastNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLabel == null) {
        break missingId;
      }

      id = R.id.nationalityLabel;
      TextView nationalityLabel = ViewBindings.findChildViewById(rootView, id);
      if (nationalityLabel == null) {
        break missingId;
      }

      id = R.id.scanAgainButton;
      Button scanAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (scanAgainButton == null) {
        break missingId;
      }

      // The cast makes bind accept only this layout's RelativeLayout root; any other root type
      // throws ClassCastException after all lookups passed.
      return new ActivityMoiVerificationDetailsBinding((RelativeLayout) rootView, confirmCheckBox,
          containerButtons, continueButton, dobLabel, expiryDateLabel, firstNameLabel, idNumberLabel,
          lastNameLabel, nationalityLabel, scanAgainButton);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
