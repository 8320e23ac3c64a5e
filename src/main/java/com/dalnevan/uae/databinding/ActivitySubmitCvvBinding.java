/*
 * Binds the CVV submission layout: it inflates or accepts a root LinearLayout and collects five
 * child views, among them an app-specific CreditCardView, into final fields. inflate always ends
 * in bind, and bind checks the views in a fixed order, stopping at the first missing one. Because
 * of that order, when several ids are absent only the first in order, starting with btn_submit,
 * appears in the thrown message.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.CreditCardView;

public final class ActivitySubmitCvvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button submitButton;

  /**
   * Filled from the child with id container_card; it is a LinearLayout nested inside the root
   * LinearLayout, not the root itself.
   */
  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final TextView expiryNoteLabel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Filled from view_credit_card and typed as CreditCardView, so the layout must use that class
   * there or the assignment in bind fails.
   */
  @NonNull
  public final CreditCardView creditCard;

  private ActivitySubmitCvvBinding(@NonNull LinearLayout root, @NonNull Button submitButton,
      @NonNull LinearLayout cardContainer, @NonNull TextView expiryNoteLabel,
      @NonNull Toolbar toolbar, @NonNull CreditCardView creditCard) {
    this.root = root;
    this.submitButton = submitButton;
    this.cardContainer = cardContainer;
    this.expiryNoteLabel = expiryNoteLabel;
    this.toolbar = toolbar;
    this.creditCard = creditCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySubmitCvvBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitCvvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so a parent given with attachToParent false only
    // shapes layout params. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_submit_cvv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitCvvBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path with id still set to the
    // view that was missing.
    missingId: {
      id = R.ViewIds.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.ViewIds.container_card;
      LinearLayout containerCard = ViewBindings.findChildViewById(rootView, id);
      if (containerCard == null) {
        break missingId;
      }

      id = R.ViewIds.label_expiry_note;
      TextView labelExpiryNote = ViewBindings.findChildViewById(rootView, id);
      if (labelExpiryNote == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      id = R.ViewIds.view_credit_card;
      // The lookup result is assigned to a CreditCardView, so a view of another class under this
      // id throws ClassCastException instead of reaching the null check.
      CreditCardView viewCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCreditCard == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; the constructor stores the views in the same order
      // as the fields.
      return new ActivitySubmitCvvBinding((LinearLayout) rootView, btnSubmit, containerCard,
          labelExpiryNote, toolbarActionbar, viewCreditCard);
    }
    // Only reached by a break, so id is always the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
