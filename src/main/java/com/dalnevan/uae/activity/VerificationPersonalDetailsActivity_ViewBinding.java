/*
 * Connects the personal-details screen's views and click handlers to a
 * VerificationPersonalDetailsActivity, and later removes that wiring. The constructor looks up
 * each view by ID under source, casts it and writes it into the activity's fields. It then
 * attaches listeners that forward to onContinueClick, onConfirmCheckChanged and onScanAgainClick.
 * The three views with listeners are also held in this object's own fields so that unbind can
 * detach them. unbind may run only once, and afterwards the activity's view fields are null.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class VerificationPersonalDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is what marks the binding as cleared.
   */
  private VerificationPersonalDetailsActivity target;

  private View continueView;

  private View confirmView;

  private View retryView;

  @UiThread
  public VerificationPersonalDetailsActivity_ViewBinding(final VerificationPersonalDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: if the ID is missing under source or the view has the wrong type,
    // the lookup throws, and the quoted text names the field in the error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.firstNameLabel = Utils.findRequiredViewAsType(source, R.id.label_first_name, "field 'firstNameLabel'", TextView.class);
    target.lastNameLabel = Utils.findRequiredViewAsType(source, R.id.label_last_name, "field 'lastNameLabel'", TextView.class);
    target.idNumberLabel = Utils.findRequiredViewAsType(source, R.id.label_id_number, "field 'idNumberLabel'", TextView.class);
    target.dateOfBirthLabel = Utils.findRequiredViewAsType(source, R.id.label_date_of_birth, "field 'dateOfBirthLabel'", TextView.class);
    target.expiryDateLabel = Utils.findRequiredViewAsType(source, R.id.label_expiry_date, "field 'expiryDateLabel'", TextView.class);
    target.nationalityLabel = Utils.findRequiredViewAsType(source, R.id.label_nationality, "field 'nationalityLabel'", TextView.class);
    // The continue button is both stored on the activity and given a click handler, so it is
    // fetched once as a plain View and then cast.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'continueButton' and method 'onContinueClick'");
    target.continueButton = Utils.castView(view, R.id.btn_continue, "field 'continueButton'", Button.class);
    continueView = view;
    // The debouncing listener drops any click that arrives before it has re-enabled itself on the
    // main thread, so a fast double tap reaches onContinueClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onContinueClick();
      }
    });
    // The confirm checkbox gets no activity field; only its change listener is bound, and that
    // needs the view cast to CompoundButton.
    view = Utils.findRequiredView(source, R.id.cb_confirm, "method 'onConfirmCheckChanged'");
    confirmView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        // castParam narrows the CompoundButton to CheckBox before passing it on, and throws with
        // the listener and method names if the view is some other kind.
        target.onConfirmCheckChanged(Utils.castParam(view, "onCheckedChanged", 0, "onConfirmCheckChanged", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onScanAgainClick'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onScanAgainClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationPersonalDetailsActivity target = this.target;
    // Clearing this.target right after this check makes any later call to unbind throw here
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.firstNameLabel = null;
    target.lastNameLabel = null;
    target.idNumberLabel = null;
    target.dateOfBirthLabel = null;
    target.expiryDateLabel = null;
    target.nationalityLabel = null;
    target.continueButton = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity.
    continueView.setOnClickListener(null);
    continueView = null;
    ((CompoundButton) confirmView).setOnCheckedChangeListener(null);
    confirmView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
