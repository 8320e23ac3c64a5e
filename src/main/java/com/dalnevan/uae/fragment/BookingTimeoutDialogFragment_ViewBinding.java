/*
 * Connects BookingTimeoutDialogFragment's annotated fields and click methods to the views of its
 * inflated layout, following ButterKnife's Unbinder contract. The constructor looks up each view
 * by id, stores it in the target's fields, and wires the two buttons to onBookNumberClick and
 * onSearchNewNumberClick. unbind reverses this exactly once. The button views are also kept here
 * so their listeners can be detached after the target's fields are cleared.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BookingTimeoutDialogFragment_ViewBinding implements Unbinder {
  private BookingTimeoutDialogFragment target;

  private View mainActionView;
  private View secondaryActionView;

  @UiThread
  public BookingTimeoutDialogFragment_ViewBinding(final BookingTimeoutDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has another type; the
    // quoted description names the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.labelMobile = Utils.findRequiredViewAsType(source, R.id.label_mobile, "field 'labelMobile'", TextView.class);
    target.imageStatus = Utils.findRequiredViewAsType(source, R.id.ic_simcard, "field 'imageStatus'", ImageView.class);
    target.labelStatus = Utils.findRequiredViewAsType(source, R.id.label_status, "field 'labelStatus'", TextView.class);
    // The main button is looked up once and used for both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_action_main, "field 'mainActionButton' and method 'onBookNumberClick'");
    target.mainActionButton = Utils.castView(view, R.id.btn_action_main, "field 'mainActionButton'", Button.class);
    mainActionView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap does not start two reservations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBookNumberClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action_secondary, "field 'secondaryActionButton' and method 'onSearchNewNumberClick'");
    target.secondaryActionButton = Utils.castView(view, R.id.btn_action_secondary, "field 'secondaryActionButton'", Button.class);
    secondaryActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchNewNumberClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingTimeoutDialogFragment target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.labelMobile = null;
    target.imageStatus = null;
    target.labelStatus = null;
    target.mainActionButton = null;
    target.secondaryActionButton = null;

    // The listeners are anonymous classes that capture the fragment, so clearing them stops the
    // views from keeping it reachable.
    mainActionView.setOnClickListener(null);
    mainActionView = null;
    secondaryActionView.setOnClickListener(null);
    secondaryActionView = null;
  }
}
