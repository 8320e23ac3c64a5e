/*
 * Enumerates product identifiers, each paired with a fixed lowercase, hyphen-separated string
 * value.
 */
package meta

public enum class Product2(public val value: String) {
    AUTH("auth"),
    CHAT("chat"),
    CALLS("calls"),
    DESK("desk"),
    LIVE("live"),
    UIKIT_CHAT("uikit-chat"),
    UIKIT_COMPOSE_CHAT("uikit-compose-chat"),
    UIKIT_LIVE("uikit-live"),
    AI_AGENT("ai-agent")
}
