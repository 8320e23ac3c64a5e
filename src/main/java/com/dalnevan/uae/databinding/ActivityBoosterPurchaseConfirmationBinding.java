/*
 * Binds the views of the booster purchase confirmation layout to typed final fields so callers can
 * reach them without their own id lookups. Callers get an instance from inflate, which builds the
 * layout and hands its root to bind, or by calling bind on a root they already have. bind looks up
 * each required child by id in a fixed order and stops at the first one that is absent, throwing
 * with that id's resource name. Only an instance whose views were all found is ever built, so
 * every field is non-null from the start.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.SquareFrameLayout;

public final class ActivityBoosterPurchaseConfirmationBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is set from the same cast root as the public rootView field, so both
   * refer to one RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final LottieAnimationView animationViewLock;

  @NonNull
  public final Button btnUpdateYourPlan;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final LinearLayout groupsBoosterActionsLayout;

  @NonNull
  public final TextView labelBoostChargedAmount;

  @NonNull
  public final SquareFrameLayout layoutAnimationContainer;

  @NonNull
  public final LinearLayout layoutBody;

  /**
   * Declared as a plain View, so bind does no cast on it and accepts any view type under that id.
   */
  @NonNull
  public final View layoutOverlay;

  @NonNull
  public final LinearLayout layoutUpdatePlanHint;

  /**
   * Not found by id: bind fills it with the root itself, the same instance that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button shareDataButton;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup has returned a
   * view.
   */
  private ActivityBoosterPurchaseConfirmationBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LottieAnimationView animationViewLock, @NonNull Button btnUpdateYourPlan,
      @NonNull Button closeButton, @NonNull Button dismissButton,
      @NonNull LinearLayout groupsBoosterActionsLayout, @NonNull TextView labelBoostChargedAmount,
      @NonNull SquareFrameLayout layoutAnimationContainer, @NonNull LinearLayout layoutBody,
      @NonNull View layoutOverlay, @NonNull LinearLayout layoutUpdatePlanHint,
      @NonNull RelativeLayout rootView, @NonNull Button shareDataButton) {
    this.rootLayout = rootLayout;
    this.animationViewLock = animationViewLock;
    this.btnUpdateYourPlan = btnUpdateYourPlan;
    this.closeButton = closeButton;
    this.dismissButton = dismissButton;
    this.groupsBoosterActionsLayout = groupsBoosterActionsLayout;
    this.labelBoostChargedAmount = labelBoostChargedAmount;
    this.layoutAnimationContainer = layoutAnimationContainer;
    this.layoutBody = layoutBody;
    this.layoutOverlay = layoutOverlay;
    this.layoutUpdatePlanHint = layoutUpdatePlanHint;
    this.rootView = rootView;
    this.shareDataButton = shareDataButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityBoosterPurchaseConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false mean the layout gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoosterPurchaseConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the parent supply layout params, and it makes inflate return
    // the layout's own root instead of the parent, which bind needs; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_booster_purchase_confirmation, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoosterPurchaseConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each break jumps past the return to the error path, with id still holding the lookup that
    // failed.
    missingId: {
      id = R.ViewIds.animation_view_lock_local;
      LottieAnimationView animationViewLock =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationViewLock == null) {
        break missingId;
      }

      id = R.ViewIds.btn_update_your_plan;
      Button btnUpdateYourPlan = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateYourPlan == null) {
        break missingId;
      }

      id = R.ViewIds.closeButton;
      Button closeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.ViewIds.dismissButton;
      Button dismissButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.ViewIds.groupsBoosterActionsLayout;
      LinearLayout groupsBoosterActionsLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupsBoosterActionsLayout == null) {
        break missingId;
      }

      id = R.ViewIds.label_boost_charged_amount;
      TextView labelBoostChargedAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelBoostChargedAmount == null) {
        break missingId;
      }

      id = R.ViewIds.layout_animation_container;
      SquareFrameLayout layoutAnimationContainer =
          (SquareFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAnimationContainer == null) {
        break missingId;
      }

      id = R.ViewIds.layout_body;
      LinearLayout layoutBody = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.ViewIds.layout_overlay;
      View layoutOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverlay == null) {
        break missingId;
      }

      id = R.ViewIds.layout_update_plan_hint;
      LinearLayout layoutUpdatePlanHint =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdatePlanHint == null) {
        break missingId;
      }

      // This cast comes before the last lookup, so a root of the wrong type throws here even when
      // shareDataButton is also absent.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.ViewIds.shareDataButton;
      Button shareDataButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (shareDataButton == null) {
        break missingId;
      }

      // The root is passed twice, once for rootLayout and once as rootView_ for the public
      // rootView field.
      return new ActivityBoosterPurchaseConfirmationBinding((RelativeLayout) rootView,
          animationViewLock, btnUpdateYourPlan, closeButton, dismissButton,
          groupsBoosterActionsLayout, labelBoostChargedAmount, layoutAnimationContainer,
          layoutBody, layoutOverlay, layoutUpdatePlanHint, rootView_, shareDataButton);
    }
    // For example, if closeButton is absent, the first three lookups succeed and id still equals
    // R.ViewIds.closeButton, so the message names that resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
