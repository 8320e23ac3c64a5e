/*
 * Connects NumberChangeLandingActivity to its views. The toolbar and warning label are injected
 * into fields, and the continue button is wired to onContinueClick through a debouncing listener
 * that ignores rapid repeat taps. unbind clears these links and throws if it is called twice.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class NumberChangeLandingActivity_ViewBinding implements Unbinder {
  private NumberChangeLandingActivity target;

  private View continueView;

  @UiThread
  public NumberChangeLandingActivity_ViewBinding(final NumberChangeLandingActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.warningLabel = Utils.findRequiredViewAsType(source, R.id.label_change_number, "field 'warningLabel'", TextView.class);
    View view;
    // Required, so binding fails if the layout lacks btn_continue; the view has no field and is
    // kept only for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onContinueClick'");
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NumberChangeLandingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.warningLabel = null;

    continueView.setOnClickListener(null);
    continueView = null;
  }
}
