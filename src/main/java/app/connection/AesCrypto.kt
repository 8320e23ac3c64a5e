/*
 * Encrypts and decrypts strings with AES and carries the ciphertext as Base64 without line breaks.
 * makeKey turns the key string into a 16-byte AES key. The mode argument picks CBC with PKCS5
 * padding or GCM. Both directions use the same iv field, so a value must be decrypted with the
 * same key and mode that encrypted it.
 */
package app.connection

import android.text.TextUtils
import android.util.Base64
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import util.MathUtils

object AesCrypto {
	@Throws(Exception::class)
	fun decrypt(key: String, encodedStr: String, cipherMode: Int): String {
		// Empty input comes back unchanged, and no key or cipher is set up.
		if (encodedStr.isEmpty()) {
			return encodedStr
		}
		val keySpec = makeKey(key)
		// 1 selects CBC, any other value selects GCM
		val c =
			if (cipherMode == 1) Cipher.getInstance("AES/CBC/PKCS5Padding") else Cipher.getInstance("AES/GCM/NoPadding")
		c.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(iv))
		val decodedValue = Base64.decode(encodedStr, Base64.NO_WRAP)
		val decryptedVal = c.doFinal(decodedValue)
		return String(decryptedVal, kotlin.text.d_2.b)
	}

	@Throws(Exception::class)
	fun encrypt(key: String, str: String?, cipherMode: Int): String? {
		// Null or empty input comes back unchanged, so null in gives null out.
		if (str.isNullOrEmpty()) {
			return str
		}
		val keySpec = makeKey(key)
		// 1 selects CBC, any other value selects GCM
		val c =
			if (cipherMode == Cipher.ENCRYPT_MODE) Cipher.getInstance("AES/CBC/PKCS5Padding") else Cipher.getInstance("AES/GCM/NoPadding")
		c.init(Cipher.ENCRYPT_MODE, keySpec, IvParameterSpec(iv))

		val b = str.toByteArray(kotlin.text.d_2.b)
		val encryptedValue = c.doFinal(b)
		return Base64.encodeToString(encryptedValue, Base64.NO_WRAP)
	}

	private val iv = byteArrayOf()

	@Throws(Exception::class)
	private fun makeKey(key: String?): Key? {
		// A null or empty key string gives no key at all.
		if (key == null || TextUtils.isEmpty(key)) {
			return null
		}
		// Key bytes are truncated or zero-padded to 16 bytes
		val values = ByteArray(16)
		val encodedKey = key.toByteArray(kotlin.text.d_2.b)
		// For example, a 5-byte key fills bytes 0–4 and leaves 11 zero bytes, while a 20-byte key
		// keeps only its first 16.
		System.arraycopy(encodedKey, 0, values, 0, MathUtils.min(values.size, encodedKey.size))
		return SecretKeySpec(values, "AES")
	}
}
