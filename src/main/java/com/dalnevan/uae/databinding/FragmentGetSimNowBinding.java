/*
 * Binds fragment_get_sim_now, whose root is a NestedScrollView, to thirteen typed fields: a
 * LottieAnimationView, two VirginButton views, one Button, two LinearLayout containers, six
 * TextView labels and the root itself as scrollView. Both inflate methods end in bind. bind finds
 * twelve fields by child id in a fixed order and takes scrollView by casting the root. Any missing
 * child stops the search, and its resource name goes into the exception; otherwise the private
 * constructor stores all the views.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class FragmentGetSimNowBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LottieAnimationView animationViewDelivery;

  @NonNull
  public final VirginButton btnActivateNow;

  @NonNull
  public final Button btnHiddenLogout;

  @NonNull
  public final VirginButton btnTimingAndLocations;

  @NonNull
  public final LinearLayout containerGetSimNow;

  /**
   * Same object as rootView and getRoot(). It comes from casting the root, not from a child
   * lookup, so it needs no id.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView label2GbPromotion;

  @NonNull
  public final TextView labelDesc;

  @NonNull
  public final TextView labelStep1;

  @NonNull
  public final TextView labelStep2;

  @NonNull
  public final TextView labelStep3;

  @NonNull
  public final TextView labelTitle;

  /**
   * A LinearLayout found by the id rootLayout below the root; it is a different view from rootView
   * and scrollView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Only bind calls this constructor; its first and seventh arguments are the same
   * NestedScrollView.
   */
  private FragmentGetSimNowBinding(@NonNull NestedScrollView rootView,
      @NonNull LottieAnimationView animationViewDelivery, @NonNull VirginButton btnActivateNow,
      @NonNull Button btnHiddenLogout, @NonNull VirginButton btnTimingAndLocations,
      @NonNull LinearLayout containerGetSimNow, @NonNull NestedScrollView scrollView,
      @NonNull TextView label2GbPromotion, @NonNull TextView labelDesc,
      @NonNull TextView labelStep1, @NonNull TextView labelStep2, @NonNull TextView labelStep3,
      @NonNull TextView labelTitle, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.animationViewDelivery = animationViewDelivery;
    this.btnActivateNow = btnActivateNow;
    this.btnHiddenLogout = btnHiddenLogout;
    this.btnTimingAndLocations = btnTimingAndLocations;
    this.containerGetSimNow = containerGetSimNow;
    this.scrollView = scrollView;
    this.label2GbPromotion = label2GbPromotion;
    this.labelDesc = labelDesc;
    this.labelStep1 = labelStep1;
    this.labelStep2 = labelStep2;
    this.labelStep3 = labelStep3;
    this.labelTitle = labelTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetSimNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is needed when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static FragmentGetSimNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_get_sim_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetSimNowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.animation_view_delivery;
      LottieAnimationView animationViewDelivery = ViewBindings.findChildViewById(rootView, id);
      if (animationViewDelivery == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so a view of another class under this id fails
      // with ClassCastException at this assignment instead of reaching the missing-view message.
      id = R.ViewIds.btn_activate_now;
      VirginButton btnActivateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnActivateNow == null) {
        break missingId;
      }

      id = R.ViewIds.btn_hidden_logout;
      Button btnHiddenLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnHiddenLogout == null) {
        break missingId;
      }

      id = R.ViewIds.btn_timing_and_locations;
      VirginButton btnTimingAndLocations = ViewBindings.findChildViewById(rootView, id);
      if (btnTimingAndLocations == null) {
        break missingId;
      }

      id = R.ViewIds.container_get_sim_now;
      LinearLayout containerGetSimNow = ViewBindings.findChildViewById(rootView, id);
      if (containerGetSimNow == null) {
        break missingId;
      }

      // The root is taken by a cast because findChildViewById searches only below the root. A root
      // that is not a NestedScrollView throws ClassCastException here, before the label lookups
      // that follow.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.ViewIds.label_2_gb_promotion;
      TextView label2GbPromotion = ViewBindings.findChildViewById(rootView, id);
      if (label2GbPromotion == null) {
        break missingId;
      }

      id = R.ViewIds.label_desc;
      TextView labelDesc = ViewBindings.findChildViewById(rootView, id);
      if (labelDesc == null) {
        break missingId;
      }

      id = R.ViewIds.label_step_1;
      TextView labelStep1 = ViewBindings.findChildViewById(rootView, id);
      if (labelStep1 == null) {
        break missingId;
      }

      // Example of the stop-at-first-miss rule: if label_step_2 were absent, labelStep1 would
      // already be found, and id would stay R.ViewIds.label_step_2 for the error message.
      id = R.ViewIds.label_step_2;
      TextView labelStep2 = ViewBindings.findChildViewById(rootView, id);
      if (labelStep2 == null) {
        break missingId;
      }

      id = R.ViewIds.label_step_3;
      TextView labelStep3 = ViewBindings.findChildViewById(rootView, id);
      if (labelStep3 == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.ViewIds.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // This cast repeats the one made for scrollView, so rootView and scrollView end up holding
      // the same NestedScrollView.
      return new FragmentGetSimNowBinding((NestedScrollView) rootView, animationViewDelivery,
          btnActivateNow, btnHiddenLogout, btnTimingAndLocations, containerGetSimNow, scrollView,
          label2GbPromotion, labelDesc, labelStep1, labelStep2, labelStep3, labelTitle, rootLayout);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null;
    // getResourceName puts its name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
