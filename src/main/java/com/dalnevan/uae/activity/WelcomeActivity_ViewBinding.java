/*
 * Connects WelcomeActivity's annotated fields and handler methods to the views of its layout. The
 * constructor looks up each view under the source view, casts it into the matching field, and
 * attaches click or touch listeners that call the activity's handlers. It keeps its own reference
 * to each view that gets a listener. unbind reverses this by clearing the activity fields and
 * removing the listeners; it may run only once, because the target is nulled and a second call
 * throws.
 */
package com.dalnevan.uae.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View termsView;

  private View fingerprintView;

  private View startView;

  private View moreInfoView;

  private View loginView;

  private View saveView;

  private View rootView;

  private View logoView;

  /**
   * The lint suppression covers the touch listener on the logo, which never calls performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source; the quoted text names the field
    // or method in that error.
    target.spacer = Utils.findRequiredView(source, R.id.status_spacer, "field 'spacer'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.label_terms, "field 'termsLabel' and method 'onTermsConditionClicked'");
    target.termsLabel = Utils.castView(view, R.id.label_terms, "field 'termsLabel'", TextView.class);
    termsView = view;
    // Butter Knife's DebouncingOnClickListener drops repeated clicks that arrive in quick
    // succession, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onTermsConditionClicked();
          }
        });
    target.dealerCodeDialog = Utils.findRequiredView(source, R.id.dialog_dealer_code, "field 'dealerCodeDialog'");
    target.dealerCodeEdit = Utils.findRequiredViewAsType(source, R.id.edit_dealer_code, "field 'dealerCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_fingerprint, "field 'fingerprintButton' and method 'onFingerprintClicked'");
    target.fingerprintButton = Utils.castView(view, R.id.btn_fingerprint, "field 'fingerprintButton'", ImageButton.class);
    fingerprintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onFingerprintClicked();
          }
        });
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'startButton' and method 'onGetStartedClick'");
    target.startButton = Utils.castView(view, R.id.btn_start, "field 'startButton'", Button.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onGetStartedClick();
          }
        });
    // moreInfoButton is looked up as a required view here, so a layout without btn_more_info fails
    // at bind time.
    view = Utils.findRequiredView(source, R.id.btn_more_info, "field 'moreInfoButton'");
    target.moreInfoButton = Utils.castView(view, R.id.btn_more_info, "field 'moreInfoButton'", Button.class);
    moreInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onMoreInfoClick();
          }
        });
    // btn_login, btn_save and root have no fields in the activity. Only the view reference is
    // kept, so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLoginWithEmailClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onLoginWithEmailClick();
          }
        });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onSaveButtonClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onSaveButtonClick();
          }
        });
    view = Utils.findRequiredView(source, R.id.root, "method 'onRootViewCLick'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onRootViewCLick();
          }
        });
    view = Utils.findRequiredView(source, R.id.logo_virgin_white_small, "method 'onTouchLogo'");
    logoView = view;
    // The logo uses a plain touch listener and returns the activity's result, so the activity
    // decides whether the gesture is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
          @Override
          public boolean onTouch(View touchedView, MotionEvent event) {
            return target.onTouchLogo(touchedView, event);
          }
        });
  }

  /**
   * Nulls target first, so a second call finds null and throws. It then clears every bound field
   * and removes each listener added in the constructor, so the views no longer call into the
   * activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spacer = null;
    target.toolbar = null;
    target.termsLabel = null;
    target.dealerCodeDialog = null;
    target.dealerCodeEdit = null;
    target.fingerprintButton = null;
    target.startButton = null;
    target.moreInfoButton = null;

    termsView.setOnClickListener(null);
    termsView = null;
    fingerprintView.setOnClickListener(null);
    fingerprintView = null;
    startView.setOnClickListener(null);
    startView = null;
    moreInfoView.setOnClickListener(null);
    moreInfoView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    rootView.setOnClickListener(null);
    rootView = null;
    logoView.setOnTouchListener(null);
    logoView = null;
  }
}
