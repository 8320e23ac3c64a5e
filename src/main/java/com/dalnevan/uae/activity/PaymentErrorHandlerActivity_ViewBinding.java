/*
 * Binds the toolbar, the two labels and the three buttons of the payment error screen. All three
 * buttons get a debounced listener that calls onMainClicked with the clicked view cast to Button.
 * The activity therefore tells the buttons apart only by their label text, never by id. The unbind
 * method removes every listener and clears the activity's fields. It may run only once, because a
 * second call throws.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class PaymentErrorHandlerActivity_ViewBinding implements Unbinder {
  private PaymentErrorHandlerActivity target;

  private View mainBtnView;
  private View secondaryBtnView;
  private View secondAdditionalBtnView;

  @UiThread
  public PaymentErrorHandlerActivity_ViewBinding(PaymentErrorHandlerActivity target, View view) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(view, R.id.message, "field 'message'", TextView.class);

    // The same view is stored both in the activity field and here, so unbind can detach its
    // listener later.
    View btnMain = Utils.findRequiredView(view, R.id.btn_main, "field 'mainBtn' and method 'onMainClicked'");
    target.mainBtn = Utils.castView(btnMain, R.id.btn_main, "field 'mainBtn'", Button.class);
    mainBtnView = btnMain;
    btnMain.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam turns the clicked View into a Button, and fails if it is not one.
        target.onMainClicked(Utils.castParam(v, "doClick", 0, "onMainClicked", 0, Button.class));
      }
    });

    // The secondary button calls onMainClicked too. Its behaviour comes from the label that
    // setupErrorView gives it.
    View btnSecondary = Utils.findRequiredView(view, R.id.btn_secondary, "field 'secondaryBtn' and method 'onMainClicked'");
    target.secondaryBtn = Utils.castView(btnSecondary, R.id.btn_secondary, "field 'secondaryBtn'", Button.class);
    secondaryBtnView = btnSecondary;
    btnSecondary.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMainClicked(Utils.castParam(v, "doClick", 0, "onMainClicked", 0, Button.class));
      }
    });

    // The third button also goes through onMainClicked, so Contact us is handled by label text
    // like the others.
    View btnSecondAdditional = Utils.findRequiredView(view, R.id.btn_second_additional, "field 'secondAdditionalBtn' and method 'onMainClicked'");
    target.secondAdditionalBtn = Utils.castView(btnSecondAdditional, R.id.btn_second_additional, "field 'secondAdditionalBtn'", Button.class);
    secondAdditionalBtnView = btnSecondAdditional;
    btnSecondAdditional.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMainClicked(Utils.castParam(v, "doClick", 0, "onMainClicked", 0, Button.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentErrorHandlerActivity target = this.target;
    // A null target means unbind has already run, and running it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.message = null;
    target.mainBtn = null;
    target.secondaryBtn = null;
    target.secondAdditionalBtn = null;

    // Detaching the listeners drops the views' references to the activity before the held views
    // are released.
    mainBtnView.setOnClickListener(null);
    mainBtnView = null;
    secondaryBtnView.setOnClickListener(null);
    secondaryBtnView = null;
    secondAdditionalBtnView.setOnClickListener(null);
    secondAdditionalBtnView = null;
  }
}
