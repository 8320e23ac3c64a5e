/*
 * Binds the welcome screen. inflate builds the tree from its layout resource, and bind collects
 * eight required children plus the root into final fields for the screen to read. The children are
 * a fingerprint image button, three custom buttons, a terms label, a logo image, a status-bar
 * spacer and a toolbar, while contentLayout is the root RelativeLayout itself. bind checks them in
 * declaration order and stops at the first absent one, reporting its resource name in a
 * NullPointerException, so a returned binding never holds null views.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.StatusBarSpacer;
import com.dalnevan.uae.view.VirginButton;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton fingerprintButton;

  @NonNull
  public final VirginButton loginButton;

  @NonNull
  public final VirginButton moreInfoButton;

  @NonNull
  public final VirginButton startButton;

  @NonNull
  public final TextView termsLabel;

  @NonNull
  public final ImageView logoImage;

  /**
   * Not a child lookup. bind sets this to the cast root, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final StatusBarSpacer statusBarSpacer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityWelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton fingerprintButton, @NonNull VirginButton loginButton,
      @NonNull VirginButton moreInfoButton, @NonNull VirginButton startButton,
      @NonNull TextView termsLabel, @NonNull ImageView logoImage,
      @NonNull RelativeLayout contentLayout, @NonNull StatusBarSpacer statusBarSpacer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fingerprintButton = fingerprintButton;
    this.loginButton = loginButton;
    this.moreInfoButton = moreInfoButton;
    this.startButton = startButton;
    this.termsLabel = termsLabel;
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
    this.statusBarSpacer = statusBarSpacer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters. The root is added by hand when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still in "id".
    int id;
    // Lookup order matters for the error message. With btn_login and status_spacer both absent,
    // the exception names btn_login, because the block is left at the first failure.
    missingId: {
      id = R.id.btn_fingerprint;
      ImageButton fingerprintButton = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintButton == null) {
        break missingId;
      }

      id = R.id.btn_login;
      VirginButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.btn_more_info;
      VirginButton moreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoButton == null) {
        break missingId;
      }

      id = R.id.btn_start;
      VirginButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.label_terms;
      TextView termsLabel = ViewBindings.findChildViewById(rootView, id);
      if (termsLabel == null) {
        break missingId;
      }

      id = R.id.logo_virgin_white_small;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // The cast sits in the middle of the sequence. A root that is not a RelativeLayout throws
      // ClassCastException only after the first six lookups have passed.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.status_spacer;
      StatusBarSpacer statusBarSpacer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpacer == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All nine views are known to be present here. The root is cast a second time for the
      // private rootView.
      return new ActivityWelcomeBinding((RelativeLayout) rootView, fingerprintButton, loginButton,
          moreInfoButton, startButton, termsLabel, logoImage, contentLayout, statusBarSpacer,
          toolbar);
    }
    // Only reachable through a break. It resolves the int id to its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
