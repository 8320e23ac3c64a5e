/*
 * Enumerates three named quick-action kinds that carry no extra data.
 */
package app.navigation4

enum class QuickActionType {
    OFFERS,
    SUPPORT_CHAT,
    ID_EXPIRED;
}
