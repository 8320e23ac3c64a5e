/*
 * Binds the activity_loyalty_history layout, which has a LinearLayout root, to typed fields for
 * two cashback value labels, a title label, a toolbar and a RecyclerView. inflate builds the tree
 * and hands it to bind. bind finds the five children in the order the fields are declared, casts
 * the root and creates the instance. If a child is missing, it throws and names the first id it
 * could not find.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityLoyaltyHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView allTimeCashbackValue;

  @NonNull
  public final TextView lastMonthCashbackValue;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Taken from the view with id view_recycler.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the references unchecked; bind calls this only after all five lookups succeed.
   */
  private ActivityLoyaltyHistoryBinding(@NonNull LinearLayout root,
      @NonNull TextView allTimeCashbackValue, @NonNull TextView lastMonthCashbackValue,
      @NonNull TextView titleLabel, @NonNull Toolbar toolbar,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.allTimeCashbackValue = allTimeCashbackValue;
    this.lastMonthCashbackValue = lastMonthCashbackValue;
    this.titleLabel = titleLabel;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLoyaltyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoyaltyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the view is attached below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_loyalty_history, parent, false);
    // parent must be non-null in this branch, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoyaltyHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // This id is looked up first, so when it is missing it is the one reported, even if later
      // views are missing too.
      id = R.ViewIds.label_all_time_cashback_value;
      TextView allTimeCashbackValue = ViewBindings.findChildViewById(rootView, id);
      if (allTimeCashbackValue == null) {
        break missingId;
      }

      id = R.ViewIds.label_last_month_cashback_value;
      TextView lastMonthCashbackValue = ViewBindings.findChildViewById(rootView, id);
      if (lastMonthCashbackValue == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.ViewIds.view_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, and only once all
      // five children have been found.
      return new ActivityLoyaltyHistoryBinding((LinearLayout) rootView, allTimeCashbackValue,
          lastMonthCashbackValue, titleLabel, toolbar, recyclerView);
    }
    // The numeric id that failed is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
