/*
 * Binds NumberBookingAssistedFragment's mobile label, MNP and change buttons, and MNP-in-progress
 * label. Debouncing listeners route clicks on the MNP, change and continue views to the matching
 * handlers. The continue view has no fragment field, so only this binding keeps it. unbind nulls
 * the four fragment fields, detaches all three listeners, and may run only once.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class NumberBookingAssistedFragment_ViewBinding implements Unbinder {
  private NumberBookingAssistedFragment target;

  private View viewMnp;

  private View viewChange;

  private View viewContinue;

  @UiThread
  public NumberBookingAssistedFragment_ViewBinding(final NumberBookingAssistedFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if label_mobile is missing or is not a TextView.
    target.labelMobile = Utils.findRequiredViewAsType(source, R.id.label_mobile, "field 'labelMobile'", TextView.class);
    // One lookup serves both the field and the listener; the description names both, so a missing
    // id reports each user.
    view = Utils.findRequiredView(source, R.id.btn_mnp, "field 'mnpBtn' and method 'onMNPButtonClick'");
    // Fails if btn_mnp exists but is not a Button.
    target.mnpBtn = Utils.castView(view, R.id.btn_mnp, "field 'mnpBtn'", Button.class);
    viewMnp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onMNPButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change, "field 'changeNumberBtn' and method 'onChangeButtonClick'");
    target.changeNumberBtn = Utils.castView(view, R.id.btn_change, "field 'changeNumberBtn'", Button.class);
    viewChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onChangeButtonClick();
      }
    });
    target.mnpInProgressLabel = Utils.findRequiredViewAsType(source, R.id.label_mnp_in_progress, "field 'mnpInProgressLabel'", TextView.class);
    // Continue is found only as a View, since the fragment declares no field for it.
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onContinueButtonClick'");
    viewContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onContinueButtonClick();
      }
    });
  }

  @Override
  @CallSuper                                                                        
  public void unbind() {
    NumberBookingAssistedFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before the clearing, so a repeated unbind stops at the check above instead of
    // touching views already released.
    this.target = null;

    target.labelMobile = null;
    target.mnpBtn = null;
    target.changeNumberBtn = null;
    target.mnpInProgressLabel = null;

    // Listeners are removed so the views no longer keep the fragment reachable through the click
    // handlers.
    viewMnp.setOnClickListener(null);
    viewMnp = null;
    viewChange.setOnClickListener(null);
    viewChange = null;
    viewContinue.setOnClickListener(null);
    viewContinue = null;
  }
}
