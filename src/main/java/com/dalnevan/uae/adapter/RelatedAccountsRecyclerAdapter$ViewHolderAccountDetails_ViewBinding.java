/*
 * Wires a ViewHolderAccountDetails to its account row: it binds the mobile number label, email
 * label, additional SIMs layout and label, and the account checkbox. Every change to the
 * checkbox's checked state, whether from the user or from code, is then forwarded to
 * onAccountSelectionChange. unbind clears all five holder fields and the checked-change listener,
 * and it throws if called a second time.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class RelatedAccountsRecyclerAdapter$ViewHolderAccountDetails_ViewBinding implements Unbinder {
  private RelatedAccountsRecyclerAdapter.ViewHolderAccountDetails target;

  private View checkboxView;

  @UiThread
  public RelatedAccountsRecyclerAdapter$ViewHolderAccountDetails_ViewBinding(
      final RelatedAccountsRecyclerAdapter.ViewHolderAccountDetails target, View source) {
    this.target = target;

    target.numberLabel = Utils.findRequiredViewAsType(source, R.id.label_account_mobile_number, "field 'numberLabel'", TextView.class);
    target.emailLabel = Utils.findRequiredViewAsType(source, R.id.label_account_email, "field 'emailLabel'", TextView.class);
    target.additionalSIMsLayout = Utils.findRequiredView(source, R.id.layout_additional_sims, "field 'additionalSIMsLayout'");
    target.additionalSIMsLabel = Utils.findRequiredViewAsType(source, R.id.label_additional_sims, "field 'additionalSIMsLabel'", TextView.class);
    // The checkbox is both a bound field and a listener source, so the raw view is kept here for
    // unbind while the cast copy goes on the holder.
    checkboxView = Utils.findRequiredView(source, R.id.cb_account, "field 'accountCheckbox' and method 'onAccountSelectionChange'");
    // castView checks that the found view really is a CheckBox, so a layout mismatch fails with an
    // error naming the field.
    target.accountCheckbox = Utils.castView(checkboxView, R.id.cb_account, "field 'accountCheckbox'", CheckBox.class);
    ((CompoundButton) checkboxView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This also fires for setChecked calls made from code, such as the one in bind, and the
        // holder filters those out.
        target.onAccountSelectionChange(isChecked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedAccountsRecyclerAdapter.ViewHolderAccountDetails target = this.target;
    // Throws on a second unbind because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberLabel = null;
    target.emailLabel = null;
    target.additionalSIMsLayout = null;
    target.additionalSIMsLabel = null;
    target.accountCheckbox = null;

    ((CompoundButton) checkboxView).setOnCheckedChangeListener(null);
    checkboxView = null;
  }
}
