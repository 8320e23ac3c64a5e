/*
 * Chooses and builds the evaluation context for one campaign condition type, so that a rule can be
 * checked against the system event data. Every context gets the campaign id, the event data and
 * the optional chain action. The factory's own app info, a_2 DAO and coroutine scope go only to
 * the types that take them.
 */
package rules

import app.model.AttributeMap
import app.rules.ChainAction
import app.rules.ConditionType
import com.usabilla.sdk.ubform.AppInfo
import com.usabilla.sdk.ubform.UsabillaInternal
import com.usabilla.sdk.ubform.db.campaign.defaultevent.a_2
import evaluation.AppVersionContext
import evaluation.CustomVariableContext
import evaluation.DateContext
import evaluation.EvaluationContext
import evaluation.FirstLaunchContext
import evaluation.IntegerContext
import evaluation.LongContext
import evaluation.OccurrenceContext
import evaluation.TimeContext
import evaluation.UserLanguageContext
import evaluation.ValueContext
import kotlinx.coroutines.CoroutineScope

/**
 * One factory hands its single DAO and scope to every context it creates that takes them, so those
 * contexts share the same objects.
 */
internal class EventRuleFactory(
    private val appInfo: AppInfo,
    private val defaultEventDao: a_2,
    private val coroutineScope: CoroutineScope,
) {

    /**
     * Returns null for any condition type without a branch here, for example NONE, so callers have
     * to handle a missing context.
     */
    fun createEventRule(
        moduleType: ConditionType,
        campaignId: String,
        chainAction: ChainAction?,
        systemEventData: AttributeMap,
    ): EvaluationContext? {
        return when (moduleType) {
            ConditionType.APP_VERSION -> AppVersionContext(campaignId, systemEventData, chainAction, appInfo)
            // SYSTEM_EVENT takes the DAO but, unlike the later DAO-backed types, no coroutine
            // scope.
            ConditionType.SYSTEM_EVENT -> ValueContext(campaignId, systemEventData, chainAction, defaultEventDao)
            // UsabillaInternal.b() is called anew on each CUSTOM_VARIABLE build instead of being
            // held by the factory.
            ConditionType.CUSTOM_VARIABLE -> CustomVariableContext(
                campaignId,
                systemEventData,
                chainAction,
                UsabillaInternal.b()
            )
            // DATE, like TIME and USER_LANGUAGE, needs nothing beyond the three common arguments.
            ConditionType.DATE -> DateContext(campaignId, systemEventData, chainAction)
            ConditionType.FIRST_LAUNCH -> FirstLaunchContext(
                campaignId,
                systemEventData,
                chainAction,
                defaultEventDao,
                coroutineScope
            )
            ConditionType.OCCURRENCE -> OccurrenceContext(
                campaignId,
                systemEventData,
                chainAction,
                defaultEventDao,
                coroutineScope
            )
            // TARGETING maps to IntegerContext and TIME_SPENT to LongContext, so context class
            // names do not mirror condition names.
            ConditionType.TARGETING -> IntegerContext(
                campaignId,
                systemEventData,
                chainAction,
                defaultEventDao,
                coroutineScope
            )
            ConditionType.TIME -> TimeContext(campaignId, systemEventData, chainAction)
            ConditionType.TIME_SPENT -> LongContext(
                campaignId,
                systemEventData,
                chainAction,
                defaultEventDao,
                coroutineScope
            )
            ConditionType.USER_LANGUAGE -> UserLanguageContext(campaignId, systemEventData, chainAction)
            else -> null
        }
    }
}
