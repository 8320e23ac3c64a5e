/*
 * Binds the sustainability learn-more layout: a LinearLayout root with a toolbar and a WebView.
 * Callers use inflate, which passes the new tree to bind, or call bind on an existing tree; bind
 * checks the toolbar first, then the WebView, and throws for the first one absent.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivitySustainabilityLearnMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Filled from the child with id webview, a WebView that callers reach through this field.
   */
  @NonNull
  public final WebView webView;

  private ActivitySustainabilityLearnMoreBinding(@NonNull LinearLayout root,
      @NonNull Toolbar toolbar, @NonNull WebView webView) {
    this.root = root;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySustainabilityLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySustainabilityLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView below; a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_sustainability_learn_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySustainabilityLearnMoreBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block means the lookup for the current id returned null; the toolbar is
    // checked before the WebView, so it is reported first if both are absent.
    missingId: {
      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      id = R.ViewIds.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Requires a LinearLayout root; arguments follow the constructor order, toolbar before
      // webView.
      return new ActivitySustainabilityLearnMoreBinding((LinearLayout) rootView, toolbarActionbar,
          webview);
    }
    // The resource name of the missing id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
