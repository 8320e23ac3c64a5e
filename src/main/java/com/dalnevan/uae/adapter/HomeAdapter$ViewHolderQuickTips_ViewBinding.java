/*
 * Binds the quick-tips holder directly as an Unbinder, with no base binding. It stores the dismiss
 * button on the target and attaches two click listeners: the dismiss button calls onDismissClicked
 * and the view with id rootView calls onRootViewClick. Both listener views are kept in fields so
 * unbind can detach them. unbind also clears dismissButton and throws IllegalStateException if
 * called again.
 */
package com.dalnevan.uae.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import binding.ClickListener;
import binding.ButterKnifeUtils;

public class HomeAdapter$ViewHolderQuickTips_ViewBinding implements Unbinder {
  private HomeAdapter.ViewHolderQuickTips target;

  private View viewDismiss;

  private View viewRoot;

  @UiThread
  public HomeAdapter$ViewHolderQuickTips_ViewBinding(final HomeAdapter.ViewHolderQuickTips target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the dismissButton field and the click handler.
    view = ButterKnifeUtils.findRequiredView(source, R.ViewId.btn_dismiss, "field 'dismissButton' and method 'onDismissClicked'");
    target.dismissButton = view;
    viewDismiss = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onDismissClicked();
      }
    });
    // The root view is bound only for its click and gets no field on the target.
    view = ButterKnifeUtils.findRequiredView(source, R.ViewId.rootView, "method 'onRootViewClick'");
    viewRoot = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onRootViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.ViewHolderQuickTips target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.dismissButton = null;

    viewDismiss.setOnClickListener(null);
    viewDismiss = null;
    viewRoot.setOnClickListener(null);
    viewRoot = null;
  }
}
