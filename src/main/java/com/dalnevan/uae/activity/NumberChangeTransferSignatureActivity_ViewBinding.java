/*
 * Binds five views of NumberChangeTransferSignatureActivity by id: the toolbar, the signature pad,
 * the hint and agreement labels, and the continue button. unbind clears all five. No listeners are
 * attached here; the activity sets the pad listener and the continue click itself in onCreate.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class NumberChangeTransferSignatureActivity_ViewBinding implements Unbinder {

    private NumberChangeTransferSignatureActivity target;

    @UiThread
    public NumberChangeTransferSignatureActivity_ViewBinding(NumberChangeTransferSignatureActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
        // Each lookup is optional, so a missing id leaves its field null instead of throwing here,
        // while the activity dereferences these fields in onCreate.
        target.signaturePad = Utils.findOptionalViewAsType(source, R.id.signature_pad, "field 'signaturePad'", SignaturePad.class);
        target.signatureHereLabel = Utils.findOptionalViewAsType(source, R.id.label_signature_here, "field 'signatureHereLabel'", TextView.class);
        target.transferAgreementLabel = Utils.findOptionalViewAsType(source, R.id.label_agree, "field 'transferAgreementLabel'", TextView.class);
        target.continueButton = Utils.findOptionalViewAsType(source, R.id.btn_continue, "field 'continueButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NumberChangeTransferSignatureActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Setting the fields to null stops the activity from holding on to these views.
        target.toolbar = null;
        target.signaturePad = null;
        target.signatureHereLabel = null;
        target.transferAgreementLabel = null;
        target.continueButton = null;
    }
}
