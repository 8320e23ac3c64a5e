/*
 * Binds the location-picking screen layout to a confirm button and a toolbar under a
 * RelativeLayout root. bind checks both views by ID and throws a NullPointerException naming
 * whichever is missing first. It stores the root both privately and in the public rootLayoutCopy
 * field.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityChooseLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final Button btnConfirm;

  /**
   * The same object as getRoot(), since bind passes one root for both parameters.
   */
  @NonNull
  public final RelativeLayout rootLayoutCopy;

  @NonNull
  public final Toolbar toolbarActionbar;

  private ActivityChooseLocationBinding(@NonNull RelativeLayout rootLayout,
      @NonNull Button btnConfirm, @NonNull RelativeLayout rootLayoutCopy,
      @NonNull Toolbar toolbarActionbar) {
    this.rootLayout = rootLayout;
    this.btnConfirm = btnConfirm;
    this.rootLayoutCopy = rootLayoutCopy;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityChooseLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; addView below runs only on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseLocationBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.ViewIds.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Cast after the button check, so a missing btn_confirm is reported before a root of the
      // wrong class would throw ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // rootLayout is passed twice, filling both the private root and rootLayoutCopy.
      return new ActivityChooseLocationBinding(rootLayout, btnConfirm, rootLayout,
          toolbarActionbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
