/*
 * Presents the sign-up product choices and passes the picked product on to the shared flow
 * session. setupView shows or hides the cards according to the config flags and starts a language
 * collector that loads the promo image or hides its layout. It then logs the screen.
 * setupListeners binds each card to the same sequence: log Product_choice with the card's label,
 * set the analytics flow parameters, mark the flow start, then call proceed on the flow session
 * with three boolean flags. Only the MB card and the tourist card change those flags or
 * parameters.
 */
package com.dalnevan.uae.fragment

import androidx.lifecycle.lifecycleScope
import analytics.Analytics
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.databinding.FragmentSignUpTypeBinding
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.util.AppConfig
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.ImageLoader
import dagger.hilt.android.AndroidEntryPoint
import app.preferences.UserPreferencesRepository
import extensions.ViewVisibility.hide
import extensions.onClick
import app.extensions.setVisibleOrGone
import extensions.ViewVisibility.show
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SignupTypeFragment : SignUpBaseFragment<FragmentSignUpTypeBinding>() {

    @Inject
    lateinit var dataStoreManager: UserPreferencesRepository

    /**
     * Sends a Product_choice event whose item_text is the tapped card's label and whose origin is
     * the tracker's current tracking flag.
     */
    private fun logAnalytics(analyticsParam : String) {
        AnalyticsTracker.logEvent2("Product_choice",
                AnalyticsParam("item_text",analyticsParam),
                AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag() ))

    }

    /**
     * The plans-devices flag picks which image layout the language-driven image goes into. When
     * the flag is on, the image goes into iPhoneImageLayout. When it is off, the device card is
     * hidden and the mobile-plan copy of the image layout is used instead.
     */
    private fun setupMobileTelvoRiaBasedOnBusinessConfig() {

        // Both branches keep one language collector alive for as long as the view lifecycle lives, and
        // collectLatest drops work for a language that a newer value has replaced.
        if(AppConfig.getInstance().getConfig().isShowPlansDevicesCard()) {

            viewLifecycleOwner.lifecycleScope.launch {
                dataStoreManager.observeLanguage().collectLatest { language ->
                    if (language.isNullOrEmpty()){
                        hide(binding.iPhoneImageLayout)
                    }
                    else {
                        ImageLoader.load(language, binding.iphoneImage)
                    }
                }
            }

        }else{
            hide(binding.signupTypeMobilePlanDeviceLayout)

            viewLifecycleOwner.lifecycleScope.launch {
                dataStoreManager.observeLanguage().collectLatest { language ->
                    if (language.isNullOrEmpty()){
                        hide(binding.iPhoneImageLayoutForMobilePlan)
                    }
                    else {
                        ImageLoader.load(language, binding.iphoneImageForMobilePlan)
                    }
                }
            }
            // This runs right after the launch without waiting for an emission, so the layout
            // stays visible until the collector sees a null or empty value and hides it.
            show(binding.iPhoneImageLayoutForMobilePlan)
        }
    }

    override val titleResId: Int get() {
        return R.string.s26_7_SignupProductSelection_Navbar_Title
    }

    override fun showInboxMenu() = true

    override val helpLinkSlug: String get() {
        return "home-internet-plans-info"
    }

    /**
     * The four cards share one sequence. Only the MB card passes false to setFlowParameters and
     * sets chose_mb true. Only the tourist card sets chose_tourist_plan true.
     * product_type_selected is always true. The SIM card and the mobile-plan-device card send
     * identical flags and differ only in the logged label.
     */
    override fun setupListeners() {
        onClick(binding.signupTypeSIMLayout) {
            val simLabel = getString(R.string.s26_7_SignupProductSelection_SIM_Label_Title)
            logAnalytics(simLabel)
            Analytics.setFlowParameters(VirginApp.getFlowSession().params, true)
            Analytics.trackFlowStart()
            // Proceeds only after both analytics calls, so the flow start is recorded before the
            // session moves to its next step.
            VirginApp.getFlowSession().proceed(getActivity(),
                hashMapOf<String, Any>(
                    "chose_mb" to false,
                    "product_type_selected" to true,
                    "chose_tourist_plan" to false
                )
            )
        }
        onClick(binding.signupTypeMobilePlanDeviceLayout) {
            val simLabel = getString(R.string.s26_7_SignupProductSelection_MobilePlanDevice_Label_Title)
            logAnalytics(simLabel)
            Analytics.setFlowParameters(VirginApp.getFlowSession().params, true)
            Analytics.trackFlowStart()
            VirginApp.getFlowSession().proceed(getActivity(),
                hashMapOf<String, Any>(
                    "chose_mb" to false,
                    "product_type_selected" to true,
                    "chose_tourist_plan" to false
                )
            )
        }
        onClick(binding.signupTypeTouristLayout) {
            val simLabel = getString(R.string.s26_7_SignupProductSelection_Tourist_Label_Title)
            logAnalytics(simLabel)
            Analytics.setFlowParameters(VirginApp.getFlowSession().params, true)
            Analytics.trackFlowStart()
            VirginApp.getFlowSession().proceed(getActivity(),
                hashMapOf<String, Any>(
                    "chose_mb" to false,
                    "product_type_selected" to true,
                    "chose_tourist_plan" to true
                )
            )
        }

        onClick(binding.signupTypeMBLayout) {
            val simLabel = getString(R.string.s26_7_SignupProductSelection_MB_Label_Title)
            logAnalytics(simLabel)
            // Unlike the other three cards, this passes false here.
            Analytics.setFlowParameters(VirginApp.getFlowSession().params, false)
            Analytics.trackFlowStart()
            VirginApp.getFlowSession().proceed(getActivity(),
                hashMapOf<String, Any>("chose_mb" to true,
                    "product_type_selected" to true,
                    "chose_tourist_plan" to false)
            )
        }
    }

    override fun setupView() {
        setupMobileTelvoRiaBasedOnBusinessConfig()
        // This sets iPhoneImageLayout from the promo flag after the collector has been launched. A
        // later null or empty language emission still hides the layout, whatever the flag says.
        binding.iPhoneImageLayout.setVisibleOrGone ( AppConfig.getInstance().getConfig().isShow6mUnlPlanIphonePromo())
        // When the plans-devices flag is off, this agrees with the hide already done in
        // setupMobileTelvoRiaBasedOnBusinessConfig, so the card stays gone.
        binding.signupTypeMobilePlanDeviceLayout.setVisibleOrGone ( AppConfig.getInstance().getConfig().isShowPlansDevicesCard())
        binding.signupTypeTouristLayout.setVisibleOrGone ( AppConfig.getInstance().getConfig().isShowTouristPlansCta())

        // Logs the event and the screen view each time setupView runs, not only on the first
        // creation.
        AnalyticsTracker.logEvent2("Signup_product_options")
        AnalyticsTracker.trackScreen("Signup_product_options")
    }

    companion object {
        @JvmStatic
        fun newInstance(): SignupTypeFragment {
            return SignupTypeFragment()
        }

        private val TAG = SignupTypeFragment::class.java.name
    }
}
