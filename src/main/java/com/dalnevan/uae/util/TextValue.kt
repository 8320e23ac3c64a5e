package com.dalnevan.uae.util

import androidx.annotation.StringRes

/** A text for the UI: a string resource with its format arguments, or a text already formatted. */
sealed class TextValue {
    data class ResourceText(@StringRes val resId: Int, val args: List<Any?> = emptyList()) : TextValue()
    data class FormattedText(val text: String) : TextValue()
}
