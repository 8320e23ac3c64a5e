/*
 * Connects the login fragment to its layout. It fills the fragment's fields for the view flipper,
 * email and password inputs, labels and Google button, and routes taps and the email field's
 * editor action to the fragment's handler methods. Every view that gets a listener is also kept in
 * a private field here, including next, sign-in, Facebook, back, forgotten-password and join-us
 * views that the fragment has no field for. This lets unbind clear the fragment's fields first and
 * then detach each listener. The constructor runs on the UI thread, and unbind may be called at
 * most once.
 */
package com.dalnevan.uae.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginPasswordEditText;

public class LoginFragment_ViewBinding implements Unbinder {
    private LoginFragment target;

    /**
     * One field per view that receives a listener; for views without a matching fragment field
     * these are the only references unbind has.
     */
    private View viewEditEmail;
    private View viewLabelTerms;
    private View viewBtnGoogle;
    private View viewUnderAgeLabel;
    private View viewBtnNext;
    private View viewBtnSignIn;
    private View viewBtnFacebook;
    private View viewBtnBack;
    private View viewBtnForgottenPassword;
    private View viewJoinUsLabel;

    @UiThread
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        View view;
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        // The description names both the field and the method, so an absent edit_email view
        // reports both uses in the thrown error.
        view = Utils.findRequiredView(source, R.id.edit_email, "field 'txtEmail' and method 'onCheckEmailEditorAction'");
        // castView checks that the found view is an EditText and throws otherwise; EditText
        // extends TextView, so the cast on the next line then holds.
        target.txtEmail = Utils.castView(view, R.id.edit_email, "field 'txtEmail'", EditText.class);
        viewEditEmail = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The fragment's boolean is returned unchanged and tells the text view whether the
                // action was handled; the key event is not passed on.
                return target.onCheckEmailEditorAction(actionId);
            }
        });
        view = Utils.findRequiredView(source, R.id.label_terms, "field 'termsLabel' and method 'onTermsConditionClicked'");
        target.termsLabel = Utils.castView(view, R.id.label_terms, "field 'termsLabel'", TextView.class);
        viewLabelTerms = view;
        // Debouncing drops rapid repeat taps, so a quick double tap on the terms label calls the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTermsConditionClicked();
            }
        });
        // Fields with no listener are fetched and type-checked in one step and need no entry in
        // this class.
        target.txtPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'txtPassword'", VirginPasswordEditText.class);
        target.lblEmail = Utils.findRequiredViewAsType(source, R.id.label_email, "field 'lblEmail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_google, "field 'googleButton' and method 'onGoogleLogin'");
        target.googleButton = Utils.castView(view, R.id.btn_google, "field 'googleButton'", ImageButton.class);
        viewBtnGoogle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGoogleLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.underAgeLabel, "field 'underAgeLabel' and method 'onUnderAgeClick'");
        target.underAgeLabel = Utils.castView(view, R.id.underAgeLabel, "field 'underAgeLabel'", TextView.class);
        viewUnderAgeLabel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUnderAgeClick();
            }
        });
        // From here on the views bind only a method, so they are looked up as a plain View with no
        // cast and stored only in this class.
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onCheckEmail'");
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckEmail();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sign_in, "method 'onLogin'");
        viewBtnSignIn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_facebook, "method 'onFacebookLogin'");
        viewBtnFacebook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFacebookLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackToCheckEmail'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackToCheckEmail();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_forgotten_password, "method 'onForgottenPassword'");
        viewBtnForgottenPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onForgottenPassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.joinUsLabel, "method 'onJoinUsClick'");
        viewJoinUsLabel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onJoinUsClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginFragment target = this.target;
        // Throws on a second call, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fragment fields are cleared before the listeners; the editor listener is then removed
        // through the same TextView cast used to set it, because View has no
        // setOnEditorActionListener.
        target.viewFlipper = null;
        target.txtEmail = null;
        target.termsLabel = null;
        target.txtPassword = null;
        target.lblEmail = null;
        target.googleButton = null;
        target.underAgeLabel = null;

        ((TextView) viewEditEmail).setOnEditorActionListener(null);
        viewEditEmail = null;
        viewLabelTerms.setOnClickListener(null);
        viewLabelTerms = null;
        viewBtnGoogle.setOnClickListener(null);
        viewBtnGoogle = null;
        viewUnderAgeLabel.setOnClickListener(null);
        viewUnderAgeLabel = null;
        // Views with no fragment field, such as btn_next, can only be released through these
        // fields.
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewBtnSignIn.setOnClickListener(null);
        viewBtnSignIn = null;
        viewBtnFacebook.setOnClickListener(null);
        viewBtnFacebook = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewBtnForgottenPassword.setOnClickListener(null);
        viewBtnForgottenPassword = null;
        viewJoinUsLabel.setOnClickListener(null);
        viewJoinUsLabel = null;
    }
}
