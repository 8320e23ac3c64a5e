/*
 * Condition that holds when the evaluation context is a ValueContext whose value equals the
 * configured AppEventType; any other context gives false. The result is passed to context.chain
 * together with rule.orElse(defaultRule), where defaultRule always returns AND.
 */
package event.condition

import app.rules.AppEventType
import app.rules.ChainAction
import app.rules.Condition
import app.rules.ComparisonOperator
import app.rules.ConditionType
import app.rules.LogicOperator
import evaluation.EvaluationContext
import evaluation.ValueContext

class SystemEventModule(
    override val value: AppEventType,
    override val comparison: ComparisonOperator,
    override val rule: LogicOperator,
    private val position: Int
) : Condition<AppEventType> {

    override suspend fun evaluate(context: EvaluationContext): ChainAction {
        val boolean = (context as? ValueContext)?.let { it.value == value } ?: false
        return context.chain(boolean, rule.orElse(defaultRule))
    }

    override val type: ConditionType = ConditionType.SYSTEM_EVENT
    val defaultRule: LogicOperator get() = LogicOperator.AND
    override val extras: Map<String, String> = emptyMap()
}
