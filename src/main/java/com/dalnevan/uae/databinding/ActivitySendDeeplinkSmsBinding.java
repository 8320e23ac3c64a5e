/*
 * Binds the seven required views of the activity_send_deeplink_sms layout to final fields: a
 * resend button, a count-down container and label, an icon, a title, a resend label and a toolbar.
 * The root of this layout is a ScrollView. inflate creates the tree and passes the root to bind.
 * bind checks each view in turn and fails on the first one absent, so a holder exists only when
 * every view was found.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivitySendDeeplinkSmsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Non-null because bind returns a holder only after finding a Button with id btn_resend_sms.
   */
  @NonNull
  public final Button btnResendSms;

  @NonNull
  public final LinearLayout containerCountDown;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView labelCountDown;

  @NonNull
  public final TextView labelTitle;

  /**
   * Its id, resendSmsLabel, is written in camel case, unlike the underscored ids of the other
   * views here.
   */
  @NonNull
  public final TextView resendSmsLabel;

  @NonNull
  public final Toolbar toolbarActionbar;

  /**
   * Private, so bind is the only way to build one. The arguments follow bind's lookup order.
   */
  private ActivitySendDeeplinkSmsBinding(@NonNull ScrollView rootView,
      @NonNull Button btnResendSms, @NonNull LinearLayout containerCountDown,
      @NonNull ImageView icon, @NonNull TextView labelCountDown, @NonNull TextView labelTitle,
      @NonNull TextView resendSmsLabel, @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.btnResendSms = btnResendSms;
    this.containerCountDown = containerCountDown;
    this.icon = icon;
    this.labelCountDown = labelCountDown;
    this.labelTitle = labelTitle;
    this.resendSmsLabel = resendSmsLabel;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendDeeplinkSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the ScrollView root is returned detached and without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendDeeplinkSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses the parent for layout params, and addView attaches below. With
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_send_deeplink_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendDeeplinkSmsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Seven lookups run in a fixed order, starting with btn_resend_sms and ending with
    // toolbar_actionbar. For example, if both label_title and toolbar_actionbar are absent, the
    // loop stops at label_title, so that is the name in the message.
    missingId: {
      id = R.ViewIds.btn_resend_sms;
      // The result is assigned to a Button. If the view with this id is of an unrelated class, the
      // assignment throws ClassCastException instead of breaking out.
      Button btnResendSms = ViewBindings.findChildViewById(rootView, id);
      if (btnResendSms == null) {
        break missingId;
      }

      id = R.ViewIds.container_count_down;
      LinearLayout containerCountDown = ViewBindings.findChildViewById(rootView, id);
      if (containerCountDown == null) {
        break missingId;
      }

      id = R.ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.ViewIds.label_count_down;
      TextView labelCountDown = ViewBindings.findChildViewById(rootView, id);
      if (labelCountDown == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.ViewIds.resendSmsLabel;
      TextView resendSmsLabel = ViewBindings.findChildViewById(rootView, id);
      if (resendSmsLabel == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView, or ClassCastException is thrown.
      return new ActivitySendDeeplinkSmsBinding((ScrollView) rootView, btnResendSms,
          containerCountDown, icon, labelCountDown, labelTitle, resendSmsLabel, toolbarActionbar);
    }
    // Reached only by a break, while id still holds the view that was not found, and
    // getResourceName turns that id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
