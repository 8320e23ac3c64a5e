/*
 * Inflates or wraps the activity_verification_personal_details layout and exposes its two buttons,
 * checkbox, button container, six text labels and toolbar as final fields. Both inflate overloads
 * end in bind, the only caller of the private constructor. bind finds each child view and throws
 * naming the first id not found; otherwise it casts the root to RelativeLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityVerificationPersonalDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts it only after all eleven lookups succeed, so a root of another
   * class fails with ClassCastException at that point.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final CheckBox confirmCheckBox;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView dateOfBirthLabel;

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
  public final Toolbar toolbar;

  private ActivityVerificationPersonalDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button continueButton, @NonNull Button retryButton,
      @NonNull CheckBox confirmCheckBox, @NonNull LinearLayout buttonContainer,
      @NonNull TextView dateOfBirthLabel, @NonNull TextView expiryDateLabel,
      @NonNull TextView firstNameLabel, @NonNull TextView idNumberLabel,
      @NonNull TextView lastNameLabel, @NonNull TextView nationalityLabel,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.retryButton = retryButton;
    this.confirmCheckBox = confirmCheckBox;
    this.buttonContainer = buttonContainer;
    this.dateOfBirthLabel = dateOfBirthLabel;
    this.expiryDateLabel = expiryDateLabel;
    this.firstNameLabel = firstNameLabel;
    this.idNumberLabel = idNumberLabel;
    this.lastNameLabel = lastNameLabel;
    this.nationalityLabel = nationalityLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static ActivityVerificationPersonalDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationPersonalDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. With a non-null parent it still derives the root's layout
    // params from that parent, and attachment happens below.
    View root = inflater.inflate(R.layout.activity_verification_personal_details, parent, false);
    // A true attachToParent with a null parent makes addView fail with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so a failed lookup throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationPersonalDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // Success returns from inside this labeled block, so the code after it runs only when a lookup
    // breaks out.
    missingId: {
      // Lookups are in alphabetical order of id name. If cb_confirm and label_nationality are both
      // missing, cb_confirm is checked first and is the one named.
      id = R.ViewIds.btn_continue;
      // The assignment checks the view's class, so a view with this id but another type throws
      // ClassCastException rather than reaching the null check.
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.ViewIds.btn_retry;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.ViewIds.cb_confirm;
      CheckBox confirmCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (confirmCheckBox == null) {
        break missingId;
      }

      id = R.ViewIds.container_buttons;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.ViewIds.label_date_of_birth;
      TextView dateOfBirthLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_expiry_date;
      TextView expiryDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_first_name;
      TextView firstNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_id_number;
      TextView idNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (idNumberLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_last_name;
      TextView lastNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_nationality;
      TextView nationalityLabel = ViewBindings.findChildViewById(rootView, id);
      if (nationalityLabel == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments must follow the constructor's field order, which differs from lookup order.
      // Swapping two arguments of the same type, such as the two Buttons or two of the TextView
      // labels, would still compile but put each view in the wrong field.
      return new ActivityVerificationPersonalDetailsBinding((RelativeLayout) rootView,
          continueButton, retryButton, confirmCheckBox, buttonContainer, dateOfBirthLabel,
          expiryDateLabel, firstNameLabel, idNumberLabel, lastNameLabel, nationalityLabel,
          toolbar);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
