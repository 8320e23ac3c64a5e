/*
 * Wraps the side navigation bar layout: an arrow image, a spacer, a vertical navigation container,
 * and the frames and labels of its tabs under a RelativeLayout root. inflate builds the tree from
 * R.layout.view_side_nav_bar and passes it to bind. bind looks up eight children by id and builds
 * the binding only if all are found; otherwise it throws naming the first missing one. Field names
 * differ from some ids, for example spacer is looked up under space2 and arrowImage under arrow,
 * so search by id when matching fields to the layout.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewSideNavBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final Space spacer;

  @NonNull
  public final FrameLayout tab1Frame;

  @NonNull
  public final TextView tab1Label;

  @NonNull
  public final FrameLayout tab2Frame;

  @NonNull
  public final TextView tab2Label;

  /**
   * Unlike tabs 1 and 2, this frame has no matching label field, so any text inside it has to be
   * reached through the frame itself.
   */
  @NonNull
  public final FrameLayout tab4Frame;

  @NonNull
  public final LinearLayout verticalNavigation;

  /**
   * Only bind calls this. Three FrameLayout parameters and two TextView parameters sit close
   * together, so a reordering in bind would still compile but would swap tabs.
   */
  private ViewSideNavBarBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView arrowImage,
      @NonNull Space spacer, @NonNull FrameLayout tab1Frame, @NonNull TextView tab1Label,
      @NonNull FrameLayout tab2Frame, @NonNull TextView tab2Label, @NonNull FrameLayout tab4Frame,
      @NonNull LinearLayout verticalNavigation) {
    this.rootLayout = rootLayout;
    this.arrowImage = arrowImage;
    this.spacer = spacer;
    this.tab1Frame = tab1Frame;
    this.tab1Label = tab1Label;
    this.tab2Frame = tab2Frame;
    this.tab2Label = tab2Label;
    this.tab4Frame = tab4Frame;
    this.verticalNavigation = verticalNavigation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewSideNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. The actual attach is the addView
   * below, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ViewSideNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_side_nav_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks arrow, space2, tab1, tab1Label, tab2, tab2Label, tab4 and vertical_navigation in that
   * order, and breaks out at the first null. For example, if tab2 and tab4 were both missing, tab2
   * would be reported. A root that is not a RelativeLayout throws a ClassCastException at the
   * final cast.
   */
  @NonNull
  public static ViewSideNavBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named.
    int id;
    missingId: {
      id = R.ViewIds.arrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.ViewIds.space2;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.ViewIds.tab1;
      FrameLayout tab1Frame = ViewBindings.findChildViewById(rootView, id);
      if (tab1Frame == null) {
        break missingId;
      }

      id = R.ViewIds.tab1Label;
      TextView tab1Label = ViewBindings.findChildViewById(rootView, id);
      if (tab1Label == null) {
        break missingId;
      }

      id = R.ViewIds.tab2;
      FrameLayout tab2Frame = ViewBindings.findChildViewById(rootView, id);
      if (tab2Frame == null) {
        break missingId;
      }

      id = R.ViewIds.tab2Label;
      TextView tab2Label = ViewBindings.findChildViewById(rootView, id);
      if (tab2Label == null) {
        break missingId;
      }

      id = R.ViewIds.tab4;
      FrameLayout tab4Frame = ViewBindings.findChildViewById(rootView, id);
      if (tab4Frame == null) {
        break missingId;
      }

      id = R.ViewIds.vertical_navigation;
      LinearLayout verticalNavigation = ViewBindings.findChildViewById(rootView, id);
      if (verticalNavigation == null) {
        break missingId;
      }

      // Reached only after all eight lookups have found a view.
      return new ViewSideNavBarBinding((RelativeLayout) rootView, arrowImage, spacer, tab1Frame,
          tab1Label, tab2Frame, tab2Label, tab4Frame, verticalNavigation);
    }
    // The thrown message ends with the package:type/entry name of the first missing id, as kept in
    // id when the break ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
