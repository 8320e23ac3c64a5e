/*
 * Binds the bottom variant of the control, a ConstraintLayout root holding title and body labels
 * and a switch of the app's GreenSwitch type. Every id it looks up carries a Bottom suffix, so it
 * binds a different set of views from ViewAutoRenewControlV1Binding even though the fields have
 * the same shapes. Both inflate overloads build the tree, optionally attach it, and call bind.
 * bind resolves the children in order and throws naming the first one missing. contentRoot is the
 * root itself.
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

public final class ViewAutoRenewControlBottomV1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyLabelBottom;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final TextView titleLabelBottom;

  /**
   * The switch is typed as the app's own class; findChildViewById infers that type, so a view of
   * another class under this id fails with ClassCastException rather than with the missing-view
   * error.
   */
  @NonNull
  public final GreenSwitch toggleBottom;

  private ViewAutoRenewControlBottomV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyLabelBottom, @NonNull ConstraintLayout contentRoot,
      @NonNull TextView titleLabelBottom, @NonNull GreenSwitch toggleBottom) {
    this.rootView = rootView;
    this.bodyLabelBottom = bodyLabelBottom;
    this.contentRoot = contentRoot;
    this.titleLabelBottom = titleLabelBottom;
    this.toggleBottom = toggleBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAutoRenewControlBottomV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAutoRenewControlBottomV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is this layout's root; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_auto_renew_control_bottom_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAutoRenewControlBottomV1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order body, title, toggle; id is set before each search, so a break
    // leaves it naming the missing view, for example the toggle id when only the switch is absent.
    missingId: {
      id = R.id.autoRenewControlBodyLabelBottom;
      TextView bodyLabelBottom = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabelBottom == null) {
        break missingId;
      }

      // The root cast cannot break out of the block; a root of another type throws
      // ClassCastException here instead.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.autoRenewControlTitleLabelBottom;
      TextView titleLabelBottom = ViewBindings.findChildViewById(rootView, id);
      if (titleLabelBottom == null) {
        break missingId;
      }

      id = R.id.autoRenewControlToggleBottom;
      GreenSwitch toggleBottom = ViewBindings.findChildViewById(rootView, id);
      if (toggleBottom == null) {
        break missingId;
      }

      return new ViewAutoRenewControlBottomV1Binding((ConstraintLayout) rootView, bodyLabelBottom,
          contentRoot, titleLabelBottom, toggleBottom);
    }
    // getResourceName turns the failing int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
