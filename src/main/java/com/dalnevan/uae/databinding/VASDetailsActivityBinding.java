/*
 * Declares the views of the activity_vas_details layout as public final fields and offers static
 * inflate and bind entry points. The fields include custom price, strikethrough price, payment and
 * button views. The Impl subclass resolves the views and passes them to the protected constructor,
 * which stores each one as given. Overloads without a component fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads that take one. Those end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the activity_vas_details layout id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.DiagonalStrikethroughTextView;
import com.dalnevan.uae.view.GreenSwitch;
import com.dalnevan.uae.view.PriceTextView;
import com.dalnevan.uae.view.VirginButton;
import com.dalnevan.uae.view.VirginPaymentView;

public abstract class VASDetailsActivityBinding extends ViewDataBinding {
  /**
   * Root of the layout, filled from slot 0 of the mapped views rather than from an id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View gradientBackgroundView;

  @NonNull
  public final DiagonalStrikethroughTextView originalPriceLabel;

  @NonNull
  public final VirginPaymentView paymentView;

  @NonNull
  public final RelativeLayout platformsLayout;

  /**
   * Also typed as plain View, so callers can change visibility or layout but reach nothing
   * view-specific without a cast.
   */
  @NonNull
  public final View platformsSeparator;

  @NonNull
  public final TextView platformsTitleLabel;

  @NonNull
  public final PriceTextView priceLabel;

  @NonNull
  public final VirginButton primaryButton;

  @NonNull
  public final TextView renewalInfoLabel;

  @NonNull
  public final LinearLayout renewalInfoLayout;

  @NonNull
  public final VirginButton secondaryButton;

  @NonNull
  public final LinearLayout supportedPlatformsContainer;

  @NonNull
  public final LinearLayout supportedPlatformsIconsContainer;

  /**
   * Resolved under the toolbar_actionbar id, not an id named toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout usefulInfoLayout;

  /**
   * Only the RecyclerView is bound here, so an adapter and layout manager have to be attached by
   * whoever uses this binding.
   */
  @NonNull
  public final RecyclerView usefulInfoRecycler;

  @NonNull
  public final TextView usefulInfoTitleLabel;

  @NonNull
  public final TextView vasDescriptionLabel;

  @NonNull
  public final ImageView vasLogoImage;

  @NonNull
  public final TextView vasNameLabel;

  @NonNull
  public final GreenSwitch vatToggle;

  @NonNull
  public final LinearLayout vatToggleLayout;

  /**
   * _localFieldCount goes to ViewDataBinding, and the subclass passes 0. The view arguments follow
   * field declaration order, which differs from the slot order the subclass maps them in.
   */
  protected VASDetailsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, View gradientBackgroundView,
      DiagonalStrikethroughTextView originalPriceLabel, VirginPaymentView paymentView,
      RelativeLayout platformsLayout, View platformsSeparator, TextView platformsTitleLabel,
      PriceTextView priceLabel, VirginButton primaryButton, TextView renewalInfoLabel,
      LinearLayout renewalInfoLayout, VirginButton secondaryButton,
      LinearLayout supportedPlatformsContainer, LinearLayout supportedPlatformsIconsContainer,
      Toolbar toolbar, LinearLayout usefulInfoLayout, RecyclerView usefulInfoRecycler,
      TextView usefulInfoTitleLabel, TextView vasDescriptionLabel, ImageView vasLogoImage,
      TextView vasNameLabel, GreenSwitch vatToggle, LinearLayout vatToggleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.gradientBackgroundView = gradientBackgroundView;
    this.originalPriceLabel = originalPriceLabel;
    this.paymentView = paymentView;
    this.platformsLayout = platformsLayout;
    this.platformsSeparator = platformsSeparator;
    this.platformsTitleLabel = platformsTitleLabel;
    this.priceLabel = priceLabel;
    this.primaryButton = primaryButton;
    this.renewalInfoLabel = renewalInfoLabel;
    this.renewalInfoLayout = renewalInfoLayout;
    this.secondaryButton = secondaryButton;
    this.supportedPlatformsContainer = supportedPlatformsContainer;
    this.supportedPlatformsIconsContainer = supportedPlatformsIconsContainer;
    this.toolbar = toolbar;
    this.usefulInfoLayout = usefulInfoLayout;
    this.usefulInfoRecycler = usefulInfoRecycler;
    this.usefulInfoTitleLabel = usefulInfoTitleLabel;
    this.vasDescriptionLabel = vasDescriptionLabel;
    this.vasLogoImage = vasLogoImage;
    this.vasNameLabel = vasNameLabel;
    this.vatToggle = vatToggle;
    this.vatToggleLayout = vatToggleLayout;
  }

  @NonNull
  public static VASDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VASDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VASDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is fixed to null and attaching to false, so the returned root has no layout
    // params from a container.
    return ViewDataBinding.<VASDetailsActivityBinding>inflateInternal(inflater, R.layout.activity_vas_details, null, false, component);
  }

  @Deprecated
  @NonNull
  public static VASDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater, so any attaching is done there, not by
    // this class.
    return ViewDataBinding.<VASDetailsActivityBinding>inflateInternal(inflater, R.layout.activity_vas_details, root, attachToRoot, component);
  }

  public static VASDetailsActivityBinding bind(@NonNull View view) {
    // For a view already inflated from activity_vas_details, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VASDetailsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the binding class, and the cast narrows its general
    // ViewDataBinding result to this type.
    return (VASDetailsActivityBinding)bind(component, view, R.layout.activity_vas_details);
  }
}
