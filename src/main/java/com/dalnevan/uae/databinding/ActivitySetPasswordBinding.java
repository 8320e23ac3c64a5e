/*
 * Holds the seven required views of the activity_set_password layout, under a LinearLayout root,
 * in final fields: a confirm Button, a TextView for the forgotten-password action, a LinearLayout
 * container, a VirginPasswordEditText, an icon, a rules label and a toolbar. inflate creates the
 * tree and passes its root to bind. bind finds each view by id and throws on the first one absent,
 * so no holder has a null field.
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
import com.dalnevan.uae.view.VirginPasswordEditText;

public final class ActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Declared as a TextView, not a Button. bind assigns it as a TextView, so a layout view of an
   * unrelated class under btn_forgotten_password throws ClassCastException.
   */
  @NonNull
  public final TextView btnForgottenPassword;

  @NonNull
  public final LinearLayout containerPasswordConstrains;

  /**
   * Typed as VirginPasswordEditText, so the view with id et_password must be that class or a
   * subclass of it.
   */
  @NonNull
  public final VirginPasswordEditText etPassword;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView labelPasswordRules;

  @NonNull
  public final Toolbar toolbarActionbar;

  /**
   * Private, so bind is the only caller. It passes the views in its lookup order.
   */
  private ActivitySetPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull TextView btnForgottenPassword, @NonNull LinearLayout containerPasswordConstrains,
      @NonNull VirginPasswordEditText etPassword, @NonNull ImageView icon,
      @NonNull TextView labelPasswordRules, @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnForgottenPassword = btnForgottenPassword;
    this.containerPasswordConstrains = containerPasswordConstrains;
    this.etPassword = etPassword;
    this.icon = icon;
    this.labelPasswordRules = labelPasswordRules;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and addView below attaches. So attachToParent
    // true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Seven lookups, from btn_confirm to toolbar_actionbar, each setting id first. If et_password
    // and label_password_rules are both absent, the message names et_password, the earlier of the
    // two.
    missingId: {
      id = R.ViewIds.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.ViewIds.btn_forgotten_password;
      TextView btnForgottenPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgottenPassword == null) {
        break missingId;
      }

      id = R.ViewIds.container_password_constrains;
      LinearLayout containerPasswordConstrains = ViewBindings.findChildViewById(rootView, id);
      if (containerPasswordConstrains == null) {
        break missingId;
      }

      id = R.ViewIds.et_password;
      // The generic result is cast at this assignment. A plain EditText or another unrelated view
      // under et_password throws ClassCastException before the null check.
      VirginPasswordEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.ViewIds.label_password_rules;
      TextView labelPasswordRules = ViewBindings.findChildViewById(rootView, id);
      if (labelPasswordRules == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // Requires a LinearLayout root, otherwise this cast throws ClassCastException.
      return new ActivitySetPasswordBinding((LinearLayout) rootView, btnConfirm,
          btnForgottenPassword, containerPasswordConstrains, etPassword, icon, labelPasswordRules,
          toolbarActionbar);
    }
    // Reached only by a break, so id is the first view not found. getResourceName turns it into
    // the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
