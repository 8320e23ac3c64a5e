/*
 * Looks up the toolbar, WebView and spinner under source with type-checked lookups and assigns
 * them to the fragment; unbind clears them once and throws on a second call.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class ThreeDSecureWebFormFragment_ViewBinding implements Unbinder {
  private ThreeDSecureWebFormFragment target;

  @UiThread
  public ThreeDSecureWebFormFragment_ViewBinding(ThreeDSecureWebFormFragment target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.initialProgress = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'initialProgress'", ProgressBar.class);
  }

  /**
   * Nulls target first, so a repeat call fails at the check above.
   */
  @Override
  @CallSuper
  public void unbind() {
    ThreeDSecureWebFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
    target.initialProgress = null;
  }
}
