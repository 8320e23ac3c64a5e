/*
 * Compares the date in a DateEvaluationContext with a fixed day stored as text in value. evaluate
 * parses that text and classifies the context date as equal, lower or greater. It then asks the
 * context whether that result satisfies the comparison operator, with EQUAL as fallback, and
 * passes the outcome and logic operator to context.chain. Other context types skip the comparison
 * and chain a non-match.
 */
package event.condition

import app.rules.ChainAction
import app.rules.CompareResult
import app.rules.Condition
import app.rules.ComparisonOperator
import app.rules.ConditionType
import app.rules.LogicOperator
import event.context.DateEvaluationContext
import event.context.EvaluationContext
import java.time.LocalDate
import java.time.format.DateTimeFormatter

internal class DateCondition(override val value: String,
                             private val comparison: ComparisonOperator,
                             private val rule: LogicOperator,
                             private val priority: Int): Condition<String> {
    override val operator: ComparisonOperator
        get() = comparison
    override val logic: LogicOperator
        get() = rule
    override val type: ConditionType
        get() = ConditionType.DATE
    override val extras: Map<String, String>
        get() = mapOf()

    override suspend fun evaluate(context: EvaluationContext): ChainAction {
        var match = false
        (context as? DateEvaluationContext)?.let { ctx ->
            val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
            // value must follow the day/month/year pattern above, with two-digit day and month and
            // a four-digit year, and it is parsed again on every evaluation.
            val source = LocalDate.parse(value, formatter)
            val target = ctx.date
            // The result describes the context date relative to the configured one, hence the
            // swap: a configured day after the context day makes the context LOWER, and a
            // configured day before it gives GREATER.
            val result = when {
                source.isEqual(target) -> CompareResult.EQUAL
                source.isAfter(target) -> CompareResult.LOWER
                else -> CompareResult.GREATER
            }
            val condition = comparison.orElse(defaultComparison())
            match = ctx.compare(result, condition)
        }
        return context.chain(match, rule.orElse(defaultRule()))
    }

    fun defaultComparison() = ComparisonOperator.EQUAL
    fun defaultRule() = LogicOperator.AND
}
