/*
 * Binds the toolbar, web view and progress bar of a PayPalAuthenticationWebFormFragment's layout
 * into its fields, and clears them again in unbind.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class PayPalAuthenticationWebFormFragment_ViewBinding implements Unbinder {
  private PayPalAuthenticationWebFormFragment target;

  @UiThread
  public PayPalAuthenticationWebFormFragment_ViewBinding(
      PayPalAuthenticationWebFormFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.ViewId.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.ViewId.webview, "field 'webView'", WebView.class);
    target.initialProgress = Utils.findRequiredViewAsType(source, R.ViewId.progress_loading, "field 'initialProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPalAuthenticationWebFormFragment target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.toolbar = null;
    // With webView null, the fragment's page-finished callback can tell that the views are gone
    // and return early.
    target.webView = null;
    target.initialProgress = null;
  }
}
