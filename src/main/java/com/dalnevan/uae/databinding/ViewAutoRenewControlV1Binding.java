/*
 * Binds a control layout whose ConstraintLayout root holds title and body labels and a switch of
 * the app's GreenSwitch type. It looks up the same body and title ids as
 * ViewAutoRenewControlBinding but expects a switch under autoRenewControlToggle instead of a
 * button. Both inflate overloads build the tree, optionally attach it, and call bind. bind
 * resolves the children in order and throws naming the first one missing. contentRoot is the root
 * itself.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.GreenSwitch;

public final class ViewAutoRenewControlV1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final TextView titleLabel;

  /**
   * Typed as the app's switch class; a view of another class under this id fails with
   * ClassCastException when findChildViewById's inferred result is assigned.
   */
  @NonNull
  public final GreenSwitch toggle;

  private ViewAutoRenewControlV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyLabel, @NonNull ConstraintLayout contentRoot,
      @NonNull TextView titleLabel, @NonNull GreenSwitch toggle) {
    this.rootView = rootView;
    this.bodyLabel = bodyLabel;
    this.contentRoot = contentRoot;
    this.titleLabel = titleLabel;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAutoRenewControlV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAutoRenewControlV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is this layout's root; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_auto_renew_control_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAutoRenewControlV1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order body, title, toggle; each sets id first, so the first one that
    // fails leaves id naming the missing view.
    missingId: {
      id = R.id.autoRenewControlBodyLabel;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      // The root cast cannot break out of the block; a root of another type throws
      // ClassCastException here instead.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.autoRenewControlTitleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.autoRenewControlToggle;
      GreenSwitch toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      return new ViewAutoRenewControlV1Binding((ConstraintLayout) rootView, bodyLabel, contentRoot,
          titleLabel, toggle);
    }
    // Reached only through a break; the resource name lets the message say which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
