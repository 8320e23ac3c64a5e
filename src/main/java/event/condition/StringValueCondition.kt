/*
 * Compares the application version from a StringEvaluationContext with the version held in value,
 * both parsed as AppVersion. The result is equal, greater when the application is newer, or lower.
 * It is checked against the operator with EQUAL as fallback and chained with the logic operator.
 * An empty value or a version that fails to parse ends evaluation at once with FAST_FAIL instead
 * of a chained result, and type comes from the caller rather than being fixed.
 */
package event.condition

import app.model.AppVersion
import app.rules.ChainAction
import app.rules.CompareResult
import app.rules.Condition
import app.rules.ComparisonOperator
import app.rules.ConditionType
import app.rules.LogicOperator
import com.usabilla.sdk.ubform.Logger
import error.WrappedException
import event.context.EvaluationContext
import event.context.StringEvaluationContext

internal class StringValueCondition(override val value: String,
                                    private val comparison: ComparisonOperator,
                                    private val rule: LogicOperator,
                                    private val priority: Int,
                                    override val type: ConditionType): Condition<String> {
    private var cache: String = ""
    override val operator: ComparisonOperator
        get() = comparison
    override val logic: LogicOperator
        get() = rule
    override val extras: Map<String, String>
        get() = mapOf()

    override suspend fun evaluate(context: EvaluationContext): ChainAction {
        var matchResult = false

        (context as? StringEvaluationContext)?.let { strContext ->
            try {
                // An empty target version stops the whole chain with FAST_FAIL rather than
                // counting as an ordinary non-match, and it returns before any parsing.
                if (value.isEmpty()) { return ChainAction.FAST_FAIL }

                val eventAppVersion = AppVersion(value)
                val applicationVersion = AppVersion(strContext.version)

                // Equality is checked before isNewerThan, so equal versions are never GREATER. An
                // application newer than value gives GREATER, and an older one gives LOWER.
                val compareResult = when {
                    eventAppVersion == applicationVersion -> CompareResult.EQUAL
                    applicationVersion.isNewerThan(eventAppVersion) -> CompareResult.GREATER
                    else -> CompareResult.LOWER
                }

                val condition = comparison.orElse(defaultComparison())
                matchResult = strContext.compare(compareResult, condition)

            } catch (exception: WrappedException.AppVersionError) {
                // Only AppVersionError is caught here: a malformed version in value or in the
                // context is logged and turned into FAST_FAIL.
                Logger.logError(exception.message!!)
                return ChainAction.FAST_FAIL
            }
        }

        // Reached after a successful comparison or for any non-string context, in which case
        // matchResult stays false.
        return context.chain(matchResult, rule.orElse(defaultRule()))
    }

    fun defaultComparison() = ComparisonOperator.EQUAL
    fun defaultRule() = LogicOperator.AND
}
