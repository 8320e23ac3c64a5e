package chat.rules

import events.EventPayload
import locale.NameValuePair

/**
 * Leaf rule that matches when the active status named by [status] has its value.
 */
internal class StatusRule(
    val status: NameValuePair
): AbstractRule(
    type = RuleType.LEAF,
    children = arrayListOf(),
    optional = false
) {

    /**
     * Compares status name and value only; the base equivalence is not used.
     */
    override fun isEquivalentTo(rule: Rule): Boolean {
        return rule is StatusRule && status.name == rule.status.name && status.value == rule.status.value
    }

    override fun evaluate(event: EventPayload, activeStatuses: Map<String, String>): Boolean {
         // A status absent from the map reads as null here.
         return activeStatuses[status.name] == status.value
    }

    /**
     * A status rule never matches on an event alone.
     */
    override fun matchesEvent(event: EventPayload): Boolean = false
}
