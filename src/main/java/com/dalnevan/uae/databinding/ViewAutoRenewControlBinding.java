/*
 * Binds a control layout whose ConstraintLayout root holds a title label, a body label and a plain
 * Button. Both inflate overloads build the tree from the layout resource, optionally add it to a
 * parent, and call bind. bind resolves the three children by id and throws NullPointerException
 * naming the first one missing. contentRoot and getRoot return the same root view.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewAutoRenewControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyLabel;

  /**
   * Bound from the id autoRenewControlButton; field names here do not match the ids, so bind must
   * always look views up by the id.
   */
  @NonNull
  public final Button toggleButton;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final TextView titleLabel;

  private ViewAutoRenewControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyLabel, @NonNull Button toggleButton,
      @NonNull ConstraintLayout contentRoot, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.bodyLabel = bodyLabel;
    this.toggleButton = toggleButton;
    this.contentRoot = contentRoot;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAutoRenewControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAutoRenewControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is the control's own root; attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_auto_renew_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAutoRenewControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order body, button, title, each setting id first, so the first failure
      // leaves id naming the missing view.
      id = R.id.autoRenewControlBodyLabel;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.id.autoRenewControlButton;
      Button toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      // The root cast cannot trigger the break; a root that is not a ConstraintLayout throws
      // ClassCastException here instead.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.autoRenewControlTitleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      return new ViewAutoRenewControlBinding((ConstraintLayout) rootView, bodyLabel, toggleButton,
          contentRoot, titleLabel);
    }
    // Reached only when a lookup breaks out; the resource name makes the message say which id is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
