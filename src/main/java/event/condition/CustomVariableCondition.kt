/*
 * Matches a rule against custom variables. evaluate looks for the variable named by value.key in
 * the context and requires its value to equal value.value, then hands the boolean and the logic
 * operator to context.chain. A context of any other type yields a non-match that still goes
 * through chain.
 */
package event.condition

import app.model.CustomVariable
import app.rules.ChainAction
import app.rules.Condition
import app.rules.ComparisonOperator
import app.rules.ConditionType
import app.rules.LogicOperator
import event.context.CustomVariableEvaluationContext
import event.context.EvaluationContext

internal class CustomVariableCondition(override val value: CustomVariable,
                                       private val comparison: ComparisonOperator,
                                       private val rule: LogicOperator,
                                       private val priority: Int): Condition<CustomVariable> {
    override val operator: ComparisonOperator
        get() = comparison
    override val logic: LogicOperator
        get() = rule
    override val type: ConditionType
        get() = ConditionType.CUSTOM_VARIABLE
    /**
     * Only the variable key is exposed here, and the expected value stays in value.
     */
    override val extras: Map<String, String>
        get() = mapOf("key" to value.key)

    override suspend fun evaluate(context: EvaluationContext): ChainAction {
        var matchResult = false

        (context as? CustomVariableEvaluationContext)?.let { ctx ->
            val custom = ctx.variables
            // containsKey is checked first, so an absent key never matches, even where a lookup
            // returning null would equal a null expected value.
            matchResult = custom.containsKey(value.key) && custom[value.key] == value.value
        }

        // defaultRule supplies AND as the fallback passed to orElse on the configured rule.
        return context.chain(matchResult, rule.orElse(defaultRule()))
    }

    fun defaultRule() = LogicOperator.AND
}
