package com.dalnevan.uae.ui.number_booking.number_confirmation

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.squareup.picasso.Picasso
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.FragmentNumberBookingConfirmationBinding
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.fragment.PaymentSelectionDialog
import com.dalnevan.uae.fragment.PromoCodeEntryDialogFragment
import com.dalnevan.uae.model.CreditCardDetails
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.OfferDetails
import com.dalnevan.uae.model.PackagePrice
import com.dalnevan.uae.model.SavedNumbersPlans
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.util.DimensionUtils
import com.dalnevan.uae.util.FeatureFlags2
import com.dalnevan.uae.util.HtmlUtils
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.view.BookingConfirmationListener
import dagger.hilt.android.AndroidEntryPoint
import extensions.ContextDrawableUtils
import extensions.hide
import extensions.show
import app.payment.PaymentMethodType
import paymentsdk.PaymentHandler

@AndroidEntryPoint
class NumberBookingConfirmationFragment :
    BaseFragment<FragmentNumberBookingConfirmationBinding, NumberBookingConfirmationViewModel>(),
    BookingConfirmationListener,
    PromoCodeEntryDialogFragment.PromoCodeEntryListener,
    PaymentSelectionDialog.PaymentSelectionListener,
    PaymentHandler.PaymentCallback {

    override val viewModel: NumberBookingConfirmationViewModel by viewModels()

    override fun getLayoutResId(): Int {
        return R.layout.fragment_number_booking_confirmation
    }

    private var KeepMeInformedShowBefore = false
    private var numberDetails: NumberDetails? = null
    private var savedNumberPlan: SavedNumbersPlans? = null
    private var availableProducts: List<Product?>? = null
    private var selectedProduct: Product? = null
    private var selectedPaymentMethod: CustomerPaymentMethod? = null
    private var plansBreakdown: PlansBreakdown? = null
    private var packagePrice: PackagePrice? = null
    private var preciseProductId: String? = null
    private var chargeInAmount: Double? = null
    private var offerDetails: OfferDetails? = null
    private var moreThanOnePromoCode = false

    override fun setupView(view: View) {
        with(binding) {
            setupIphoneSection()
            promotionOffersView.setOfferListeners(
                onApplyOffer = { (_, _, _, _, _, promoCode) ->
                    validatePromoCode(promoCode, false)
                },
                onEnterPromoCode = {
                    PromoCodeEntryDialogFragment.newInstance(
                        if (FeatureFlags2.isNewNumberFlowEnabled()) {
                            // The new number flow takes precedence and uses the fragment field.
                            // Only when just the alternate flow is on are the session's number
                            // details used.
                            numberDetails
                        } else if (FeatureFlags2.isAltNumberFlowEnabled()) {
                            SessionManager.getNumberDetails()
                        } else {
                            numberDetails
                        },
                        selectedProduct?.let { product ->
                            product.commitmentDuration > 1
                        } ?: false
                    )
                        .setOnPromotionCodeEntryListener(this@NumberBookingConfirmationFragment)
                        .show(
                            requireActivity()
                                .supportFragmentManager, PromoCodeEntryDialogFragment.TAG
                        )
                    promotionOffersView.collapse()
                },
                onRemoveOffer = {
                    cancelUserPromotions(false)
                },
                onOfferInfo = { (_, _, title, _, message, _, _, _, _, _, details) ->
                    val builder = AppDialog.Builder().setMessage(message).setTitle(title).setDetails(details)
                    val dialog = builder.setPositiveButton(getString(R.string.btn_i_got_it)).build()
                    dialog.bring(childFragmentManager)
                }
            )
        }
        setDoNotCallDelegate()
        // KYC status and Apple Pay config are fetched only in the new number flow. SDK config is
        // always fetched, and always for the production environment.
        if (FeatureFlags2.isNewNumberFlowEnabled()) {
            viewModel.getKycStatus()
        }
        handleBackPress()
        if (FeatureFlags2.isNewNumberFlowEnabled()) {
            viewModel.getApplePayConfig()
        }
        viewModel.fetchSdkConfig(PaymentHandler.GP_ENV_PROD)

        arguments?.let {
            val fragmentArgs = NumberBookingConfirmationFragmentArgs.fromBundle(it)
            val succeeded = fragmentArgs.secureFlowResult
            viewModel.setSecureFlow(succeeded)
            if (succeeded) {
                // Only a successful secure-flow result is stored, keyed by merchant reference, so
                // a later success with the same reference replaces the earlier entry. A failed
                // result leaves the map unchanged, and the view model still gets the flag through
                // setSecureFlow either way.
                PurchaseSession.secureFlowStatusHashMap[fragmentArgs.merchantReference] =
                    SecureFlowResult(
                        status = fragmentArgs.status,
                        host = fragmentArgs.host,
                        merchantReference = fragmentArgs.merchantReference,
                        pgReference = fragmentArgs.pgReference
                    )
            }
        }
    }

    private fun setupIphoneSection() {

        // The device section depends on the first saved plan of type BROADBAND_DEVICE. It is shown
        // only when that plan has extraDetails.
        val plan = savedNumberPlan?.plans?.firstOrNull {
            it.type == PlanType.BROADBAND_DEVICE
        }

        binding.apply {
            if (plan?.extraDetails != null) {
                iphoneSectionContainer.show()

                tvPlanName.text = plan.extraDetails?.name ?: ""
                tvCapacity.text = plan.extraDetails?.storage ?: ""
                tvColorName.text = plan.extraDetails?.colour ?: ""
                tvDevicePrice.text = plan.price.originalPriceWithoutVATFormatted

                // the first non-empty entry of the comma-separated image list is shown
                Picasso.get().load(
                    plan.extraDetails?.imagesRootPath + plan.extraDetails?.images?.split(",".toRegex())
                        ?.dropLastWhile { it.isEmpty() }
                        ?.toTypedArray()
                        ?.get(0)
                )
                    .into(ivPhonePlan)

                vglUpgradePlanHeading.hide()
                // This branch requires selectedProduct and packagePrice to be set, because both
                // are read with !! here and below.
                HtmlUtils.setClickableText(
                    activity,
                    getString(
                        R.string.s4_12_Payment_Signup_Label_Terms2VIP,
                        selectedProduct!!.commitmentDuration
                    ),
                    tvVIPTermsAndConditions
                )

                upgradePlan.vglUpgradePlanContainerUpgradePlan.show()
                upgradePlan.lblUpgradePlanTitle.text = plan.extraDetails?.name ?: ""
                upgradePlan.lblUpgradePlanMonthlyAmount.text = plan.price.originalPriceWithoutVATFormatted

                upgradePlan.lblUpgradePlanUpfrontAmountValue.text =
                    packagePrice!!.planTotalPrice.originalPriceWithoutVATFormatted

            } else {
                iphoneSectionContainer.hide()
                upgradePlan.vglUpgradePlanContainerUpgradePlan.hide()
            }
        }
    }

    private fun setupPaymentDetails() {
        binding.apply {
            // With no selected method, the change button is hidden and the label text is left
            // untouched.
            if (selectedPaymentMethod == null) {
                vButtonChangePaymentMethod.hide()
                return
            } else {
                vButtonChangePaymentMethod.show()
            }
            when (selectedPaymentMethod!!.type) {
                PaymentMethodType.CARD -> {
                    val paymentCard = getUserCreditCard()
                    // A card is only returned when the alternate number flow is on. Otherwise the
                    // generic card label shows with no icon.
                    if (paymentCard == null || paymentCard.isEmpty()) {
                        tvPaymentMethod.setText(R.string.label_payment_method_cc)
                        tvPaymentMethod.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    } else {
                        val cardNumber = paymentCard.cardNumber
                        // Only the last four digits are shown, e.g. "4111111111111234" becomes
                        // "**** 1234". A number of four or fewer characters leaves the text and
                        // icon as they were.
                        if (cardNumber != null && cardNumber.length > 4) {
                            tvPaymentMethod.text =
                                String.format("**** %s", cardNumber.substring(cardNumber.length - 4))
                            val context = requireContext()
                            val icon = ContextDrawableUtils.getDrawable(context, paymentCard.cardType.iconResId)
                            // The icon is sized to 24x17 dp in pixels.
                            // setCompoundDrawablesRelative uses these bounds as set, unlike the
                            // intrinsic-bounds calls used for the other methods.
                            icon?.setBounds(
                                0,
                                0,
                                DimensionUtils.dpToPx(24f, getContext()).toInt(),
                                DimensionUtils.dpToPx(17f, getContext()).toInt()
                            )
                            tvPaymentMethod.setCompoundDrawablesRelative(icon, null, null, null)
                        }
                    }
                }

                PaymentMethodType.WALLET -> {
                    tvPaymentMethod.setText(R.string.label_balance_wallet)
                    tvPaymentMethod.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_payment_wallet, 0, 0, 0
                    )
                }

                PaymentMethodType.VOUCHER -> {
                    tvPaymentMethod.setText(R.string.label_voucher_payment)
                    tvPaymentMethod.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_payment_voucher, 0, 0, 0
                    )
                }

                PaymentMethodType.GOOGLE_PAY -> {
                    tvPaymentMethod.setText(R.string.label_payment_method_google_pay)
                    tvPaymentMethod.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_google_pay, 0, 0, 0
                    )
                }

                else -> {}
            }
        }
    }

    override fun setupViewObservers() {
        viewModel.purchaseProgress.observe(viewLifecycleOwner) { progress ->
            if (progress == Constants.PURCHASE_FINISHED_STATE) {
                return@observe
            }

            // Progress maps to timeline steps: 0 is payment, 1 is address, 2 is services. Every
            // other value except the finished state, including negatives, shows Finalizing.
            val step = when (progress) {
                0 -> PurchaseTimeline.Step.ProcessingPayment
                1 -> PurchaseTimeline.Step.VerifyingAddress
                2 -> PurchaseTimeline.Step.EnablingServices
                else -> PurchaseTimeline.Step.Finalizing
            }

            // A pending delayed job is cancelled on every progress update, before the order views
            // are hidden and the timeline is shown.
            viewModel.mDelayedJob?.cancel()

            binding.apply {
                purchaseOffer.rootContainer.setBackgroundResource(R.color.white)
                footerBottomText.setTextColor(requireContext().getColor(R.color.black))

                shippingDetailsConfirmationFooter.hide()
                payment.rootContainer.hide()
                orderDetailsContainer.hide()
                extraSecurityCheckFragment.hide()
                viewContainer.hide()
                rootContainer.showKeyboard()
                orGroup.hide()

                purchaseTimeline.container.show()
                purchaseTimeline.updateTimeline(step)
            }
        }
    }

    private fun setupListeners() {
        binding.apply {
            payment.ivPaygInfo.setOnClickListener { onPAYGDescriptionClick() }
            payment.confirm.setOnClickListener { onConfirmButtonClick() }
            tvVIPTermsAndConditions.setOnClickListener { onTermsTextClick() }
            payment.vCouponPromoCodeTitle.setOnClickListener { onUsePromoCodeClick() }
            payment.llPaymentMethodTitle.setOnClickListener { onPaymentMethodClick(it) }
            payment.llPaymentMethod.setOnClickListener { onZaamPaymentMethodClicked(it) }
            payment.vButtonChangePaymentMethod.setOnClickListener { onChangePaymentMethodClicked() }
            lePlanPaymentConfirmation.lblUsePlanFor.setOnClickListener { onPassportLimitationClick() }
            lePlanPaymentConfirmation.planInfoICon.setOnClickListener { onLoyaltyRewardDescriptionClick() }
            shippingDetailsConfirmationFooter.carouselArrow.setOnClickListener { onUnlimitedRestrictionsNoteClick() }
            payment.btnInfoZaam.setOnClickListener { showZaamInfo() }
            payment.btnZaam.setOnClickListener { onConfirmZaamClick() }

            payment.saCheckBoxKeepMeInformed.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked && !KeepMeInformedShowBefore) {
                    showDoNotCallRegistry()
                }
            }
            payment.tvDoNotCallRegistryTextView.setOnClickListener {
                showDoNotCallRegistry()
            }
        }
    }

    private fun handleBackPress() {
        // The callback is bound to viewLifecycleOwner, so it is removed with the view. It is
        // enabled from creation, so it replaces the default back action on this screen.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val navController = findNavController()
                    val currentDestinationId = navController.currentDestination?.id
                    val firstIntro = navController.findDestination(R.id.device_intro_fragment)
                    // On device_intro_fragment, the controller navigates up first. When the host
                    // is DeviceActivity, the app is then finished.
                    if (firstIntro?.id == currentDestinationId) {
                        navController.navigateUp()
                        with(activity) {
                            if (this is DeviceActivity) {
                                navController.let {
                                    NavigationUtils.finishApp(this, it)
                                }
                            }
                        }
                    } else {
                        // This reads the same destination as currentDestinationId, since nothing
                        // has navigated in between.
                        val secondDestinationId = navController.currentDestination?.id
                        val firstDeviceIntro =
                            navController.findDestination(R.id.device_intro_fragment)
                        val secondDeviceIntro =
                            navController.findDestination(R.id.devices_details_fragment)

                        // From the device intro or device details screen, the stack is cleared
                        // through navigation_numbers inclusive and then home is opened.
                        if (firstDeviceIntro?.id == secondDestinationId || secondDeviceIntro?.id == secondDestinationId) {
                            navController.popBackStack(R.id.navigation_numbers, true)
                            navController.navigate(
                                R.id.navigation_home, null, null
                            )

                        } else {
                            val thirdIntro =
                                navController.findDestination(R.id.home_fragment)
                            // From home_fragment, navigation_numbers is popped inclusive. Any
                            // other destination pops back to instructions_fragment and keeps it.
                            if (thirdIntro?.id == secondDestinationId) {
                                popBackTo(R.id.navigation_numbers, true)
                            } else {
                                // default behavior
                                popBackTo(
                                    R.id.instructions_fragment,
                                    false,
                                )
                            }

                        }

                    }
                    return
                }
            }
        )

    }

    private fun getUserCreditCard(): CreditCardDetails? {
        // The card comes from the session purchase only in the alternate number flow. In every
        // other case this returns null.
        if (FeatureFlags2.isAltNumberFlowEnabled()) {
            val purchase = SessionManager.getPurchase()
            val paymentCard = purchase?.paymentCard
            return paymentCard
        }
        return null
    }

    private fun validatePromoCode(code: String, fromBundle: Boolean) {
        viewModel.validatePromoCodeNoPurchase(code, fromBundle)
    }

    private fun onUsePromoCodeClick() {
        FlowAppManager.addClickEventEntry(R.string.ADOBE_ACTION_USE_PROMOCODE)
        // The dialog gets the same number details as the offers-view entry point. Its second
        // argument is true only when the selected product's commitmentDuration exceeds 1, and
        // false when no product is selected.
        PromoCodeEntryDialogFragment.newInstance(
            if (FeatureFlags2.isNewNumberFlowEnabled()) {
                numberDetails
            } else if (FeatureFlags2.isAltNumberFlowEnabled()) {
                SessionManager.getNumberDetails()
            } else {
                numberDetails
            },
            selectedProduct?.let { product ->
                product.commitmentDuration > 1
            } ?: false
        )
            .setOnPromotionCodeEntryListener(this)
            .show(
                requireActivity()
                    .supportFragmentManager, PromoCodeEntryDialogFragment.TAG
            )
        FlowAppManager.removeState(R.id.STATE_ID_PROMO_CODE)
    }

    private fun cancelUserPromotions(fromBundle: Boolean) {
        // Cancelling needs a charge amount to be set. While chargeInAmount is null, removing an
        // offer makes no view model call.
        if (chargeInAmount != null) viewModel.cancelPromotion(fromBundle)
    }

}
