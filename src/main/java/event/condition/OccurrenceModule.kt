/*
 * Tests how often an event has occurred against the threshold in value. evaluate gets the count
 * for this priority from an OccurrenceEvaluationContext and classifies it as equal, greater or
 * lower. The context decides whether that satisfies the operator, with EQUAL_OR_GREATER_THAN as
 * fallback, and the result and logic operator then go to context.chain. Other contexts chain a
 * non-match.
 */
package event.condition

import app.rules.ChainAction
import app.rules.CompareResult
import app.rules.Condition
import app.rules.ComparisonOperator
import app.rules.ConditionType
import app.rules.LogicOperator
import event.context.EvaluationContext
import event.context.OccurrenceEvaluationContext

internal class OccurrenceModule(override val value: Int,
                                private val comparison: ComparisonOperator,
                                private val rule: LogicOperator,
                                val priority: Int): Condition<Int> {
    override val operator: ComparisonOperator
        get() = comparison
    override val logic: LogicOperator
        get() = rule
    override val type: ConditionType
        get() = ConditionType.OCCURRENCE
    override val extras: Map<String, String>
        get() = mapOf()

    override suspend fun evaluate(context: EvaluationContext): ChainAction {
        var matchResult = false

        (context as? OccurrenceEvaluationContext)?.let { ctx ->
            val eventCount = ctx.count(priority)
            // The result is the count relative to value: with value 3, a count of 5 gives GREATER
            // and a count of 2 gives LOWER.
            val compareResult = when {
                eventCount == value -> CompareResult.EQUAL
                eventCount > value -> CompareResult.GREATER
                else -> CompareResult.LOWER
            }

            // operator simply returns comparison, so this is the same fallback pattern the other
            // conditions use.
            val condition = operator.orElse(defaultComparison())
            matchResult = ctx.compare(compareResult, condition)
        }


        return context.chain(matchResult, rule.orElse(defaultRule()))
    }

    fun defaultComparison() = ComparisonOperator.EQUAL_OR_GREATER_THAN
    fun defaultRule() = LogicOperator.AND
}
