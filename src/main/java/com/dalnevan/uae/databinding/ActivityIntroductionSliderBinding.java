/*
 * Binds the introduction slider activity layout to typed fields: a start button, a ViewPager with
 * its CirclePageIndicator, a status bar spacer, and contentLayout, which is the LinearLayout root
 * itself. inflate inflates the layout without letting the inflater attach it, then passes the root
 * to bind. bind looks up four children by id inside a labeled block and turns the first missing
 * one into a NullPointerException naming its resource.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.StatusBarSpacer;

public final class ActivityIntroductionSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStart;

  /**
   * Not a separate child view: bind assigns the root here, so this is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final CirclePageIndicator pagerIndicator;

  @NonNull
  public final StatusBarSpacer statusSpacer;

  private ActivityIntroductionSliderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnStart, @NonNull LinearLayout contentLayout, @NonNull ViewPager pager,
      @NonNull CirclePageIndicator pagerIndicator, @NonNull StatusBarSpacer statusSpacer) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.contentLayout = contentLayout;
    this.pager = pager;
    this.pagerIndicator = pagerIndicator;
    this.statusSpacer = statusSpacer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroductionSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's XML layout params are not resolved against a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroductionSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView so that bind receives the inflated root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_introduction_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroductionSliderBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks to the error path after this block, with id still set
    // to that lookup's id.
    missingId: {
      id = R.ViewId.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // Cast before the pager lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when btn_start was found.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.ViewId.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.ViewId.pager_indicator;
      CirclePageIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.ViewId.status_spacer;
      StatusBarSpacer statusSpacer = ViewBindings.findChildViewById(rootView, id);
      if (statusSpacer == null) {
        break missingId;
      }

      return new ActivityIntroductionSliderBinding((LinearLayout) rootView, btnStart, contentLayout,
          pager, pagerIndicator, statusSpacer);
    }
    // Reached only by a break. For example, if only the spacer is absent, id holds
    // R.ViewId.status_spacer and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
