package analytics

import com.dalnevan.uae.util.BusinessConfigManager

/**
 * The flow-level analytics facade the sign-up and number-booking screens call. Tracking calls
 * hand their values to no analytics service here and do nothing; no experiment restricts minor
 * plans or device add-ons, so both checks answer false.
 */
object Analytics {
    @JvmStatic val instance: Analytics get() = this

    fun setFlowParameters(params: Map<String, Any?>?, isNewFlow: Boolean) {}
    fun trackFlowStart() {}
    fun track(params: Map<String, Any?>) {}
    fun setUserProperties(properties: Map<String, Any?>) {}
    fun appendPlanSelection(params: Map<String, Any?>) {}

    fun isMinorPlansRestricted(): Boolean = false
    fun isDeviceAddonRestricted(): Boolean = false

    /** ZAAM (pay later) as the business config enables it. */
    fun isZaamEnabled(): Boolean = BusinessConfigManager.getInstance().getConfig().isEnableZaam()
}
