/*
 * Inflates or wraps the activity_vat layout and exposes sixteen of its views as typed final
 * fields, so callers reach each input, error label, switch and button without calling findViewById
 * themselves. Both inflate overloads end in bind, which is the only place an instance is built.
 * bind looks up every child view and throws with the resource name of the first one absent.
 * Otherwise it hands all the views to the private constructor, together with the root cast to
 * ScrollView.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.GreenSwitch;

public final class ActivityVatBinding implements ViewBinding {
  /**
   * The layout root itself, kept private and returned by getRoot. bind casts it, so a root that is
   * not a ScrollView fails with ClassCastException, and only after every child lookup has
   * succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView addressErrorLabel;

  @NonNull
  public final MaterialEditText address1Input;

  @NonNull
  public final MaterialEditText address2Input;

  @NonNull
  public final TextView cityErrorLabel;

  @NonNull
  public final MaterialEditText cityInput;

  @NonNull
  public final TextView infoLabel;

  @NonNull
  public final GreenSwitch reclaimFormSwitch;

  @NonNull
  public final LinearLayout reclaimFormContainer;

  @NonNull
  public final TextView nameErrorLabel;

  @NonNull
  public final MaterialEditText nameInput;

  @NonNull
  public final MaterialEditText poBoxInput;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView vatCopyLabel;

  @NonNull
  public final TextView vatNumberErrorLabel;

  @NonNull
  public final MaterialEditText vatNumberInput;

  private ActivityVatBinding(@NonNull ScrollView rootView, @NonNull TextView addressErrorLabel,
      @NonNull MaterialEditText address1Input, @NonNull MaterialEditText address2Input,
      @NonNull TextView cityErrorLabel, @NonNull MaterialEditText cityInput,
      @NonNull TextView infoLabel, @NonNull GreenSwitch reclaimFormSwitch,
      @NonNull LinearLayout reclaimFormContainer, @NonNull TextView nameErrorLabel,
      @NonNull MaterialEditText nameInput, @NonNull MaterialEditText poBoxInput,
      @NonNull Button submitButton, @NonNull Toolbar toolbar, @NonNull TextView vatCopyLabel,
      @NonNull TextView vatNumberErrorLabel, @NonNull MaterialEditText vatNumberInput) {
    this.rootView = rootView;
    this.addressErrorLabel = addressErrorLabel;
    this.address1Input = address1Input;
    this.address2Input = address2Input;
    this.cityErrorLabel = cityErrorLabel;
    this.cityInput = cityInput;
    this.infoLabel = infoLabel;
    this.reclaimFormSwitch = reclaimFormSwitch;
    this.reclaimFormContainer = reclaimFormContainer;
    this.nameErrorLabel = nameErrorLabel;
    this.nameInput = nameInput;
    this.poBoxInput = poBoxInput;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    this.vatCopyLabel = vatCopyLabel;
    this.vatNumberErrorLabel = vatNumberErrorLabel;
    this.vatNumberInput = vatNumberInput;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityVatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; with a non-null parent it still builds the root's layout
    // params from that parent's type, and attachment is done by hand below.
    View root = inflater.inflate(R.layout.activity_vat, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVatBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the id that failed. Success returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      // Lookups go in alphabetical order of id name, not field order. If both edit_city and
      // label_error_name are absent, the message names edit_city because it is checked first.
      id = R.ViewIds.btn_submit;
      // The generic result is checked by the assignment, so a view with this id but another class
      // throws ClassCastException instead of reaching the null check.
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.ViewIds.container_vat_reclaim_form;
      LinearLayout reclaimFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (reclaimFormContainer == null) {
        break missingId;
      }

      id = R.ViewIds.edit_address_1;
      MaterialEditText address1Input = ViewBindings.findChildViewById(rootView, id);
      if (address1Input == null) {
        break missingId;
      }

      id = R.ViewIds.edit_address_2;
      MaterialEditText address2Input = ViewBindings.findChildViewById(rootView, id);
      if (address2Input == null) {
        break missingId;
      }

      id = R.ViewIds.edit_city;
      MaterialEditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.ViewIds.edit_name;
      MaterialEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.ViewIds.edit_po_box;
      MaterialEditText poBoxInput = ViewBindings.findChildViewById(rootView, id);
      if (poBoxInput == null) {
        break missingId;
      }

      id = R.ViewIds.edit_vat_number;
      MaterialEditText vatNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (vatNumberInput == null) {
        break missingId;
      }

      id = R.ViewIds.label_error_address;
      TextView addressErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressErrorLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_error_city;
      TextView cityErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (cityErrorLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_error_name;
      TextView nameErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameErrorLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_error_vat_number;
      TextView vatNumberErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (vatNumberErrorLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_vat_copy;
      TextView vatCopyLabel = ViewBindings.findChildViewById(rootView, id);
      if (vatCopyLabel == null) {
        break missingId;
      }

      id = R.ViewIds.switch_reclaim_form;
      GreenSwitch reclaimFormSwitch = ViewBindings.findChildViewById(rootView, id);
      if (reclaimFormSwitch == null) {
        break missingId;
      }

      id = R.ViewIds.textView2;
      TextView infoLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoLabel == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Constructor arguments follow field order rather than lookup order; the views are passed
      // along as found.
      return new ActivityVatBinding((ScrollView) rootView, addressErrorLabel, address1Input,
          address2Input, cityErrorLabel, cityInput, infoLabel, reclaimFormSwitch,
          reclaimFormContainer, nameErrorLabel, nameInput, poBoxInput, submitButton, toolbar,
          vatCopyLabel, vatNumberErrorLabel, vatNumberInput);
    }
    // getResourceName gives the package:type/entry form of the failed id. An id with no name in
    // rootView's resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
