/*
 * Gives typed access to the card verification layout: a confirm button, a CVV field, a toolbar and
 * a card view, under a LinearLayout root. inflate creates the layout and passes its root to bind.
 * bind finds the four children by id in order and throws for the first that is absent.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.CreditCardView;
import com.dalnevan.uae.view.VirginEditView;

public final class ActivityCardVerificationBinding implements ViewBinding {
  /**
   * What getRoot returns: the root passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final VirginEditView editCvv;

  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final CreditCardView viewCreditCard;

  /**
   * Private; bind calls it only when all four children were found.
   */
  private ActivityCardVerificationBinding(@NonNull LinearLayout rootLayout,
      @NonNull Button btnConfirm, @NonNull VirginEditView editCvv,
      @NonNull Toolbar toolbarActionbar, @NonNull CreditCardView viewCreditCard) {
    this.rootLayout = rootLayout;
    this.btnConfirm = btnConfirm;
    this.editCvv = editCvv;
    this.toolbarActionbar = toolbarActionbar;
    this.viewCreditCard = viewCreditCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCardVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root; the parent, when given, is used only for
    // layout params.
    View root = inflater.inflate(R.layout.activity_card_verification, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardVerificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Breaking out skips the constructor call and leaves id set to the failed lookup.
    missingId: {
      id = R.ViewIds.btn_confirm;
      Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.ViewIds.edit_cvv;
      VirginEditView editCvv = (VirginEditView) ViewBindings.findChildViewById(rootView, id);
      if (editCvv == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      id = R.ViewIds.view_credit_card;
      CreditCardView viewCreditCard = (CreditCardView) ViewBindings.findChildViewById(rootView, id);
      if (viewCreditCard == null) {
        break missingId;
      }

      return new ActivityCardVerificationBinding((LinearLayout) rootView, btnConfirm, editCvv,
          toolbarActionbar, viewCreditCard);
    }
    // For example, if edit_cvv is absent, btn_confirm was found first and the message names the
    // edit_cvv resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
