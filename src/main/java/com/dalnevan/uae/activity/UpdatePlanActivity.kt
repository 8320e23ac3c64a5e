package com.dalnevan.uae.activity

import android.app.Activity
import android.os.Bundle

/**
 * Stand-in for the plan picker (data/local/international wheels, prices, confirm). The tree holds
 * only its view bindings (UpdatePlanActivity_ViewBinding, ActivityUpdatePlanBinding, no layout) and
 * the confirmation screen's view model, nothing that loads or prices plans, so the picker is not
 * rebuilt here. Callers pass "intent_number_details", "intent_is_notification",
 * "extra_router_progress_mode", "extra_set_recommended" and "EXTRA_IS_UPGRADE_MODE"; this screen
 * reads none of them and closes at once.
 */
class UpdatePlanActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
