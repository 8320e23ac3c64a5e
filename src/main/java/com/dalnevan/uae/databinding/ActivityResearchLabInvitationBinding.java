/*
 * Binds the research-lab invitation layout to typed fields. `inflate` builds the tree and `bind`
 * casts the root, then looks up four child views by id in a fixed order before calling the private
 * constructor. The pager and its dot indicator are returned as separate fields, and nothing here
 * links them. The first missing view ends binding with a NullPointerException naming its id.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.ExpandingViewPager;
import com.dalnevan.uae.view.VirginButton;

public final class ActivityResearchLabInvitationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as `rootView`, taken from the cast root in `bind` rather than found by id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final VirginButton optInButton;

  @NonNull
  public final ExpandingViewPager pager;

  @NonNull
  public final DotsIndicator pagerIndicator;

  @NonNull
  public final Toolbar toolbar;

  private ActivityResearchLabInvitationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull VirginButton optInButton,
      @NonNull ExpandingViewPager pager, @NonNull DotsIndicator pagerIndicator,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.optInButton = optInButton;
    this.pager = pager;
    this.pagerIndicator = pagerIndicator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResearchLabInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResearchLabInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the view is added by hand, so a true `attachToParent` needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_research_lab_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResearchLabInvitationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup can name the missing view.
    int id;
    // A failed lookup breaks to the throw after this block, with `id` holding the id that failed.
    missingId: {
      // Cast happens first, so a non-RelativeLayout root fails with ClassCastException before any
      // lookup runs.
      final RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.ViewIds.optInButton;
      VirginButton optInButton = ViewBindings.findChildViewById(rootView, id);
      if (optInButton == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if both `pager` and `pagerIndicator` were absent, the
      // error names `pager` because it is checked first.
      id = R.ViewIds.pager;
      ExpandingViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.ViewIds.pagerIndicator;
      DotsIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // `rootView` and `rootLayout` are the same object, passed twice so both fields are set.
      return new ActivityResearchLabInvitationBinding((RelativeLayout) rootView, rootLayout,
          optInButton, pager, pagerIndicator, toolbar);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
