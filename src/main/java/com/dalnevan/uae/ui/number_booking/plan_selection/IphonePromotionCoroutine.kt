/*
 * Shows the iPhone free-data promotion on the fragment and records it as shown, only when
 * requested and enabled in the business config.
 */
package com.dalnevan.uae.ui.number_booking.plan_selection

import com.dalnevan.uae.util.BusinessConfigManager

internal class IphonePromotionCoroutine(private val fragment: NumberBookingPlanSelectionFragmentV3) {
    suspend fun invoke(iphonePromotionCode: Boolean) {
        if (iphonePromotionCode && BusinessConfigManager.getInstance().getConfig().isIphonePromotionEnabled()) {
            fragment.showIPhoneFreeDataPromotion()
            fragment.dataStoreManager.markIphonePromotionShown()
        }
    }
}
