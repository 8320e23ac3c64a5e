/*
 * Describes a plan by title and service type, with one optional label and value pair per category,
 * such as local, international or roaming voice, SMS and data.
 */
package payment3

import com.dalnevan.uae.model.enums.ActionType as FeatureType

/**
 * Apart from serviceType, fixed at construction and defaulting to UNKNOWN, every field can be set
 * later, and each category stays null until it is filled.
 */
data class PaymentPlanDetails(
    var title: String = "",
    val serviceType: FeatureType = FeatureType.UNKNOWN,
    var data: PaymentPlanInfo? = null,
    var voiceLocal: PaymentPlanInfo? = null,
    var smsLocal: PaymentPlanInfo? = null,
    var voiceInt: PaymentPlanInfo? = null,
    var smsInt: PaymentPlanInfo? = null,
    var devicePlanPrice: PaymentPlanInfo? = null,
    var booster: PaymentPlanInfo? = null,
    var roamingData: PaymentPlanInfo? = null,
    var roamingOutVoice: PaymentPlanInfo? = null,
    var roamingInVoice: PaymentPlanInfo? = null,
    var roamingSms: PaymentPlanInfo? = null
)
