/*
 * Connects a GetYourSimNowFragment to its inflated view tree and later releases it. The
 * constructor looks up each required view by id, casts it where the fragment field has a narrower
 * type, and stores it on the fragment. Three views also get listeners that forward to fragment
 * methods. Those three views are kept in this object's own fields, so unbind can detach their
 * listeners after the fragment's references have been cleared. unbind may run once per instance,
 * and a second call throws.
 */
package com.dalnevan.uae.fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GetYourSimNowFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads a null value here as a repeated call.
   */
  private GetYourSimNowFragment target;

  /**
   * Held only so unbind can remove the click listener, since the target's activateNowButton field
   * is nulled before the listeners are cleared.
   */
  private View activateNowView;

  private View timingLocationsView;

  private View hiddenLogoutView;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public GetYourSimNowFragment_ViewBinding(final GetYourSimNowFragment target, View source) {
    this.target = target;

    target.promotion2GBLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_2_gb_promotion, "field 'promotion2GBLabel'", TextView.class);
    target.getSimNowContainer = Utils.findRequiredView(source, R.ViewIds.container_get_sim_now, "field 'getSimNowContainer'");
    target.descLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_desc, "field 'descLabel'", TextView.class);
    View activateNowButton;
    // The one view is both the fragment's button field and the click source for
    // onDeliverNowClicked, so the lookup's failure message names both.
    activateNowButton = Utils.findRequiredView(source, R.ViewIds.btn_activate_now, "field 'activateNowButton' and method 'onDeliverNowClicked'");
    target.activateNowButton = Utils.castView(activateNowButton, R.ViewIds.btn_activate_now, "field 'activateNowButton'", Button.class);
    this.activateNowView = activateNowButton;
    // The debouncing listener keeps a burst of quick repeated taps from reaching
    // onDeliverNowClicked more than once.
    activateNowButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDeliverNowClicked();
      }
    });
    target.animationView = Utils.findRequiredViewAsType(source, R.ViewIds.animation_view_delivery, "field 'animationView'", LottieAnimationView.class);
    target.commCardLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_comm_card, "field 'commCardLabel'", TextView.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_title, "field 'titleLabel'", TextView.class);
    target.step1Label = Utils.findRequiredViewAsType(source, R.ViewIds.label_step_1, "field 'step1Label'", TextView.class);
    target.step2Label = Utils.findRequiredViewAsType(source, R.ViewIds.label_step_2, "field 'step2Label'", TextView.class);
    target.step3Label = Utils.findRequiredViewAsType(source, R.ViewIds.label_step_3, "field 'step3Label'", TextView.class);
    target.rootLayout = Utils.findRequiredView(source, R.ViewIds.rootLayout, "field 'rootLayout'");
    View timingLocations;
    // No fragment field receives this view; it is looked up only so the click can be forwarded.
    timingLocations = Utils.findRequiredView(source, R.ViewIds.btn_timing_and_locations, "method 'onTimingAndLocationClicked'");
    this.timingLocationsView = timingLocations;
    timingLocations.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTimingAndLocationClicked();
      }
    });
    View hiddenLogout;
    hiddenLogout = Utils.findRequiredView(source, R.ViewIds.btn_hidden_logout, "method 'onHiddenLogoutButtonTouch'");
    this.hiddenLogoutView = hiddenLogout;
    // A touch listener rather than a click listener, so the fragment receives every MotionEvent,
    // and its boolean result tells the view whether the event was consumed.
    hiddenLogout.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent event) {
        return target.onHiddenLogoutButtonTouch(event);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetYourSimNowFragment target = this.target;
    // Guards against a second unbind, since the listener views below are nulled on the first pass
    // and would be dereferenced again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promotion2GBLabel = null;
    target.getSimNowContainer = null;
    target.descLabel = null;
    target.activateNowButton = null;
    target.animationView = null;
    target.commCardLabel = null;
    target.titleLabel = null;
    target.step1Label = null;
    target.step2Label = null;
    target.step3Label = null;
    target.rootLayout = null;

    // Clearing the listeners stops the views from keeping this fragment reachable through the
    // anonymous listener classes.
    activateNowView.setOnClickListener(null);
    activateNowView = null;
    timingLocationsView.setOnClickListener(null);
    timingLocationsView = null;
    hiddenLogoutView.setOnTouchListener(null);
    hiddenLogoutView = null;
  }
}
