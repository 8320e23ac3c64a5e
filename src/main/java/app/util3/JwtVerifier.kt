package app.util3

import android.util.Base64
import com.auth0.android.jwt.JWT
import java.security.Signature
import java.security.interfaces.RSAPublicKey
import java.util.Date

object JwtVerifier {
    /**
     * This returns normally only when the signature checks out. Any failure surfaces as an
     * exception.
     */
    fun verify(token: String, publicKey: RSAPublicKey) {
        // The expected segments are header, payload and signature. With fewer than three segments,
        // parts[1] or parts[2] throws when it is read.
        val parts = token.split(".")
        val jwt = JWT(token)

        // Wraps the parsed token and its raw segments in the k4.c_2 type that the verifier below
        // consumes.
        val claims = object : k4.c_2 {

            override fun c(): Date {
                return jwt.e()
            }

            override fun d(): String {
                return parts[0]
            }

            override fun a(): String {
                return jwt.getClaim("key").asString()
            }

            override fun getId(): String {
                return jwt.j()
            }

            override fun getIssuedAt(): Date {
                return jwt.k()
            }

            override fun getPayload(): String {
                return parts[1]
            }

            override fun f(): MutableList<String> {
                return jwt.c()
            }

            override fun g(name: String): k4.a_2 {
                val claim = jwt.getClaim(name)
                return object : k4.a_2 {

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

                    override fun a(): Date? {
                        return claim.a()
                    }

                    override fun <T : Any?> d(c: Class<T>): T? {
                        return claim.c(c)
                    }

                    override fun c(): Boolean {
                        return claim == null
                    }

                    override fun b(): Int? {
                        return claim.b()
                    }

                }
            }

            override fun getNotBefore(): Date? {
                return jwt.m()
            }

            override fun b(): String {
                return jwt.n()
            }

            override fun h(): String {
                return parts[2]
            }

            override fun i(): String {
                return jwt.l()
            }

            override fun getAlgorithm(): String {
                // A header without a string "alg" makes this cast throw.
                return jwt.i()["alg"] as String
            }
        }

        // The verifier is created with "RS256" and "SHA256withRSA", matching the Signature
        // algorithm used inside it.
        val verifier = object : com.auth0.jwt.algorithms.a_2("RS256", "SHA256withRSA") {

            override fun e(jwtClaims: k4.c_2) {
                val sig = Signature.getInstance("SHA256withRSA")
                sig.initVerify(publicKey)
                // The signed input is the header, a single '.' byte, then the payload. They are
                // the exact base64url text from the token, so any re-encoding would break
                // verification.
                sig.update(claims.d().toByteArray())
                sig.update('.'.toByte())
                sig.update(claims.getPayload().toByteArray())

                // The signature segment is base64url text, so URL_SAFE decoding is needed.
                // Standard Base64 would reject '-' and '_'.
                val b = Base64.decode(claims.h(), Base64.URL_SAFE)
                val isAuthorized = sig.verify(b)

                if (!isAuthorized) {
                    // A mismatched signature is reported as an IllegalStateException.
                    throw IllegalStateException("Verification failed")
                }
            }
        }

        com.auth0.jwt.b_2.a(verifier).a().build().k(claims)
    }
}
