/*
 * Declares the callbacks the roaming purchase screen raises for user actions: tab and category
 * changes, amount entry, navigation, dialog retry, dismiss and confirm, and plan choice and
 * purchase.
 */
package com.dalnevan.uae.ui.roaming_purchase

import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.enums.ActivationChoice
import com.dalnevan.uae.model.enums.BalanceType as BundleType
import com.dalnevan.uae.model.enums.RegionGroup

interface RoamingPurchaseListener {
    fun onTabSelected(tab: ActivationChoice)
    fun onAmountEntered(id: Double)
    fun onBackClicked()
    fun onRetry()
    fun onDismiss()
    fun onConfirm()
    /**
     * Plan selection and purchase both carry the region group they belong to.
     */
    fun onPlanSelected(plan: PlanDetails, group: RegionGroup)
    fun onPurchaseRequested(plan: PlanDetails, paymentMethod: CustomerPaymentMethod, group: RegionGroup)
    fun onNavigate(type: BundleType)
    fun onCategorySelected(group: RegionGroup)
}
