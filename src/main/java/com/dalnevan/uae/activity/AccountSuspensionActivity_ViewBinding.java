/*
 * Binds AccountSuspensionActivity's views. It fills the title, message and update-button fields
 * and attaches debounced click listeners to the update-ID and logout buttons, which call
 * onCloseClick and onLogoutClick. The two clicked views are kept so unbind can detach their
 * listeners. unbind also nulls the fields and may run only once.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class AccountSuspensionActivity_ViewBinding implements Unbinder {

	private AccountSuspensionActivity target;
	private View updateIdButtonView;
	private View logoutButtonView;

	@UiThread
	public AccountSuspensionActivity_ViewBinding (final AccountSuspensionActivity target, View source) {
		this.target = target;

		View view;
		target.titleLabel = Utils.findRequiredViewAsType(source, R.id.label_title, "field 'titleLabel'", TextView.class);
		target.messageLabel = Utils.findRequiredViewAsType(source, R.id.label_message, "field 'messageLabel'", TextView.class);
		// One lookup serves both the field and the click handler; castView then checks that the
		// view is a Button.
		view = Utils.findRequiredView(source, R.id.btn_update_id, "field 'updateIDButton' and method 'onCloseClick'");
		target.updateIDButton = Utils.castView(view, R.id.btn_update_id, "field 'updateIDButton'", Button.class);
		updateIdButtonView = view;
		// DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
		// open the profile screen twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick (View v) {
				target.onCloseClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onLogoutClick'");
		logoutButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick (View v) {
				target.onLogoutClick();
			}
		});
	}

	@Override
	@CallSuper public void unbind () {
		AccountSuspensionActivity target = this.target;
		// Throws if unbind already ran, since target is nulled below.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleLabel = null;
		target.messageLabel = null;
		target.updateIDButton = null;

		// Clearing the listeners stops the buttons from holding a reference to the activity.
		updateIdButtonView.setOnClickListener(null);
		updateIdButtonView = null;
		logoutButtonView.setOnClickListener(null);
		logoutButtonView = null;
	}
}
