/*
 * Builds a typed handle over the view_other_payment_option layout: a RelativeLayout root with a
 * single required TextView, labelBody. inflate creates the tree and passes it to bind. bind looks
 * the text view up by id and throws if it is missing.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewOtherPaymentOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found with R.ViewIds.label_body. The underscore in the id maps to the camel-case field name.
   */
  @NonNull
  public final TextView labelBody;

  private ViewOtherPaymentOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView labelBody) {
    this.rootView = rootView;
    this.labelBody = labelBody;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOtherPaymentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOtherPaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached; the addView below attaches it when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_other_payment_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOtherPaymentOptionBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a failure always reports label_body, resolved to its resource name for
    // the exception.
    missingId: {
      id = R.ViewIds.label_body;
      TextView labelBody = ViewBindings.findChildViewById(rootView, id);
      if (labelBody == null) {
        break missingId;
      }

      // Reached only when the text view exists. The cast requires the root to be a RelativeLayout.
      return new ViewOtherPaymentOptionBinding((RelativeLayout) rootView, labelBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
