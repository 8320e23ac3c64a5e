package invitation

/** The host of the SIM scanner and of the manual entry: gets the SIM number the user scanned or typed. */
interface QrInteractionListener {
    fun onSimNumberSubmitted(number: String?)
}
