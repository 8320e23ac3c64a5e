/*
 * Connects the summary screen's fields and click handlers to views found by resource id, and
 * clears them again. The constructor looks up each required view in source and assigns it to the
 * activity. The promotion container and the close button also get debounced listeners that call
 * the activity's handlers. unbind nulls every field and detaches both listeners, and can succeed
 * only once per instance.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdatePlanSummaryActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings. It is set to null by unbind, which is how a second unbind
   * is detected.
   */
  private UpdatePlanSummaryActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the close button.
   */
  private View viewClose;

  /**
   * Kept only so unbind can remove the click listener set on the promotion container.
   */
  private View viewNetflixPromotion;

  @UiThread
  public UpdatePlanSummaryActivity_ViewBinding(final UpdatePlanSummaryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when source has no view with this id or the view is not of the
    // given class. This is why every listed view must exist in the layout.
    target.daysLabel = Utils.findRequiredViewAsType(source, R.id.label_days, "field 'daysLabel'", TextView.class);
    target.nextMonthLabel = Utils.findRequiredViewAsType(source, R.id.title_next_month, "field 'nextMonthLabel'", TextView.class);
    target.paymentFailedContainer = Utils.findRequiredView(source, R.id.container_payment_failed, "field 'paymentFailedContainer'");
    target.switchToSocialCard = Utils.findRequiredView(source, R.id.card_switch_to_social, "field 'switchToSocialCard'");
    target.switchToSocialLabel = Utils.findRequiredViewAsType(source, R.id.massage_switch_to_social, "field 'switchToSocialLabel'", TextView.class);
    target.updateAgainMessage = Utils.findRequiredViewAsType(source, R.id.message_update_again, "field 'updateAgainMessage'", TextView.class);
    target.updateAgainMessageContainer = Utils.findRequiredView(source, R.id.message_update_again_container, "field 'updateAgainMessageContainer'");
    target.noCCInfoBubbleView = Utils.findRequiredView(source, R.id.noCCInfoBubbleView, "field 'noCCInfoBubbleView'");
    target.noCCInfoLabel = Utils.findRequiredViewAsType(source, R.id.noCCInfoLabel, "field 'noCCInfoLabel'", TextView.class);
    // The promotion container is both a field and a click target. One lookup serves both, and the
    // reference is also kept for unbind.
    view = Utils.findRequiredView(source, R.id.container_netflix_promotion, "field 'netflixPromotionContainer' and method 'onNetflixMoreInfo'");
    target.netflixPromotionContainer = view;
    viewNetflixPromotion = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so one tap cannot
    // run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNetflixMoreInfo();
      }
    });
    target.netflixDesLabel = Utils.findRequiredViewAsType(source, R.id.label_netflix_desc, "field 'netflixDesLabel'", TextView.class);
    // The close button has no field. It is looked up only to attach the onClose listener.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    // The id order sets the list order, and the activity relies on it to pair label i with card i.
    target.digitsTextViews = Utils.listFilteringNull(new TextView[] {
        Utils.findRequiredViewAsType(source, R.id.label_first_digit, "field 'digitsTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.label_second_digit, "field 'digitsTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.label_third_digit, "field 'digitsTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.label_forth_digit, "field 'digitsTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.label_fifth_digit, "field 'digitsTextViews'", TextView.class)
      });
    target.digitsCardViews = Utils.listFilteringNull(new CardView[] {
        Utils.findRequiredViewAsType(source, R.id.firstDigitCard, "field 'digitsCardViews'", CardView.class),
        Utils.findRequiredViewAsType(source, R.id.secondDigitCard, "field 'digitsCardViews'", CardView.class),
        Utils.findRequiredViewAsType(source, R.id.thirdDigitCard, "field 'digitsCardViews'", CardView.class),
        Utils.findRequiredViewAsType(source, R.id.forthDigitCard, "field 'digitsCardViews'", CardView.class),
        Utils.findRequiredViewAsType(source, R.id.fifthDigitCard, "field 'digitsCardViews'", CardView.class)
      });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local lets the method clear the field first and still null the
    // activity's views.
    UpdatePlanSummaryActivity target = this.target;
    if (target == null) {
      // A second call finds target already null and throws.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.daysLabel = null;
    target.nextMonthLabel = null;
    target.paymentFailedContainer = null;
    target.switchToSocialCard = null;
    target.switchToSocialLabel = null;
    target.updateAgainMessage = null;
    target.updateAgainMessageContainer = null;
    target.noCCInfoBubbleView = null;
    target.noCCInfoLabel = null;
    target.netflixPromotionContainer = null;
    target.netflixDesLabel = null;
    target.digitsTextViews = null;
    target.digitsCardViews = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    viewNetflixPromotion.setOnClickListener(null);
    viewNetflixPromotion = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
