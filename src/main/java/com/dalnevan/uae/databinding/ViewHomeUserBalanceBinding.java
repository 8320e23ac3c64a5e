/*
 * Binds the balance card layout, whose root is a CardView, to typed fields for its thirteen child
 * views. Both inflate overloads build R.layout.view_home_user_balance and pass the result to bind.
 * bind looks up each child by id in a fixed order. It either returns a binding with every field
 * filled or throws with the resource name of the first id it could not find. Callers reach the
 * child views through the public final fields and place the card through getRoot.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewHomeUserBalanceBinding implements ViewBinding {
  /**
   * The card given to bind. getRoot returns this same instance, under which every child field was
   * found.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Like every public field here, this is assigned once by the constructor and is never null,
   * because bind throws rather than build a binding with a missing view.
   */
  @NonNull
  public final Button addCreditButton;

  @NonNull
  public final FrameLayout cashbackExpiryContainer;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FrameLayout noCreditContainer;

  @NonNull
  public final TextView addCreditHintLabel;

  @NonNull
  public final TextView balanceFractionDigits;

  @NonNull
  public final TextView balanceIntegerDigits;

  @NonNull
  public final TextView cashbackHintLabel;

  @NonNull
  public final TextView currencyUaeLabel;

  @NonNull
  public final TextView noCreditNoteLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so bind is the only way in, and bind calls it only after all thirteen lookups have
   * succeeded.
   */
  private ViewHomeUserBalanceBinding(@NonNull CardView rootView, @NonNull Button addCreditButton,
      @NonNull FrameLayout cashbackExpiryContainer, @NonNull FrameLayout mainContainer,
      @NonNull FrameLayout noCreditContainer, @NonNull TextView addCreditHintLabel,
      @NonNull TextView balanceFractionDigits, @NonNull TextView balanceIntegerDigits,
      @NonNull TextView cashbackHintLabel, @NonNull TextView currencyUaeLabel,
      @NonNull TextView noCreditNoteLabel, @NonNull TextView titleLabel,
      @NonNull LinearLayout balanceLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.addCreditButton = addCreditButton;
    this.cashbackExpiryContainer = cashbackExpiryContainer;
    this.mainContainer = mainContainer;
    this.noCreditContainer = noCreditContainer;
    this.addCreditHintLabel = addCreditHintLabel;
    this.balanceFractionDigits = balanceFractionDigits;
    this.balanceIntegerDigits = balanceIntegerDigits;
    this.cashbackHintLabel = cashbackHintLabel;
    this.currencyUaeLabel = currencyUaeLabel;
    this.noCreditNoteLabel = noCreditNoteLabel;
    this.titleLabel = titleLabel;
    this.balanceLayout = balanceLayout;
    this.progressBar = progressBar;
  }

  /**
   * The return type is narrowed to CardView, so callers can use card methods without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeUserBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // layout attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeUserBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it. Adding is left to the explicit step below, so it happens at
    // most once and only when asked for.
    View root = inflater.inflate(R.layout.view_home_user_balance, parent, false);
    if (attachToParent) {
      // A caller that passes true must also pass a non-null parent, since parent is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView that contains every id looked up below. Lookups stop at the first
   * miss, so if several views are absent, only the earliest in this order is named.
   */
  @NonNull
  public static ViewHomeUserBalanceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block, past the return, to the throw below,
    // while id still holds the id that failed.
    missingId: {
      id = R.id.btn_add_credit;
      // findChildViewById searches under rootView and returns null when nothing carries the id. If
      // the view it finds is not a Button, the assignment throws ClassCastException instead.
      Button addCreditButton = ViewBindings.findChildViewById(rootView, id);
      if (addCreditButton == null) {
        break missingId;
      }

      id = R.id.container_cashback_expiry;
      FrameLayout cashbackExpiryContainer = ViewBindings.findChildViewById(rootView, id);
      if (cashbackExpiryContainer == null) {
        break missingId;
      }

      id = R.id.container_main;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.container_no_credit;
      FrameLayout noCreditContainer = ViewBindings.findChildViewById(rootView, id);
      if (noCreditContainer == null) {
        break missingId;
      }

      id = R.id.label_add_credit_hint;
      TextView addCreditHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (addCreditHintLabel == null) {
        break missingId;
      }

      id = R.id.label_balance_fraction_digits;
      TextView balanceFractionDigits = ViewBindings.findChildViewById(rootView, id);
      if (balanceFractionDigits == null) {
        break missingId;
      }

      id = R.id.label_balance_integer_digits;
      TextView balanceIntegerDigits = ViewBindings.findChildViewById(rootView, id);
      if (balanceIntegerDigits == null) {
        break missingId;
      }

      id = R.id.label_cashback_hint;
      TextView cashbackHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (cashbackHintLabel == null) {
        break missingId;
      }

      id = R.id.label_currency_uae;
      TextView currencyUaeLabel = ViewBindings.findChildViewById(rootView, id);
      if (currencyUaeLabel == null) {
        break missingId;
      }

      id = R.id.label_no_credit_note;
      TextView noCreditNoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (noCreditNoteLabel == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.layout_balance;
      LinearLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView. Any other root type fails here with
      // ClassCastException, after all the lookups have passed.
      return new ViewHomeUserBalanceBinding((CardView) rootView, addCreditButton,
          cashbackExpiryContainer, mainContainer, noCreditContainer, addCreditHintLabel,
          balanceFractionDigits, balanceIntegerDigits, cashbackHintLabel, currencyUaeLabel,
          noCreditNoteLabel, titleLabel, balanceLayout, progressBar);
    }
    // getResourceName turns the int id into its package:type/entry form, for example a name ending
    // in id/btn_add_credit, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller that wants to handle a missing
    // view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
