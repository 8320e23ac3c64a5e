package events

import com.dalnevan.uae.model.NumberDetails

/** Posted (sticky) when a number has been chosen, so the booking steps show it. */
data class NumberSelectedEvent(val numberDetails: NumberDetails?)
