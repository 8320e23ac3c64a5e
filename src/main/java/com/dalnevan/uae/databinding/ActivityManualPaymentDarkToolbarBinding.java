/*
 * Binds the activity_manual_payment_dark_toolbar layout, which has a LinearLayout root, to that
 * root and its toolbar. inflate builds the tree and passes it to bind. bind casts the root, looks
 * up toolbar_actionbar, and either returns an instance or throws and names that id.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityManualPaymentDarkToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Filled from the cast root view in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityManualPaymentDarkToolbarBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout rootLayout, @NonNull Toolbar toolbar) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityManualPaymentDarkToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualPaymentDarkToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the step below.
    View root = inflater.inflate(R.layout.activity_manual_payment_dark_toolbar, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualPaymentDarkToolbarBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout fails here with ClassCastException, before the toolbar
    // lookup runs.
    LinearLayout rootLayout = (LinearLayout) rootView;
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityManualPaymentDarkToolbarBinding((LinearLayout) rootView, rootLayout,
          toolbar);
    }
    // The only lookup is toolbar_actionbar, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
