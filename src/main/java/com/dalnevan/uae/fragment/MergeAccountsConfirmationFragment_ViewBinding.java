/*
 * Connects MergeAccountsConfirmationFragment's account list and OK button to a view tree and
 * releases them in unbind. The OK view is kept so unbind can detach its click listener.
 */
package com.dalnevan.uae.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MergeAccountsConfirmationFragment_ViewBinding implements Unbinder {
  private MergeAccountsConfirmationFragment target;

  private View okView;

  @UiThread
  public MergeAccountsConfirmationFragment_ViewBinding(
      final MergeAccountsConfirmationFragment target, View source) {
    this.target = target;

    View view;
    target.accountsList = Utils.findOptionalViewAsType(source, R.ViewIds.list, "field 'accountsList'", RecyclerView.class);
    // The OK view gets a debounced handler that calls onOkClick.
    view = Utils.findOptionalViewAsType(source, R.ViewIds.btn_ok, "method 'onOkClick'", View.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MergeAccountsConfirmationFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountsList = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
