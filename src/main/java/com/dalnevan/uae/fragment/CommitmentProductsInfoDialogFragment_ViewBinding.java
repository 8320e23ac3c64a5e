/*
 * Routes debounced clicks on the OK button of CommitmentProductsInfoDialogFragment's layout to its
 * onOKClick. No view fields are bound, so unbind only detaches that listener and drops the target.
 */
package com.dalnevan.uae.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CommitmentProductsInfoDialogFragment_ViewBinding implements Unbinder {
	private CommitmentProductsInfoDialogFragment target;

	private View okButtonView;

	@UiThread
	public CommitmentProductsInfoDialogFragment_ViewBinding(final CommitmentProductsInfoDialogFragment target, View source) {
		this.target = target;

		View view;
		// Throws if the layout has no view with this id.
		view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onOKClick'");
		okButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onOKClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// A second unbind call finds target already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		okButtonView.setOnClickListener(null);
		okButtonView = null;
	}
}
