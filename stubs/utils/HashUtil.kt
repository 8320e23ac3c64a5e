// Stand-in for the face-liveness SDK's HashUtil (absent from the tree): SHA-256 of the image bytes.
package utils

import java.security.MessageDigest

object HashUtil {
    @JvmStatic
    fun computeHash(data: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(data)
}
