// Stand-in for the feedback-survey SDK's ready callback (com.usabilla.sdk.ubform.LorroviaReadyCallback).
package com.usabilla.sdk.ubform

interface LorroviaReadyCallback {
    fun onLorroviaInitialized()
}
