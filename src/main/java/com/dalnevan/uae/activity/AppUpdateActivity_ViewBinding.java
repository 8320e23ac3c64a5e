/*
 * Attaches AppUpdateActivity's update-button click handler to the view with that id, and detaches
 * it in unbind, which may run only once.
 */
package com.dalnevan.uae.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class AppUpdateActivity_ViewBinding implements Unbinder {
  private AppUpdateActivity target;

  private View viewUpdateApp;

  @UiThread
  public AppUpdateActivity_ViewBinding(final AppUpdateActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception thrown when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.btn_update_app, "method 'onUpdateAppClicked'");
    viewUpdateApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateAppClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    AppUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener drops the reference the inner class holds to the activity.
    viewUpdateApp.setOnClickListener(null);
    viewUpdateApp = null;
  }
}
