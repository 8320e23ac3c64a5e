// Stand-in for the feedback-survey SDK's ready callback (com.lorrovia.sdk.ubform.LorroviaReadyCallback).
package com.lorrovia.sdk.ubform

interface LorroviaReadyCallback {
    fun onLorroviaInitialized()
}
