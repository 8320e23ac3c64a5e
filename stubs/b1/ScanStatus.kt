// Stand-in for the document-reader SDK's scan-status message ids (absent from the tree). The SDK's own strings are
// not in res, so the ids are 0 until they are added.
package b1

object ScanStatus {
    const val scanning = 0
    const val frontCaptured = 0
    const val frontAlreadyScanned = 0
    const val frontSideRequired = 0
    const val sidesMismatch = 0
    const val unknownDocument = 0
    const val notPassport = 0
    const val notVisa = 0
    const val CAPTURE_READY = 0
    const val ADJUST_POSITION = 0
    const val HOLD_STILL = 0
    const val NOT_DETECTED = 0
    const val TOO_FAR = 0
    const val NO_DOCUMENT = 0
    const val WRONG_DOCUMENT_TYPE = 0
    const val INVALID_DOCUMENT = 0
    const val NOT_READY = 0
}
