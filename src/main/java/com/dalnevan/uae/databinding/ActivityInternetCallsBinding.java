/*
 * Declares the view fields and factory methods for the data-binding layout
 * activity_internet_calls. The class is abstract: every inflate and bind overload forwards to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and a binding
 * component, and those library calls create the concrete subclass, which is then cast back to this
 * type. The subclass hands each found view to the protected constructor, which only stores them in
 * final fields. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.nex3z.flowlayout.FlowLayout;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.DiagonalStrikethroughTextView;
import com.dalnevan.uae.view.PriceTextView;
import com.dalnevan.uae.view.StatusBarSpacer;
import com.dalnevan.uae.view.VirginPaymentView;

public abstract class ActivityInternetCallsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout bubbleView;

  @NonNull
  public final TextView confirmationDescLabel;

  @NonNull
  public final LinearLayout containerCongratulation;

  @NonNull
  public final FlowLayout containerSupportedApps;

  @NonNull
  public final RelativeLayout containerUnsubscribe;

  @NonNull
  public final FlowLayout containerVoipIcons;

  @NonNull
  public final TextView descLabel;

  /**
   * Bound from the id InfoBulbicon; although declared among the other info views, it is the first
   * view parameter of the constructor.
   */
  @NonNull
  public final ImageView infoBulbIcon;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView infoLabel;

  @NonNull
  public final TextView infoPopupLabel;

  @NonNull
  public final TextView planDescLabel;

  @NonNull
  public final DiagonalStrikethroughTextView planOriginalPriceLabel;

  @NonNull
  public final PriceTextView planTitleLabel;

  /**
   * Not the binding root despite its name: getRoot, inherited from ViewDataBinding, returns the
   * view passed as _root, while this field is a separate RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final StatusBarSpacer statusSpacer;

  @NonNull
  public final Button subscribeConfirmationButton;

  @NonNull
  public final LottieAnimationView subscribeLottieAnimationView;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button unsubscribeConfirmationButton;

  @NonNull
  public final TextView unsubscribeDescLabel;

  @NonNull
  public final LottieAnimationView unsubscribeLottieAnimationView;

  @NonNull
  public final TextView unsubscribeSubtitleLabel;

  @NonNull
  public final View view4;

  @NonNull
  public final VirginPaymentView viewPayment;

  /**
   * Parameters are positional and their order differs from the field order, starting with
   * infoBulbIcon, so callers must match this exact sequence; swapping two views of the same type
   * would still compile and wire the wrong views. _localFieldCount tells ViewDataBinding how many
   * observable fields it must track.
   */
  protected ActivityInternetCallsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView infoBulbIcon, ImageView backgroundImage, FrameLayout bottomContainer,
      Button btnConfirm, ConstraintLayout bubbleView, TextView confirmationDescLabel,
      LinearLayout containerCongratulation, FlowLayout containerSupportedApps,
      RelativeLayout containerUnsubscribe, FlowLayout containerVoipIcons, TextView descLabel,
      ImageView infoIcon, TextView infoLabel, TextView infoPopupLabel,
      TextView planDescLabel, DiagonalStrikethroughTextView planOriginalPriceLabel,
      PriceTextView planTitleLabel, RelativeLayout rootView, StatusBarSpacer statusSpacer,
      Button subscribeConfirmationButton, LottieAnimationView subscribeLottieAnimationView,
      TextView textView37, TextView titleLabel, Toolbar toolbar, Button unsubscribeConfirmationButton,
      TextView unsubscribeDescLabel, LottieAnimationView unsubscribeLottieAnimationView,
      TextView unsubscribeSubtitleLabel, View view4, VirginPaymentView viewPayment) {
    // The base constructor must run first; it keeps the component and the root that getRoot later
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.bottomContainer = bottomContainer;
    this.btnConfirm = btnConfirm;
    this.bubbleView = bubbleView;
    this.confirmationDescLabel = confirmationDescLabel;
    this.containerCongratulation = containerCongratulation;
    this.containerSupportedApps = containerSupportedApps;
    this.containerUnsubscribe = containerUnsubscribe;
    this.containerVoipIcons = containerVoipIcons;
    this.descLabel = descLabel;
    this.infoBulbIcon = infoBulbIcon;
    this.infoIcon = infoIcon;
    this.infoLabel = infoLabel;
    this.infoPopupLabel = infoPopupLabel;
    this.planDescLabel = planDescLabel;
    this.planOriginalPriceLabel = planOriginalPriceLabel;
    this.planTitleLabel = planTitleLabel;
    this.rootView = rootView;
    this.statusSpacer = statusSpacer;
    this.subscribeConfirmationButton = subscribeConfirmationButton;
    this.subscribeLottieAnimationView = subscribeLottieAnimationView;
    this.textView37 = textView37;
    this.titleLabel = titleLabel;
    this.toolbar = toolbar;
    this.unsubscribeConfirmationButton = unsubscribeConfirmationButton;
    this.unsubscribeDescLabel = unsubscribeDescLabel;
    this.unsubscribeLottieAnimationView = unsubscribeLottieAnimationView;
    this.unsubscribeSubtitleLabel = unsubscribeSubtitleLabel;
    this.view4 = view4;
    this.viewPayment = viewPayment;
  }

  @Deprecated
  public static ActivityInternetCallsBinding bindComponent(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the concrete class for this layout id and binds it to view;
    // the cast narrows its base return type.
    return (ActivityInternetCallsBinding)bind(component, view, R.layout.activity_internet_calls);
  }

  public static ActivityInternetCallsBinding bind(@NonNull View view) {
    // Uses the app-wide default component, which stays null unless one is set through
    // DataBindingUtil.
    return bindComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInternetCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component-taking form with the default component; attachToRoot true adds the
    // inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInternetCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds the result; the cast is needed because it
    // returns the base ViewDataBinding type.
    return (ActivityInternetCallsBinding)inflateInternal(inflater, R.layout.activity_internet_calls, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInternetCallsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: no parent, not attached, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInternetCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the layout is inflated detached and gets no layout params from a
    // parent.
    return (ActivityInternetCallsBinding)inflateInternal(inflater, R.layout.activity_internet_calls, null, false, component);
  }
}
