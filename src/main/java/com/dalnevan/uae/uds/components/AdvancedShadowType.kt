/*
 * Enumerates shadow types; it currently holds a single constant.
 */
package com.dalnevan.uae.uds.components

enum class AdvancedShadowType {
    SHADOW_16
}
