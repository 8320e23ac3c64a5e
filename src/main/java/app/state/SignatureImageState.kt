package app.state

data class SignatureImageState(
    val imageAsByteArray: ByteArray = byteArrayOf()
) {
    // Compares the image bytes by content rather than by array reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match; no other type ever equals this.
        if (javaClass != other?.javaClass) return false

        other as SignatureImageState

        if (!imageAsByteArray.contentEquals(other.imageAsByteArray)) return false

        return true
    }

    /**
     * Content-based to match equals, so equal states give equal hashes.
     */
    override fun hashCode(): Int {
        return imageAsByteArray.contentHashCode()
    }
}
