/*
 * Wraps the activity_sent_set_password_email layout in a holder of nine required views: two
 * Buttons, a LinearLayout container, an icon, four TextViews and a toolbar. The root is a
 * LinearLayout. inflate creates the tree and hands its root to bind. bind finds each view by id
 * below that root and stops at the first one missing, so a returned holder always has every field
 * set. Callers use the fields directly and attach getRoot where they need it.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivitySentSetPasswordEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only when bind finds a Button with id btn_have_not_received_email.
   */
  @NonNull
  public final Button btnHaveNotReceivedEmail;

  @NonNull
  public final Button btnOpenEmail;

  /**
   * A LinearLayout, so if the view with this id is of another class, bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout containerIfYouNotReceiveEmail;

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
  public final Toolbar toolbarActionbar;

  /**
   * Private, and reached only from bind after all nine lookups have succeeded. The arguments
   * follow the lookup order.
   */
  private ActivitySentSetPasswordEmailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnHaveNotReceivedEmail, @NonNull Button btnOpenEmail,
      @NonNull LinearLayout containerIfYouNotReceiveEmail, @NonNull ImageView icon,
      @NonNull TextView labelEmail, @NonNull TextView labelEmailBottom,
      @NonNull TextView labelEmailHeader, @NonNull TextView labelEmailMissing,
      @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.btnHaveNotReceivedEmail = btnHaveNotReceivedEmail;
    this.btnOpenEmail = btnOpenEmail;
    this.containerIfYouNotReceiveEmail = containerIfYouNotReceiveEmail;
    this.icon = icon;
    this.labelEmail = labelEmail;
    this.labelEmailBottom = labelEmailBottom;
    this.labelEmailHeader = labelEmailHeader;
    this.labelEmailMissing = labelEmailMissing;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySentSetPasswordEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySentSetPasswordEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, and addView does the attaching below. A true flag
    // with a null parent therefore throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_sent_set_password_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySentSetPasswordEmailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Nine lookups in a fixed order, from btn_have_not_received_email to toolbar_actionbar. Only
    // the first absent view is reported. For example, if icon and label_email_missing are both
    // absent, the error names icon, because that lookup comes first.
    missingId: {
      id = R.ViewIds.btn_have_not_received_email;
      // The value returned is cast to the declared type at this assignment. A view of an unrelated
      // class under this id throws ClassCastException rather than leading to the break.
      Button btnHaveNotReceivedEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnHaveNotReceivedEmail == null) {
        break missingId;
      }

      id = R.ViewIds.btn_open_email;
      Button btnOpenEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenEmail == null) {
        break missingId;
      }

      id = R.ViewIds.container_if_you_not_receive_email;
      LinearLayout containerIfYouNotReceiveEmail = ViewBindings.findChildViewById(rootView, id);
      if (containerIfYouNotReceiveEmail == null) {
        break missingId;
      }

      id = R.ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Four TextViews follow: label_email, label_email_bottom, label_email_header and
      // label_email_missing. Each must be found, or bind fails with that view's id.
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

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // This cast fails with ClassCastException unless the layout's root is a LinearLayout.
      return new ActivitySentSetPasswordEmailBinding((LinearLayout) rootView,
          btnHaveNotReceivedEmail, btnOpenEmail, containerIfYouNotReceiveEmail, icon, labelEmail,
          labelEmailBottom, labelEmailHeader, labelEmailMissing, toolbarActionbar);
    }
    // Reached only through a break. id still holds the first view not found, and getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
