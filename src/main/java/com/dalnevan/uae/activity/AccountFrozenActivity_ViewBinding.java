/*
 * Binds AccountFrozenActivity's views. The constructor fills the two label fields and attaches
 * debounced click listeners that call onUnfreezeAccountClick and onLabelInfoClick. It keeps both
 * clickable views so unbind can detach them. unbind clears those fields and listeners and may run
 * only once.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class AccountFrozenActivity_ViewBinding implements Unbinder {

	private AccountFrozenActivity target;
	private View infoLabelView;
	private View unfreezeButtonView;

	@UiThread
	public AccountFrozenActivity_ViewBinding (final AccountFrozenActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws when the id is absent or the view is not a TextView; the
		// quoted text names the field in that error.
		target.mobileNumberLabel = Utils.findRequiredViewAsType(source, R.id.label_mobile_number, "field 'mobileNumberLabel'", TextView.class);
		target.infoTitle = Utils.findRequiredViewAsType(source, R.id.label_popup_info_title, "field 'infoTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.btn_unfreeze_account, "method 'onUnfreezeAccountClick'");
		unfreezeButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick (View v) {
				target.onUnfreezeAccountClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.label_info, "method 'onLabelInfoClick'");
		infoLabelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick (View v) {
				target.onLabelInfoClick();
			}
		});
	}

	@Override
	@CallSuper public void unbind () {
		AccountFrozenActivity target = this.target;
		// A second unbind finds target already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mobileNumberLabel = null;
		target.infoTitle = null;

		// Detaching the listeners drops their reference to the activity.
		unfreezeButtonView.setOnClickListener(null);
		unfreezeButtonView = null;
		infoLabelView.setOnClickListener(null);
		infoLabelView = null;
	}
}
