/*
 * Reads and writes Boolean flags that steer a sign-up flow. The flags are kept either in the flow
 * session's params or in a flag map that the caller passes in. Readers compare with == true, so a
 * missing key, a null value or a non-Boolean value all count as false. The MOI passport helpers
 * also check the business config before they write is_moi_passport_enabled, and
 * updateMoiPassportFlag checks the current product as well.
 */
package flow

import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.model.FlowInfo
import com.dalnevan.uae.model.enums.DeliveryType as ChangeTiming
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.util.BusinessConfigManager
import com.dalnevan.uae.util.FlowManager
import com.dalnevan.uae.util.ProductStore

object FlowFlagHelper {


    private fun isMinorPlanSelectedInFlow() = VirginApp.getFlowSession().getParams().get("is_minor_plan_selected") == true
    private fun hasIphoneAddonInFlow() = VirginApp.getFlowSession().getParams().get("chose_iphone_addon") == true
    private fun isMnpInFlow() = VirginApp.getFlowSession()?.getParams()?.get("is_mnp") == true
    private fun isBelmeTraSignupInFlow() = VirginApp.getFlowSession().getParams().get("is_belmetra_signup") == true
    private fun isReactivatedInFlow1() = VirginApp.getFlowSession()?.getParams()?.get("is_reactivated") == true

    /**
     * Reads from the given FlowInfo's flags, whereas isReactivated reads the flow session.
     */
    fun isReactivatedInFlow(info: FlowInfo?) = info?.flowStatusFlags?.get("is_reactivated") == true
    fun isMoiSelected(flags: HashMap<String, Any?>) = flags["is_moi_selected"] == true
    fun isMinorPlanSelected() = isMinorPlanSelectedInFlow()
    fun isMnpStatusVisible(flags: HashMap<String, Any?>) = flags["show_mnp_status"] == true

    fun setMnpNumberFlag(flags: HashMap<String, Any?>) {
        // Stores a real Boolean: when is_mnp is true this gives true, and a missing, null or other
        // value gives false.
        flags["is_mnp_number"] = flags["is_mnp"] == true
    }

    fun updateMoiPassportFlag(flowStatusFlags: HashMap<String, Any?>) {
        if (BusinessConfigManager.getInstance().getConfig().isEnableMoiPassport()) {
            val product = ProductStore.loadCurrentProduct()
            // Each flag must be absent or exactly false. A key mapped to null returns null from
            // getOrDefault and disables the passport, as true does. A missing product passes the
            // broadband check.
            val isMoiPassportEnabled = product?.productCategory != CustomerSegment.BROADBAND &&
                    flowStatusFlags.getOrDefault("is_minor_plan_selected", false) == false &&
                    flowStatusFlags.getOrDefault("has_vip", false) == false &&
                    flowStatusFlags.getOrDefault("made_device_addon_choice", false) == false &&
                    flowStatusFlags.getOrDefault("is_mnp", false) == false
            flowStatusFlags["is_moi_passport_enabled"] = isMoiPassportEnabled
        } else {
            flowStatusFlags["is_moi_passport_enabled"] = false
        }
    }

    fun setMoiPassportEnabled(flowStatusFlags: HashMap<String, Any?>, enabled: Boolean) {
        // The config switch wins: when it is off, the flag is false even if enabled is true.
        flowStatusFlags["is_moi_passport_enabled"] = BusinessConfigManager.getInstance().getConfig().isEnableMoiPassport() && enabled
    }

    fun skipMoiPassport(flowStatusFlags: HashMap<String, Any>) {
        // Always writes false, whatever the current value.
        flowStatusFlags["should_skip_moi_passport"] = false
    }

    fun isIdVerified() = VirginApp.getFlowSession().getParams().get("is_id_verified") == true


    fun isBelmeTraSignup() = isBelmeTraSignupInFlow()
    fun hasIphoneAddon() = hasIphoneAddonInFlow()
    fun isMnp() = isMnpInFlow()
    fun isReactivated() = isReactivatedInFlow1()

    /**
     * In the default environment the product comes from the session's current_product param; other
     * environments use ProductStore. Only DELAYED delivery returns true.
     */
    private fun isDelayedPayment(): Boolean {
        if (FlowManager.isDefaultEnvironment()) {
            val eligibleProduct = (VirginApp.getFlowSession()?.getParams()?.get("current_product") as Product?)
            if (eligibleProduct?.deliveryType == ChangeTiming.DELAYED) {
                return true
            }
        } else {
            val eligibleProduct = ProductStore.loadCurrentProduct()
            if (eligibleProduct?.deliveryType == ChangeTiming.DELAYED) {
                return true
            }
        }
        return false
    }

    fun isDelayedPayment1() = isDelayedPayment()

    /** Whether the current flow is a restricted one or was resumed; both flags live in the flow session's params. */
    fun isRestrictedFlow() = VirginApp.getFlowSession()?.getParams()?.get("is_restricted_flow") == true
    fun isResumedFlow() = VirginApp.getFlowSession()?.getParams()?.get("is_resumed_flow") == true

    /** Copies the server's flow flags into the flow session; keys already there are kept unless [overwrite]. */
    fun mergeFlags(flags: HashMap<String, Any?>, overwrite: Boolean) {
        // Without a flow session nothing is copied.
        val params = VirginApp.getFlowSession()?.getParams() ?: return
        // Example: params {a=1} and flags {a=2, b=3}. With overwrite false the result is {a=1,
        // b=3}; with overwrite true it is {a=2, b=3}.
        flags.forEach { (key, value) -> if (overwrite || !params.containsKey(key)) params[key] = value }
    }

    /** Puts the server's flow flags into the flow session, replacing the values of the same keys. */
    fun setFlags(flags: HashMap<String, Any?>) = mergeFlags(flags, true)
}
