/*
 * Looks up each view of a commitment product-price row by resource id and stores it in the
 * matching field of a ProductPriceViewHolder, so the holder can use them without its own lookups.
 * The constructor must run before the holder binds data, and unbind clears every stored view so
 * the row's views are no longer referenced from the holder. Each lookup fails at construction if
 * the row layout lacks that id or holds a view of another type.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.AnghamiBannerView;

import butterknife.internal.Utils;

public class CommitmentProductsPricesRecyclerAdapter$ProductPriceViewHolder_ViewBinding
  implements Unbinder
{
  /**
   * Holder being filled; set to null by unbind, which is also how a second unbind is detected.
   */
  private CommitmentProductsPricesRecyclerAdapter.ProductPriceViewHolder target;
  
  @UiThread
  public CommitmentProductsPricesRecyclerAdapter$ProductPriceViewHolder_ViewBinding(CommitmentProductsPricesRecyclerAdapter.ProductPriceViewHolder target, View source)
  {
    this.target = target;
    
    target.monthsLabel = Utils.findRequiredViewAsType(source, R.ViewId.label_months, "field 'monthsLabel'", TextView.class);
    target.monthsValueLabel = Utils.findRequiredViewAsType(source, R.ViewId.label_months_value, "field 'monthsValueLabel'", TextView.class);
    target.monthlyPriceLabel = Utils.findRequiredViewAsType(source, R.ViewId.label_monthly_price, "field 'monthlyPriceLabel'", TextView.class);
    target.monthlyPriceInclTaxLabel = Utils.findRequiredViewAsType(source, R.ViewId.label_monthly_price_incl_tax, "field 'monthlyPriceInclTaxLabel'", TextView.class);
    target.totalLabel = Utils.findRequiredViewAsType(source, R.ViewId.label_total, "field 'totalLabel'", TextView.class);
    target.discountPercentage = Utils.findRequiredViewAsType(source, R.ViewId.label_discount_percentage, "field 'discountPercentage'", TextView.class);
    target.checkImage = Utils.findRequiredViewAsType(source, R.ViewId.img_check, "field 'checkImage'", ImageView.class);
    target.anghamiBannerView = Utils.findRequiredViewAsType(source, R.ViewId.view_banner_anghami, "field 'anghamiBannerView'", AnghamiBannerView.class);
    // Only this field is looked up as a plain View, with no type check, because the holder only
    // toggles its visibility.
    target.entertainerFeatureLayout = Utils.findRequiredView(source, R.ViewId.entertainerFeatureLayout, "field 'entertainerFeatureLayout'");
  }
  
  @CallSuper
  @Override
  public void unbind()
  {
    CommitmentProductsPricesRecyclerAdapter.ProductPriceViewHolder target = this.target;
    // Unbind is allowed once per binding; a second call finds the target already cleared and
    // throws.
    if(target == null)
    {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are nulled, so even a later failure leaves this
    // binding marked as cleared.
    this.target = null;
    
    target.monthsLabel = null;
    target.monthsValueLabel = null;
    target.monthlyPriceLabel = null;
    target.monthlyPriceInclTaxLabel = null;
    target.totalLabel = null;
    target.discountPercentage = null;
    target.checkImage = null;
    target.anghamiBannerView = null;
    target.entertainerFeatureLayout = null;
  }
}
