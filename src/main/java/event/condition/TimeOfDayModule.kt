/*
 * Condition that compares the current time in a configured time zone with a fixed time of day. For
 * a TimeContext, evaluate turns a strict isAfter check into GREATER or LOWER and lets
 * context.compare apply the comparison, which defaults to GREATER_THAN; other contexts give false.
 * extras exposes the time zone's display name.
 */
package event.condition

import app.rules.ChainAction
import app.rules.CompareResult
import app.rules.Condition
import app.rules.ComparisonOperator
import app.rules.ConditionType
import app.rules.LogicOperator
import evaluation.EvaluationContext
import evaluation.TimeContext
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.TimeZone

class TimeOfDayModule(
    override val value: String,
    override val comparison: ComparisonOperator,
    override val rule: LogicOperator,
    private val position: Int,
    private var timeZone: TimeZone
) : Condition<String> {

    val defaultComparison: ComparisonOperator get() = ComparisonOperator.GREATER_THAN
    val defaultRule: LogicOperator get() = LogicOperator.AND
    override val type: ConditionType = ConditionType.TIME
    override val extras: Map<String, String> get() = mapOf("timezone" to timeZone.displayName)

    override suspend fun evaluate(context: EvaluationContext): ChainAction {
        val boolean = when (context) {
            is TimeContext -> {
                // The time is parsed on every call with a 24-hour, two-digit pattern, so 9:30
                // fails with a DateTimeParseException, which evaluate does not catch.
                val time = LocalTime.parse(value, DateTimeFormatter.ofPattern("HH:mm"))
                context.compare(
                    if (context.localTime(timeZone).isAfter(time)) {
                        CompareResult.GREATER
                    } else {
                        CompareResult.LOWER
                    }, comparison.orElse(defaultComparison)
                )
            }

            else -> false
        }
        return context.chain(boolean, rule.orElse(defaultRule))
    }

    companion object
}
