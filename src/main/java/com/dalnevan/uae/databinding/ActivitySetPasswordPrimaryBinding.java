/*
 * Binds the set-password screen's layout to typed fields for its confirm button, password field,
 * email and rules labels, constraints container, status spacer and toolbar, so callers look each
 * view up only once. The two inflate overloads load the layout and pass the new root to bind;
 * callers that already own a view tree can call bind directly. bind looks up eight child ids in a
 * fixed order and builds the object only when all of them are found, otherwise it throws naming
 * the first id that is absent. Every field is final, so a binding keeps pointing at the views
 * found when it was created.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.StatusBarSpacer;
import com.dalnevan.uae.view.VirginPasswordEditText;

public final class ActivitySetPasswordPrimaryBinding implements ViewBinding {
  /**
   * The layout's top view, exposed only through getRoot; bind casts the view it is given to
   * FrameLayout, so a root of another type throws ClassCastException once the lookups pass.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout containerPasswordConstrains;

  @NonNull
  public final VirginPasswordEditText etPassword;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelEmailHeader;

  @NonNull
  public final TextView labelPasswordRules;

  @NonNull
  public final StatusBarSpacer statusSpacer;

  @NonNull
  public final Toolbar toolbarActionbar;

  /**
   * Private so instances come only from bind, which passes a constructor argument only after its
   * lookup returned a non-null view.
   */
  private ActivitySetPasswordPrimaryBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnConfirm, @NonNull LinearLayout containerPasswordConstrains,
      @NonNull VirginPasswordEditText etPassword, @NonNull TextView labelEmail,
      @NonNull TextView labelEmailHeader, @NonNull TextView labelPasswordRules,
      @NonNull StatusBarSpacer statusSpacer, @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.containerPasswordConstrains = containerPasswordConstrains;
    this.etPassword = etPassword;
    this.labelEmail = labelEmail;
    this.labelEmailHeader = labelEmailHeader;
    this.labelPasswordRules = labelPasswordRules;
    this.statusSpacer = statusSpacer;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root by passing a null parent and false, so the caller must place getRoot
   * into a hierarchy or set it as content.
   */
  @NonNull
  public static ActivitySetPasswordPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters and the addView below does the attaching; with attachToParent true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_set_password_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root is added, so a missing view still throws even though parent
    // already holds the new root.
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordPrimaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves the failing id in id; the
    // order of the checks decides which id is reported when several are missing.
    missingId: {
      id = R.ViewIds.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.ViewIds.container_password_constrains;
      LinearLayout containerPasswordConstrains = ViewBindings.findChildViewById(rootView, id);
      if (containerPasswordConstrains == null) {
        break missingId;
      }

      id = R.ViewIds.et_password;
      VirginPasswordEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.ViewIds.label_email;
      TextView labelEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelEmail == null) {
        break missingId;
      }

      id = R.ViewIds.label_email_header;
      TextView labelEmailHeader = ViewBindings.findChildViewById(rootView, id);
      if (labelEmailHeader == null) {
        break missingId;
      }

      id = R.ViewIds.label_password_rules;
      TextView labelPasswordRules = ViewBindings.findChildViewById(rootView, id);
      if (labelPasswordRules == null) {
        break missingId;
      }

      id = R.ViewIds.status_spacer;
      StatusBarSpacer statusSpacer = ViewBindings.findChildViewById(rootView, id);
      if (statusSpacer == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      return new ActivitySetPasswordPrimaryBinding((FrameLayout) rootView, btnConfirm,
          containerPasswordConstrains, etPassword, labelEmail, labelEmailHeader, labelPasswordRules,
          statusSpacer, toolbarActionbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name of the form
    // package:id/entry, giving a message that ends in id/btn_confirm when the confirm button is
    // the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
