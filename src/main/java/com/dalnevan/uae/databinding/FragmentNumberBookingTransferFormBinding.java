/*
 * Binds the fragment_number_booking_transfer_form layout, whose root is a ScrollView, to eleven
 * typed view fields. The inflate overloads inflate the layout, optionally attach it to a parent,
 * and then call bind. bind finds each child by ID in order and constructs the holder only after
 * all eleven are present. Otherwise it throws a NullPointerException carrying the resource name of
 * the first missing view.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalnevan.uae.R;

public final class FragmentNumberBookingTransferFormBinding implements ViewBinding {
  /**
   * bind casts the root to ScrollView, so the layout's top-level element must be a ScrollView or a
   * subclass of it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The btn_continue ID is also used by the transfer confirmation binding. Each lookup searches
   * only beneath the root it is given, so the same ID in different layouts does not clash.
   */
  @NonNull
  public final Button continueButton;

  @NonNull
  public final CheckBox jaldeRioCheckBox;

  /**
   * A MaterialEditText from the com.rengwuxian library. The view at edit_phone_number must be that
   * class or a subclass.
   */
  @NonNull
  public final MaterialEditText phoneNumberEditText;

  /**
   * Both operator radio buttons are typed RadioButton, so the views at their IDs must be
   * RadioButton or a subclass, or binding fails with a ClassCastException.
   */
  @NonNull
  public final RadioButton duOperatorButton;

  @NonNull
  public final RadioButton etisalatOperatorButton;

  @NonNull
  public final TextView jaldeRioLabel;

  @NonNull
  public final TextView formHeaderLabel;

  @NonNull
  public final TextView mnpWarningLabel;

  @NonNull
  public final TextView requirement1TitleLabel;

  @NonNull
  public final TextView requirement2TitleLabel;

  @NonNull
  public final FrameLayout mnpWarningLayout;

  /**
   * The constructor is private and reached only from bind, after every view has been found.
   */
  private FragmentNumberBookingTransferFormBinding(@NonNull ScrollView rootView,
      @NonNull Button continueButton, @NonNull CheckBox jaldeRioCheckBox,
      @NonNull MaterialEditText phoneNumberEditText, @NonNull RadioButton duOperatorButton,
      @NonNull RadioButton etisalatOperatorButton, @NonNull TextView jaldeRioLabel,
      @NonNull TextView formHeaderLabel, @NonNull TextView mnpWarningLabel,
      @NonNull TextView requirement1TitleLabel, @NonNull TextView requirement2TitleLabel,
      @NonNull FrameLayout mnpWarningLayout) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.jaldeRioCheckBox = jaldeRioCheckBox;
    this.phoneNumberEditText = phoneNumberEditText;
    this.duOperatorButton = duOperatorButton;
    this.etisalatOperatorButton = etisalatOperatorButton;
    this.jaldeRioLabel = jaldeRioLabel;
    this.formHeaderLabel = formHeaderLabel;
    this.mnpWarningLabel = mnpWarningLabel;
    this.requirement1TitleLabel = requirement1TitleLabel;
    this.requirement2TitleLabel = requirement2TitleLabel;
    this.mnpWarningLayout = mnpWarningLayout;
  }

  /**
   * Returns the ScrollView root, which is what a fragment hands back as its content view.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching.
   */
  @NonNull
  public static FragmentNumberBookingTransferFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static FragmentNumberBookingTransferFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here, and attaching happens only through the addView call below.
    View root = inflater.inflate(R.layout.fragment_number_booking_transfer_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on any view inflated from this layout. The root's own ID is never matched; only
   * views beneath it are searched.
   */
  @NonNull
  public static FragmentNumberBookingTransferFormBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, which is the missing one when control falls out of the labeled
    // block.
    int id;
    missingId: {
      // The lookup order decides which ID is reported. With edit_phone_number and
      // label_form_header both absent, the message names edit_phone_number.
      id = R.ViewIds.btn_continue;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.ViewIds.check_emirates_id;
      CheckBox jaldeRioCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (jaldeRioCheckBox == null) {
        break missingId;
      }

      id = R.ViewIds.edit_phone_number;
      // findChildViewById is generic, and the assigned type fixes the cast. A plain EditText at
      // this ID would fail with a ClassCastException rather than return null.
      MaterialEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.ViewIds.img_operator_du;
      RadioButton duOperatorButton = ViewBindings.findChildViewById(rootView, id);
      if (duOperatorButton == null) {
        break missingId;
      }

      id = R.ViewIds.img_operator_etisalat;
      RadioButton etisalatOperatorButton = ViewBindings.findChildViewById(rootView, id);
      if (etisalatOperatorButton == null) {
        break missingId;
      }

      id = R.ViewIds.label_emirates_id;
      TextView jaldeRioLabel = ViewBindings.findChildViewById(rootView, id);
      if (jaldeRioLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_form_header;
      TextView formHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (formHeaderLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_mnp_warning;
      TextView mnpWarningLabel = ViewBindings.findChildViewById(rootView, id);
      if (mnpWarningLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_requirement_1_title;
      TextView requirement1TitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (requirement1TitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_requirement_2_title;
      TextView requirement2TitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (requirement2TitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.layout_mnp_warning;
      FrameLayout mnpWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (mnpWarningLayout == null) {
        break missingId;
      }

      // Reached only when none of the eleven lookups returned null.
      return new FragmentNumberBookingTransferFormBinding((ScrollView) rootView, continueButton,
          jaldeRioCheckBox, phoneNumberEditText, duOperatorButton, etisalatOperatorButton,
          jaldeRioLabel, formHeaderLabel, mnpWarningLabel, requirement1TitleLabel,
          requirement2TitleLabel, mnpWarningLayout);
    }
    // Runs only after a break, converting the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
