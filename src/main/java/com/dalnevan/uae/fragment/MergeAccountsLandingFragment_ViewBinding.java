/*
 * Connects MergeAccountsLandingFragment to its layout by looking up its three icon-box buttons and
 * assigning them to the fragment's fields. It attaches debounced click listeners that call
 * onAddSIMClick, onAddMobileBroadbandClick and onMergeAccountsClick. unbind clears those fields,
 * detaches the listeners, and throws if it is called a second time.
 */
package com.dalnevan.uae.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.IconBoxView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MergeAccountsLandingFragment_ViewBinding implements Unbinder {
  private MergeAccountsLandingFragment target;

  /**
   * Separate references let unbind detach the listeners after the fragment's fields have been
   * nulled.
   */
  private View addSimButtonView;

  private View addMbButtonView;

  private View mergeAccountsButtonView;

  @UiThread
  public MergeAccountsLandingFragment_ViewBinding(final MergeAccountsLandingFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no such view, and castView throws if the view is not an
    // IconBoxView.
    view = Utils.findRequiredView(source, R.id.btn_add_sim, "field 'addSIMButton' and method 'onAddSIMClick'");
    target.addSIMButton = Utils.castView(view, R.id.btn_add_sim, "field 'addSIMButton'", IconBoxView.class);
    addSimButtonView = view;
    // The debouncing listener suppresses rapid repeated taps before they reach the fragment's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddSIMClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_mb, "field 'addMBButton' and method 'onAddMobileBroadbandClick'");
    target.addMBButton = Utils.castView(view, R.id.btn_add_mb, "field 'addMBButton'", IconBoxView.class);
    addMbButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddMobileBroadbandClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_merge_accounts, "field 'mergeAccountsButton' and method 'onMergeAccountsClick'");
    target.mergeAccountsButton = Utils.castView(view, R.id.btn_merge_accounts, "field 'mergeAccountsButton'", IconBoxView.class);
    mergeAccountsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMergeAccountsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MergeAccountsLandingFragment target = this.target;
    // target doubles as the bound flag; null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addSIMButton = null;
    target.addMBButton = null;
    target.mergeAccountsButton = null;

    // Detaches the click forwarding so these views no longer call the released fragment.
    addSimButtonView.setOnClickListener(null);
    addSimButtonView = null;
    addMbButtonView.setOnClickListener(null);
    addMbButtonView = null;
    mergeAccountsButtonView.setOnClickListener(null);
    mergeAccountsButtonView = null;
  }
}
