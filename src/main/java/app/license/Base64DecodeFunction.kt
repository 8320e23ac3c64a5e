/*
 * Wraps the String base64Decode extension as a reusable function object.
 */
package app.license

import app.android.base64Decode

object Base64DecodeFunction : (String) -> ByteArray {
    override fun invoke(encoded: String): ByteArray = encoded.base64Decode()
}
