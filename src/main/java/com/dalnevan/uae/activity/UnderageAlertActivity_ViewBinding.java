/*
 * Binds UnderageAlertActivity's toolbar, title and OK button, and removes those bindings on
 * unbind. All lookups are required, so a layout missing any of the three ids fails when binding
 * instead of later. The OK button gets a debouncing listener that calls onOkClick. unbind clears
 * the two fields and the listener and may run only once.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UnderageAlertActivity_ViewBinding implements Unbinder {
  private UnderageAlertActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View okButtonView;

  @UiThread
  public UnderageAlertActivity_ViewBinding(final UnderageAlertActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw at once when the id is absent or the view is of the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_under_age, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onOkClick'");
    okButtonView = view;
    // Repeat taps before the next frame are ignored, so onOkClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnderageAlertActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleText = null;

    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
