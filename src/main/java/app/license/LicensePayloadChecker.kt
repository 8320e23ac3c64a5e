/*
 * Checks a license payload and throws LicenseException at the first problem, returning normally if
 * it passes. Without a signed item, the payload needs data and an expiration. It then takes one of
 * three routes, chosen by which of signature and public key are present: verify an RSA signature
 * over the package name, check the package against the bundle ID list, or reject the mixed case.
 * The expiry check follows. With a signed item, only the presence of the license key and product
 * ID is checked.
 */
package app.license

import android.os.Build
import app.android.decodePemKey
import app.errors.LicenseException
import app.logging.AppLogger
import app.payload.LicensePayload
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.time.Instant
import java.util.Date

internal class LicensePayloadChecker {
    fun validate(payload: LicensePayload, packageName: String, licenseSource: String?, signature: String?) {
        val base64Decode = Base64DecodeFunction
        // Which branch runs depends only on whether signedData.item is null.
        if (payload.signedData?.item == null) {
            if (payload.data == null) {
                throw LicenseException("License error. Cannot parse license" + (licenseSource?.let { " at $it" } ?: "") + ", invalid format")
            } else if (payload.expiration == null) {
                throw LicenseException("License error. Cannot parse license" + (licenseSource?.let { " at $it" } ?: "") + ", invalid format")
            }
            val publicKey = payload.signedData?.publicKey
            when {
                // With both a signature and a key, the signature must be a SHA512withRSA signature
                // over the package name's bytes.
                !signature.isNullOrEmpty() && !publicKey.isNullOrEmpty() -> {
                    val verifyResult = runCatching {
                        Signature.getInstance("SHA512withRSA").run {
                            // The PEM wrapper is removed and the Base64 body decoded into the
                            // X.509 bytes the KeyFactory expects.
                            val decodedPublicKey = base64Decode(decodePemKey(publicKey))
                            initVerify(KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decodedPublicKey)))
                            update(packageName.toByteArray())
                            return@runCatching verify(app.android.base64Decode(signature))
                        }
                    }
                    // Any exception is logged, then rethrown as a LicenseException. Malformed key
                    // data gets a message about the key, and any other error gets the
                    // "compromised" message.
                    verifyResult.exceptionOrNull()?.let { e ->
                        AppLogger.instance.logErrorMessage(e.message)
                        throw LicenseException(if (e is IllegalArgumentException || e is InvalidKeySpecException) {
                            "The license is invalid: no valid public key found. Please contact us."
                        } else {
                            "The license might be compromised. Please contact us."
                        })
                    }
                    // Failures have already thrown, so getOrThrow only returns the verify outcome
                    // here; false means the signature does not match.
                    if (!verifyResult.getOrThrow()) {
                        throw LicenseException("The license might be compromised. Please contact us.")
                    }
                }
                (signature.isNullOrEmpty() && publicKey == null) -> {
                    // Entries are trimmed before matching, so " com.a " accepts "com.a". Null
                    // bundleIds gives a null set, and the check throws.
                    val expectedAudiencesToUse = payload.bundleIds?.map { it.trim() }?.toSet()
                    if (expectedAudiencesToUse?.contains(packageName) != true) {
                        throw LicenseException(
                            "License error. Bundle $packageName is not in the list allowed by license (${payload.bundleIds?.joinToString()})")
                    }
                }
                else -> {
                    // Every case reaching here has exactly one of the two missing, so one inner
                    // branch always throws.
                    when {
                        signature.isNullOrEmpty() -> throw LicenseException("The license check failed: no signature found.")
                        publicKey.isNullOrEmpty() -> throw LicenseException("The license is invalid: no public key found. Please contact us.")
                    }
                }
            }
            // Both sources give milliseconds since the epoch; Instant is used only on API 26 and
            // above.
            val utcTimeMillis =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Instant.now().toEpochMilli() else System.currentTimeMillis()
            // Expiration is in seconds. For expiration 1000, the limit is 1,000,000 ms: 1,000,001
            // throws, and exactly 1,000,000 passes.
            if (utcTimeMillis - payload.expiration * 1000L > 0.0f) {
                throw LicenseException("License error. Current date ${Date()} is later than license expiration date ${Date(payload.expiration.toLong() * 1000L)}")
            }
        } else {
            // The signed-item route checks only that these two fields exist; it does no signature
            // or expiry check.
            if (payload.signedData.item.licenseKey == null) {
                throw LicenseException("License error. Cannot parse license" + (licenseSource?.let { " at $it" } ?: "") + ", invalid format (license_key)")
            } else if (payload.signedData.item.productId == null) {
                throw LicenseException("License error. Cannot parse license" + (licenseSource?.let { " at $it" } ?: "") + ", invalid format (product_id)")
            }
        }
    }
}
