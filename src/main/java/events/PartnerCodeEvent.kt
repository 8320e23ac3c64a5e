package events

/** Posted when the user enters a partnership code; the checkout screen keeps [partnershipCode]. */
data class PartnerCodeEvent(val partnershipCode: String)
