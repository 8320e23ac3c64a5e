package com.dalnevan.uae.ui.pauseplan.screens

/** The pause length picked on the pause-plan screen: until further notice, or up to a chosen date. */
enum class PauseDateType { INDEFINITE, SCHEDULED }
