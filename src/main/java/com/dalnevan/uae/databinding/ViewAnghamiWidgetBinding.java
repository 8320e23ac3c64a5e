/*
 * Binds a widget layout whose RelativeLayout root holds four LinearLayout sections (available,
 * upsell, failed payment, failed plan payment), each with its own footer label. The root also
 * holds price and renewal labels, a dismiss image and a manage button of the app's custom button
 * type. bind looks up all twelve child views in a fixed order and stops at the first one missing,
 * throwing an exception that names its resource. inflate builds the tree and delegates to bind.
 * getRoot and contentRoot return the same object.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class ViewAnghamiWidgetBinding implements ViewBinding {
  /**
   * The view that getRoot returns; bind passes the same instance as contentRoot, so the two fields
   * always hold the same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView availableFooterLabel;

  @NonNull
  public final LinearLayout availableLayout;

  @NonNull
  public final ImageView dismissImage;

  @NonNull
  public final VirginButton manageButton;

  @NonNull
  public final TextView failedPaymentFooterLabel;

  @NonNull
  public final LinearLayout failedPaymentLayout;

  @NonNull
  public final TextView failedPlanPaymentFooterLabel;

  @NonNull
  public final LinearLayout failedPlanPaymentLayout;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView renewalDetailsLabel;

  /**
   * Not looked up by id: bind assigns the root view itself here, so there is no child with this
   * role to go missing.
   */
  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final TextView upsellFooterLabel;

  @NonNull
  public final LinearLayout upsellLayout;

  /**
   * Private, so instances come only from bind, which checks every view for null before calling it.
   */
  private ViewAnghamiWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView availableFooterLabel, @NonNull LinearLayout availableLayout,
      @NonNull ImageView dismissImage, @NonNull VirginButton manageButton,
      @NonNull TextView failedPaymentFooterLabel, @NonNull LinearLayout failedPaymentLayout,
      @NonNull TextView failedPlanPaymentFooterLabel,
      @NonNull LinearLayout failedPlanPaymentLayout, @NonNull TextView priceLabel,
      @NonNull TextView renewalDetailsLabel, @NonNull RelativeLayout contentRoot,
      @NonNull TextView upsellFooterLabel, @NonNull LinearLayout upsellLayout) {
    this.rootView = rootView;
    this.availableFooterLabel = availableFooterLabel;
    this.availableLayout = availableLayout;
    this.dismissImage = dismissImage;
    this.manageButton = manageButton;
    this.failedPaymentFooterLabel = failedPaymentFooterLabel;
    this.failedPaymentLayout = failedPaymentLayout;
    this.failedPlanPaymentFooterLabel = failedPlanPaymentFooterLabel;
    this.failedPlanPaymentLayout = failedPlanPaymentLayout;
    this.priceLabel = priceLabel;
    this.renewalDetailsLabel = renewalDetailsLabel;
    this.contentRoot = contentRoot;
    this.upsellFooterLabel = upsellFooterLabel;
    this.upsellLayout = upsellLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnghamiWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnghamiWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the return value is this layout's root; whether to
    // attach is decided just below.
    View root = inflater.inflate(R.layout.view_anghami_widget, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnghamiWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so a failed lookup breaks out with id
    // naming exactly that view; for example, if priceLabel is absent, the first eight lookups
    // succeed, the ninth fails, and the message reports priceLabel's id.
    missingId: {
      id = R.id.availableFooterLabel;
      TextView availableFooterLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableFooterLabel == null) {
        break missingId;
      }

      id = R.id.availableLayout;
      LinearLayout availableLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableLayout == null) {
        break missingId;
      }

      // Here the field names differ from the layout ids: btn_dismiss feeds dismissImage and
      // btn_manage feeds manageButton, so renaming a field does not change which view is found.
      id = R.id.btn_dismiss;
      ImageView dismissImage = ViewBindings.findChildViewById(rootView, id);
      if (dismissImage == null) {
        break missingId;
      }

      id = R.id.btn_manage;
      // findChildViewById infers its return type from the variable, so a view of some other class
      // under this id fails with ClassCastException here rather than with the missing-view error.
      VirginButton manageButton = ViewBindings.findChildViewById(rootView, id);
      if (manageButton == null) {
        break missingId;
      }

      id = R.id.failedPaymentFooterLabel;
      TextView failedPaymentFooterLabel = ViewBindings.findChildViewById(rootView, id);
      if (failedPaymentFooterLabel == null) {
        break missingId;
      }

      id = R.id.failedPaymentLayout;
      LinearLayout failedPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedPaymentLayout == null) {
        break missingId;
      }

      id = R.id.failedPlanPaymentFooterLabel;
      TextView failedPlanPaymentFooterLabel = ViewBindings.findChildViewById(rootView, id);
      if (failedPlanPaymentFooterLabel == null) {
        break missingId;
      }

      id = R.id.failedPlanPaymentLayout;
      LinearLayout failedPlanPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedPlanPaymentLayout == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.renewalDetailsLabel;
      TextView renewalDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (renewalDetailsLabel == null) {
        break missingId;
      }

      // This step cannot break out; a root that is not a RelativeLayout throws ClassCastException
      // here instead.
      RelativeLayout contentRoot = (RelativeLayout) rootView;

      id = R.id.upsellFooterLabel;
      TextView upsellFooterLabel = ViewBindings.findChildViewById(rootView, id);
      if (upsellFooterLabel == null) {
        break missingId;
      }

      id = R.id.upsellLayout;
      LinearLayout upsellLayout = ViewBindings.findChildViewById(rootView, id);
      if (upsellLayout == null) {
        break missingId;
      }

      return new ViewAnghamiWidgetBinding((RelativeLayout) rootView, availableFooterLabel,
          availableLayout, dismissImage, manageButton, failedPaymentFooterLabel, failedPaymentLayout,
          failedPlanPaymentFooterLabel, failedPlanPaymentLayout, priceLabel, renewalDetailsLabel,
          contentRoot, upsellFooterLabel, upsellLayout);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
