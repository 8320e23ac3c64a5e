/*
 * Each predicate parses the result of m() as a JSON object and tests its "type" member against
 * fixed strings, after its own filter on the message class. The later checks go through typeOf,
 * which applies no filter. isTicketClosed ORs the three closed-by checks. No state is kept, so the
 * calls can run in any order.
 */
package chat.session

import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.FileMessage
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Classifies chat messages by the "type" field of the JSON returned by m(). Every check returns
 * false instead of throwing.
 */
object TicketMessages {

    /**
     * True only for AdminMessage; the assign, close and transfer checks use it as their filter.
     */
    fun isUserMessage(message: BaseMessage): Boolean {
        return message is AdminMessage
    }

    fun isTicketAssign(message: BaseMessage): Boolean {
        try {
            // The assign, close and transfer markers are only read from AdminMessage messages. The
            // closed-by, reopened and reminder checks instead accept anything except FileMessage.
            return if (this.isUserMessage(message)) {
                val data = message.m()
                if (data.isNotEmpty()) {
                    // For example, {"type":"TICKET_ASSIGN"} on an AdminMessage gives true, while a
                    // top-level JSON array makes asJsonObject throw, which the catch turns into
                    // false.
                    val jsonElement = JsonParser.parseString(data)
                    val jsonObject = jsonElement.asJsonObject
                    // A type that is an object or an array makes asString throw, which also ends
                    // in false.
                    val type = jsonObject.get("type")
                    if (type != null && !type.isJsonNull) {
                        when (type.asString) {
                            "TICKET_ASSIGN" -> true
                            else -> false
                        }
                    } else {
                        false
                    }
                } else {
                    false
                }
            } else {
                false
            }
        } catch (e: Exception) {
            return false
        }

    }

    /**
     * Uses the same filter and parse as isTicketAssign but matches TICKET_CLOSE.
     */
    fun isTicketClose(message: BaseMessage): Boolean {
        try {
            if (isUserMessage(message)) {
                val data = message.m()
                if (data.isNotEmpty()) {
                    val jsonElement: JsonElement = JsonParser.parseString(data)
                    val asJsonObject: JsonObject = jsonElement.asJsonObject
                    val type = asJsonObject["type"]
                    if (type != null && !type.isJsonNull) {
                        val it: String = type.asString
                        if (it == "TICKET_CLOSE") return true
                    }
                }
            }
            return false
        } catch (unused: Exception) {
            return false
        }
    }

    fun isTicketClosedByAgent(message: BaseMessage): Boolean {
        try {
            val data = message.m()
            // Any message except FileMessage is read here, not only AdminMessage. The type string must match
            // exactly, including case.
            return if (data.isNotEmpty() && message !is FileMessage) {
                val jsonElement = JsonParser.parseString(data)
                val jsonObject = jsonElement.asJsonObject
                val type = jsonObject["type"]
                // A missing type or a JSON null type gives false before asString is called.
                type != null && !type.isJsonNull && type.asString == "SYSTEM_MESSAGE_TICKET_CLOSED_BY_AGENT"
            } else {
                false
            }
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Works the same way as isTicketClosedByAgent but matches the customer value.
     */
    fun isTicketClosedByCustomer(message: BaseMessage): Boolean {
        try {
            val data = message.m()
            return if (data.isNotEmpty() && message !is FileMessage) {
                val jsonElement = JsonParser.parseString(data)
                val jsonObject = jsonElement.asJsonObject
                val type = jsonObject["type"]
                type != null && !type.isJsonNull && type.asString == "SYSTEM_MESSAGE_TICKET_CLOSED_BY_CUSTOMER"
            } else {
                false
            }
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Works the same way as isTicketClosedByAgent but matches the system value.
     */
    fun isTicketClosedBySystem(message: BaseMessage): Boolean {
        try {
            val data = message.m()
            return if (data.isNotEmpty() && message !is FileMessage) {
                val jsonElement = JsonParser.parseString(data)
                val jsonObject = jsonElement.asJsonObject
                val type = jsonObject["type"]
                type != null && !type.isJsonNull && type.asString == "SYSTEM_MESSAGE_TICKET_CLOSED_BY_SYSTEM"
            } else {
                false
            }
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Every true result here is also true for isTicketNotice, whose NOTIFICATION_ prefix covers
     * this value.
     */
    fun isIdleToCloseReminder(message: BaseMessage): Boolean {
        try {
            val data = message.m()
            return if (data.isNotEmpty() && message !is FileMessage) {
                val jsonElement = JsonParser.parseString(data)
                val jsonObject = jsonElement.asJsonObject
                val type = jsonObject["type"]
                type != null && !type.isJsonNull && type.asString == "NOTIFICATION_IDLE_TO_CLOSE_REMINDER"
            } else {
                false
            }
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Either of the two reopen values, by customer or by agent, gives true.
     */
    fun isTicketReopened(message: BaseMessage): Boolean {
        try {
            val data = message.m()
            return if (data.isNotEmpty() && message !is FileMessage) {
                val jsonElement = JsonParser.parseString(data)
                val jsonObject = jsonElement.asJsonObject
                val type = jsonObject["type"]
                if (type != null && !type.isJsonNull) {
                    val it = type.asString
                    it == "SYSTEM_MESSAGE_TICKET_REOPENED_BY_CUSTOMER" || it == "SYSTEM_MESSAGE_TICKET_REOPENED_BY_AGENT"
                } else {
                    false
                }
            } else {
                false
            }
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Uses the same filter as isTicketAssign and matches TICKET_TRANSFER exactly;
     * isTicketTransferred instead matches a prefix and has no message-class filter.
     */
    fun isTicketTransfer(message: BaseMessage): Boolean {
        try {
            if (isUserMessage(message)) {
                val data = message.m()
                if (data.isNotEmpty()) {
                    val jsonElement: JsonElement = JsonParser.parseString(data)
                    val asJsonObject: JsonObject = jsonElement.asJsonObject
                    val type = asJsonObject["type"]
                    if (type != null && !type.isJsonNull) {
                        val it: String = type.asString
                        if (it == "TICKET_TRANSFER") return true
                    }
                }
            }
            return false
        } catch (unused: Exception) {
            return false
        }
    }

    /**
     * Returns the type string or null, with no check on the message class or on empty data.
     * Unparseable text, a root that is not an object, or a type that is not a primitive all throw
     * inside the try and give null.
     */
    private fun typeOf(message: BaseMessage): String? = try {
        JsonParser.parseString(message.m()).asJsonObject["type"]?.takeIf { !it.isJsonNull }?.asString
    } catch (e: Exception) {
        null
    }

    /**
     * Parses the JSON up to three times and stops at the first match; a FileMessage always gives
     * false.
     */
    fun isTicketClosed(message: BaseMessage): Boolean =
        isTicketClosedByAgent(message) || isTicketClosedByCustomer(message) || isTicketClosedBySystem(message)

    /**
     * Matches any type that begins with the prefix, including the prefix alone; a null from typeOf
     * is not equal to true and so gives false.
     */
    fun isTicketTransferred(message: BaseMessage): Boolean =
        typeOf(message)?.startsWith("SYSTEM_MESSAGE_TICKET_TRANSFERRED") == true

    /** The desk changed the ticket (its fields or its group); the screen reloads it. */
    fun isTicketUpdated(message: BaseMessage): Boolean = typeOf(message) == "TICKET_UPDATE"

    /** Desk notifications, such as the reminder before an idle ticket closes. */
    fun isTicketNotice(message: BaseMessage): Boolean = typeOf(message)?.startsWith("NOTIFICATION_") == true
}
