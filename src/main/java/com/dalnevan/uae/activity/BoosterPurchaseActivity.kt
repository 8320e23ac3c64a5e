package com.dalnevan.uae.activity

import android.os.Bundle
import app.nav.AppNavigator
import com.dalnevan.uae.model.enums.PlanType
import googlepay.PlanActionHandler

/**
 * Booster purchase as the older callers open it (plan type and days to renewal as extras): it hands
 * over to the booster purchase screen for that plan type, with the days left as the validity.
 */
class BoosterPurchaseActivity : BoosterPurchaseActivityBase() {

    // Filled by BoosterPurchaseInjector.
    @JvmField
    var paymentController: PlanActionHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val planType = intent.getSerializableExtra("EXTRA_PLAN_TYPE") as? PlanType ?: PlanType.DATA
        AppNavigator.openBoosterPurchaseUds(this, planType, intent.getIntExtra("EXTRA_RENEWAL_REMAINING_DAYS", 0), null)
        finish()
    }
}
