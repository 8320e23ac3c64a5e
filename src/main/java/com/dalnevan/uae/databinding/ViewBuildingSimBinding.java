/*
 * Binds the view_building_sim layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up eight required child views by id and stores
 * them, with the root, in public final fields. Callers reach those views through the fields and
 * the root through getRoot. The constructor is private and only bind calls it, so a binding exists
 * only once every required view was found and the root is a ConstraintLayout.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.R.ViewIds;

import io.github.florent37.shapeofview.shapes.PolygonView;

/**
 * @noinspection NullableProblems
 */
public final class ViewBuildingSimBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind passes this same object as
   * buildingSimLayout too.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelEstimatedTime;

  @NonNull
  public final TextView labelOrderEstimatedDeliveryTime;

  @NonNull
  public final TextView labelOrderSubmitTime;

  @NonNull
  public final PolygonView polygonView2;

  @NonNull
  public final PolygonView polygonView3;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final PolygonView viewPolygon;

  /**
   * Same object as rootView, because bind passes the root cast to ConstraintLayout for both
   * parameters.
   */
  @NonNull
  public final ConstraintLayout buildingSimLayout;

  private ViewBuildingSimBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelEstimatedTime, @NonNull TextView labelOrderEstimatedDeliveryTime,
      @NonNull TextView labelOrderSubmitTime, @NonNull PolygonView polygonView2,
      @NonNull PolygonView polygonView3, @NonNull View view, @NonNull View view2,
      @NonNull PolygonView viewPolygon, @NonNull ConstraintLayout buildingSimLayout) {
    this.rootView = rootView;
    this.labelEstimatedTime = labelEstimatedTime;
    this.labelOrderEstimatedDeliveryTime = labelOrderEstimatedDeliveryTime;
    this.labelOrderSubmitTime = labelOrderSubmitTime;
    this.polygonView2 = polygonView2;
    this.polygonView3 = polygonView3;
    this.view = view;
    this.view2 = view2;
    this.viewPolygon = viewPolygon;
    this.buildingSimLayout = buildingSimLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBuildingSimBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBuildingSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below. When attachToParent is true, parent must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.view_building_sim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBuildingSimBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block to the error path, with id still holding that
    // view's id, so only the first missing view in this order is reported. For example, if
    // polygonView2 and view2 are both absent, the message names polygonView2 and view2 is never
    // searched.
    missingId: {
      id = ViewIds.label_estimated_time;
      TextView labelEstimatedTime = ViewBindings.findChildViewById(rootView, ViewIds.label_estimated_time);
      if (labelEstimatedTime == null) {
        break missingId;
      }

      id = ViewIds.label_order_estimated_delivery_time;
      TextView labelOrderEstimatedDeliveryTime = ViewBindings.findChildViewById(rootView, ViewIds.label_order_estimated_delivery_time);
      if (labelOrderEstimatedDeliveryTime == null) {
        break missingId;
      }

      id = ViewIds.label_order_submit_time;
      TextView labelOrderSubmitTime = ViewBindings.findChildViewById(rootView, ViewIds.label_order_submit_time);
      if (labelOrderSubmitTime == null) {
        break missingId;
      }

      id = ViewIds.polygonView2;
      PolygonView polygonView2 = ViewBindings.findChildViewById(rootView, ViewIds.polygonView2);
      if (polygonView2 == null) {
        break missingId;
      }

      id = ViewIds.polygonView3;
      PolygonView polygonView3 = ViewBindings.findChildViewById(rootView, ViewIds.polygonView3);
      if (polygonView3 == null) {
        break missingId;
      }

      id = ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, ViewIds.view);
      if (view == null) {
        break missingId;
      }

      id = ViewIds.view2;
      View view2 = ViewBindings.findChildViewById(rootView, ViewIds.view2);
      if (view2 == null) {
        break missingId;
      }

      id = ViewIds.view_polygon;
      PolygonView viewPolygon = ViewBindings.findChildViewById(rootView, ViewIds.view_polygon);
      if (viewPolygon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout for both rootView and buildingSimLayout. A root of
      // another type throws ClassCastException here instead of the missing-view error.
      return new ViewBuildingSimBinding((ConstraintLayout) rootView, labelEstimatedTime,
          labelOrderEstimatedDeliveryTime, labelOrderSubmitTime, polygonView2, polygonView3, view,
          view2, viewPolygon, (ConstraintLayout) rootView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
