package com.dalnevan.uae.util

import androidx.annotation.StringRes

/** Text for the UI: a string resource or plain text, each with optional format arguments. */
sealed class UiText {
    data class ResourceText(@StringRes val resId: Int, val args: List<Any> = emptyList()) : UiText()
    data class PlainText(val text: String, val args: List<Any> = emptyList()) : UiText()
}
