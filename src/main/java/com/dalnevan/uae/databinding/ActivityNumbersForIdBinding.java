/*
 * Binds the activity_numbers_for_id layout, whose root is a LinearLayout, to typed fields for its
 * title label, a RecyclerView and the toolbar. inflate builds the tree and delegates to bind,
 * which looks the three children up in order and throws with the missing id's resource name if one
 * is not found.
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

public final class ActivityNumbersForIdBinding implements ViewBinding {
  /**
   * Root of the tree as a LinearLayout; getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final RecyclerView myNumbersList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNumbersForIdBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView titleLabel, @NonNull RecyclerView myNumbersList,
      @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.titleLabel = titleLabel;
    this.myNumbersList = myNumbersList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityNumbersForIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumbersForIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below attaches only if requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_numbers_for_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumbersForIdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the last id tried names the missing view.
    int id;
    // A break leaves the block for the throw; for example, if recycler_my_numbers is absent the
    // message gives its resource name, not that of label_title, which was found.
    missingId: {
      id = R.ViewIds.label_title;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.recycler_my_numbers;
      RecyclerView myNumbersList = ViewBindings.findChildViewById(rootView, id);
      if (myNumbersList == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups succeeded.
      return new ActivityNumbersForIdBinding((LinearLayout) rootView, titleLabel, myNumbersList,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
