/*
 * Condition that compares the time spent, read from a LongContext in the configured unit, with a
 * threshold. evaluate maps the reading to GREATER or LOWER and lets context.compare apply the
 * comparison, which defaults to LOWER_THAN; other contexts give false. extras exposes the unit
 * name.
 */
package event.condition

import app.rules.ChainAction
import app.rules.CompareResult
import app.rules.Condition
import app.rules.ComparisonOperator
import app.rules.ConditionType
import app.rules.LogicOperator
import app.rules.TimeUnit2
import evaluation.EvaluationContext
import evaluation.LongContext

class TimeSpentModule(
    override val value: Long,
    override val comparison: ComparisonOperator,
    override val rule: LogicOperator,
    private val position: Int,
    private val unit: TimeUnit2
) : Condition<Long> {

    val defaultComparison: ComparisonOperator get() = ComparisonOperator.LOWER_THAN
    val defaultRule: LogicOperator get() = LogicOperator.AND
    override val type: ConditionType = ConditionType.TIME_SPENT
    /**
     * Built once at construction, since unit cannot change.
     */
    override val extras: Map<String, String> = mapOf(("timeunit" to unit.name))

    override suspend fun evaluate(context: EvaluationContext): ChainAction {
        val boolean = when (context) {
            is LongContext -> {
                val result = context.timeSpent(unit)
                context.compare(
                    if (result >= value) CompareResult.GREATER else CompareResult.LOWER,
                    comparison.orElse(defaultComparison)
                )
            }

            else -> false
        }
        return context.chain(boolean, rule.orElse(defaultRule))
    }

    companion object
}
