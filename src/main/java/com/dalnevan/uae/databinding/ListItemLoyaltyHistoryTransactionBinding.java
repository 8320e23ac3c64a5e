/*
 * Wraps the list item layout for one loyalty history transaction and holds typed references to its
 * indicator image, its day, month, name and points labels, its date container and its top and
 * bottom separators. The inflate overloads create the view tree and pass it to bind. bind looks up
 * each child by id once and hands them all to the private constructor, so callers read views
 * through the public fields instead of repeating lookups. A binding is produced only when every
 * required child exists; otherwise bind throws.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemLoyaltyHistoryTransactionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dayLabel;

  @NonNull
  public final ImageView indicatorImage;

  @NonNull
  public final TextView monthLabel;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView pointsLabel;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final View separatorTop;

  /**
   * The parameter order differs from the field order, and bind passes arguments by position, so a
   * change here must be matched in bind.
   */
  private ListItemLoyaltyHistoryTransactionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView indicatorImage, @NonNull TextView dayLabel, @NonNull TextView monthLabel,
      @NonNull TextView nameLabel, @NonNull TextView pointsLabel, @NonNull LinearLayout dateLayout,
      @NonNull View separatorBottom, @NonNull View separatorTop) {
    this.rootView = rootView;
    this.indicatorImage = indicatorImage;
    this.dayLabel = dayLabel;
    this.monthLabel = monthLabel;
    this.nameLabel = nameLabel;
    this.pointsLabel = pointsLabel;
    this.dateLayout = dateLayout;
    this.separatorBottom = separatorBottom;
    this.separatorTop = separatorTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLoyaltyHistoryTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a parent and
    // the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLoyaltyHistoryTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item root rather than the parent, which is
    // the view bind needs; the root is then added by hand. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_loyalty_history_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLoyaltyHistoryTransactionBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id reported in the exception.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves the id of
    // the first missing child for the error message. The checks run in a fixed order, so when
    // several children are missing only the first one in this order is named.
    missingId: {
      id = R.ViewIds.img_txn_indicator;
      ImageView indicatorImage = ViewBindings.findChildViewById(rootView, id);
      if (indicatorImage == null) {
        break missingId;
      }

      id = R.ViewIds.label_txn_day;
      TextView dayLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_txn_month;
      TextView monthLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_txn_name;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_txn_points;
      TextView pointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (pointsLabel == null) {
        break missingId;
      }

      id = R.ViewIds.layout_date;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.ViewIds.view_separator_bottom;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.ViewIds.view_separator_top;
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a RelativeLayout throws
      // ClassCastException here.
      return new ListItemLoyaltyHistoryTransactionBinding((RelativeLayout) rootView, indicatorImage,
          dayLabel, monthLabel, nameLabel, pointsLabel, dateLayout, separatorBottom, separatorTop);
    }
    // Resources.getResourceName turns the recorded id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
