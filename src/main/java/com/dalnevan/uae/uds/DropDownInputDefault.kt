/*
 * Holds one drop-down entry; every field except value has a default.
 */
package com.dalnevan.uae.uds

data class DropDownInputDefault(
    val isHeader: Boolean = false,
    val isPopular: Boolean = false,
    val icon: Int? = null,
    val value: String,
    val subValue: String? = null
)
