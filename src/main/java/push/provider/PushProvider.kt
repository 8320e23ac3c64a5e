/*
 * Lists push providers, each paired with its lowercase string value.
 */
package push.provider

enum class PushProvider(val value: String) {
    GCM("gcm"),
    APNS("apns"),
    APNS_VOIP("apns_voip"),
    HMS("huawei");

    companion object {
    }
}
