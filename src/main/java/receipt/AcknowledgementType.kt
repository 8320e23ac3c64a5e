/*
 * Maps acknowledgement kinds to wire strings; fromValue matches them case-insensitively and
 * returns null when nothing matches.
 */
package receipt

enum class AcknowledgementType(internal val value: String) {
    DELIVERY_RECEIPT("delivery_receipt"),
    PUSH_ACKNOWLEDGEMENT("push_acknowledgement");

    companion object {
        fun fromValue(value: String) = values().find { it.value.equals(value, ignoreCase = true) }
    }
}
