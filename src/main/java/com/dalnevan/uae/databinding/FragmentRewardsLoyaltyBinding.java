/*
 * Binds the views of the fragment_rewards_loyalty layout to typed final fields, so callers reach
 * each child without repeating id lookups. Either inflate overload inflates that layout and hands
 * its root to bind, or a caller can call bind on a tree already inflated from the layout. bind
 * looks up twenty-six child ids in a fixed order. It either returns a binding that holds those
 * references plus the FrameLayout root, or throws a NullPointerException naming the first id it
 * could not find. Once built, the object keeps no other state and does no further lookups.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.PriceTextView;
import com.dalnevan.uae.view.TabsView;

/**
 * Every reference is final and set once by the private constructor, so an instance can only come
 * from bind, called directly or through inflate.
 */
public final class FragmentRewardsLoyaltyBinding implements ViewBinding {
  /**
   * The layout root itself, kept private and handed out by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final LinearLayout boostersContainer;

  @NonNull
  public final ProgressBar boostersProgress;

  @NonNull
  public final TabsView boostersTabs;

  @NonNull
  public final View bottomSeparatorView;

  @NonNull
  public final ConstraintLayout bubbleView;

  @NonNull
  public final ImageView bubbleViewArrow;

  @NonNull
  public final PriceTextView cashbackLabel;

  @NonNull
  public final RecyclerView dataBoosterList;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final FrameLayout entertainmentContainer;

  @NonNull
  public final TextView entertainmentLabel;

  @NonNull
  public final RecyclerView entertainmentList;

  @NonNull
  public final ProgressBar entertainmentProgress;

  @NonNull
  public final TextView etaCashback;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView infoPopupLabel;

  @NonNull
  public final RecyclerView intlBoosterList;

  @NonNull
  public final LinearLayout labelsContainer;

  @NonNull
  public final RecyclerView localBoosterList;

  @NonNull
  public final LinearLayout lockedContainer;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final ConstraintLayout topView;

  /**
   * Filled from the id spelled topViewContentGuidLine, which differs from this field's spelling;
   * the layout must define that id spelling, and a failure message shows it rather than the field
   * name.
   */
  @NonNull
  public final Guideline topViewContentGuideline;

  private FragmentRewardsLoyaltyBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgImage,
      @NonNull LinearLayout boostersContainer, @NonNull ProgressBar boostersProgress,
      @NonNull TabsView boostersTabs, @NonNull View bottomSeparatorView,
      @NonNull ConstraintLayout bubbleView, @NonNull ImageView bubbleViewArrow,
      @NonNull PriceTextView cashbackLabel, @NonNull RecyclerView dataBoosterList,
      @NonNull LinearLayout dateContainer, @NonNull FrameLayout entertainmentContainer,
      @NonNull TextView entertainmentLabel, @NonNull RecyclerView entertainmentList,
      @NonNull ProgressBar entertainmentProgress, @NonNull TextView etaCashback,
      @NonNull Guideline guideline, @NonNull ImageView infoIcon, @NonNull TextView infoPopupLabel,
      @NonNull RecyclerView intlBoosterList, @NonNull LinearLayout labelsContainer,
      @NonNull RecyclerView localBoosterList, @NonNull LinearLayout lockedContainer,
      @NonNull Space space, @NonNull TextView textView32, @NonNull ConstraintLayout topView,
      @NonNull Guideline topViewContentGuideline) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.boostersContainer = boostersContainer;
    this.boostersProgress = boostersProgress;
    this.boostersTabs = boostersTabs;
    this.bottomSeparatorView = bottomSeparatorView;
    this.bubbleView = bubbleView;
    this.bubbleViewArrow = bubbleViewArrow;
    this.cashbackLabel = cashbackLabel;
    this.dataBoosterList = dataBoosterList;
    this.dateContainer = dateContainer;
    this.entertainmentContainer = entertainmentContainer;
    this.entertainmentLabel = entertainmentLabel;
    this.entertainmentList = entertainmentList;
    this.entertainmentProgress = entertainmentProgress;
    this.etaCashback = etaCashback;
    this.guideline = guideline;
    this.infoIcon = infoIcon;
    this.infoPopupLabel = infoPopupLabel;
    this.intlBoosterList = intlBoosterList;
    this.labelsContainer = labelsContainer;
    this.localBoosterList = localBoosterList;
    this.lockedContainer = lockedContainer;
    this.space = space;
    this.textView32 = textView32;
    this.topView = topView;
    this.topViewContentGuideline = topViewContentGuideline;
  }

  /**
   * Returns the very view that was passed to bind, already narrowed to FrameLayout by the cast
   * there.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build LayoutParams from, and the
   * root's layout_ attributes get no LayoutParams until some caller adds the view somewhere.
   */
  @NonNull
  public static FragmentRewardsLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root LayoutParams that suit it;
    // attach stays false because inflating with attach true would return the parent, not the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_rewards_loyalty, parent, false);
    // attachToParent true needs a non-null parent, since addView on null throws
    // NullPointerException. The view is added before bind runs, so if bind then throws, the view
    // stays attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing id. On success the root is cast to FrameLayout, so a root of
   * another type throws ClassCastException, but only after all twenty-six children were found.
   */
  @NonNull
  public static FragmentRewardsLoyaltyBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it still holds the id whose lookup
    // failed; the error path after the block reads it.
    int id;
    // The labeled block is a jump target: any break skips the return and lands on the error path,
    // so code after the block runs only on failure.
    missingId: {
      id = R.id.bgImage;
      // findChildViewById searches below the root, not the root itself, so a root carrying this id
      // would not satisfy the lookup.
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.boostersContainer;
      LinearLayout boostersContainer = ViewBindings.findChildViewById(rootView, id);
      if (boostersContainer == null) {
        break missingId;
      }

      id = R.id.boostersProgress;
      ProgressBar boostersProgress = ViewBindings.findChildViewById(rootView, id);
      if (boostersProgress == null) {
        break missingId;
      }

      id = R.id.boostersTabs;
      TabsView boostersTabs = ViewBindings.findChildViewById(rootView, id);
      if (boostersTabs == null) {
        break missingId;
      }

      id = R.id.bottomSeparatorView;
      View bottomSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparatorView == null) {
        break missingId;
      }

      id = R.id.bubbleView;
      ConstraintLayout bubbleView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleView == null) {
        break missingId;
      }

      id = R.id.bubbleViewArrow;
      ImageView bubbleViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (bubbleViewArrow == null) {
        break missingId;
      }

      id = R.id.cashbackLabel;
      PriceTextView cashbackLabel = ViewBindings.findChildViewById(rootView, id);
      if (cashbackLabel == null) {
        break missingId;
      }

      id = R.id.dataBoosterList;
      RecyclerView dataBoosterList = ViewBindings.findChildViewById(rootView, id);
      if (dataBoosterList == null) {
        break missingId;
      }

      id = R.id.dateContainer;
      LinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.entertainmentContainer;
      FrameLayout entertainmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (entertainmentContainer == null) {
        break missingId;
      }

      id = R.id.entertainmentLabel;
      TextView entertainmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (entertainmentLabel == null) {
        break missingId;
      }

      id = R.id.entertainmentList;
      RecyclerView entertainmentList = ViewBindings.findChildViewById(rootView, id);
      if (entertainmentList == null) {
        break missingId;
      }

      id = R.id.entertainmentProgress;
      ProgressBar entertainmentProgress = ViewBindings.findChildViewById(rootView, id);
      if (entertainmentProgress == null) {
        break missingId;
      }

      // Example: if the layout lacks only etaCashback, the first fourteen lookups succeed, this
      // one breaks with id equal to R.id.etaCashback, and guideline through
      // topViewContentGuideline are never searched.
      id = R.id.etaCashback;
      TextView etaCashback = ViewBindings.findChildViewById(rootView, id);
      if (etaCashback == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.infoPopupLabel;
      TextView infoPopupLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoPopupLabel == null) {
        break missingId;
      }

      id = R.id.intlBoosterList;
      RecyclerView intlBoosterList = ViewBindings.findChildViewById(rootView, id);
      if (intlBoosterList == null) {
        break missingId;
      }

      id = R.id.labelsContainer;
      LinearLayout labelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelsContainer == null) {
        break missingId;
      }

      id = R.id.localBoosterList;
      RecyclerView localBoosterList = ViewBindings.findChildViewById(rootView, id);
      if (localBoosterList == null) {
        break missingId;
      }

      id = R.id.lockedContainer;
      LinearLayout lockedContainer = ViewBindings.findChildViewById(rootView, id);
      if (lockedContainer == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.topView;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.topViewContentGuidLine;
      Guideline topViewContentGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topViewContentGuideline == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; this cast is the one place the
      // root's type is checked.
      return new FragmentRewardsLoyaltyBinding((FrameLayout) rootView, bgImage, boostersContainer,
          boostersProgress, boostersTabs, bottomSeparatorView, bubbleView, bubbleViewArrow,
          cashbackLabel, dataBoosterList, dateContainer, entertainmentContainer, entertainmentLabel,
          entertainmentList, entertainmentProgress, etaCashback, guideline, infoIcon, infoPopupLabel,
          intlBoosterList, labelsContainer, localBoosterList, lockedContainer, space, textView32,
          topView, topViewContentGuideline);
    }
    // getResourceName yields the package-qualified name, for example
    // "com.dalnevan.uae:id/bgImage", so the message names the absent view id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither bind nor inflate declares it, and a mismatch between
    // the layout and these lookups shows up only at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
