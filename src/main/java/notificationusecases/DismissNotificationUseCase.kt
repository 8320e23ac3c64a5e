package notificationusecases

import app.remote.AccountApi
import com.dalnevan.uae.domain.models.home.notification.Notification
import com.dalnevan.uae.domain.models.sim.SIMDetails
import kotlinx.coroutines.flow.collect
import resource.toResourceFlow

/** Dismisses a home notification for the SIM's number; a failure is dropped. */
class DismissNotificationUseCase(private val meRepository: AccountApi) {
    suspend operator fun invoke(sim: SIMDetails?, item: Notification) {
        meRepository.dismissNotification(sim?.mobileNumber2?.number.orEmpty(), item.id).toResourceFlow().collect()
    }
}
