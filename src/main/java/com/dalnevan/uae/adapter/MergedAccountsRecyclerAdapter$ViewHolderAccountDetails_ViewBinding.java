/*
 * Fills the five view fields of a merged-account row holder from its layout and nulls them on
 * unbind. Unbind may run only once because it checks the target on entry and then clears it.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class MergedAccountsRecyclerAdapter$ViewHolderAccountDetails_ViewBinding implements Unbinder {
    private MergedAccountsRecyclerAdapter.ViewHolderAccountDetails target;

    @UiThread
    public MergedAccountsRecyclerAdapter$ViewHolderAccountDetails_ViewBinding(MergedAccountsRecyclerAdapter.ViewHolderAccountDetails target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent or the view is of the wrong type; the quoted field
        // name appears in that error.
        target.numberLabel = Utils.findRequiredViewAsType(source, R.id.label_account_mobile_number, "field 'numberLabel'", TextView.class);
        target.emailLabel = Utils.findRequiredViewAsType(source, R.id.label_account_email, "field 'emailLabel'", TextView.class);
        target.statusImage = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'statusImage'", ImageView.class);
        // The additional-SIMs layout is taken as a plain View with no type check; the holder only
        // changes its visibility.
        target.additionalSIMsLayout = Utils.findRequiredView(source, R.id.layout_additional_sims, "field 'additionalSIMsLayout'");
        target.additionalSIMsLabel = Utils.findRequiredViewAsType(source, R.id.label_additional_sims, "field 'additionalSIMsLabel'", TextView.class);
    }

    @Override
    @CallSuper public void unbind() {
        MergedAccountsRecyclerAdapter.ViewHolderAccountDetails target = this.target;
        // Throws on a second unbind, since the next line leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.numberLabel = null;
        target.emailLabel = null;
        target.statusImage = null;
        target.additionalSIMsLayout = null;
        target.additionalSIMsLabel = null;
    }
}
