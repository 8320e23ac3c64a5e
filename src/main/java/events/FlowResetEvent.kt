package events

/** Posted (sticky) with the operator the number is transferred from, so the transfer confirmation shows it. */
data class FlowResetEvent(val operator: Int)
