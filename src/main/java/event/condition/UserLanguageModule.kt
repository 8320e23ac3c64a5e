/*
 * Condition that holds when the context is a VirginState whose value equals the configured string,
 * by an exact, case-sensitive String comparison; any other context gives false. The result and
 * rule.orElse(defaultRule), with AND as defaultRule, are passed to context.chain.
 */
package event.condition

import app.rules.ChainAction
import app.rules.ComparisonOperator
import app.rules.Condition
import app.rules.ConditionType
import app.rules.LogicOperator
import evaluation.EvaluationContext
import evaluation.VirginState

class UserLanguageModule(
    override val value: String,
    override val comparison: ComparisonOperator,
    override val rule: LogicOperator,
    private val position: Int
) : Condition<String> {

    val defaultRule: LogicOperator get() = LogicOperator.AND
    override val type: ConditionType = ConditionType.USER_LANGUAGE
    override val extras: Map<String, String> = emptyMap()

    override suspend fun evaluate(context: EvaluationContext): ChainAction {
        val boolean = when (context) {
            is VirginState -> context.value == value
            else -> false
        }
        return context.chain(boolean, rule.orElse(defaultRule))
    }
}
