/*
 * Binds a strip layout whose root is a RelativeLayout holding one required button. Callers either
 * inflate, which builds the tree from the layout resource, optionally adds it to a parent and then
 * calls bind, or call bind directly on an existing tree. bind looks the button up by id and throws
 * if it is absent.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewAccountFrozenWarningStripBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button unfreezeButton;

  private ViewAccountFrozenWarningStripBinding(@NonNull RelativeLayout rootView,
      @NonNull Button unfreezeButton) {
    this.rootView = rootView;
    this.unfreezeButton = unfreezeButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountFrozenWarningStripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountFrozenWarningStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards still applies the parent's
    // layout params, yet returns the strip's own root rather than the parent; a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_account_frozen_warning_strip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountFrozenWarningStripBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out while id still holds the missing view's id,
    // which the code after the block turns into a readable name for the exception.
    missingId: {
      id = R.id.btn_unfreeze_account;
      Button unfreezeButton = ViewBindings.findChildViewById(rootView, id);
      if (unfreezeButton == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout raises
      // ClassCastException instead of the missing-view error.
      return new ViewAccountFrozenWarningStripBinding((RelativeLayout) rootView, unfreezeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
