/*
 * Connects RoamingCountryDetailsActivity's view fields and click handlers to views found inside a
 * given root view, and undoes that on unbind. The constructor looks up each view by resource id,
 * stores it in the matching activity field (cast to the declared type where needed) and attaches
 * click listeners that forward to the activity's handler methods. Views that carry a listener are
 * also kept in private fields here, so unbind can detach them. unbind must come after construction
 * and runs once: it nulls every field it set on the activity, removes each listener and drops its
 * own references, and a second call throws.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.GreenSwitch;
import com.dalnevan.uae.view.TabsView;
import com.dalnevan.uae.view.VirginPaymentView;
import com.dalnevan.uae.view.spinner.NumberSpinnerWheelView;

public class RoamingCountryDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private RoamingCountryDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same holds for each View
   * field below.
   */
  private View activateButtonView;

  private View validityLabelView;

  private View changeButtonView;

  private View chooseThisButtonView;

  private View helpSlugButtonView;

  private View helpCenterButtonView;

  private View activateNowButtonView;

  private View activateLaterButtonView;

  private View changeDateButtonView;

  private View backArrowView;

  /**
   * Must run on the UI thread; source is the root view searched for every id. A required view that
   * is missing from source, or is of the wrong class, makes the lookup throw, so the layout must
   * contain every id referenced here.
   */
  @UiThread
  public RoamingCountryDetailsActivity_ViewBinding(RoamingCountryDetailsActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs a listener, and saved into its private field before the next
    // lookup overwrites it.
    View view;
    // The quoted text is only used in the error message when the view is missing or has the wrong
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'backgroundImage'", ImageView.class);
    target.backgroundImage2 = Utils.findRequiredViewAsType(source, R.id.img_bg2, "field 'backgroundImage2'", ImageView.class);
    target.countryFlag = Utils.findRequiredViewAsType(source, R.id.country_flag, "field 'countryFlag'", ImageView.class);
    target.countryName = Utils.findRequiredViewAsType(source, R.id.label_country_name, "field 'countryName'", TextView.class);
    // Plain findRequiredView returns an untyped View, so layout fields declared as View are
    // assigned without a cast.
    target.roamingUnavailableLayout = Utils.findRequiredView(source, R.id.layout_roaming_unavailable, "field 'roamingUnavailableLayout'");
    target.roamingPlansLayout = Utils.findRequiredView(source, R.id.layout_roaming_plans, "field 'roamingPlansLayout'");
    target.paymentView = Utils.findRequiredViewAsType(source, R.id.view_payment, "field 'paymentView'", VirginPaymentView.class);
    // The view is found once as a plain View, then cast for the field, so the typed field and the
    // listener refer to the same object.
    view = Utils.findRequiredView(source, R.id.activateButton, "field 'activateButton' and method 'onActivateButtonClick'");
    target.activateButton = Utils.castView(view, R.id.activateButton, "field 'activateButton'", Button.class);
    activateButtonView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target here is the constructor parameter captured by the listener; it stays reachable
        // through the view until unbind clears the listener.
        target.onActivateButtonClick();
      }
    });
    target.roamingRegionNoteLabel = Utils.findRequiredViewAsType(source, R.id.label_roaming_region_note, "field 'roamingRegionNoteLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.label_validity, "field 'validityLabel' and method 'onValidityClick'");
    target.validityLabel = Utils.castView(view, R.id.label_validity, "field 'validityLabel'", TextView.class);
    validityLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onValidityClick();
      }
    });
    target.validityDetailsLabel = Utils.findRequiredViewAsType(source, R.id.label_validity_details, "field 'validityDetailsLabel'", TextView.class);
    target.planValidityLayout = Utils.findRequiredView(source, R.id.layout_plan_validity, "field 'planValidityLayout'");
    target.planPriceLayout = Utils.findRequiredView(source, R.id.layout_plan_price, "field 'planPriceLayout'");
    target.wheel = Utils.findRequiredViewAsType(source, R.id.wheel, "field 'wheel'", NumberSpinnerWheelView.class);
    target.circle = Utils.findRequiredViewAsType(source, R.id.progress, "field 'circle'", ProgressWheel.class);
    target.selectedPlanUnitLabel = Utils.findRequiredViewAsType(source, R.id.label_selected_plan_unit, "field 'selectedPlanUnitLabel'", TextView.class);
    target.selectedPlanPriceLabel = Utils.findRequiredViewAsType(source, R.id.label_selected_plan_price, "field 'selectedPlanPriceLabel'", TextView.class);
    target.roamingNotAvailableLabel = Utils.findRequiredViewAsType(source, R.id.label_roaming_not_available, "field 'roamingNotAvailableLabel'", TextView.class);
    target.minutesHintLabel = Utils.findRequiredViewAsType(source, R.id.label_minutes_hint, "field 'minutesHintLabel'", TextView.class);
    target.planVatDetailsLabel = Utils.findRequiredViewAsType(source, R.id.planVatDetailsLabel, "field 'planVatDetailsLabel'", TextView.class);
    target.unitLabel = Utils.findRequiredViewAsType(source, R.id.unitLabel, "field 'unitLabel'", TextView.class);
    target.roamingBoostLabel = Utils.findRequiredViewAsType(source, R.id.roamingBoostLabel, "field 'roamingBoostLabel'", TextView.class);
    target.limitedTimeOfferLabel = Utils.findRequiredViewAsType(source, R.id.limitedTimeOfferLabel, "field 'limitedTimeOfferLabel'", TextView.class);
    target.roamingBoostContainer = Utils.findRequiredView(source, R.id.roamingBoostContainer, "field 'roamingBoostContainer'");
    target.validityTabs = Utils.findRequiredViewAsType(source, R.id.tabs_validity, "field 'validityTabs'", TabsView.class);
    target.vATToggle = Utils.findRequiredViewAsType(source, R.id.vATToggle, "field 'vATToggle'", GreenSwitch.class);
    target.vatToggleContainer = Utils.findRequiredView(source, R.id.vatToggleContainer, "field 'vatToggleContainer'");
    target.boostButton = Utils.findRequiredViewAsType(source, R.id.boostButton, "field 'boostButton'", Button.class);
    target.mainContainer = Utils.findRequiredView(source, R.id.mainContainer, "field 'mainContainer'");
    target.step2Container = Utils.findRequiredView(source, R.id.step2Container, "field 'step2Container'");
    view = Utils.findRequiredView(source, R.id.chooseThisButton, "field 'chooseThisButton' and method 'onChooseThisButtonClicked'");
    target.chooseThisButton = Utils.castView(view, R.id.chooseThisButton, "field 'chooseThisButton'", Button.class);
    chooseThisButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChooseThisButtonClicked();
      }
    });
    // The radio buttons are bound as fields only; no check-change listener is attached to them
    // here.
    target.activateNowRadio = Utils.findRequiredViewAsType(source, R.id.rbActivateNow, "field 'activateNowRadio'", RadioButton.class);
    target.activateLaterRadio = Utils.findRequiredViewAsType(source, R.id.rbActivateLater, "field 'activateLaterRadio'", RadioButton.class);
    target.selectedDateDetailsContainer = Utils.findRequiredView(source, R.id.containerDateSelected, "field 'selectedDateDetailsContainer'");
    target.selectedDateLabel = Utils.findRequiredViewAsType(source, R.id.selectedDateLabel, "field 'selectedDateLabel'", TextView.class);
    target.countryHeaderLayout = Utils.findRequiredView(source, R.id.layout_header, "field 'countryHeaderLayout'");
    target.roamingPassTitleLabel = Utils.findRequiredView(source, R.id.roamingPassTitleLabel, "field 'roamingPassTitleLabel'");
    target.roamingPassNotesLayout = Utils.findRequiredView(source, R.id.roamingPassNotesLayout, "field 'roamingPassNotesLayout'");
    target.roamingPassNote1Label = Utils.findRequiredViewAsType(source, R.id.roamingPassNote1Label, "field 'roamingPassNote1Label'", TextView.class);
    target.roamingPassNote2Label = Utils.findRequiredViewAsType(source, R.id.roamingPassNote2Label, "field 'roamingPassNote2Label'", TextView.class);
    target.roamingPassNote3Label = Utils.findRequiredViewAsType(source, R.id.roamingPassNote3Label, "field 'roamingPassNote3Label'", TextView.class);
    target.newBadgeLabel = Utils.findRequiredViewAsType(source, R.id.newBadgeLabel, "field 'newBadgeLabel'", TextView.class);
    // This button has no field on the activity and is bound only for its click, so
    // changeButtonView holds the only reference to it.
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'onChangeClick'");
    changeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.helpSlugButton, "method 'onHelpSlugClick'");
    helpSlugButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHelpSlugClick();
      }
    });
    // Both help buttons call the same handler, onHelpSlugClick, so the activity cannot tell from
    // the call which of the two was tapped.
    view = Utils.findRequiredView(source, R.id.helpCenterButton, "method 'onHelpSlugClick'");
    helpCenterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHelpSlugClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activateNowButton, "method 'onActivateNowButtonClicked'");
    activateNowButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActivateNowButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.activateLaterButton, "method 'onActivateLaterButtonClicked'");
    activateLaterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActivateLaterButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.changeDateButton, "method 'onChangeDateButtonClicked'");
    changeDateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeDateButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.backArrow, "method 'onBackArrowClicked'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackArrowClicked();
      }
    });
  }

  /**
   * An override of unbind must call this version, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    RoamingCountryDetailsActivity target = this.target;
    // Since target is cleared right after this check, any later call fails here with
    // IllegalStateException instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views; after this, the activity
    // must not read them.
    target.toolbar = null;
    target.backgroundImage = null;
    target.backgroundImage2 = null;
    target.countryFlag = null;
    target.countryName = null;
    target.roamingUnavailableLayout = null;
    target.roamingPlansLayout = null;
    target.paymentView = null;
    target.activateButton = null;
    target.roamingRegionNoteLabel = null;
    target.validityLabel = null;
    target.validityDetailsLabel = null;
    target.planValidityLayout = null;
    target.planPriceLayout = null;
    target.wheel = null;
    target.circle = null;
    target.selectedPlanUnitLabel = null;
    target.selectedPlanPriceLabel = null;
    target.roamingNotAvailableLabel = null;
    target.minutesHintLabel = null;
    target.planVatDetailsLabel = null;
    target.unitLabel = null;
    target.roamingBoostLabel = null;
    target.limitedTimeOfferLabel = null;
    target.roamingBoostContainer = null;
    target.validityTabs = null;
    target.vATToggle = null;
    target.vatToggleContainer = null;
    target.boostButton = null;
    target.mainContainer = null;
    target.step2Container = null;
    target.chooseThisButton = null;
    target.activateNowRadio = null;
    target.activateLaterRadio = null;
    target.selectedDateDetailsContainer = null;
    target.selectedDateLabel = null;
    target.countryHeaderLayout = null;
    target.roamingPassTitleLabel = null;
    target.roamingPassNotesLayout = null;
    target.roamingPassNote1Label = null;
    target.roamingPassNote2Label = null;
    target.roamingPassNote3Label = null;
    target.newBadgeLabel = null;

    // Listeners are removed through the saved references, because some of these views, such as
    // btn_change, never had an activity field; each listener is detached before its reference is
    // dropped.
    activateButtonView.setOnClickListener(null);
    activateButtonView = null;
    validityLabelView.setOnClickListener(null);
    validityLabelView = null;
    chooseThisButtonView.setOnClickListener(null);
    chooseThisButtonView = null;
    changeButtonView.setOnClickListener(null);
    changeButtonView = null;
    helpSlugButtonView.setOnClickListener(null);
    helpSlugButtonView = null;
    helpCenterButtonView.setOnClickListener(null);
    helpCenterButtonView = null;
    activateNowButtonView.setOnClickListener(null);
    activateNowButtonView = null;
    activateLaterButtonView.setOnClickListener(null);
    activateLaterButtonView = null;
    changeDateButtonView.setOnClickListener(null);
    changeDateButtonView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
