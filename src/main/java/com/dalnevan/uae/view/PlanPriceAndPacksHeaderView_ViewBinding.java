/*
 * Generated ButterKnife binding for PlanPriceAndPacksHeaderView: the constructor resolves each
 * bound id under source into the target's fields and sends clicks on btn_expand_plan to
 * onExpandPlanDetails. It keeps its own reference to that button so unbind can detach the click
 * listener after clearing the target's fields; a second unbind throws.
 */
package com.dalnevan.uae.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlanPriceAndPacksHeaderView_ViewBinding implements Unbinder {
  private PlanPriceAndPacksHeaderView target;

  /**
   * This reference to the clickable view is used only to remove its listener in unbind.
   */
  private View expandPlanView;

  @UiThread
  public PlanPriceAndPacksHeaderView_ViewBinding(PlanPriceAndPacksHeaderView target, View source) {
    this.target = target;

    View view;
    target.priceTitleLabel = Utils.findRequiredViewAsType(source, R.id.label_price_title, "field 'priceTitleLabel'", TextView.class);
    // The two layouts are bound as plain View, so any view class works for those ids; the view
    // only changes their visibility.
    target.currentPlanOriginalPriceLayout = Utils.findRequiredView(source, R.id.layout_current_plan_original_price, "field 'currentPlanOriginalPriceLayout'");
    target.currentPlanOriginalPriceLabel = Utils.findRequiredViewAsType(source, R.id.label_current_plan_price_original, "field 'currentPlanOriginalPriceLabel'", TextView.class);
    target.currentPlanDiscountLabel = Utils.findRequiredViewAsType(source, R.id.label_current_plan_discount, "field 'currentPlanDiscountLabel'", TextView.class);
    target.currentPlanPriceLabel = Utils.findRequiredViewAsType(source, R.id.label_current_plan_price, "field 'currentPlanPriceLabel'", TextView.class);
    target.currentPlanPriceWithVATLabel = Utils.findRequiredViewAsType(source, R.id.label_current_plan_price_with_vat, "field 'currentPlanPriceWithVATLabel'", TextView.class);
    target.currentPlanLayout = Utils.findRequiredView(source, R.id.layout_current_plan, "field 'currentPlanLayout'");
    // The expand button is both a field and a click source, so it is looked up once as a View,
    // cast to ImageButton for the field, and kept uncast for the listener.
    view = Utils.findRequiredView(source, R.id.btn_expand_plan, "field 'expandPlanButton' and method 'onExpandPlanDetails'");
    target.expandPlanButton = Utils.castView(view, R.id.btn_expand_plan, "field 'expandPlanButton'", ImageButton.class);
    expandPlanView = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching onExpandPlanDetails,
    // which toggles the expanded state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onExpandPlanDetails();
      }
    });
    // The layout must use a ViewPlanBar for this id, or binding throws.
    target.planBarView = Utils.findRequiredViewAsType(source, R.id.view_plan_bar, "field 'planBarView'", ViewPlanBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanPriceAndPacksHeaderView target = this.target;
    // Clearing target first makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceTitleLabel = null;
    target.currentPlanOriginalPriceLayout = null;
    target.currentPlanOriginalPriceLabel = null;
    target.currentPlanDiscountLabel = null;
    target.currentPlanPriceLabel = null;
    target.currentPlanPriceWithVATLabel = null;
    target.currentPlanLayout = null;
    target.expandPlanButton = null;
    target.planBarView = null;

    // The listener is removed last, through the kept reference, because target.expandPlanButton is
    // already null.
    expandPlanView.setOnClickListener(null);
    expandPlanView = null;
  }
}
