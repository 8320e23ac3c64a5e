/*
 * Binds the request-driver confirmation layout to typed fields. `inflate` builds the view tree
 * from the layout resource and passes it to `bind`, which looks up nine child views by id in a
 * fixed order. `bind` then hands them, with the root, to the private constructor. A binding is
 * created only when every lookup succeeds; otherwise `bind` throws a NullPointerException naming
 * the first id it could not find. All fields are final, so a binding's views never change after
 * creation.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginProgress;

public final class ActivityRequestDriverForIdVerificationConfirmationBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through `getRoot`; `bind` casts it to
   * RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelDriverRequestButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ScrollView containerRoot;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VirginProgress progressView;

  /**
   * Private, so `bind` is the only way to create an instance and every argument has already passed
   * its null check there.
   */
  private ActivityRequestDriverForIdVerificationConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelDriverRequestButton, @NonNull Button closeButton,
      @NonNull ScrollView containerRoot, @NonNull ImageView qrCodeImage,
      @NonNull TextView bodyLabel, @NonNull TextView emailLabel,
      @NonNull LinearLayout footerLayout, @NonNull Toolbar toolbar,
      @NonNull VirginProgress progressView) {
    this.rootView = rootView;
    this.cancelDriverRequestButton = cancelDriverRequestButton;
    this.closeButton = closeButton;
    this.containerRoot = containerRoot;
    this.qrCodeImage = qrCodeImage;
    this.bodyLabel = bodyLabel;
    this.emailLabel = emailLabel;
    this.footerLayout = footerLayout;
    this.toolbar = toolbar;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a detached view: it passes a null parent and false, so inflation creates no
   * layout params for the root from a parent.
   */
  @NonNull
  public static ActivityRequestDriverForIdVerificationConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestDriverForIdVerificationConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand below, so parent only shapes
    // layout params; when `attachToParent` is true, parent must be non-null because `addView` is
    // called on it.
    View root = inflater.inflate(R.layout.activity_request_driver_for_id_verification_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestDriverForIdVerificationConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup can name the missing view.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below with `id` still holding the
    // id that failed, while full success leaves through the return at the end.
    missingId: {
      id = R.ViewIds.btn_cancel_driver_request;
      // `findChildViewById` returns null when nothing inside `rootView` has this id; lookups run
      // in this order and stop at the first miss, so later views go unchecked.
      Button cancelDriverRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelDriverRequestButton == null) {
        break missingId;
      }

      // Example: if the cancel button is found but `btn_close` is absent, the block exits here
      // with `id` equal to `R.ViewIds.btn_close`, and the error names that view.
      id = R.ViewIds.btn_close;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.ViewIds.container_root;
      ScrollView containerRoot = ViewBindings.findChildViewById(rootView, id);
      if (containerRoot == null) {
        break missingId;
      }

      id = R.ViewIds.img_qr_code;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.ViewIds.label_body;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_email;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.ViewIds.layout_footer;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.ViewIds.view_progress;
      VirginProgress progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a RelativeLayout; any other root type fails here
      // with ClassCastException rather than the missing-view error.
      return new ActivityRequestDriverForIdVerificationConfirmationBinding((RelativeLayout) rootView,
          cancelDriverRequestButton, closeButton, containerRoot, qrCodeImage, bodyLabel, emailLabel,
          footerLayout, toolbar, progressView);
    }
    // Reached only through a break: it turns the failed id into its resource name so the message
    // identifies which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
