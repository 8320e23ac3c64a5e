/*
 * Binds the change-option layout, with its two tappable rows, their icons, a label and a toolbar,
 * under a LinearLayout root. inflate creates the layout and passes its root to bind. bind finds
 * the six children by id in declaration order, then builds the binding or throws a
 * NullPointerException naming the first id it could not find. Because the constructor is private,
 * every instance comes from bind with all fields non-null.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityChangeOptionBinding implements ViewBinding {
  /**
   * Returned by getRoot; the view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Typed as RelativeLayout, so the view under this id must be a RelativeLayout or a subclass, or
   * the cast in bind throws.
   */
  @NonNull
  public final RelativeLayout btnChangeEmail;

  @NonNull
  public final RelativeLayout btnChangePassword;

  @NonNull
  public final ImageView icChangeEmail;

  @NonNull
  public final ImageView icChangePassword;

  @NonNull
  public final TextView labelSet;

  @NonNull
  public final Toolbar toolbarActionbar;

  /**
   * Only bind calls this, once every lookup has returned a view.
   */
  private ActivityChangeOptionBinding(@NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout btnChangeEmail, @NonNull RelativeLayout btnChangePassword,
      @NonNull ImageView icChangeEmail, @NonNull ImageView icChangePassword,
      @NonNull TextView labelSet, @NonNull Toolbar toolbarActionbar) {
    this.rootLayout = rootLayout;
    this.btnChangeEmail = btnChangeEmail;
    this.btnChangePassword = btnChangePassword;
    this.icChangeEmail = icChangeEmail;
    this.icChangePassword = icChangePassword;
    this.labelSet = labelSet;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityChangeOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, so bind receives it rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_change_option, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup break straight to the throw, keeping the id that
    // failed.
    missingId: {
      id = R.ViewIds.btn_change_email;
      RelativeLayout btnChangeEmail = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnChangeEmail == null) {
        break missingId;
      }

      id = R.ViewIds.btn_change_password;
      RelativeLayout btnChangePassword =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.ViewIds.ic_change_email;
      ImageView icChangeEmail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icChangeEmail == null) {
        break missingId;
      }

      id = R.ViewIds.ic_change_password;
      ImageView icChangePassword = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icChangePassword == null) {
        break missingId;
      }

      id = R.ViewIds.label_set;
      TextView labelSet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSet == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout throws ClassCastException
      // only after all six children were found.
      return new ActivityChangeOptionBinding((LinearLayout) rootView, btnChangeEmail,
          btnChangePassword, icChangeEmail, icChangePassword, labelSet, toolbarActionbar);
    }
    // For example, with ic_change_email absent, the two row lookups succeed and id holds
    // R.ViewIds.ic_change_email, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
