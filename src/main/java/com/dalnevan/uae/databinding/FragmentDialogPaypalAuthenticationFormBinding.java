/*
 * Binds the authentication-form dialog layout, whose RelativeLayout root holds a loading progress
 * bar, a toolbar and a WebView. The inflate overloads create the tree and pass it to bind, and
 * bind finds all three children before building the object, so none of the fields is ever null.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentDialogPaypalAuthenticationFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final WebView webview;

  private FragmentDialogPaypalAuthenticationFormBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressLoading, @NonNull Toolbar toolbarActionbar,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.progressLoading = progressLoading;
    this.toolbarActionbar = toolbarActionbar;
    this.webview = webview;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPaypalAuthenticationFormBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPaypalAuthenticationFormBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the layout root that bind expects; addView
    // below attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_dialog_paypal_authentication_form, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPaypalAuthenticationFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookups run progress bar, toolbar, then WebView, so if several are absent the earliest
      // is the one reported.
      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's root element is a RelativeLayout.
      return new FragmentDialogPaypalAuthenticationFormBinding((RelativeLayout) rootView,
          progressLoading, toolbarActionbar, webview);
    }
    // Only a break reaches here, so id is the failed lookup and getResourceName spells it out for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
