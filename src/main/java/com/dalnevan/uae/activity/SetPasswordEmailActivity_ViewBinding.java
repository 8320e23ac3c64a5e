/*
 * Connects SetPasswordEmailActivity to its inflated layout: the constructor looks up the toolbar,
 * email labels, a container and two buttons inside source, stores them in the activity's fields,
 * and attaches click listeners that call the activity's handlers. The click views are also kept
 * here so unbind can later detach their listeners. Construct once after the layout exists; unbind
 * then nulls the activity's view fields and the listeners, and may run only once.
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

/**
 * Binds the views and click handlers of {@link SetPasswordEmailActivity}.
 */


public class SetPasswordEmailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null means bindings are live; unbind sets it to null and uses that to detect a second
   * call.
   */
  private SetPasswordEmailActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View viewLabelEmailMissing;

  private View viewBtnOpenEmail;

  private View viewBtnHaveNotReceivedEmail;

  @UiThread
  public SetPasswordEmailActivity_ViewBinding(final SetPasswordEmailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the binding in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.label_email, "field 'tvEmail'", TextView.class);
    // This label is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.label_email_missing, "field 'missingEmailLabel' and method 'onEmailNotReceivedClicked'");
    target.missingEmailLabel = Utils.castView(view, R.id.label_email_missing, "field 'missingEmailLabel'", TextView.class);
    viewLabelEmailMissing = view;
    // The debouncing listener drops rapid repeat clicks instead of running the handler several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmailNotReceivedClicked();
      }
    });
    target.ifYouNotReceiveEmailContainer = Utils.findRequiredView(source, R.id.container_if_you_not_receive_email, "field 'ifYouNotReceiveEmailContainer'");
    view = Utils.findRequiredView(source, R.id.btn_open_email, "method 'onOpenEmailClicked'");
    viewBtnOpenEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenEmailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_have_not_received_email, "method 'onHaveNotReceiveEmailClick'");
    viewBtnHaveNotReceivedEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHaveNotReceiveEmailClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so any later unbind fails at the check
    // above.
    this.target = null;

    target.toolbar = null;
    target.tvEmail = null;
    target.missingEmailLabel = null;
    target.ifYouNotReceiveEmailContainer = null;

    // Each listener captures the activity, so removing it stops the view from keeping the activity
    // reachable.
    viewLabelEmailMissing.setOnClickListener(null);
    viewLabelEmailMissing = null;
    viewBtnOpenEmail.setOnClickListener(null);
    viewBtnOpenEmail = null;
    viewBtnHaveNotReceivedEmail.setOnClickListener(null);
    viewBtnHaveNotReceivedEmail = null;
  }
}
