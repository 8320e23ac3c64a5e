/*
 * Holds a tab's required title and an optional label, which defaults to null.
 */
package com.dalnevan.uae.uds

data class TabButtonItem(
    val title :String,
    val label :String? = null
)
