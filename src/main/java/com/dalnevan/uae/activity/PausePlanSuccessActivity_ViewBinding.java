/*
 * Binds the four labels and the close and resume buttons of the pause confirmation screen by view
 * id, and routes clicks to the screen's handlers. The findRequired helpers fail when an id is
 * missing from the layout, so the layout must contain every one of these ids. The unbind method
 * removes the listeners and clears every field. It may run only once, because a second call
 * throws.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class PausePlanSuccessActivity_ViewBinding implements Unbinder {
  private PausePlanSuccessActivity target;

  private View closeButton;
  private View resumeButton;

  @UiThread
  public PausePlanSuccessActivity_ViewBinding(PausePlanSuccessActivity target, View view) {
    this.target = target;

    target.numberLabel = Utils.findRequiredViewAsType(view, R.id.label_number, "field 'numberLabel'", TextView.class);
    target.numberNameLabel = Utils.findRequiredViewAsType(view, R.id.label_number_name, "field 'numberNameLabel'", TextView.class);
    target.confirmationTitleLabel = Utils.findRequiredViewAsType(view, R.id.label_confirmation_title, "field 'confirmationTitleLabel'", TextView.class);
    target.confirmationBodyLabel = Utils.findRequiredViewAsType(view, R.id.label_confirmation_body, "field 'confirmationBodyLabel'", TextView.class);

    View closeView = Utils.findRequiredView(view, R.id.btn_close, "method 'onCloseClicked'");
    closeButton = closeView;
    // The debouncing listener drops a second tap that comes too soon after the first, so a double
    // tap does not open two resume dialogs.
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });

    View resumeView = Utils.findRequiredView(view, R.id.btn_resume_plan, "method 'onResumeClicked'");
    resumeButton = resumeView;
    resumeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResumeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PausePlanSuccessActivity target = this.target;
    // A cleared target marks an earlier unbind, so calling unbind twice fails instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberLabel = null;
    target.numberNameLabel = null;
    target.confirmationTitleLabel = null;
    target.confirmationBodyLabel = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous click classes.
    closeButton.setOnClickListener(null);
    closeButton = null;
    resumeButton.setOnClickListener(null);
    resumeButton = null;
  }
}
