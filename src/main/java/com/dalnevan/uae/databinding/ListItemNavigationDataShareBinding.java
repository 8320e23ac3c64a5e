/*
 * Resolves the views of the list_item_navigation_data_share layout into typed fields: a
 * ConstraintLayout root, four LinearLayouts, two ImageViews and a TextView. The inflate overloads
 * build the hierarchy and delegate to bind. bind checks seven IDs in a fixed order. It either
 * returns a binding whose fields all point at views it found, or throws naming the first ID it
 * could not find.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemNavigationDataShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerDataOrCredit;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgNavigation;

  @NonNull
  public final TextView labelNavigation;

  @NonNull
  public final LinearLayout listItemCredit;

  @NonNull
  public final LinearLayout listItemData;

  @NonNull
  public final LinearLayout listItemShareOrRequest;

  private ListItemNavigationDataShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerDataOrCredit, @NonNull ImageView imgArrow,
      @NonNull ImageView imgNavigation, @NonNull TextView labelNavigation,
      @NonNull LinearLayout listItemCredit, @NonNull LinearLayout listItemData,
      @NonNull LinearLayout listItemShareOrRequest) {
    this.rootView = rootView;
    this.containerDataOrCredit = containerDataOrCredit;
    this.imgArrow = imgArrow;
    this.imgNavigation = imgNavigation;
    this.labelNavigation = labelNavigation;
    this.listItemCredit = listItemCredit;
    this.listItemData = listItemData;
    this.listItemShareOrRequest = listItemShareOrRequest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated against parent without attaching, so the root gets layout params suited
   * to parent. It is added only when attachToParent is set, and in that case parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static ListItemNavigationDataShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_navigation_data_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNavigationDataShareBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding that lookup's ID. For example, if container_data_or_credit and img_arrow exist but
    // img_navigation does not, the block exits with id equal to R.ViewId.img_navigation, and the
    // four later IDs are never searched.
    missingId: {
      id = R.ViewId.container_data_or_credit;
      LinearLayout containerDataOrCredit = ViewBindings.findChildViewById(rootView, id);
      if (containerDataOrCredit == null) {
        break missingId;
      }

      id = R.ViewId.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.ViewId.img_navigation;
      ImageView imgNavigation = ViewBindings.findChildViewById(rootView, id);
      if (imgNavigation == null) {
        break missingId;
      }

      id = R.ViewId.label_navigation;
      TextView labelNavigation = ViewBindings.findChildViewById(rootView, id);
      if (labelNavigation == null) {
        break missingId;
      }

      id = R.ViewId.list_item_credit;
      LinearLayout listItemCredit = ViewBindings.findChildViewById(rootView, id);
      if (listItemCredit == null) {
        break missingId;
      }

      id = R.ViewId.list_item_data;
      LinearLayout listItemData = ViewBindings.findChildViewById(rootView, id);
      if (listItemData == null) {
        break missingId;
      }

      id = R.ViewId.list_item_share_or_request;
      LinearLayout listItemShareOrRequest = ViewBindings.findChildViewById(rootView, id);
      if (listItemShareOrRequest == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeed. rootView itself is cast to
      // ConstraintLayout, so binding a view of another type throws ClassCastException rather than
      // the missing-view error.
      return new ListItemNavigationDataShareBinding((ConstraintLayout) rootView,
          containerDataOrCredit, imgArrow, imgNavigation, labelNavigation, listItemCredit,
          listItemData, listItemShareOrRequest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message carries the full resource
    // name. For example, the message ends in img_arrow when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemNavigationDataShareBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the root gets no parent-derived layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }
}
