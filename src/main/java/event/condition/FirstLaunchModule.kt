/*
 * Checks whether the first-launch state reported by the context matches the expected boolean in
 * value. evaluate asks a FirstLaunchEvaluationContext through check(priority) and chains the
 * equality result with the logic operator, defaulting to AND. Any other context chains false.
 */
package event.condition

import app.rules.ChainAction
import app.rules.Condition
import app.rules.ComparisonOperator
import app.rules.ConditionType
import app.rules.LogicOperator
import event.context.EvaluationContext
import event.context.FirstLaunchEvaluationContext

internal class FirstLaunchModule(override val value: Boolean,
                                 private val comparison: ComparisonOperator,
                                 private val rule: LogicOperator,
                                 val priority: Int): Condition<Boolean> {
    override val operator: ComparisonOperator
        get() = comparison
    override val logic: LogicOperator
        get() = rule
    override val type: ConditionType
        get() = ConditionType.FIRST_LAUNCH
    override val extras: Map<String, String>
        get() = mapOf()

    override suspend fun evaluate(context: EvaluationContext): ChainAction {
        var matchResult = false
        (context as? FirstLaunchEvaluationContext)?.let { ctx ->
            val check = ctx.check(priority)
            // Because this is plain equality, value false selects the not-first-launch case: check
            // returning false then matches.
            matchResult = check == value
        }
        return context.chain(matchResult, rule.orElse(defaultRule()))
    }

    fun defaultRule() = LogicOperator.AND
}
