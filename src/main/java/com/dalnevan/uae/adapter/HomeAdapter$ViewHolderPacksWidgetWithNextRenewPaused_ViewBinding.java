/*
 * Wires the paused next-renewal packs widget holder to its item view. The constructor lets the
 * base binding run first, then fills seven view fields on the target and attaches click listeners
 * to the pause note label and the resume-plan button. unbind reverses this: it nulls the same
 * fields, detaches both listeners and then calls the base unbind. A second unbind throws
 * IllegalStateException, because target is cleared on the first call.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.google.android.material.tabs.TabLayout;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.UserPacksPausedHomeView;
import com.dalnevan.uae.view.UserPacksRegularHomeView;

import binding.ClickListener;
import binding.ButterKnifeUtils;

public class HomeAdapter$ViewHolderPacksWidgetWithNextRenewPaused_ViewBinding extends HomeAdapter$ViewHolderPacksBaseWidget_ViewBinding {
  /**
   * Held so unbind can clear the holder's fields. It is null once unbound, which is how a repeated
   * unbind is detected.
   */
  private HomeAdapter.ViewHolderPacksWidgetWithNextRenewPaused target;

  /**
   * Kept only so unbind can remove the listener from the resume-plan button, since the target has
   * no field for that view.
   */
  private View viewResumePlan;

  private View viewPauseNote;

  @UiThread
  public HomeAdapter$ViewHolderPacksWidgetWithNextRenewPaused_ViewBinding(final HomeAdapter.ViewHolderPacksWidgetWithNextRenewPaused target, View source) {
    // The base binding is built before any subclass field is set, and its cleanup is reached
    // through super.unbind() at the end of unbind.
    super(target, source);

    this.target = target;

    View view;
    target.tabsLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.layout_tabs, "field 'tabsLayout'", TabLayout.class);
    target.packsView = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.view_packs, "field 'packsView'", UserPacksRegularHomeView.class);
    // Unlike the non-paused variant, the next-renewal view here must be a UserPacksPausedHomeView.
    target.nextRenewalPacksView = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.view_packs_next_renewal, "field 'nextRenewalPacksView'", UserPacksPausedHomeView.class);
    target.pauseAlertCard = ButterKnifeUtils.findRequiredView(source, R.ViewId.layout_pause_alert, "field 'pauseAlertCard'");
    // One lookup serves both the label field and the click handler. The same View is then cast for
    // the field, kept for unbind and given the listener.
    view = ButterKnifeUtils.findRequiredView(source, R.ViewId.label_pause_alert_card_body, "field 'pauseNoteLabel' and method 'onPauseAlertClick'");
    target.pauseNoteLabel = ButterKnifeUtils.castView(view, R.ViewId.label_pause_alert_card_body, "field 'pauseNoteLabel'", TextView.class);
    viewPauseNote = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onPauseAlertClick();
      }
    });

    target.bodyLayout = ButterKnifeUtils.findRequiredView(source, R.ViewId.layout_body, "field 'bodyLayout'");
    target.pauseIndicatorLabel = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.label_pause_indicator, "field 'pauseIndicatorLabel'", TextView.class);
    // The resume button is bound only for its click, so no field on the target receives it.
    view = ButterKnifeUtils.findRequiredView(source, R.ViewId.btn_resume_plan, "method 'onResumePlanClick'");
    viewResumePlan = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onResumePlanClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeAdapter.ViewHolderPacksWidgetWithNextRenewPaused target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are released, so any later unbind call hits the check above.
    this.target = null;

    target.tabsLayout = null;
    target.packsView = null;
    target.nextRenewalPacksView = null;
    target.pauseAlertCard = null;
    target.pauseNoteLabel = null;
    target.bodyLayout = null;
    target.pauseIndicatorLabel = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the target.
    viewPauseNote.setOnClickListener(null);
    viewPauseNote = null;
    viewResumePlan.setOnClickListener(null);
    viewResumePlan = null;

    // The base unbind runs last, after this class has released its own fields and listeners.
    super.unbind();
  }
}
