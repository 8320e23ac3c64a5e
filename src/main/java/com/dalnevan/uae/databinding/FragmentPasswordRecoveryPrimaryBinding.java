/*
 * Binds the fragment_password_recovery_primary layout to five typed view fields: a button and four
 * labels, with no image. inflate turns the layout into views and delegates to bind, which checks
 * each ID in turn and builds the binding only when all are present. Fields are final and set once
 * by the private constructor, so a returned binding never holds a null view; a missing one ends in
 * an exception naming its ID.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentPasswordRecoveryPrimaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOpenEmail;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelEmailBottom;

  @NonNull
  public final TextView labelEmailHeader;

  @NonNull
  public final TextView labelEmailMissing;

  private FragmentPasswordRecoveryPrimaryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOpenEmail, @NonNull TextView labelEmail,
      @NonNull TextView labelEmailBottom, @NonNull TextView labelEmailHeader,
      @NonNull TextView labelEmailMissing) {
    this.rootView = rootView;
    this.btnOpenEmail = btnOpenEmail;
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
  public static FragmentPasswordRecoveryPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordRecoveryPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root. addView then
    // attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_password_recovery_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordRecoveryPrimaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // On break, id still holds the last ID assigned. If every view up to label_email_header exists
    // but label_email_missing does not, the final check breaks and the error names
    // label_email_missing.
    missingId: {
      id = R.ViewIds.btn_open_email;
      Button btnOpenEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenEmail == null) {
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

      // A root that is not a RelativeLayout makes this cast throw ClassCastException even after
      // all lookups succeed.
      return new FragmentPasswordRecoveryPrimaryBinding((RelativeLayout) rootView, btnOpenEmail,
          labelEmail, labelEmailBottom, labelEmailHeader, labelEmailMissing);
    }
    // The name comes from the root's Resources, so the failing ID is reported in its readable
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
