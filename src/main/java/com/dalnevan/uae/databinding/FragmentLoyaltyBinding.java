/*
 * Binds the fragment_loyalty layout, whose NestedScrollView root holds a background image, a top
 * layout with its guideline, a points gauge, two text views and a RecyclerView. Both inflate
 * overloads inflate the layout and pass the root to bind. bind finds the seven required
 * descendants in a fixed order and builds the binding only when all exist. A missing view produces
 * a NullPointerException naming the first absent resource. Because bind casts the root, the
 * layout's top element must be a NestedScrollView.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.gauge.LoyaltyPointsGauge;

public final class FragmentLoyaltyBinding implements ViewBinding {
  /**
   * getRoot returns this scroll view, so callers get the scrolling container rather than any inner
   * layout.
   */
  @NonNull
  private final NestedScrollView rootScrollView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final RecyclerView morePointsRecycler;

  @NonNull
  public final LoyaltyPointsGauge pointsGauge;

  @NonNull
  public final TextView gaugeCaption;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * The Guideline is bound like any other view, so it must carry an id in the layout, or bind
   * fails.
   */
  @NonNull
  public final Guideline topContentGuideline;

  private FragmentLoyaltyBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull ImageView backgroundImage, @NonNull RecyclerView morePointsRecycler,
      @NonNull LoyaltyPointsGauge pointsGauge, @NonNull TextView gaugeCaption,
      @NonNull TextView summaryText, @NonNull ConstraintLayout topLayout,
      @NonNull Guideline topContentGuideline) {
    this.rootScrollView = rootScrollView;
    this.backgroundImage = backgroundImage;
    this.morePointsRecycler = morePointsRecycler;
    this.pointsGauge = pointsGauge;
    this.gaugeCaption = gaugeCaption;
    this.summaryText = summaryText;
    this.topLayout = topLayout;
    this.topContentGuideline = topContentGuideline;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static FragmentLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned and then attached only on request.
    // That needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each assignment to id precedes its lookup, so a break reports the failing view. For example,
    // with bgImage and morePointRecycler present but pointView absent, the exception names
    // pointView.
    missingId: {
      id = R.ViewIds.bgImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.ViewIds.morePointRecycler;
      RecyclerView morePointsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (morePointsRecycler == null) {
        break missingId;
      }

      id = R.ViewIds.pointView;
      LoyaltyPointsGauge pointsGauge = ViewBindings.findChildViewById(rootView, id);
      if (pointsGauge == null) {
        break missingId;
      }

      // gaugeCaption and summaryText are found by the ids textView35 and textView4; these field
      // names are the only labels the code gives them.
      id = R.ViewIds.textView35;
      TextView gaugeCaption = ViewBindings.findChildViewById(rootView, id);
      if (gaugeCaption == null) {
        break missingId;
      }

      id = R.ViewIds.textView4;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.ViewIds.topView;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.ViewIds.topViewContentGuidLine;
      Guideline topContentGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topContentGuideline == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens after all lookups, so a wrong root type surfaces as
      // ClassCastException, not as a missing-view error.
      return new FragmentLoyaltyBinding((NestedScrollView) rootView, backgroundImage,
          morePointsRecycler, pointsGauge, gaugeCaption, summaryText, topLayout,
          topContentGuideline);
    }
    // The id left by the break is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
