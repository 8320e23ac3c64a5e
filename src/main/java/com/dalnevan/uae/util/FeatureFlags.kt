package com.dalnevan.uae.util

import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.model.UserProfile
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.model.enums.ServiceRequestType

/**
 * What the current customer may do: their current product and its segment, the services the
 * product restricts, the signed-in state, and the flow the app is in ([FeatureFlags2]).
 */
object FeatureFlags {
    /** The signed-in user's profile, replaced by [update] (cleared with null at sign-out). */
    @JvmStatic
    var userProfile: UserProfile? = null
        private set

    @JvmStatic fun update(profile: UserProfile?) { userProfile = profile }

    @JvmStatic fun getInstance(): FeatureFlags = this
    @JvmStatic fun getPlanDetails(): FeatureFlags = this
    @JvmStatic fun getCurrentAccount(): FeatureFlags = this

    @JvmStatic fun getCurrentProduct(): Product? = ProductStore.getCurrentProduct()
    @JvmStatic fun getCurrentPlan(): Product? = getCurrentProduct()
    @JvmStatic fun currentSubscription(): Product? = getCurrentProduct()
    @JvmStatic fun saveProduct(product: Product?) = ProductStore.saveCurrentProduct(product)

    /** The device shop's settings: the product its devices are sold under, the current one. */
    @JvmStatic fun getConfig(): FeatureFlags = this
    /** The id of the current product (0 without a product). */
    fun getProductId(): Int = getCurrentProduct()?.productId ?: 0

    /** The commitment of the current product, in months (0 without a commitment). */
    data class CommitmentConfig(val months: Int)

    @JvmStatic fun commitmentConfig(): CommitmentConfig = CommitmentConfig(getCurrentProduct()?.commitmentDuration ?: 0)

    /** The current product's segment; null without a product. */
    fun getCustomerSegment(): CustomerSegment? = getCurrentProduct()?.productCategory
    fun checkSegment(): CustomerSegment? = getCustomerSegment()

    @JvmStatic fun isBroadband(): Boolean = getCustomerSegment() == CustomerSegment.BROADBAND
    @JvmStatic fun isTouristUser(): Boolean = getCustomerSegment() == CustomerSegment.TOURISTS

    /** The codes of [products], in order. */
    @JvmStatic
    fun getProductCodesList(products: List<Product>?): ArrayList<Int> = ArrayList(products.orEmpty().map { it.productCode })

    // Services the current product restricts

    @JvmStatic fun isRestricted(type: ServiceRequestType): Boolean = containsRestriction(getCurrentProduct(), type)
    @JvmStatic fun isServiceRestricted(type: ServiceRequestType): Boolean = isRestricted(type)
    @JvmStatic fun isEnabled(type: ServiceRequestType): Boolean = !isRestricted(type)
    @JvmStatic fun isServiceRequestAllowed(product: Product?, type: ServiceRequestType): Boolean = !containsRestriction(product, type)

    // Session

    @JvmStatic fun isLoggedIn(): Boolean = UserSession.isLoggedIn()
    @JvmStatic fun isSignedIn(): Boolean = isLoggedIn()
    @JvmStatic fun hasActiveSession(): Boolean = isLoggedIn()

    // The flow the app is in

    @JvmStatic fun isNewSimFlow(): Boolean = FeatureFlags2.isNewSimFlow()
    @JvmStatic fun isSignupFlow(): Boolean = FeatureFlags2.isSignupFlow()
    @JvmStatic fun isFamilyFlow(): Boolean = FeatureFlags2.isPostpaidFlow()
    @JvmStatic fun isOnlineSignup(): Boolean = FeatureFlags2.isSignupFlow() && !FlowManager.isAssisted()
    @JvmStatic fun isEidPromptRequired(): Boolean = FeatureFlags2.flag("isEidPromptRequired")
}
