/*
 * Describes one rule condition by its type, operator, value and logic, evaluated against a context
 * into a ChainAction.
 */
package app.rules

import evaluation.EvaluationContext

interface Condition<T> {
    val extras: Map<String, String>
    val logic: LogicOperator
    val type: ConditionType
    val operator: ComparisonOperator
    val value: T

    suspend fun evaluate(context: EvaluationContext): ChainAction

}
