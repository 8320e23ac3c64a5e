/*
 * Binds a layout under a RelativeLayout root that holds a ProgressBar, an AppCompat Toolbar and a
 * WebView. inflate builds the tree and forwards it to bind. bind requires all three children and
 * returns a binding holding them, or throws naming the first one not found. It only collects
 * references; loading pages, showing progress and setting up the toolbar are left to whoever holds
 * the binding.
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

public final class FragmentDialogThreedSecureFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressLoading;

  /**
   * This is the AndroidX Toolbar, not android.widget.Toolbar. A layout using the platform class
   * under this id would make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final WebView webview;

  private FragmentDialogThreedSecureFormBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressLoading, @NonNull Toolbar toolbarActionbar,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.progressLoading = progressLoading;
    this.toolbarActionbar = toolbarActionbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogThreedSecureFormBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogThreedSecureFormBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind receives this layout's root. If attachToParent is true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_dialog_threed_secure_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogThreedSecureFormBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // Order is progress_loading, toolbar_actionbar, webview. If the layout lacks both the
      // toolbar and the web view, only toolbar_actionbar appears in the message.
      id = R.ViewIds.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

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

      // The root must be a RelativeLayout; any other type throws ClassCastException after all
      // three lookups have passed.
      return new FragmentDialogThreedSecureFormBinding((RelativeLayout) rootView, progressLoading,
          toolbarActionbar, webview);
    }
    // Reached only by a break, so id is the id of the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
