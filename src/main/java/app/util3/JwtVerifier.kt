/*
 * Checks the RSA signature of a JWT against a given public key and throws when the token does not
 * pass. The token is parsed with the Android JWT library and then adapted to the java-jwt
 * DecodedJWT interface. That lets java-jwt's verifier run with a custom Algorithm whose verify
 * recomputes SHA256withRSA over the raw header and payload segments. The library's claim checks
 * then run with issued-at ignored.
 */
package app.util3

import android.util.Base64
import com.auth0.android.jwt.JWT
import com.auth0.jwt.algorithms.Algorithm
import com.auth0.jwt.interfaces.Claim
import com.auth0.jwt.interfaces.DecodedJWT
import java.security.Signature
import java.security.interfaces.RSAPublicKey
import java.util.Date

object JwtVerifier {
    fun verify(token: String, publicKey: RSAPublicKey) {
        // The three dot-separated segments are kept still base64url-encoded, because the signature
        // covers exactly these bytes.
        val parts = token.split(".")
        // Parses and decodes the header and payload, which back the claim and header getters
        // below.
        val jwt = JWT(token)

        // Wraps the parsed token and its raw segments in the DecodedJWT type that the verifier below
        // consumes.
        val claims = object : DecodedJWT {

            override fun getExpiresAt(): Date? {
                return jwt.expiresAt
            }

            override fun getHeader(): String {
                return parts[0]
            }

            // The key ID is read from the payload claim "key", not from the header.
            override fun getKeyId(): String? {
                return jwt.getClaim("key").asString()
            }

            override fun getId(): String? {
                return jwt.id
            }

            override fun getIssuedAt(): Date? {
                return jwt.issuedAt
            }

            override fun getPayload(): String {
                return parts[1]
            }

            override fun getAudience(): MutableList<String>? {
                return jwt.audience
            }

            override fun getClaim(name: String): Claim {
                val claim = jwt.getClaim(name)
                return object : Claim {

                    override fun asBoolean(): Boolean? {
                        return claim.asBoolean()
                    }

                    override fun asDouble(): Double? {
                        return claim.asDouble()
                    }

                    override fun asLong(): Long? {
                        return claim.asLong()
                    }

                    override fun asString(): String? {
                        return claim.asString()
                    }

                    override fun asDate(): Date? {
                        return claim.asDate()
                    }

                    override fun <T : Any?> `as`(c: Class<T>): T? {
                        return claim.asObject(c)
                    }

                    override fun isNull(): Boolean {
                        return claim == null
                    }

                    override fun asInt(): Int? {
                        return claim.asInt()
                    }

                    override fun isMissing(): Boolean = false

                    // Arrays, lists and the other typed reads all delegate to the parsed claim.
                    override fun <T : Any?> asArray(c: Class<T>): Array<T> = claim.asArray(c)

                    override fun <T : Any?> asList(c: Class<T>): MutableList<T> = claim.asList(c)

                    override fun asMap(): MutableMap<String, Any> = throw UnsupportedOperationException()

                }
            }

            override fun getNotBefore(): Date? {
                return jwt.notBefore
            }

            override fun getSubject(): String? {
                return jwt.subject
            }

            override fun getSignature(): String {
                return parts[2]
            }

            override fun getIssuer(): String? {
                return jwt.issuer
            }

            override fun getAlgorithm(): String {
                // The cast fails with an exception when the alg header is absent or is not a
                // string.
                return jwt.header["alg"] as String
            }

            override fun getToken(): String = token

            override fun getType(): String? = jwt.header["typ"]

            override fun getContentType(): String? = jwt.header["cty"]

            override fun getHeaderClaim(name: String): Claim = throw UnsupportedOperationException()

            // Builds a map entry, wrapped by getClaim, for every key in the payload.
            override fun getClaims(): MutableMap<String, Claim> = jwt.claims.keys.associateWith { getClaim(it) }.toMutableMap()
        }

        // The name "RS256" is what java-jwt compares with the token's alg header, and
        // "SHA256withRSA" is the description.
        val verifier = object : Algorithm("RS256", "SHA256withRSA") {

            // Verifies against the captured claims object rather than its argument, which at the
            // call below is that same object.
            override fun verify(jwtClaims: DecodedJWT) {
                val sig = Signature.getInstance("SHA256withRSA")
                sig.initVerify(publicKey)
                // The signing input is header segment, a dot, then payload segment, exactly as
                // they appear in the token; decoding and re-encoding them could change the bytes.
                sig.update(claims.header.toByteArray())
                sig.update('.'.toByte())
                sig.update(claims.getPayload().toByteArray())

                // The signature segment is base64url text, so it is decoded with the URL_SAFE
                // alphabet before being checked.
                val b = Base64.decode(claims.signature, Base64.URL_SAFE)
                val isAuthorized = sig.verify(b)

                if (!isAuthorized) {
                    // A signature that does not match stops verification here with an exception.
                    throw IllegalStateException("Verification failed")
                }
            }

            // This verifier can only check tokens and never signs.
            override fun sign(contentBytes: ByteArray): ByteArray = throw UnsupportedOperationException()
        }

        // java-jwt first rejects tokens whose alg is not RS256, then calls verify above, then
        // checks time claims such as exp and nbf, with the issued-at check turned off.
        com.auth0.jwt.JWT.require(verifier).ignoreIssuedAt().build().verify(claims)
    }
}
