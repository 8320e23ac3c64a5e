/*
 * Passes an event only if every non-optional child matches; optional children that fail are
 * ignored, and an empty child list passes. Equivalence also requires that the other rule be an
 * AndRule.
 */
package chat.rules

import events.EventPayload

internal class AndRule(
    mChildRules: ArrayList<Rule>,
    optional: Boolean = false
) : AbstractRule(RuleType.AND, mChildRules, optional) {

    override fun isEquivalentTo(rule: Rule): Boolean {
        return if (rule is AndRule) super.isEquivalentTo(rule) else false
    }

    override fun evaluate(event: EventPayload, activeStatuses: Map<String, String>): Boolean {
        for (child in children) {
            if (!child.matches(event, activeStatuses) && !child.isOptional()) {
                return false
            }
        }
        return true
    }

    companion object
}
