/*
 * Lists commitment options for a product, one row per ProductPriceItem, showing duration, monthly
 * price with and without tax, the agreement total and any discount, and lets the user pick one.
 * setItems supplies the data, and each row's holder fills its views in bind. A click on a row
 * stores its product as selectedProduct in the adapter, which is shared by every holder, redraws
 * all rows so only the chosen one is highlighted, and reports the product to the
 * ProductSelectionListener. Until a row is clicked, the first row is shown as selected.
 */
package com.dalnevan.uae.adapter;

import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnevan.uae.R;
import com.dalnevan.uae.activity.PlanSubscriptionConfirmationActivity.ProductPriceItem;
import com.dalnevan.uae.model.PackagePrice;
import com.dalnevan.uae.model.Product;
import com.dalnevan.uae.util.BusinessConfigManager;
import com.dalnevan.uae.util.FormatUtils;
import com.dalnevan.uae.util.UserSession;
import com.dalnevan.uae.view.AnghamiBannerView;

import java.util.ArrayList;

/**
 * Adapter to display products with commitment.
 */
public class CommitmentProductsPricesRecyclerAdapter
  extends RecyclerView.Adapter<CommitmentProductsPricesRecyclerAdapter.ProductPriceViewHolder>
{
  /**
   * Held by reference as given; null until setItems receives a non-null list, and getItemCount
   * reports zero meanwhile.
   */
  private ArrayList<ProductPriceItem> items;
  /**
   * Last clicked product; while null, bind treats position 0 as the selected row.
   */
  private Product selectedProduct;
  /**
   * May be null; onClick then only updates the highlight.
   */
  private ProductSelectionListener listener;
  
  public CommitmentProductsPricesRecyclerAdapter(ProductSelectionListener listener)
  {
    this.listener = listener;
  }
  
  /**
   * A null list is ignored, so the previous items stay on screen rather than the list being
   * cleared.
   */
  public void setItems(ArrayList<ProductPriceItem> items)
  {
    if(items != null)
    {
      this.items = items;
      notifyDataSetChanged();
    }
  }
  
  @Override
  public int getItemCount()
  {
    return (items == null) ? 0 : items.size();
  }
  
  @Override
  public void onBindViewHolder(ProductPriceViewHolder holder, int position)
  {
    // Every bind recomputes the whole row, including the selection state, which is what lets
    // onClick refresh all rows with one notifyDataSetChanged.
    holder.bind(position, items.get(position));
  }
  
  @Override
  public ProductPriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    // attachToRoot is false because RecyclerView attaches the row itself.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_commitment_product_price, parent, false);
    return new ProductPriceViewHolder(view);
  }
  
  /**
   * Interface listener to notify any selection.
   */
  public interface ProductSelectionListener
  {
    void onProductSelected(Product product);
  }
  
  /**
   * Internal view binder.
   */
  class ProductPriceViewHolder extends RecyclerView.ViewHolder
    implements View.OnClickListener
  {
    /**
     * Item and position of the last bind; onClick reads the product from item, so a click always
     * refers to the data currently shown.
     */
    protected ProductPriceItem item;
    protected int position;
    
    @BindView(R.id.label_months) TextView monthsLabel;
    @BindView(R.id.label_months_value) TextView monthsValueLabel;
    @BindView(R.id.label_monthly_price) TextView monthlyPriceLabel;
    @BindView(R.id.label_monthly_price_incl_tax) TextView monthlyPriceInclTaxLabel;
    @BindView(R.id.label_total) TextView totalLabel;
    @BindView(R.id.label_discount_percentage) TextView discountPercentage;
    @BindView(R.id.img_check) ImageView checkImage;
    @BindView(R.id.view_banner_anghami) AnghamiBannerView anghamiBannerView;
    @BindView(R.id.entertainerFeatureLayout) View entertainerFeatureLayout;
    
    public ProductPriceViewHolder(View view)
    {
      super(view);
      ButterKnife.bind(this, view);
      // The whole row is clickable, not just the check image.
      view.setOnClickListener(this);
    }
    
    /**
     * Bind method used to provide the proper data to the UI.
     *
     * @param position position of the adapter item.
     * @param item     data with product description.
     */
    public void bind(int position, ProductPriceItem item)
    {
      this.item = item;
      this.position = position;
      Product product = item.getProduct();
      PackagePrice packagePrice = item.getPackagePrice();
      // The Anghami banner is enabled per item, not per product, so the same product can show it
      // in one list and not another.
      anghamiBannerView.setEnable(item.isAnghamiRewardAvailable());
      
      // The Entertainer section appears only when the feature is enabled in the business config,
      // the user is logged in and the plan runs exactly 12 months; every other row hides it with
      // GONE and takes no space.
      entertainerFeatureLayout.setVisibility(BusinessConfigManager.getInstance().getConfig().isEntertainerEnabled() &&
                                               UserSession.isLoggedIn() &&
                                               product.getCommitmentDuration() == 12 ? View.VISIBLE : View.GONE);
      
      // The duration shows as a plain number, with a separate pluralised word next to it, so "1"
      // and "12" pick the singular and plural wording.
      monthsValueLabel.setText(FormatUtils.formatIntPadded(product.getCommitmentDuration(), 1));
      monthsLabel.setText(itemView.getResources().getQuantityString(R.plurals.label_month_with_no_value, product.getCommitmentDuration()));
      
      // price per month
      String formattedPricePerMonth = (product.getCommitmentDuration() == 1 ? packagePrice.getMonthlyOriginalPrice() : packagePrice.getMonthlyPrice()).getOriginalPriceWithoutVATFormatted();
      // A one-month plan shows the original monthly price, longer plans the (possibly reduced)
      // monthly price; both use the price without VAT.
      String priceMonthLabel = itemView.getContext().getString(R.string.label_product_price_per_month, formattedPricePerMonth);
      SpannableString ssButton = new SpannableString(priceMonthLabel);
      // Only the whole-number part is enlarged 1.5 times: for "49.99" the split gives "49", so the
      // span covers two characters and ".99" keeps the normal size, while "50" with no dot is
      // enlarged entirely.
      if(formattedPricePerMonth.contains("."))
      {
        ssButton.setSpan(new RelativeSizeSpan(1.5f), priceMonthLabel.indexOf(formattedPricePerMonth),
          priceMonthLabel.indexOf(formattedPricePerMonth) + formattedPricePerMonth.split("\\.")[0].length(), 0);
      }
      else
      {
        ssButton.setSpan(new RelativeSizeSpan(1.5f), priceMonthLabel.indexOf(formattedPricePerMonth),
          priceMonthLabel.indexOf(formattedPricePerMonth) + formattedPricePerMonth.length(), 0);
      }
      monthlyPriceLabel.setText(ssButton);
      
      // price per month (incl. tax)
      String formattedPricePerMonthInclTax = (product.getCommitmentDuration() == 1 ? packagePrice.getMonthlyOriginalPrice() : packagePrice.getMonthlyPrice()).getTotalPriceFormatted();
      // Same selection and enlargement as the price above, but with the total price including tax.
      String priceMonthLabelInclTax = itemView.getContext().getString(R.string.label_product_price_per_month_inc_tax, formattedPricePerMonthInclTax);
      SpannableString ssButtonInclTax = new SpannableString(priceMonthLabelInclTax);
      if(formattedPricePerMonthInclTax.contains("."))
      {
        ssButtonInclTax.setSpan(new RelativeSizeSpan(1.5f), priceMonthLabelInclTax.indexOf(formattedPricePerMonthInclTax),
          priceMonthLabelInclTax.indexOf(formattedPricePerMonthInclTax) + formattedPricePerMonthInclTax.split("\\.")[0].length(), 0);
      }
      else
      {
        ssButtonInclTax.setSpan(new RelativeSizeSpan(1.5f), priceMonthLabelInclTax.indexOf(formattedPricePerMonthInclTax),
          priceMonthLabelInclTax.indexOf(formattedPricePerMonthInclTax) + formattedPricePerMonthInclTax.length(), 0);
      }
      monthlyPriceInclTaxLabel.setText(ssButtonInclTax);
      
      // agreement total price
      if(product.getCommitmentDuration() == 1)
      {
        // One-month plans have no agreement total: without a discount the label just says monthly.
        if(!item.getPackagePrice().hasDiscount())
        {
          totalLabel.setText(R.string.label_monthly);
        }
        else if(packagePrice.getTotalPrice().getTotalPrice() > 0f)
        {
          // With a discount and a first-month amount above zero, the label names that amount; a
          // zero total falls through to the free-first-month text.
          totalLabel.setText(itemView.getContext().getString(R.string.label_monthly_first_month_amount,
            packagePrice.getTotalPrice().getTotalPriceFormatted()));
        }
        else
        {
          totalLabel.setText(R.string.label_monthly_first_month_free);
        }
      }
      else
      {
        // Longer plans show the full agreement total together with the number of months, for
        // example a total for 12 months.
        totalLabel.setText(itemView.getContext().getString(R.string.label_product_price_total,
          packagePrice.getTotalPrice().getTotalPriceFormatted(),
          FormatUtils.formatIntPadded(product.getCommitmentDuration(), 1)));
      }
      
      // commitment discount
      if(product.getCommitmentDiscountPercentage() > 0)
      {
        discountPercentage.setText(itemView.getContext().getString(R.string.label_save_x_percent,
          FormatUtils.formatDecimal(product.getCommitmentDiscountPercentage())));
        discountPercentage.setVisibility(View.VISIBLE);
      }
      else
      {
        // INVISIBLE rather than GONE keeps the badge's space, so rows with and without a discount
        // keep the same layout.
        discountPercentage.setVisibility(View.INVISIBLE);
      }
      
      // Before any click, only position 0 counts as selected; after a click, the row whose product
      // code matches the clicked product is selected, whatever its position.
      boolean isSelected =
        selectedProduct == null && position == 0
          || selectedProduct != null && selectedProduct.getProductCode() == product.getProductCode();
      
      // Row state, check icon and background all follow the same flag, so the three always agree.
      itemView.setSelected(isSelected);
      checkImage.setImageResource(isSelected ? R.drawable.cb_red : R.drawable.cb_gray);
      itemView.setBackgroundResource(isSelected ? R.drawable.ic_shadow_white_rectangle_selected : R.drawable.ic_shadow_white_rectangle);
    }
    
    @Override
    public void onClick(View v)
    {
      // The selection is stored on the adapter, shared by all holders, and notifyDataSetChanged
      // rebinds every row so the previously chosen row loses its highlight.
      selectedProduct = item.getProduct();
      notifyDataSetChanged();
      
      if(listener != null)
      {
        // Called after the redraw is requested, with the product just clicked.
        listener.onProductSelected(selectedProduct);
      }
    }
  }
}
