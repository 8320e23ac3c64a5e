package alerts

/** The home items that show a count badge: the offers (unread inbox), an expired ID and unread support chat messages. */
enum class HomeAlertKeys {
    OFFERS,
    ID_EXPIRED,
    SUPPORT_CHAT,
}
