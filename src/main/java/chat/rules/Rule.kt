package chat.rules

import common.Pair
import events.EventPayload
import java.io.Serializable

/**
 * Serializable, so fields of every implementation must be serializable too.
 */
interface Rule : Serializable {
    val type: RuleType
    val key: String
    val children: ArrayList<Rule>

    fun isOptional(): Boolean

    /**
     * True if the rule is the equivalent of the rule passed.
     */
    fun isEquivalentTo(rule: Rule): Boolean = key == rule.key && isOptional() == rule.isOptional() &&
            type == rule.type && sameChildren(children, rule.children)

    /**
     * True if the event and the active statuses match this rule.
     */
    fun matches(event: EventPayload, activeStatuses: Map<String, String>): Boolean
    fun matchesEvent(event: EventPayload): Boolean
    fun reset()
    /**
     * Empty by default; rules carrying data override it.
     */
    fun toProperties(): List<Pair<String, Any>> = emptyList()

    /**
     * List equality: children must match in order and by equals(), not by isEquivalentTo.
     */
    private fun sameChildren(first: ArrayList<Rule>, second: ArrayList<Rule>): Boolean = first == second
}
