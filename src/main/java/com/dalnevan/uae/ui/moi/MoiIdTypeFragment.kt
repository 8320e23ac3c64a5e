/*
 * Lets the user pick the identity document for MOI signup (EID, passport or GCC ID, or diplomatic
 * ID) and starts the shared flow session with that choice. setupView shows the diplomatic button
 * only when the remote config flag allows it, and setupListeners wires each button. The EID and
 * passport buttons call proceed directly. The diplomatic button first opens a two-button dialog:
 * its continue action calls proceed, and its other action opens the store locator. proceed writes
 * the choice to Prefs and to the flow session params before it starts the session, so those values
 * are in place when the session begins.
 */
package com.dalnevan.uae.ui.moi

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.activity.StoreLocatorActivity
import com.dalnevan.uae.databinding.FragmentMoiIdTypesBinding
import com.dalnevan.uae.model.enums.ServiceOrigin
import com.dalnevan.uae.ui.base.fragment.ViewBindingFragment
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.AppConfig
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.Prefs
import app.extensions.setGone as hide
import extensions.onClick
import app.extensions.setVisible as show

class MoiIdTypeFragment :
    ViewBindingFragment<FragmentMoiIdTypesBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMoiIdTypesBinding
        get() = FragmentMoiIdTypesBinding::inflate

    override val titleResId: Int get() = R.string.s18_3_3_IDType_NavBar_Title

    override val analyticsScreenName: String
        get() = "18.3.3_VV_IDType"

    override fun setupView() {
        setStatusBarColor(R.color.VIRGIN_RED)

        // The diplomatic button's visibility follows the config flag as read at the moment
        // setupView runs.
        setupDiplomaticIdIfRequired()
    }

    override fun setupListeners() {

        onClick(binding.eidButton) {
            AnalyticsTracker.logEvent2("signup_jaldeRio_selected")
            // Only the EID choice resets the stored MOI authorization to Loading; the passport and
            // diplomatic paths leave whatever authorization is already held.
            MoiStateHolder.clearAuthorization()

            proceed(
                isEid = true,
                isIdPassport = false,
                isDiplomatic = false
            )
        }

        onClick(binding.passportOrGCCButton) {
            AnalyticsTracker.logEvent2("signup_passport_selected")
            proceed(
                isEid = false,
                isIdPassport = true,
                isDiplomatic = false
            )
        }

        onClick(binding.diplomaticIdButton) {
            AnalyticsTracker.logEvent2("signup_diplomatID_selected")

            // The diplomatic choice does not proceed here; it goes through the popup so the user
            // can either continue or look for a store instead.
            showDiplomaticIdStepsPopup()
        }
    }

    private fun setupDiplomaticIdIfRequired() {
        if (AppConfig.getInstance().config.isEnableDiplomatSignup) {
            binding.diplomaticIdButton.show()
        } else {
            binding.diplomaticIdButton.hide()
        }
    }

    /**
     * Each call from this class sets exactly one of the three flags. EID gives
     * should_skip_moi_passport = true and is_id_passport = false; passport gives false and true;
     * diplomatic gives true and false, with chose_diplomat_for_moi = true.
     */
    private fun proceed(isEid: Boolean, isIdPassport: Boolean, isDiplomatic: Boolean) {
        Prefs.putBoolean("PREF_MOI_EID_TYPE_SELECTED", isIdPassport)
        Prefs.putBoolean("PREF_MOI_TYPE_EID", isEid)
        VirginApp.getFlowSession().params.put("chose_eid_for_moi", isEid)
        VirginApp.getFlowSession().params.put("chose_diplomat_for_moi", isDiplomatic)
        VirginApp.getFlowSession().params.put("should_skip_moi_passport", !isIdPassport)
        VirginApp.getFlowSession().params.put("is_id_passport", isIdPassport)
        // start runs last, so every param written above is already set when the session begins.
        VirginApp.getFlowSession().start(activity)
    }

    private fun showDiplomaticIdStepsPopup() {
        // Each button callback dismisses the dialog itself before it proceeds or opens the store
        // locator.
        DialogUtils.showTwoButtonDialog(requireContext(),
            R.string.s18_3_3_Activation_IDType_DiplomatPopup_Label_Title,
            R.string.s18_3_3_Activation_IDType_DiplomatPopup_Label_Body,
            R.string.s18_3_3_Activation_IDType_DiplomatPopup_CTA_Continue,
            { dialog ->
                dialog.dismiss()

                proceed(
                    isEid = false,
                    isIdPassport = false,
                    isDiplomatic = true
                )

            },
            R.string.s18_3_3_Activation_IDType_DiplomatPopup_CTA_ShowStores,
            { dialog ->
                dialog.dismiss()

                (this).let {
                    startActivity(
                        Intent(
                            requireActivity(),
                            StoreLocatorActivity::class.java
                        ).apply {
                            putExtra(
                                "EXTRA_STORE_TYPE",
                                ServiceOrigin.DIPLOMATIC.value
                            )
                        }
                    )
                }
            },
            false
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(): MoiIdTypeFragment {
            return MoiIdTypeFragment()
        }
    }
}
