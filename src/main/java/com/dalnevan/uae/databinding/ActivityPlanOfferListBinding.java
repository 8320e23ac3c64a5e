/*
 * Binds the plan offer list screen: a RelativeLayout root with a VirginButton, an
 * ExpandingViewPager and its CirclePageIndicator, a progress bar, a ScrollView and a toolbar. The
 * root is exposed twice, as rootView through getRoot and as the public container field. bind
 * resolves six children in a fixed order and returns the holder only when all are found. Otherwise
 * the first absent id is turned into a resource name for the exception. Both inflate methods end
 * in bind, so the same checks apply however the view is created.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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

public final class ActivityPlanOfferListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as the root, cast at the start of bind. A root that is not a RelativeLayout
   * fails there, before any child lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final VirginButton gotItButton;

  @NonNull
  public final ExpandingViewPager pager;

  @NonNull
  public final CirclePageIndicator pagerIndicator;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPlanOfferListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull VirginButton gotItButton,
      @NonNull ExpandingViewPager pager, @NonNull CirclePageIndicator pagerIndicator,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scrollView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.gotItButton = gotItButton;
    this.pager = pager;
    this.pagerIndicator = pagerIndicator;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanOfferListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanOfferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_plan_offer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanOfferListBinding bind(@NonNull View rootView) {
    RelativeLayout container = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.ViewIds.gotItButton;
      VirginButton gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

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

      // The field named progressBar is looked up under the progressView id.
      id = R.ViewIds.progressView;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The scrollView field comes from the child whose id is named rootView. It is found among
      // the root's children, so it is a separate view from the rootView field even though the id
      // shares that name.
      id = R.ViewIds.rootView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, which keeps every @NonNull field of
      // the holder filled.
      return new ActivityPlanOfferListBinding((RelativeLayout) rootView, container, gotItButton,
          pager, pagerIndicator, progressBar, scrollView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
