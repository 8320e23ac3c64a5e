/*
 * Binds the congratulation fragment's six view fields and its continue button by resource id in
 * the constructor, and undoes that in unbind. Utils.findRequiredView and findRequiredViewAsType
 * throw if an id is missing from the layout or has the wrong type, so the layout must hold all
 * seven ids. unbind clears the fragment's fields and the click listener and can succeed only once.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class NumberBookingCongratulationFragment_ViewBinding implements Unbinder {
	private NumberBookingCongratulationFragment target;

	/**
	 * Kept so unbind can detach the listener; the fragment itself has no field for this button.
	 */
	private View continueButton;

	@UiThread
	public NumberBookingCongratulationFragment_ViewBinding(final NumberBookingCongratulationFragment target, View source) {
		this.target = target;

		target.labelNumberHeader = Utils.findRequiredViewAsType(source, R.id.label_number_header, "field 'labelNumberHeader'", TextView.class);
		target.labelMobile = Utils.findRequiredViewAsType(source, R.id.label_mobile_number, "field 'labelMobile'", TextView.class);
		target.mnpTransferContainer = Utils.findRequiredView(source, R.id.container_mnp_transfer, "field 'mnpTransferContainer'");
		target.labelTransferNumber = Utils.findRequiredViewAsType(source, R.id.label_transfer_from_number, "field 'labelTransferNumber'", TextView.class);
		target.labelWhatsNextTitle = Utils.findRequiredView(source, R.id.label_what_next_title, "field 'labelWhatsNextTitle'");
		target.labelWhatsNextMessage = Utils.findRequiredViewAsType(source, R.id.label_whats_next_message, "field 'labelWhatsNextMessage'", TextView.class);
		continueButton = Utils.findRequiredView(source, R.id.btn_continue, "method 'onContinueClick'");
		// DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not call
		// onContinueClick twice.
		continueButton.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onContinueClick();
			}
		});
	}

	@Override
	@CallSuper public void unbind() {
		NumberBookingCongratulationFragment target = this.target;
		// A second unbind fails here because the first one nulled target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.labelNumberHeader = null;
		target.labelMobile = null;
		target.mnpTransferContainer = null;
		target.labelTransferNumber = null;
		target.labelWhatsNextTitle = null;
		target.labelWhatsNextMessage = null;

		continueButton.setOnClickListener(null);
		this.continueButton = null;
	}
}
