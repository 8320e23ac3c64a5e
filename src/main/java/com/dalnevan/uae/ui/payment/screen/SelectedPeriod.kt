/*
 * Holds the start and end dates of a user-chosen custom history range.
 */
package com.dalnevan.uae.ui.payment.screen

import java.time.LocalDate

data class SelectedPeriod(val from: LocalDate, val to: LocalDate)
