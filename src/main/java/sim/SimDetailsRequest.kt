package sim

/** Identifies one SIM for the extended details lookup: its number and account. */
data class SimDetailsRequest(val number: String, val account: String)
