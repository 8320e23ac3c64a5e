/*
 * Binds the fragment_no_password_sensitive layout to typed fields for a custom open-email button,
 * an icon and five text views. inflate creates the tree from the resource and delegates to bind,
 * which fetches the children in field order. It returns a holder only if all are present. The
 * first absent child stops the search and is reported by resource name in a NullPointerException.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class FragmentNoPasswordSensitiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VirginButton btnOpenEmail;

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

  @NonNull
  public final TextView labelFirstText;

  /**
   * The five TextView parameters sit next to each other, so swapping two in a call still compiles;
   * bind is the only caller and passes them in field order.
   */
  private FragmentNoPasswordSensitiveBinding(@NonNull RelativeLayout rootView,
      @NonNull VirginButton btnOpenEmail, @NonNull ImageView icon, @NonNull TextView labelEmail,
      @NonNull TextView labelEmailBottom, @NonNull TextView labelEmailHeader,
      @NonNull TextView labelEmailMissing, @NonNull TextView labelFirstText) {
    this.rootView = rootView;
    this.btnOpenEmail = btnOpenEmail;
    this.icon = icon;
    this.labelEmail = labelEmail;
    this.labelEmailBottom = labelEmailBottom;
    this.labelEmailHeader = labelEmailHeader;
    this.labelEmailMissing = labelEmailMissing;
    this.labelFirstText = labelFirstText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoPasswordSensitiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoPasswordSensitiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_no_password_sensitive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoPasswordSensitiveBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.ViewIds.btn_open_email;
      // The found view is assigned to VirginButton, so a different view class at this id throws
      // ClassCastException here rather than taking the missing-view path.
      VirginButton btnOpenEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenEmail == null) {
        break missingId;
      }

      // The icon id is also used by the number-booking-assisted layout; lookups stay within this
      // root's tree, so the two never collide.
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

      id = R.ViewIds.label_first_text;
      TextView labelFirstText = ViewBindings.findChildViewById(rootView, id);
      if (labelFirstText == null) {
        break missingId;
      }

      // Requires a RelativeLayout root element, or the cast throws.
      return new FragmentNoPasswordSensitiveBinding((RelativeLayout) rootView, btnOpenEmail, icon,
          labelEmail, labelEmailBottom, labelEmailHeader, labelEmailMissing, labelFirstText);
    }
    // Example: with btn_open_email through label_email_header found, a missing label_email_missing
    // leaves id at that value, and the message ends in its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
