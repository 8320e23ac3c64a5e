package events

import com.dalnevan.uae.model.NumberDetails

/** Posted (sticky) with the number being transferred in, so the transfer confirmation shows it. */
data class FlowStartEvent(val numberDetails: NumberDetails?)
