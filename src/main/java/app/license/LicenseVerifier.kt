/*
 * Checks a LicenseData's signature with RSA and SHA-512. The public key comes from an AES/CBC
 * decryption of the license's encoded key, using a key and IV derived from two embedded constants.
 * Any decoding, decryption or verification failure, including a signature mismatch, makes verify
 * return false.
 */
package app.license

import android.util.Base64
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import app.model.LicenseData

object LicenseVerifier {
    /**
     * XORed with xorKey at verify time. Neither value is used directly as key material.
     */
    @JvmField
    val encryptedKey = "X9Hh948JbVRHWxLPci0sJ1fPc1L+SVJwkHtzjKNbfYMkLHinG2vfwrjiFHNJ5vVB"
    @JvmField
    val xorKey = "EI6DxAu6Zdub05u4Y0u5lf2B5jNxxHXX"

    @JvmStatic
    @Suppress("SpellCheckingInspection")
    fun verify(license: LicenseData): Boolean {
        return try {
            // XOR the two embedded values to recover the AES key (first 32 bytes) and IV (last 16 bytes)
            val rawKey = android.util.Base64.decode(encryptedKey, android.util.Base64.NO_WRAP)
            val mask = android.util.Base64.decode(xorKey, android.util.Base64.NO_WRAP)
            val out = ByteArray(rawKey.size)
            // The mask index wraps with modulo, so a mask shorter than the data repeats over it.
            for (i in rawKey.indices) out[i] = (rawKey[i].toInt() xor mask[i % mask.size].toInt()).toByte()
            // Re-encoding and decoding again returns the same bytes as out.
            val decodedKey = android.util.Base64.encodeToString(out, android.util.Base64.NO_WRAP)

            val keyData = Base64.decode(decodedKey, Base64.DEFAULT)
            val aesKey = keyData.take(32).toByteArray()
            val iv = keyData.takeLast(16).toByteArray()
            val encodedKeyBytes = license.encodedPublicKey.toByteArray(Charsets.UTF_8)
            val encryptedKeyBytes = android.util.Base64.decode(encodedKeyBytes, android.util.Base64.NO_WRAP)

            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(aesKey, "AES"), IvParameterSpec(iv))
            val publicKeyBytes = cipher.doFinal(encryptedKeyBytes)

            val payloadData = Base64.decode(license.payloadB64, Base64.NO_WRAP)
            val signature = Base64.decode(license.signature, Base64.NO_WRAP)

            val keyFactory = KeyFactory.getInstance("RSA")
            val publicKey = keyFactory.generatePublic(X509EncodedKeySpec(publicKeyBytes))

            // The signature covers the Base64-decoded payload bytes, not the Base64 text.
            Signature.getInstance("SHA512withRSA").apply {
                initVerify(publicKey)
                update(payloadData)
                // A mismatch is raised as an exception so the catch below turns it into false, the
                // same as any other failure.
                if (!verify(signature)) throw Exception()
            }
            true
        } catch (e: Exception) {
            false
        }
    }
}
