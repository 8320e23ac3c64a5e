/*
 * Leaf rule that asks its matcher about the status tag's value. It never matches events directly,
 * and it is never optional.
 */
package chat.rules

import events.EventPayload
import locale.LocaleMatcher
import locale.LocaleTag

internal class StatusMatcherRule(
    val status: LocaleTag,
    private val matcher: LocaleMatcher
): AbstractRule(
    type = RuleType.LEAF,
    children = arrayListOf(),
    optional = false
) {

    override fun isEquivalentTo(rule: Rule): Boolean {
        return rule is StatusMatcherRule && super.isEquivalentTo(rule) && status == rule.status
    }

    override fun matchesEvent(event: EventPayload): Boolean = false

    override fun evaluate(event: EventPayload, activeStatuses: Map<String, String>): Boolean {
        // Ignores both the event and activeStatuses; the result depends only on the matcher.
        return matcher.matches(status.value)
    }
}
