/*
 * Decrypts AES-CBC payloads and checks SHA256withRSA signatures, with every key, IV, payload and
 * signature passed in as Base64 text. verifyLicense checks the signature over the Base64-decoded
 * bytes of the data it is given, not over that text itself, and the public key must be an
 * X.509-encoded RSA key.
 */
package app.crypto

import android.util.Base64
import java.security.Key
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object LicenseCrypto {


    private fun decodePublicKey(publicKeyString: String): Key {
        val keyBytes = Base64.decode(publicKeyString, Base64.DEFAULT)
        val keySpec = X509EncodedKeySpec(keyBytes)
        val factory = KeyFactory.getInstance("RSA")
        return factory.generatePublic(keySpec)
    }

    private fun verifySignature(aesDecryptedData: String, rsaSignature: String, publicKey: String): Boolean {
        val verifier = Signature.getInstance("SHA256withRSA").apply {
            // The cast holds because generatePublic on an X.509 spec yields a PublicKey.
            initVerify(decodePublicKey(publicKey) as PublicKey)
            update(Base64.decode(aesDecryptedData, Base64.DEFAULT))
        }
        // Bad Base64 in any argument makes Base64.decode throw IllegalArgumentException instead of
        // this returning false.
        return verifier.verify(Base64.decode(rsaSignature.toByteArray(), Base64.DEFAULT))
    }

    @Suppress("GetInstance")
    fun decrypt(dataToDecrypt: String, aesKeyString: String, ivKeyString: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING")
        val ivSpecs = IvParameterSpec(Base64.decode(ivKeyString, Base64.DEFAULT))
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(Base64.decode(aesKeyString, Base64.DEFAULT), "AES"), ivSpecs)
        val outputBytes = cipher.doFinal(Base64.decode(dataToDecrypt, Base64.DEFAULT))
        // Bytes become text in the platform default charset, which is UTF-8 on Android.
        return String(outputBytes)
    }

    fun verifyLicense(aesDecryptedData: String, rsaSignature: String, publicKey: String): Boolean =
            verifySignature(aesDecryptedData, rsaSignature, publicKey)


}
