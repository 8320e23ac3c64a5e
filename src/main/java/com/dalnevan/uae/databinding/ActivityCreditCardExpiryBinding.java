/*
 * Wraps the view tree of the activity_credit_card_expiry layout in an object whose final fields
 * hold its button, two labels, toolbar and CreditCardView, so callers look each view up only once.
 * Both inflate methods end in bind. Bind searches the tree for every required id in a fixed order
 * and either builds the binding or throws, naming the first id it cannot find. The root handed to
 * bind must be a LinearLayout.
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

public final class ActivityCreditCardExpiryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpdatePaymentMethod;

  @NonNull
  public final TextView labelExpiryNote;

  @NonNull
  public final TextView labelExpiryTitle;

  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final CreditCardView viewCreditCard;

  private ActivityCreditCardExpiryBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnUpdatePaymentMethod, @NonNull TextView labelExpiryNote,
      @NonNull TextView labelExpiryTitle, @NonNull Toolbar toolbarActionbar,
      @NonNull CreditCardView viewCreditCard) {
    this.rootView = rootView;
    this.btnUpdatePaymentMethod = btnUpdatePaymentMethod;
    this.labelExpiryNote = labelExpiryNote;
    this.labelExpiryTitle = labelExpiryTitle;
    this.toolbarActionbar = toolbarActionbar;
    this.viewCreditCard = viewCreditCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditCardExpiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditCardExpiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is always left to the next step. When attachToParent is true the parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_credit_card_expiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditCardExpiryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The id variable lives outside the labelled block so the code after it can still read the id
    // that failed. Reaching that code at all means a break fired, since the success path returns
    // inside the block.
    missingId: {
      id = R.ViewIds.btn_update_payment_method;
      Button btnUpdatePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdatePaymentMethod == null) {
        break missingId;
      }

      id = R.ViewIds.label_expiry_note;
      TextView labelExpiryNote = ViewBindings.findChildViewById(rootView, id);
      if (labelExpiryNote == null) {
        break missingId;
      }

      id = R.ViewIds.label_expiry_title;
      TextView labelExpiryTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelExpiryTitle == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      id = R.ViewIds.view_credit_card;
      CreditCardView viewCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCreditCard == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityCreditCardExpiryBinding((LinearLayout) rootView, btnUpdatePaymentMethod,
          labelExpiryNote, labelExpiryTitle, toolbarActionbar, viewCreditCard);
    }
    // Turns the numeric id into its full resource name for the message. For example, if only the
    // toolbar is absent, the first three checks pass and the message ends with the
    // toolbar_actionbar name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
