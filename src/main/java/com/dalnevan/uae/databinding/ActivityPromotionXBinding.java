/*
 * Gives typed access to nine views of the activity_promotion_x layout under a RelativeLayout root.
 * inflate builds the tree and passes it to bind. bind looks up each view by id in a fixed order
 * and constructs the binding only when every one is found. The first missing view stops binding
 * with a NullPointerException that carries the view's resource name.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityPromotionXBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageView even with the btn prefix, so callers get no Button API from it. Likewise,
   * btnHowInvitationWork is a TextView.
   */
  @NonNull
  public final ImageView btnCopyCode;

  @NonNull
  public final TextView btnHowInvitationWork;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final RelativeLayout containerPromoCode;

  @NonNull
  public final ImageView imgPromotion;

  @NonNull
  public final TextView labelPromotionCode;

  @NonNull
  public final TextView labelPromotionDescription;

  @NonNull
  public final TextView labelTerms;

  @NonNull
  public final Toolbar toolbarActionbar;

  /**
   * Private; bind is its only caller and passes views already checked against null.
   */
  private ActivityPromotionXBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnCopyCode, @NonNull TextView btnHowInvitationWork,
      @NonNull Button btnShare, @NonNull RelativeLayout containerPromoCode,
      @NonNull ImageView imgPromotion, @NonNull TextView labelPromotionCode,
      @NonNull TextView labelPromotionDescription, @NonNull TextView labelTerms,
      @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.btnCopyCode = btnCopyCode;
    this.btnHowInvitationWork = btnHowInvitationWork;
    this.btnShare = btnShare;
    this.containerPromoCode = containerPromoCode;
    this.imgPromotion = imgPromotion;
    this.labelPromotionCode = labelPromotionCode;
    this.labelPromotionDescription = labelPromotionDescription;
    this.labelTerms = labelTerms;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the returned root has no parent.
   */
  @NonNull
  public static ActivityPromotionXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. A non-null parent is used for the root's layout params, and
   * addView attaches the root afterwards only when asked, which requires parent to be non-null.
   */
  @NonNull
  public static ActivityPromotionXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_promotion_x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionXBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Lookups run from btn_copy_code to toolbar_actionbar. If both img_promotion and label_terms
    // are missing, img_promotion comes first, so the message names it and label_terms is never
    // looked up.
    missingId: {
      id = R.ViewIds.btn_copy_code;
      // The result is cast to the local's type, so a btn_copy_code view that is not an ImageView
      // throws ClassCastException here instead of reaching the missing-view path.
      ImageView btnCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyCode == null) {
        break missingId;
      }

      id = R.ViewIds.btn_how_invitation_work;
      TextView btnHowInvitationWork = ViewBindings.findChildViewById(rootView, id);
      if (btnHowInvitationWork == null) {
        break missingId;
      }

      id = R.ViewIds.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.ViewIds.container_promo_code;
      RelativeLayout containerPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (containerPromoCode == null) {
        break missingId;
      }

      id = R.ViewIds.img_promotion;
      ImageView imgPromotion = ViewBindings.findChildViewById(rootView, id);
      if (imgPromotion == null) {
        break missingId;
      }

      id = R.ViewIds.label_promotion_code;
      TextView labelPromotionCode = ViewBindings.findChildViewById(rootView, id);
      if (labelPromotionCode == null) {
        break missingId;
      }

      id = R.ViewIds.label_promotion_description;
      TextView labelPromotionDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelPromotionDescription == null) {
        break missingId;
      }

      id = R.ViewIds.label_terms;
      TextView labelTerms = ViewBindings.findChildViewById(rootView, id);
      if (labelTerms == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // All nine lookups passed. The root must also be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new ActivityPromotionXBinding((RelativeLayout) rootView, btnCopyCode,
          btnHowInvitationWork, btnShare, containerPromoCode, imgPromotion, labelPromotionCode,
          labelPromotionDescription, labelTerms, toolbarActionbar);
    }
    // id still holds the value written just before the failed lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
