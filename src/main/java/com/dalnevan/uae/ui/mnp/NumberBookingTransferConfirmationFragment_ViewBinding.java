/*
 * Connects the confirmation fragment to its layout in ButterKnife style: the constructor looks up
 * each required view from the root view, fills the fragment's fields and attaches listeners that
 * forward to its handler methods. Utils.findRequiredView throws when an id is missing, with the
 * description string naming the field or method. unbind reverses this by clearing the fields and
 * listeners, and may be called only once.
 */
package com.dalnevan.uae.ui.mnp;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NumberBookingTransferConfirmationFragment_ViewBinding implements Unbinder {
    private NumberBookingTransferConfirmationFragment target;
    /**
     * Kept only so unbind can remove the listeners that the constructor added.
     */
    private View checkAgreeView;
    private View continueButtonView;
    private View agreeLabelView;

    @UiThread
    public NumberBookingTransferConfirmationFragment_ViewBinding(final NumberBookingTransferConfirmationFragment target, View source) {
        this.target = target;
        target.operatorImage = Utils.findRequiredViewAsType(source, R.id.img_operator, "field 'operatorImage'", ImageView.class);
        target.labelNumber = Utils.findRequiredViewAsType(source, R.id.label_number, "field 'labelNumber'", TextView.class);
        target.transferFrom = Utils.findRequiredViewAsType(source, R.id.label_transfer_from, "field 'transferFrom'", TextView.class);
        target.agreementContainer = Utils.findRequiredView(source, R.id.container_agree, "field 'agreementContainer'");
        // One lookup serves both the field and the checked-change handler, hence the combined
        // description string.
        View view = Utils.findRequiredView(source, R.id.check_agree, "field 'transferAgreement' and method 'onChecked'");
        target.transferAgreement = Utils.castView(view, R.id.check_agree, "field 'transferAgreement'", CheckBox.class);
        this.checkAgreeView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // Forwards every checked change, whether from a tap, a label click or setChecked
                // in onPause, to the fragment.
                target.onChecked(p1);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.btn_continue, "field 'continueButton' and method 'onContinueButtonClick'");
        target.continueButton = Utils.castView(view2, R.id.btn_continue, "field 'continueButton'", Button.class);
        this.continueButtonView = view2;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
        // double tap opens only one confirm dialog.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContinueButtonClick();
            }
        });
        target.attentionLabel = Utils.findRequiredViewAsType(source, R.id.label_attention, "field 'attentionLabel'", TextView.class);
        target.attentionBody = Utils.findRequiredView(source, R.id.layout_attention_body, "field 'attentionBody'");
        // The agree label has no field, only a click handler that toggles the checkbox.
        View view3 = Utils.findRequiredView(source, R.id.label_agree, "method 'onTransferAgreementLabelClick'");
        this.agreeLabelView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTransferAgreementLabelClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NumberBookingTransferConfirmationFragment target = this.target;
        // A null target means unbind already ran, so a second call falls through to the exception.
        if (target != null) {
            this.target = null;
            target.operatorImage = null;
            target.labelNumber = null;
            target.transferFrom = null;
            target.agreementContainer = null;
            target.transferAgreement = null;
            target.continueButton = null;
            target.attentionLabel = null;
            target.attentionBody = null;
            ((CompoundButton) this.checkAgreeView).setOnCheckedChangeListener(null);
            this.checkAgreeView = null;
            this.continueButtonView.setOnClickListener(null);
            this.continueButtonView = null;
            this.agreeLabelView.setOnClickListener(null);
            this.agreeLabelView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
