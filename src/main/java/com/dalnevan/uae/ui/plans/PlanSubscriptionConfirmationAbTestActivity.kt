/*
 * Offers the 12-month commitment product from lists passed in the launching intent, shows its
 * prices and returns the user's choice. initListeners reads the extras, picks the product and its
 * first pack price, and binds the discount and price labels. The VAT toggle switches every price
 * label between totals with and without VAT and rebinds them from the stored price. Each of the
 * two buttons logs an analytics event, sets a result and closes the screen. The three fields carry
 * the chosen product, its price and the VAT mode between these steps.
 */
package com.dalnevan.uae.ui.plans

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.lifecycle.lifecycleScope
import app.ui.base.ViewBindingActivity
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ActivityPlanSubscriptionConfirmationAbTestBinding
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.PackagePrice
import com.dalnevan.uae.model.ProductAvailablePlans
import com.dalnevan.uae.util.AnalyticsTracker
import app.extensions.clickDebounced
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlanSubscriptionConfirmationAbTestActivity :
    ViewBindingActivity<ActivityPlanSubscriptionConfirmationAbTestBinding>() {

    /**
     * When true, labels show totalPriceFormatted; otherwise they show
     * originalPriceWithoutVATFormatted. bindPrices reads it on every bind.
     */
    private var showTotalWithVat: Boolean = false
    /**
     * Null when no plan entry matches the selected product; bindPrices then leaves the labels
     * unchanged.
     */
    private var selectedPackagePrice: PackagePrice? = null
    private var selectedProduct: Product? = null

    override fun initViews() {
        // Rebinding from the stored price makes the toggle take effect without reading the extras
        // again.
        binding.vatToggle.setOnCheckChangeListener { checked ->
            showTotalWithVat = checked
            bindPrices(selectedPackagePrice)
        }

        clickDebounced(binding.btnContinue) {
            sendAnalytics(selectedProduct, true)
            // The caller receives the chosen code under "SELECTED_PRODUCT_CODE", or 0 when no
            // 12-month product was found.
            setResult(RESULT_OK, Intent().putExtra("SELECTED_PRODUCT_CODE", selectedProduct?.productCode ?: 0))
            finish()
        }

        clickDebounced(binding.btnStay) {
            sendAnalytics(selectedProduct, false)
            // This result carries no product code extra, unlike the continue path.
            setResult(RESULT_OK)
            finish()
        }

    }

    override fun initListeners() {
        enableHomeUp()
        setActionBarTitle(getString(R.string.s12_8_5_6_PlanUpsell_Navbar_Title))

        // API 33 and above use the typed overload. A missing intent or extra yields an empty list,
        // so the lookups below give null.
        val productsBundle: ArrayList<Product> = intent?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableArrayListExtra("PRODUCTS", Product::class.java)
            } else {
                it.getParcelableArrayListExtra<Product>("PRODUCTS")
            }
        } ?: ArrayList()
        val packagePriceProductsBundle: ArrayList<ProductAvailablePlans> = intent?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableArrayListExtra("PRODUCTS_AVAILABLE_PLANS", ProductAvailablePlans::class.java)
            } else {
                it.getParcelableArrayListExtra<ProductAvailablePlans>("PRODUCTS_AVAILABLE_PLANS")
            }
        } ?: ArrayList()
        // The upsell offers the 12-month commitment product
        selectedProduct = productsBundle.firstOrNull { product -> product.commitmentDuration == 12 }
        // For example, if the selected product has code 5, this takes the first plans entry with
        // productCode 5, then the packagePrice of its first packPrices item.
        selectedPackagePrice = packagePriceProductsBundle
            .firstOrNull { packagePrice -> packagePrice.productCode == selectedProduct?.productCode }?.packPrices?.firstOrNull()?.packagePrice

        selectedProduct?.let {
            // The percentage is passed through toInt, so any fractional part is dropped.
            binding.lblDiscount.text = getString(R.string.s12_8_5_6_PlanUpsell_Card_Label_Save, it.commitmentDiscountPercentage.toInt())
        }
        bindPrices(selectedPackagePrice)
    }

    override fun getHelpUrl(): String = "add-money-virgin-mobile-wallet"

    private fun bindPrices(price: PackagePrice?) {
        // A null price leaves the labels with whatever text they already hold.
        price ?: return
        binding.lblOriginPricePerMonth.text =
            getString(R.string.label_price, if (showTotalWithVat) price.monthlyOriginalPrice.totalPriceFormatted else price.monthlyOriginalPrice.originalPriceWithoutVATFormatted)

        binding.lblPriceDiscount.text =
            getString(R.string.label_price, if (showTotalWithVat) price.monthlyPrice.totalPriceFormatted else price.monthlyPrice.originalPriceWithoutVATFormatted)

        binding.lblUpfontPrice.text =
            getString(R.string.s12_8_5_6_PlanUpsell_Card_Label_Upfont, if (showTotalWithVat) price.totalPrice.totalPriceFormatted else price.totalPrice.originalPriceWithoutVATFormatted)

    }

    private fun sendAnalytics(product: Product?, upgraded: Boolean) {
        // No event is sent when no 12-month product was selected.
        product ?: return

        lifecycleScope.launch(Dispatchers.IO) {
            // The product the user started from. Before API 33, the safe cast gives null if the
            // extra is not a Product.
            val prevProduct: Product? = intent?.let {
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelableExtra("EXTRA_SELECTED_PRODUCT", Product::class.java)
                } else {
                    it.getParcelableExtra<Parcelable>("EXTRA_SELECTED_PRODUCT") as? Product
                }
            }

            // The event is logged only when that previous product exists, so its duration can be
            // reported next to the new one.
            prevProduct?.let {
                AnalyticsTracker.logEvent2(
                    "plan_upgrade_choice",
                    AnalyticsParam("plan_duration", product.commitmentDuration),
                    AnalyticsParam("plan_duration_from", prevProduct.commitmentDuration),
                    AnalyticsParam("product_type", product.productCategory.value),
                    AnalyticsParam("status", (if (upgraded) "upgraded" else "not upgraded")),
                    AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()),
                )
            }
        }
    }

}
