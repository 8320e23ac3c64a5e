/*
 * Rule that wraps one other rule, reusing its type and holding it as the only child.
 */
package rules.wrap

import chat.rules.AbstractRule
import chat.rules.Rule

/** This is wrapping another rule. */
abstract class RuleWrapper(val mRule: Rule, optional: Boolean = false) : AbstractRule(
    mRule.type, mutableListOf(mRule), optional
) {
    override var isOptional: Boolean = optional

    companion object
}
