/*
 * Binds one inflated view_credit_card_form layout, whose root is a LinearLayout holding two
 * buttons, four VirginEditView fields and a note label. Both inflate overloads produce the root
 * and pass it to bind. bind finds the seven children by their layout ids and only then constructs
 * the binding. Field names are shorter than the ids they are bound from, and the order of the
 * lookups sets which missing view is reported.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginEditView;

public final class ViewCreditCardFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the btn_cancel id. continueButton comes from btn_continue.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button continueButton;

  /**
   * Filled from edit_view_card_cvv. The next three fields come from edit_view_card_expires,
   * edit_view_card_holder and edit_view_card_number.
   */
  @NonNull
  public final VirginEditView cvvView;

  @NonNull
  public final VirginEditView expiresView;

  @NonNull
  public final VirginEditView holderView;

  @NonNull
  public final VirginEditView numberView;

  /**
   * Filled from the label_note id.
   */
  @NonNull
  public final TextView noteLabel;

  /**
   * Private, so each instance has passed all seven non-null checks in bind.
   */
  private ViewCreditCardFormBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button continueButton, @NonNull VirginEditView cvvView,
      @NonNull VirginEditView expiresView, @NonNull VirginEditView holderView,
      @NonNull VirginEditView numberView, @NonNull TextView noteLabel) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
    this.cvvView = cvvView;
    this.expiresView = expiresView;
    this.holderView = holderView;
    this.numberView = numberView;
    this.noteLabel = noteLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreditCardFormBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attachment, so the caller places the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreditCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this form's root, not the parent.
    View root = inflater.inflate(R.layout.view_credit_card_form, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreditCardFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // The checks run btn_cancel, btn_continue, then the cvv, expires, holder and number edit
    // views, then label_note. If both holder and number views are missing, the break at
    // edit_view_card_holder ends the block, so only that id is reported.
    missingId: {
      id = R.ViewIds.btn_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.ViewIds.btn_continue;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.ViewIds.edit_view_card_cvv;
      VirginEditView cvvView = ViewBindings.findChildViewById(rootView, id);
      if (cvvView == null) {
        break missingId;
      }

      id = R.ViewIds.edit_view_card_expires;
      VirginEditView expiresView = ViewBindings.findChildViewById(rootView, id);
      if (expiresView == null) {
        break missingId;
      }

      id = R.ViewIds.edit_view_card_holder;
      VirginEditView holderView = ViewBindings.findChildViewById(rootView, id);
      if (holderView == null) {
        break missingId;
      }

      id = R.ViewIds.edit_view_card_number;
      VirginEditView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.ViewIds.label_note;
      TextView noteLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException, even when
      // every child was found.
      return new ViewCreditCardFormBinding((LinearLayout) rootView, cancelButton, continueButton,
          cvvView, expiresView, holderView, numberView, noteLabel);
    }
    // id still holds the failed lookup's value, and getResourceName gives its package:type/name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
