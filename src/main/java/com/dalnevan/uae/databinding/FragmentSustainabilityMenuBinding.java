/*
 * Binds the fragment_sustainability_menu layout's header, two buttons, tab strip and pager to
 * typed fields. inflate always feeds the inflated root to bind, which checks five children by id
 * and casts the root once partway through. On a missing child, bind throws a NullPointerException
 * naming its id. The root must be a ConstraintLayout, and it is reachable both through getRoot and
 * through the public rootLayout field.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.ExpandingViewPager;
import com.dalnevan.uae.view.RecyclerTabLayout;
import com.dalnevan.uae.view.VirginButton;
import com.dalnevan.uae.view.VirginTextView;

public final class FragmentSustainabilityMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to rootLayout, since bind casts the same root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VirginButton countMeInButton;

  @NonNull
  public final VirginTextView headerLabel;

  @NonNull
  public final VirginButton learnMoreButton;

  /**
   * Not a lookup result but the root view itself, so any change made through it also affects
   * getRoot's view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * slidesTabLayout and slidesViewPager are app view classes; the layout must declare these exact
   * types or subclasses, or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final RecyclerTabLayout slidesTabLayout;

  @NonNull
  public final ExpandingViewPager slidesViewPager;

  private FragmentSustainabilityMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull VirginButton countMeInButton, @NonNull VirginTextView headerLabel,
      @NonNull VirginButton learnMoreButton, @NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerTabLayout slidesTabLayout, @NonNull ExpandingViewPager slidesViewPager) {
    this.rootView = rootView;
    this.countMeInButton = countMeInButton;
    this.headerLabel = headerLabel;
    this.learnMoreButton = learnMoreButton;
    this.rootLayout = rootLayout;
    this.slidesTabLayout = slidesTabLayout;
    this.slidesViewPager = slidesViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSustainabilityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root's layout params from the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSustainabilityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the layout root, not the parent, reaches bind; attaching is
    // done below only on request.
    View root = inflater.inflate(R.layout.fragment_sustainability_menu, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSustainabilityMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id changes before every lookup, so a break reports the first missing view in this order and
    // skips the rest.
    missingId: {
      id = R.ViewIds.countMeInButton;
      VirginButton countMeInButton = ViewBindings.findChildViewById(rootView, id);
      if (countMeInButton == null) {
        break missingId;
      }

      id = R.ViewIds.headerLabel;
      VirginTextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.ViewIds.learnMoreButton;
      VirginButton learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      // Cast after the first three lookups; a root of any other type throws ClassCastException
      // here, before slidesTabLayout or slidesViewPager is searched.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.ViewIds.slidesTabLayout;
      RecyclerTabLayout slidesTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidesTabLayout == null) {
        break missingId;
      }

      id = R.ViewIds.slidesViewPager;
      ExpandingViewPager slidesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (slidesViewPager == null) {
        break missingId;
      }

      // Reached only after all five lookups pass; the root is cast again for rootView, yielding
      // the same object as rootLayout.
      return new FragmentSustainabilityMenuBinding((ConstraintLayout) rootView, countMeInButton,
          headerLabel, learnMoreButton, rootLayout, slidesTabLayout, slidesViewPager);
    }
    // id holds the value from the lookup that failed; it is turned into a resource name for a
    // readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
