// Stand-in for the feedback-survey SDK's ready callback (com.usabilla.sdk.ubform.UsabillaReadyCallback).
package com.usabilla.sdk.ubform

interface UsabillaReadyCallback {
    fun onUsabillaInitialized()
}
