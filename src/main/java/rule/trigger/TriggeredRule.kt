/*
 * A single-rule compound rule whose triggered flag lives in its own field.
 */
package rule.trigger

import rules.CompoundRule
import rules.Rule

/**
 *  [CompoundRule] implementation that wraps a single [Rule]
 *
 */
internal abstract class TriggeredRule(private val mRule: Rule, isTriggered: Boolean = false) :
    CompoundRule(
        mRule.ruleId(), listOf(mRule),
        isTriggered
    ) {

    /**
     * Starts from the constructor argument; setTriggered and isTriggered read and write only this
     * field.
     */
    private var isTriggered = isTriggered
    override fun isTriggered(): Boolean {
        return isTriggered
    }

    override fun setTriggered(triggered: Boolean) {
        isTriggered = triggered
    }

    /**
     * Exposes the wrapped rule, the same one passed to CompoundRule as its only member.
     */
    val rule: Rule
        get() = mRule

    companion object
}
