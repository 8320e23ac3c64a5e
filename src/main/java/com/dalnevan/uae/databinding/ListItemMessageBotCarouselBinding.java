/*
 * Binds the three child views of the row inflated from R.layout.list_item_message_bot_carousel: a
 * ConstraintLayout, a RecyclerTabLayout and an ExpandingViewPager from the app's own view package.
 * inflate creates the row and calls bind, which checks each id in turn and throws naming the first
 * absent one. bind can also wrap a row inflated elsewhere, as long as its root is a LinearLayout.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.ExpandingViewPager;
import com.dalnevan.uae.view.RecyclerTabLayout;

public final class ListItemMessageBotCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ConstraintLayout carouselCardView;

  @NonNull
  public final RecyclerTabLayout carouselTabs;

  @NonNull
  public final ExpandingViewPager carouselViewPager;

  /**
   * Only bind calls this, after confirming the three views exist; it stores them without further
   * checks.
   */
  private ListItemMessageBotCarouselBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout carouselCardView, @NonNull RecyclerTabLayout carouselTabs,
      @NonNull ExpandingViewPager carouselViewPager) {
    this.root = root;
    this.carouselCardView = carouselCardView;
    this.carouselTabs = carouselTabs;
    this.carouselViewPager = carouselViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemMessageBotCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMessageBotCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the row rather than parent, so bind
    // receives the LinearLayout it casts; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_message_bot_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMessageBotCarouselBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id set for the error message.
    int id;
    missingId: {
      id = R.ViewIds.carouselCardView;
      ConstraintLayout carouselCardView = ViewBindings.findChildViewById(rootView, id);
      if (carouselCardView == null) {
        break missingId;
      }

      id = R.ViewIds.carouselTabs;
      RecyclerTabLayout carouselTabs = ViewBindings.findChildViewById(rootView, id);
      if (carouselTabs == null) {
        break missingId;
      }

      id = R.ViewIds.carouselViewPager;
      // A view with this id that is not an ExpandingViewPager fails the cast at this assignment
      // with ClassCastException, before the null check is reached.
      ExpandingViewPager carouselViewPager = ViewBindings.findChildViewById(rootView, id);
      if (carouselViewPager == null) {
        break missingId;
      }

      return new ListItemMessageBotCarouselBinding((LinearLayout) rootView, carouselCardView,
          carouselTabs, carouselViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
