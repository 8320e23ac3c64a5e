/*
 * Holds one dropdown entry: its display text and an optional Int icon that defaults to null.
 */
package com.dalnevan.uae.uds

data class DropDownMenuItem(
    val icon: Int? = null,
    val value: String
)
