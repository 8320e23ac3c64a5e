/*
 * Binds CarriersListDialogFragment's toolbar and list fields and routes debounced clicks on the
 * close button to onCloseClick. unbind clears the fields and that listener and may run only once.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CarriersListDialogFragment_ViewBinding implements Unbinder {
	private CarriersListDialogFragment target;

	private View closeButtonView;

	@UiThread
	public CarriersListDialogFragment_ViewBinding(final CarriersListDialogFragment target, View source) {
		this.target = target;

		View view;
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
		target.carriersListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'carriersListView'", ListView.class);
		// The close button is not a field of the target, only its click is bound, so the view is
		// kept here for unbind.
		view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClick'");
		closeButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onCloseClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		CarriersListDialogFragment target = this.target;
		// A second unbind call finds target already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.carriersListView = null;

		closeButtonView.setOnClickListener(null);
		closeButtonView = null;
	}
}
