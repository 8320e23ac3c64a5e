/*
 * Wraps signature image bytes, empty by default, and compares and hashes them by content so that
 * states holding identical bytes are equal.
 */
package app.termination

data class SignatureImageState(val imageAsByteArray: ByteArray = ByteArray(0)) {
    // The image is compared by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SignatureImageState
        if (!imageAsByteArray.contentEquals(other.imageAsByteArray)) return false
        return true
    }

    override fun hashCode(): Int {
        // Any empty image hashes to 1.
        return imageAsByteArray.contentHashCode()
    }
}
