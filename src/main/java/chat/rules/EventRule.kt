/*
 * Leaf rule that matches events by name alone. Equivalence compares the whole payload, but
 * evaluate and matchesEvent compare only names.
 */
package chat.rules

import common.Pair
import common.PairFactory
import events.EventPayload
import org.json.JSONObject

internal class EventRule(private val event: EventPayload, optional: Boolean = false) :
    AbstractRule(type = RuleType.LEAF, children = arrayListOf(), optional) {

    /**
     * Builds a non-optional rule from the JSON "name" field; org.json's getString throws when that
     * field is missing.
     */
    constructor(json: JSONObject) : this(EventPayload(json.getString("name")))

    override fun isEquivalentTo(rule: Rule): Boolean {
        return rule is EventRule && super.isEquivalentTo(rule) && event == rule.event
    }

    override fun evaluate(event: EventPayload, activeStatuses: Map<String, String>): Boolean {
        return this.event.name == event.name
    }

    override fun matchesEvent(event: EventPayload): Boolean = this.event.name == event.name

    /**
     * Exposes only the event name as the rule's single property.
     */
    override fun toProperties(): List<Pair<String, Any>> {
        return listOf(PairFactory.create("name", this.event.name))
    }

    companion object {

    }
}
