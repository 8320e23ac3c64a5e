/*
 * Turns stored default events into campaign forms shown to the user. onEventCreated reads the
 * "CampaignShown:<campaignId>" tracking entry through the DAO on the IO dispatcher. onEventDisplay
 * pairs stored event entries with current campaigns by campaignId, shows each through show(), and
 * records shown state and time only after a successful display. show() fetches the form, sets
 * close text, tracking and theme on a copy, then displays it on the main dispatcher. Each DAO and
 * service call takes only the first value its flow emits.
 */
package dispatcher

import app.model.DefaultEventModel
import com.usabilla.sdk.ubform.UsabillaInternal
import com.usabilla.sdk.ubform.UsabillaInternalProvider
import com.usabilla.sdk.ubform.db.campaign.defaultevent.DefaultEventDao
import com.usabilla.sdk.ubform.eventengine.EventResult
import com.usabilla.sdk.ubform.sdk.banner.Localization
import com.usabilla.sdk.ubform.sdk.campaign.CampaignManager
import com.usabilla.sdk.ubform.sdk.campaign.CampaignService
import com.usabilla.sdk.ubform.utils.ext.toTimestamp
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * When no provider is passed, usabillaInternal falls back to UsabillaInternal.getInstance().
 */
class DefaultEventDispatcher(
    private val campaignService: CampaignService,
    private val campaignManager: CampaignManager,
    private val coroutineScope: CoroutineScope,
    private val defaultEventDao: DefaultEventDao,
    private val usabillaInternal: UsabillaInternalProvider = UsabillaInternal.getInstance()
) : EventDispatcher {

    companion object
    
    override suspend fun onEventCreated(event: DefaultEventModel) {
        // async followed by await keeps the caller suspended until the IO work ends, whereas
        // onEventDisplay launches and returns at once.
        coroutineScope.async(Dispatchers.IO) {
            val isCampaignShown = defaultEventDao
                .getEventData("CampaignShown:${event.campaignId}").first()

            // Null means no shown flag is stored for this campaign; a null campaignId or createdAt
            // then throws NullPointerException, which await rethrows to the caller.
            if (isCampaignShown == null) {
                defaultEventDao.findEvent(
                    event.campaignId!!,
                    event.createdAt!!
                ).first()
            }
        }.await()
    }

    override fun onEventDisplay() {
        // Runs in the injected scope, so cancelling that scope stops the loop part way.
        coroutineScope.launch(Dispatchers.IO) {
            val eventNames = defaultEventDao.getEventNames().first()
            // No stored event names means nothing to show, so campaigns are never fetched.
            if (eventNames.isEmpty()) {
                return@launch
            }

            val campaigns = campaignManager.getCampaigns().first()
            val eventEntries = defaultEventDao.findByIds(eventNames)
                .first()

            for (entry in eventEntries) {
                // Entries whose campaignId matches no current campaign are skipped.
                val campaign = campaigns.filter { it.campaignId == entry.campaignId }
                if (campaign.isEmpty()) {
                    continue
                }

                val wasDisplayed = show(entry)

                // Tracking is written only when show() returns true, so an entry whose form failed
                // to load is tried again on the next call.
                if (wasDisplayed) {
                    defaultEventDao.updateTracking(
                        "CampaignShown:${entry.campaignId}", true
                    ).first()
                    defaultEventDao.count().first()
                    defaultEventDao.updateTracking(
                        "CampaignLastShownTime:${entry.campaignId}",
                        Calendar.getInstance().toTimestamp().toString()
                    ).first()
                }
            }
        }
    }

    override suspend fun refreshEvents() {
        // For example, with latestTs 1000 and a current time of 43201001 the difference is
        // 43200000, which is not older than the limit, so it returns.
        val latestTs = defaultEventDao.getLatestTimestamp().first()

        // Refresh only when the latest timestamp is older than 12 hours
        if (System.currentTimeMillis() - latestTs <= 43200000) {
            return
        }

        campaignManager.getCampaigns().first()
    }

    private suspend fun show(event: DefaultEventModel): Boolean {
        // A null campaignFormId throws NullPointerException here.
        val formId = event.campaignFormId!!

        val flow = campaignService.getForm(formId, ConcurrentHashMap())
        // Any Throwable from the form flow, like a null result, makes show() return false.
        val formModel = try {
            flow.first()
        } catch (exception: Throwable) {
            null
        } ?: return false

        val formModelCopy = formModel.copy(
            closeText = Localization.from(event.id),
            isTracking = usabillaInternal.isTrackingEnabled()
        )

        // The theme is merged only when the provider returns one.
        val theme = usabillaInternal.getTheme()
        theme?.let { formModelCopy.mergeTheme(it)  }

        val campaignId = event.campaignId

        var wasDisplayed = false
        // Display runs on the main thread; the result is set inside the block and read once
        // withContext returns.
        withContext(Dispatchers.Main) {
            // Unity builds hand the result to the event listener instead of showing the form
            wasDisplayed = if ("sdk" == "unity") {
                usabillaInternal.getEventListener()?.onEventResult(
                    EventResult(
                        formModelCopy,
                        campaignId!!
                    )
                )
                true
            } else {
                campaignManager.showForm(formModelCopy, campaignId!!)
            }
        }

        return wasDisplayed
    }
}
