/*
 * Lists the commitment options for a plan subscription, one row per ProductEntry. Each row shows
 * its month count, the monthly price before and after tax with the whole-number part enlarged, a
 * total line, a discount badge and its selection state. setItems supplies the list. Tapping a row
 * stores that row's product as selectedProduct, rebinds every row so the check mark moves, and
 * then tells the listener. Before the first tap, row 0 is drawn as selected, but the listener is
 * not called for it.
 */
package com.dalnevan.uae.adapter

import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.setTextRes
import extensions.ViewVisibility.setVisible as setVisibleOrGone
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ListItemCommitmentProductPriceBinding
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.model.PackagePrice
import com.dalnevan.uae.ui.plans.PlanSubscriptionConfirmationActivity
import com.dalnevan.uae.util.FormatUtils

class CommitmentProductAdapter(private val listener: OnProductSelectedListener?) : RecyclerView.Adapter<CommitmentProductAdapter.ProductViewHolder>() {

    /**
     * Stays null until setItems receives a non-null list; until then getItemCount reports 0.
     */
    private var items: ArrayList<PlanSubscriptionConfirmationActivity.ProductEntry>? = null
    /**
     * Set only by onClick and matched against each row's productCode in bind; while it is null,
     * row 0 is shown as selected.
     */
    private var selectedProduct: Product? = null

    override fun getItemCount(): Int = this.items?.size ?: 0

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        this.items?.let {
            // getOrNull skips binding when the position is past the end of the list, instead of
            // throwing.
            it.getOrNull(position)?.let { item ->
                holder.bind(position, item)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(
            ListItemCommitmentProductPriceBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        )
    }

    fun setItems(items: ArrayList<PlanSubscriptionConfirmationActivity.ProductEntry>?) {
        // A null argument is ignored: the previous list stays and no refresh is triggered.
        if (items != null) {
            this.items = items
            notifyDataSetChanged()
        }
    }

    interface OnProductSelectedListener {

        fun onProductSelected(product: Product)
    }

    inner class ProductViewHolder(private val binding: ListItemCommitmentProductPriceBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Cached by bind so that onClick can tell which product this row shows.
         */
        private var item: PlanSubscriptionConfirmationActivity.ProductEntry? = null
        private var position = 0

        init {
            itemView.setOnClickListener(this)
        }

        fun bind(position: Int, item: PlanSubscriptionConfirmationActivity.ProductEntry) {
            this.item = item
            this.position = position
            val product = item.product
            val price: PackagePrice? = item.packagePrice
            // The Anghami banner is enabled only for entries that have Anghami rewards.
            binding.viewBannerAnghami.setEnable(item.hasAnghamiRewards)
            if (item.hasEntertainerRewards) {
                binding.entertainerFeatureLabel.setTextRes(R.string.Generic_PlanSelector_Label_PlanFeatures_Entertainer)
            }
            // The Entertainer label text is set only when the rewards exist; otherwise the whole
            // layout is GONE.
            setVisibleOrGone(binding.entertainerFeatureLayout, item.hasEntertainerRewards)
            binding.labelMonthsValue.text = FormatUtils.formatIntPadded(product.commitmentDuration, 1)
            // The plural form follows commitmentDuration, so a duration of 1 picks the singular
            // quantity form.
            binding.labelMonths.text = itemView.resources.getQuantityString(R.plurals.label_month_with_no_value, product.commitmentDuration)
            // One-month plans use monthlyOriginalPrice, and longer plans use monthlyPrice. The
            // pre-VAT formatted string is empty when the entry has no packagePrice.
            val originalPriceWithoutVatFormatted = price?.let {
                (if (product.commitmentDuration == 1) it.monthlyOriginalPrice else it.monthlyPrice).originalPriceWithoutVATFormatted
            } ?: ""
            val pricePerMonth = itemView.context.getString(R.string.label_product_price_per_month, originalPriceWithoutVatFormatted)
            val pricePerMonthSpannable = SpannableString(pricePerMonth)
            // Enlarge the whole-number part of the price (or the whole price if it has no decimals)
            if (originalPriceWithoutVatFormatted.contains(".")) {
                // The span starts where the price first appears in the full text and covers only
                // the part before the first dot. For example, "120.50" splits into ["120", "50"],
                // so 3 characters are enlarged. dropLastWhile removes trailing empty pieces, so
                // "120." still yields "120".
                pricePerMonthSpannable.setSpan(
                    RelativeSizeSpan(1.5f),
                    pricePerMonth.indexOf(originalPriceWithoutVatFormatted),
                    pricePerMonth.indexOf(originalPriceWithoutVatFormatted) + originalPriceWithoutVatFormatted.split("\\.".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()[0].length, 0
                )
            } else {
                pricePerMonthSpannable.setSpan(
                    RelativeSizeSpan(1.5f),
                    pricePerMonth.indexOf(originalPriceWithoutVatFormatted),
                    pricePerMonth.indexOf(originalPriceWithoutVatFormatted) + originalPriceWithoutVatFormatted.length, 0
                )
            }
            binding.labelMonthlyPrice.text = pricePerMonthSpannable
            // Chooses the monthly amount the same way as above, but takes the formatted total that
            // includes tax.
            val pricePerMonthIncTaxFormatted =
                price?.let {
                    (if (product.commitmentDuration == 1) it.monthlyOriginalPrice else it.monthlyPrice
                            ).totalPriceFormatted
                }
                    ?: ""
            val pricePerMonthIncTax = itemView.context.getString(R.string.label_product_price_per_month_inc_tax, pricePerMonthIncTaxFormatted)
            val pricePerMonthIncTaxSpannable = SpannableString(pricePerMonthIncTax)
            // Enlarges the whole-number part of the tax-inclusive price with the same span rule as
            // the pre-VAT line.
            if (pricePerMonthIncTaxFormatted.contains(".")) {
                pricePerMonthIncTaxSpannable.setSpan(
                    RelativeSizeSpan(1.5f), pricePerMonthIncTax.indexOf(pricePerMonthIncTaxFormatted),
                    pricePerMonthIncTax.indexOf(pricePerMonthIncTaxFormatted) + pricePerMonthIncTaxFormatted.split("\\.".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()[0].length, 0
                )
            } else {
                pricePerMonthIncTaxSpannable.setSpan(
                    RelativeSizeSpan(1.5f), pricePerMonthIncTax.indexOf(pricePerMonthIncTaxFormatted),
                    pricePerMonthIncTax.indexOf(pricePerMonthIncTaxFormatted) + pricePerMonthIncTaxFormatted.length, 0
                )
            }
            binding.labelMonthlyPriceInclTax.text = pricePerMonthIncTaxSpannable
            // For one-month plans there are three outcomes: the plain monthly label when the price
            // has no discount, the first-month amount when totalPrice is above 0, and otherwise a
            // free first month. A null packagePrice makes the first test false and fails the null
            // check, so it ends in the free-first-month label.
            if (product.commitmentDuration == 1) {
                if (item.packagePrice?.hasDiscount() == false) {
                    binding.labelTotal.setText(R.string.label_monthly)
                } else if (price != null && price.totalPrice.totalPrice > 0) {
                    binding.labelTotal.text = itemView.context.getString(R.string.label_monthly_first_month_amount, price.totalPrice.totalPriceFormatted)
                } else {
                    binding.labelTotal.setText(R.string.label_monthly_first_month_free)
                }
            } else {
                // Longer commitments show the total price and the month count; the total is empty
                // when there is no package price.
                binding.labelTotal.text = itemView.context.getString(
                    R.string.label_product_price_total,
                    price?.totalPrice?.totalPriceFormatted ?: "",
                    FormatUtils.formatIntPadded(product.commitmentDuration, 1)
                )
            }
            // INVISIBLE, rather than GONE, keeps the badge's space in the row when there is no
            // discount.
            if (product.commitmentDiscountPercentage > 0) {
                binding.labelDiscountPercentage.text = itemView.context.getString(
                    R.string.label_save_x_percent,
                    FormatUtils.formatWholeNumber(
                        product.commitmentDiscountPercentage
                    )
                )
                binding.labelDiscountPercentage.visibility = View.VISIBLE
            } else {
                binding.labelDiscountPercentage.visibility = View.INVISIBLE
            }
            // The first item counts as selected until the user picks a product
            val isSelected: Boolean =
                if (selectedProduct == null && position == 0) {
                    true
                } else selectedProduct != null && selectedProduct!!.productCode == product.productCode
            // Sets the view's selected state and also swaps the check image and background
            // explicitly, so the look changes whether or not the drawables react to that state.
            itemView.isSelected = isSelected
            binding.imgCheck.setImageResource(if (isSelected) R.drawable.cb_red else R.drawable.cb_gray)
            itemView.setBackgroundResource(if (isSelected) R.drawable.ic_shadow_white_rectangle_selected else R.drawable.ic_shadow_white_rectangle)
        }

        override fun onClick(v: View) {
            // If item is still null, the selection resets to null: row 0 shows as selected again
            // and the listener is skipped.
            selectedProduct = item?.product
            // A full refresh is needed because the row that was selected before must be redrawn as
            // unselected.
            notifyDataSetChanged()
            selectedProduct?.let {
                listener?.onProductSelected(it)
            }
        }
    }
}
