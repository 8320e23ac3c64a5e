/*
 * Gathers the saved payment methods for an account and enriches them with data that only some
 * method types need. The first invoke classifies the methods in one pass. It fetches balance
 * details only if a wallet method exists and the first Zension timeline only if a ZAAM method
 * exists, suspending on the first emission of each inside map, then wraps the result as Result2.
 * The second invoke follows the shared SimStateHolder updates and refetches the saved methods for
 * each non-null SIM. flatMapLatest cancels an earlier fetch when a newer SIM arrives.
 */
package app.invoice

import com.dalnevan.uae.domain.models.devicesubscription.ZensionDetailsTimeline
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.model.BalanceDetails
import app.domain.CustomerDataApi
import app.domain.PaymentApi
import app.payment.OfferCategory as PaymentFlowType
import app.payment.PaymentMethodType
import app.payment.PaymentMethodsDetails
import app.result.Result2
import app.result.toResultFlow
import state.SimStateHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class GetPaymentMethodsAndDetailsUseCase(
    private val paymentsRepository: PaymentApi,
    private val meRepository: CustomerDataApi
) {

    operator fun invoke(
        accountNumber: String?,
        simAccountId: String?,
        usage: String?,
        paymentAction: String,
        billingCycleName: String?,
        fromBillingDate: Int?,
        toBillingDate: String?
    ): Flow<Result2<PaymentMethodsDetails>> {
        return paymentsRepository
            .fetchSavedPaymentMethods(accountNumber, usage, paymentAction)
            .map {
                var defaultPaymentMethod: CustomerPaymentMethod? = null
                val availablePaymentMethods =
                    mutableListOf<CustomerPaymentMethod>()
                var paymentOnDelivery: CustomerPaymentMethod? = null
                var zensionTimeLine: CustomerPaymentMethod? = null
                var walletPaymentMethod: CustomerPaymentMethod? = null
                // Later matches overwrite earlier ones, so with several enabled defaults the last
                // one wins. Disabled types are left out of the default and the available list, but
                // wallet, payment on delivery and ZAAM are captured whether enabled or not.
                it.forEach { pMethod ->
                    if (pMethod.type.isEnabled && pMethod.isDefault) {
                        defaultPaymentMethod = pMethod
                    }
                    if (pMethod.type.isEnabled) {
                        availablePaymentMethods.add(pMethod)
                    }
                    if (pMethod.type == PaymentMethodType.WALLET) {
                        walletPaymentMethod = pMethod
                    }
                    if (pMethod.type == PaymentMethodType.PAYMENT_ON_DELIVERY) {
                        paymentOnDelivery = pMethod
                    }
                    if (pMethod.type == PaymentMethodType.ZAAM) {
                        zensionTimeLine = pMethod
                    }
                }
                var balanceDetails: BalanceDetails? = null
                var invoiceBounces: ZensionDetailsTimeline? = null

                // first() suspends this map step until the balance flow emits once; without a
                // wallet method, balanceDetails stays null.
                if (walletPaymentMethod != null) {
                    balanceDetails = meRepository
                        .fetchBalanceDetails(accountNumber, simAccountId)
                        .first()
                }

                // Only the first timeline entry is kept; a null or empty timeline list leaves
                // invoiceBounces null.
                if (zensionTimeLine != null) {
                    invoiceBounces = paymentsRepository.fetchZensionTimeline(
                        usage, billingCycleName, fromBillingDate, toBillingDate
                    ).first().zensionTimeLines?.firstOrNull()
                }

                PaymentMethodsDetails(
                    defaultPaymentMethod,
                    availablePaymentMethods,
                    paymentOnDelivery,
                    zensionTimeLine,
                    balanceDetails,
                    invoiceBounces
                )
            }.toResultFlow()
    }

    /**
     * Unlike the other overload, this emits the raw method lists without Result2 wrapping, so
     * failures from the repository flow reach the collector directly.
     */
    operator fun invoke(): Flow<List<CustomerPaymentMethod>> {
        //get the sim account Id

        return SimStateHolder.simDetailsUpdates
            .filterNotNull()
            .flatMapLatest { sim: SIMDetails ->
                paymentsRepository
                    .fetchSavedPaymentMethods(sim.accountNumber, sim.mobileNumber2.number, PaymentFlowType.ALL.value.toString())
            }
    }
}
