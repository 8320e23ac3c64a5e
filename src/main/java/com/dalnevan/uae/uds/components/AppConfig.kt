/*
 * Enumerates two plain enum constants, Always and WhenVisible, without any behaviour.
 */
package com.dalnevan.uae.uds.components

enum class AppConfig {
    Always,
    WhenVisible
}
