/*
 * Binds NumberBookingLoginFragment: ten view fields and seven clickable views for terms, Google,
 * under-age, have-an-account, belmetra, Facebook and email. Five of the clickable views are also
 * stored on the fragment, while the Facebook and email buttons are held only here. Every click
 * goes through a debouncing listener to the matching fragment method. unbind nulls the ten fields,
 * removes the seven listeners and throws if the binding was already cleared.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class NumberBookingLoginFragment_ViewBinding implements Unbinder {
	private NumberBookingLoginFragment target;

	/**
	 * Each clickable view is kept in its own field so unbind can remove that view's listener.
	 */
	private View termsView;

	private View googleView;

	private View underAgeView;

	private View haveAnAccountView;

	private View belmetraView;

	private View facebookView;

	private View emailView;

	@UiThread
	public NumberBookingLoginFragment_ViewBinding(final NumberBookingLoginFragment target, View source) {
		this.target = target;

		target.labelNumber = Utils.findRequiredViewAsType(source, R.id.label_number, "field 'labelNumber'", TextView.class);
		target.titleLabel = Utils.findRequiredViewAsType(source, R.id.label_title, "field 'titleLabel'", TextView.class);
		// The terms label is both a field and a click target, so it is looked up once and then
		// cast to TextView for termsLabel.
		termsView = Utils.findRequiredView(source, R.id.label_terms, "field 'termsLabel' and method 'onTermsConditionClicked'");
		target.termsLabel = Utils.castView(termsView, R.id.label_terms, "field 'termsLabel'", TextView.class);
		termsView.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onTermsConditionClicked();
			}
		});
		googleView = Utils.findRequiredView(source, R.id.btn_stack_google, "field 'googleButton' and method 'onGoogleLogin'");
		// googleButton is typed as View, so no cast is needed. The same holds for belmetraButton.
		target.googleButton = googleView;
		googleView.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onGoogleLogin();
			}
		});
		underAgeView = Utils.findRequiredView(source, R.id.underAgeLabel, "field 'underAgeLabel' and method 'onUnderAgeClick'");
		target.underAgeLabel = Utils.castView(underAgeView, R.id.underAgeLabel, "field 'underAgeLabel'", TextView.class);
		underAgeView.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onUnderAgeClick();
			}
		});
		// The haveAnAccountButton view is stored in the fragment's LoginButton field, typed as
		// TextView.
		haveAnAccountView = Utils.findRequiredView(source, R.id.haveAnAccountButton, "field 'LoginButton' and method 'onHaveAnAccountClick'");
		target.LoginButton = Utils.castView(haveAnAccountView, R.id.haveAnAccountButton, "field 'LoginButton'", TextView.class);
		haveAnAccountView.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onHaveAnAccountClick();
			}
		});
		belmetraView = Utils.findRequiredView(source, R.id.btn_stack_belmetra, "field 'belmetraButton' and method 'onBELMETRALogin'");
		target.belmetraButton = belmetraView;
		belmetraView.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onBELMETRALogin();
			}
		});
		// belmetraBadge, mainContainer and testEmail are bound as fields only, with no handlers.
		target.belmetraBadge = Utils.findRequiredView(source, R.id.belmetraBadge, "field 'belmetraBadge'");
		target.mainContainer = Utils.findRequiredView(source, R.id.mainContainer, "field 'mainContainer'");
		target.testEmail = Utils.findRequiredViewAsType(source, R.id.testEmail, "field 'testEmail'", EditText.class);
		// The Facebook and email buttons have no fragment field; only their click handlers are
		// bound.
		facebookView = Utils.findRequiredView(source, R.id.btn_stack_fb, "method 'onFacebookLogin'");
		facebookView.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onFacebookLogin();
			}
		});
		emailView = Utils.findRequiredView(source, R.id.btn_stack_email, "method 'onContinueWithEmailClick'");
		emailView.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onContinueWithEmailClick();
			}
		});
	}

	@Override
	@CallSuper public void unbind() {
		NumberBookingLoginFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.labelNumber = null;
		target.titleLabel = null;
		target.termsLabel = null;
		target.googleButton = null;
		target.underAgeLabel = null;
		target.LoginButton = null;
		target.belmetraButton = null;
		target.belmetraBadge = null;
		target.mainContainer = null;
		target.testEmail = null;

		// Each listener is cleared before the view reference is dropped, so the views no longer
		// call into the fragment after unbind.
		termsView.setOnClickListener(null);
		this.termsView = null;
		googleView.setOnClickListener(null);
		this.googleView = null;
		underAgeView.setOnClickListener(null);
		this.underAgeView = null;
		haveAnAccountView.setOnClickListener(null);
		this.haveAnAccountView = null;
		belmetraView.setOnClickListener(null);
		this.belmetraView = null;
		facebookView.setOnClickListener(null);
		this.facebookView = null;
		emailView.setOnClickListener(null);
		this.emailView = null;
	}
}
