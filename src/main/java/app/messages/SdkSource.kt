/*
 * Tags naming which caller triggered a message list load, sent as sdk_source.
 */
package app.messages

internal enum class SdkSource(val value: String) {
    EXTERNAL_LEGACY("external_legacy"),
    EXTERNAL_COLLECTION("external_collection"),
    INTERNAL_BACKSYNC("internal_backsync"),
    INTERNAL_FILL_GAP("internal_fill_gap"),
}
