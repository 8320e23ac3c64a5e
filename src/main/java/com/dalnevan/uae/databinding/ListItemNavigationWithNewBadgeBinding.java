/*
 * Holds typed references to the icon, navigation label and badge label of the
 * list_item_navigation_with_new_badge layout, whose root is a LinearLayout. Both inflate overloads
 * end in bind, which looks up each child by id and builds the holder only when all three are
 * found. If any is missing, bind throws a NullPointerException naming the first absent id. The
 * root and child references are final, so a holder stays tied to the one view tree it was bound
 * to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemNavigationWithNewBadgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNavigation;

  @NonNull
  public final TextView labelNavigation;

  @NonNull
  public final TextView labelNewBadge;

  private ListItemNavigationWithNewBadgeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgNavigation, @NonNull TextView labelNavigation,
      @NonNull TextView labelNewBadge) {
    this.rootView = rootView;
    this.imgNavigation = imgNavigation;
    this.labelNavigation = labelNavigation;
    this.labelNewBadge = labelNewBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNavigationWithNewBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNavigationWithNewBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build the root's
    // LayoutParams from it, while attaching is left to the step below; this way the returned View
    // is the item root, not the parent.
    View root = inflater.inflate(R.layout.list_item_navigation_with_new_badge, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNavigationWithNewBadgeBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a failed lookup can name it
    int id;
    // A failed lookup breaks out of this labelled block to the throw below, so reaching the return
    // means every required child exists. For example, if img_navigation is found but
    // label_navigation and label_new_badge are not, id is left at label_navigation and only that
    // name is reported.
    missingId: {
      id = R.id.img_navigation;
      ImageView imgNavigation = ViewBindings.findChildViewById(rootView, id);
      if (imgNavigation == null) {
        break missingId;
      }

      id = R.id.label_navigation;
      TextView labelNavigation = ViewBindings.findChildViewById(rootView, id);
      if (labelNavigation == null) {
        break missingId;
      }

      id = R.id.label_new_badge;
      TextView labelNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (labelNewBadge == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ListItemNavigationWithNewBadgeBinding((LinearLayout) rootView, imgNavigation,
          labelNavigation, labelNewBadge);
    }
    // Turns the numeric id into its resource name for the message; this runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
