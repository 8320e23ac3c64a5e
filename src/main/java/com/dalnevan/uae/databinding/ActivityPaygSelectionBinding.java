/*
 * Binds the activity_payg_selection layout, exposing its RelativeLayout root and ten more views as
 * final fields. inflate builds the tree and hands its root to bind, which resolves the views in a
 * fixed order and constructs the binding only if every lookup succeeds. Unlike the other children,
 * mainContainer is not found by id: it is the root itself, cast to RelativeLayout, so the rootView
 * and mainContainer fields hold the same object. A separate ScrollView found under the id rootView
 * is stored as scrollRootView. The first absent id is reported by resource name in a
 * NullPointerException.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.viewpagerindicator.CirclePageIndicator;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.ExpandingViewPager;
import com.dalnevan.uae.view.VirginButton;

public final class ActivityPaygSelectionBinding implements ViewBinding {
  /**
   * Same object as mainContainer; bind passes the cast root for both constructor arguments.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * App-specific VirginButton; bind requires it to be present like the standard widgets.
   */
  @NonNull
  public final VirginButton confirmPayAsYouGoButton;

  @NonNull
  public final LinearLayout containerPayg;

  /**
   * Not found by lookup; it is the root view, so getRoot() == mainContainer holds for every
   * instance.
   */
  @NonNull
  public final RelativeLayout mainContainer;

  /**
   * ExpandingViewPager is an app view type; its paging behaviour is not defined in this class.
   */
  @NonNull
  public final ExpandingViewPager pager;

  @NonNull
  public final CirclePageIndicator pagerIndicator;

  @NonNull
  public final LinearLayout payAsYouGoBoostersLayout;

  /**
   * Declared as a CheckBox, so it carries a checked state rather than plain button behaviour.
   */
  @NonNull
  public final CheckBox payAsYouGoBoostersToggleButton;

  @NonNull
  public final RadioGroup paygRechargeValuesRadioGroup;

  @NonNull
  public final ProgressBar progressView;

  /**
   * A descendant ScrollView found by the id named rootView, distinct from the binding's private
   * rootView field; getRoot() returns the RelativeLayout, not this ScrollView.
   */
  @NonNull
  public final ScrollView scrollRootView;

  @NonNull
  public final Toolbar toolbarActionbar;

  /**
   * The first and fourth parameters receive the same view from bind.
   */
  private ActivityPaygSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull VirginButton confirmPayAsYouGoButton, @NonNull LinearLayout containerPayg,
      @NonNull RelativeLayout mainContainer, @NonNull ExpandingViewPager pager,
      @NonNull CirclePageIndicator pagerIndicator, @NonNull LinearLayout payAsYouGoBoostersLayout,
      @NonNull CheckBox payAsYouGoBoostersToggleButton,
      @NonNull RadioGroup paygRechargeValuesRadioGroup, @NonNull ProgressBar progressView,
      @NonNull ScrollView scrollRootView, @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.confirmPayAsYouGoButton = confirmPayAsYouGoButton;
    this.containerPayg = containerPayg;
    this.mainContainer = mainContainer;
    this.pager = pager;
    this.pagerIndicator = pagerIndicator;
    this.payAsYouGoBoostersLayout = payAsYouGoBoostersLayout;
    this.payAsYouGoBoostersToggleButton = payAsYouGoBoostersToggleButton;
    this.paygRechargeValuesRadioGroup = paygRechargeValuesRadioGroup;
    this.progressView = progressView;
    this.scrollRootView = scrollRootView;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaygSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaygSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root rather than parent, which bind then casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.activity_payg_selection, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaygSelectionBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks here with id holding the missing view's id; success returns from
    // inside the block.
    missingId: {
      // Lookups run in field order, so when several ids are absent the exception names the
      // earliest, e.g. confirmPayAsYouGoButton before pager.
      id = R.ViewIds.confirmPayAsYouGoButton;
      VirginButton confirmPayAsYouGoButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmPayAsYouGoButton == null) {
        break missingId;
      }

      id = R.ViewIds.container_payg;
      LinearLayout containerPayg = ViewBindings.findChildViewById(rootView, id);
      if (containerPayg == null) {
        break missingId;
      }

      // The cast runs mid-sequence, after two lookups have already passed, so a non-RelativeLayout
      // root throws ClassCastException here before pager is checked.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      id = R.ViewIds.pager;
      ExpandingViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.ViewIds.pagerIndicator;
      CirclePageIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.ViewIds.payAsYouGoBoostersLayout;
      LinearLayout payAsYouGoBoostersLayout = ViewBindings.findChildViewById(rootView, id);
      if (payAsYouGoBoostersLayout == null) {
        break missingId;
      }

      id = R.ViewIds.payAsYouGoBoostersToggleButton;
      CheckBox payAsYouGoBoostersToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (payAsYouGoBoostersToggleButton == null) {
        break missingId;
      }

      id = R.ViewIds.paygRechargeValuesRadioGroup;
      RadioGroup paygRechargeValuesRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (paygRechargeValuesRadioGroup == null) {
        break missingId;
      }

      id = R.ViewIds.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The id named rootView is searched among the root's descendants and stored in
      // scrollRootView.
      id = R.ViewIds.rootView;
      ScrollView scrollRootView = ViewBindings.findChildViewById(rootView, id);
      if (scrollRootView == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // mainContainer is passed twice: once as the binding's root and once as the mainContainer
      // field.
      return new ActivityPaygSelectionBinding(mainContainer, confirmPayAsYouGoButton,
          containerPayg, mainContainer, pager, pagerIndicator, payAsYouGoBoostersLayout,
          payAsYouGoBoostersToggleButton, paygRechargeValuesRadioGroup, progressView,
          scrollRootView, toolbarActionbar);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
