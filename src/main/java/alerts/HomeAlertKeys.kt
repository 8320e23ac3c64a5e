package alerts

/** The home items that show a count badge: the offers (unread inbox) and an expired ID. */
enum class HomeAlertKeys {
    OFFERS,
    ID_EXPIRED,
}
