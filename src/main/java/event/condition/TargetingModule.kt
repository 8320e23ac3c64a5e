/*
 * Condition that, for an IntegerContext, passes position, value and count to checkCount and takes
 * its answer; any other context gives false. As in the other condition modules, the result and
 * rule.orElse(defaultRule), with AND as defaultRule, go to context.chain, which builds the
 * ChainAction.
 */
package event.condition

import app.rules.ChainAction
import app.rules.ComparisonOperator
import app.rules.Condition
import app.rules.ConditionType
import app.rules.LogicOperator
import evaluation.EvaluationContext
import evaluation.IntegerContext

internal class TargetingModule(
    override val value: Int,
    override val comparison: ComparisonOperator,
    override val rule: LogicOperator,
    val position: Int,
    val count: Int
) : Condition<Int> {
    override val type: ConditionType = ConditionType.TARGETING
    val defaultRule: LogicOperator get() = LogicOperator.AND
    override val extras: Map<String, String> = emptyMap()

    override suspend fun evaluate(context: EvaluationContext): ChainAction {
        val boolean = when (context) {
            is IntegerContext -> context.checkCount(position, value, count)
            else -> false
        }
        return context.chain(boolean, rule.orElse(defaultRule))
    }
}
