package app.booster.domain

import app.domain.SubscriptionListApi
import app.result.asResult

/** The low balance levels of a number, as Response2 values. */
class BoosterUseCase(private val subscriptionListApi: SubscriptionListApi) {
    fun getBoosters(number: String) = subscriptionListApi.fetchSubscriptions(number).asResult()
}
