/*
 * Gives typed access to the views of the fragment_password_recovery layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind finds the six required children
 * in a fixed order and only then calls the private constructor, so every public field is non-null.
 * The object holds nothing but these references, set once. A missing child makes bind throw rather
 * than return a partial binding.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentPasswordRecoveryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOpenEmail;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelEmailBottom;

  @NonNull
  public final TextView labelEmailHeader;

  @NonNull
  public final TextView labelEmailMissing;

  private FragmentPasswordRecoveryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOpenEmail, @NonNull ImageView icon, @NonNull TextView labelEmail,
      @NonNull TextView labelEmailBottom, @NonNull TextView labelEmailHeader,
      @NonNull TextView labelEmailMissing) {
    this.rootView = rootView;
    this.btnOpenEmail = btnOpenEmail;
    this.icon = icon;
    this.labelEmail = labelEmail;
    this.labelEmailBottom = labelEmailBottom;
    this.labelEmailHeader = labelEmailHeader;
    this.labelEmailMissing = labelEmailMissing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, while false makes inflate return
    // the layout's own root instead of parent. The view is added by hand below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_password_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordRecoveryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Every step sets id before its lookup, so a break leaves id holding the ID that failed. For
    // example, with btn_open_email present and icon absent, the block exits at the icon check, the
    // four labels are never searched, and the message names icon.
    missingId: {
      id = R.ViewIds.btn_open_email;
      Button btnOpenEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenEmail == null) {
        break missingId;
      }

      id = R.ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.ViewIds.label_email;
      TextView labelEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelEmail == null) {
        break missingId;
      }

      id = R.ViewIds.label_email_bottom;
      TextView labelEmailBottom = ViewBindings.findChildViewById(rootView, id);
      if (labelEmailBottom == null) {
        break missingId;
      }

      id = R.ViewIds.label_email_header;
      TextView labelEmailHeader = ViewBindings.findChildViewById(rootView, id);
      if (labelEmailHeader == null) {
        break missingId;
      }

      id = R.ViewIds.label_email_missing;
      TextView labelEmailMissing = ViewBindings.findChildViewById(rootView, id);
      if (labelEmailMissing == null) {
        break missingId;
      }

      return new FragmentPasswordRecoveryBinding((RelativeLayout) rootView, btnOpenEmail, icon,
          labelEmail, labelEmailBottom, labelEmailHeader, labelEmailMissing);
    }
    // getResourceName expands the integer ID to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
