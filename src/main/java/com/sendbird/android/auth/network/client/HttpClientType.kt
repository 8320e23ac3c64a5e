/*
 * Names the three HTTP client profiles by their string lookup keys.
 */
package com.sendbird.android.auth.network.client

enum class HttpClientType(internal val value: String) {
    DEFAULT("default"),
    LONG("long"),
    BACK_SYNC("back_sync")
}
