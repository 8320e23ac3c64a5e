/*
 * Looks up the checkbox and the two buttons of the family plan offer layout. Taps on
 * moreInfoButton go to onMoreInfoClick and taps on btn_ok go to onOKClicked, both through
 * debouncing listeners. Both buttons are held here so unbind can remove their listeners. unbind
 * also clears the checkbox field and throws if called a second time.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class NumberBookingFamilyPlanOfferFragment_ViewBinding implements Unbinder {
	private NumberBookingFamilyPlanOfferFragment target;

	private View moreInfoButton;

	private View okButton;

	@UiThread
	public NumberBookingFamilyPlanOfferFragment_ViewBinding(final NumberBookingFamilyPlanOfferFragment target, View source) {
		this.target = target;

		target.doNotShowAgainCheckbox = Utils.findRequiredViewAsType(source, R.id.check_do_not_show_again, "field 'doNotShowAgainCheckbox'", CheckBox.class);
		// The description string is used only in the exception message when this id is absent from
		// the layout.
		moreInfoButton = Utils.findRequiredView(source, R.id.moreInfoButton, "method 'onMoreInfoClick'");
		moreInfoButton.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onMoreInfoClick();
			}
		});
		okButton = Utils.findRequiredView(source, R.id.btn_ok, "method 'onOKClicked'");
		okButton.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onOKClicked();
			}
		});
	}

	@Override
	@CallSuper public void unbind() {
		NumberBookingFamilyPlanOfferFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.doNotShowAgainCheckbox = null;

		this.moreInfoButton.setOnClickListener(null);
		this.moreInfoButton = null;
		this.okButton.setOnClickListener(null);
		this.okButton = null;
	}
}
