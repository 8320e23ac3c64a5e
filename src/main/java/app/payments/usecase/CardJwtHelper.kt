/*
 * Turns card fields into an encrypted token for the payment gateway and checks RSA-signed tokens.
 * buildJwt maps the card to a scheme code, wraps it with the fingerprint token in JSON and
 * encrypts it with the RSA key from a JwkResponse. verifyJwtToken reads a token's key ID, fetches
 * the matching JwkResponse through PaymentApi and passes both to verifyToken. verifyToken raises
 * VirginException when the signature is bad or doesn't match. The object keeps no state.
 */
package app.payments.usecase

import app.domain.PaymentApi
import app.result.VirginException
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.model.Card
import com.dalnevan.uae.model.CyberSourceJWEPayload
import com.dalnevan.uae.model.CyberSourceJwePayloadData
import com.dalnevan.uae.model.JwkResponse
import com.dalnevan.uae.model.PaymentInformation
import com.dalnevan.uae.util.CreditCardStore
import kotlinx.coroutines.flow.first
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import com.nimbusds.jose.EncryptionMethod
import com.nimbusds.jose.JWEAlgorithm
import com.nimbusds.jose.JWEHeader
import com.nimbusds.jose.JWEObject
import com.nimbusds.jose.Payload
import com.nimbusds.jose.crypto.RSAEncrypter
import com.nimbusds.jose.crypto.RSASSAVerifier
import com.nimbusds.jose.jwk.KeyUse
import com.nimbusds.jose.jwk.RSAKey
import com.nimbusds.jose.util.Base64URL
import com.nimbusds.jwt.SignedJWT
import java.security.interfaces.RSAPublicKey

internal object CardJwtHelper {

    /**
     * Builds the encrypted card token for CyberSource.
     */
    fun buildJwt(
        params: CardParams,
        jwk: JwkResponse,
        fingerPrintToken: String
    ): String = signPayload(params, jwk, fingerPrintToken)

    /**
     * The scheme code comes from CreditCardStore when it reports VISA, MASTERCARD or AMEX, and
     * from the prefix otherwise, so a number starting "5" that CreditCardStore doesn't recognise
     * still gets "002".
     */
    private fun buildCardInfo(params: CardParams): Card {
        // Scheme code from the number prefix, used when the brand can't be detected
        val typeNumberFromPrefix = when {
            // The prefix check runs first, so a number not starting 4, 5, 34 or 37, such as one
            // starting "6011", throws UnsupportedCardTypeException even if CreditCardStore knows
            // its brand.
            params.cardNumber.startsWith(
                "4"
            ) -> "001"

            params.cardNumber.startsWith(
                "5"
            ) -> "002"

            params.cardNumber.startsWith(
                "37"
            ) || params.cardNumber.startsWith("34") -> "003"

            else -> throw UnsupportedCardTypeException()
        }
        return Card(
            number = params.cardNumber,
            expirationMonth = params.expiryMonth,
            expirationYear = params.expiryYear,
            type = when {
                CreditCardStore.getCardBrand(
                    params.cardNumber
                ) == CreditCardStore.CardBrand.VISA -> "001"

                CreditCardStore.getCardBrand(
                    params.cardNumber
                ) == CreditCardStore.CardBrand.MASTERCARD -> "002"

                CreditCardStore.getCardBrand(
                    params.cardNumber
                ) == CreditCardStore.CardBrand.AMEX -> "003"

                else -> typeNumberFromPrefix
            },
            securityCode = params.cvv
        )
    }

    /**
     * Serialises the card payload, encrypts it with the RSA key from [jwk]
     * and returns the compact serialised token.
     */
    private fun signPayload(
        params: CardParams,
        jwk: JwkResponse,
        fingerPrintToken: String
    ): String {
        // context carries the fingerprint token, which TokenizeCardUseCase supplies as the
        // capture-context token; index is always 0.
        val payload = CyberSourceJWEPayload(
            data = CyberSourceJwePayloadData(
                paymentInformation = PaymentInformation(
                    card = buildCardInfo(params)
                )
            ),
            context = fingerPrintToken,
            index = 0
        )

        val payloadJson = Json.encodeToString(payload)

        // The algorithm constants are minified in the tree (i_2.e, d_2.l); RSA-OAEP-256 with A256GCM
        // is the card-encryption pair the gateway's capture context expects.
        val jweHeader = JWEHeader.Builder(JWEAlgorithm.RSA_OAEP_256, EncryptionMethod.A256GCM)
            .keyID(jwk.kid)
            .build()

        val jweObject = JWEObject(
            jweHeader,
            Payload(payloadJson)
        )

        // The key is rebuilt from the JWK's base64url modulus n and exponent e; unlike in
        // verifyToken, no exception raised here or in encrypt is caught.
        val rsaPublicKey: RSAPublicKey = RSAKey.Builder(
            Base64URL(
                jwk.n
            ),
            Base64URL(
                jwk.e
            )
        ).keyID(
            jwk.kid
        ).build().toRSAPublicKey()

        // RSA-OAEP-256 wraps a fresh random content key and A256GCM encrypts the JSON, so the same
        // card yields a different token on each call.
        jweObject.encrypt(RSAEncrypter(rsaPublicKey))

        // The compact form is five dot-separated base64url parts: header, encrypted key, IV,
        // ciphertext and tag.
        return jweObject.serialize()
    }

    /**
     * Verifies a signed token against [jwk] and returns the parsed token.
     *
     * @throws VirginException if parsing or verification fails.
     */
    fun verifyToken(
        token: String,
        jwk: JwkResponse
    ): SignedJWT {
        return try {
            val signedJwt = SignedJWT.parse(token)
            val publicKey = RSAKey.Builder(
                Base64URL(
                    jwk.n
                ),
                Base64URL(
                    jwk.e
                )
            ).keyUse(
                KeyUse.parse(
                    jwk.use
                )
            ).keyID(
                jwk.kid
            ).build()

            // False means the token parsed but its signature doesn't match this key.
            if (signedJwt.verify(
                    RSASSAVerifier(
                        publicKey
                    )
                )
            ) {
                signedJwt
            } else {
                throw VirginException(
                    VirginError().apply {
                        errorMessage = "Unverified token"
                    }
                )
            }
        } catch (e: VirginException) {
            // Rethrown unchanged so "Unverified token" isn't replaced by the catch-all below.
            throw e
        } catch (e: Exception) {
            // Any other failure, such as a malformed token or unusable key material, becomes
            // "Invalid token" and the cause is dropped.
            throw VirginException(
                VirginError().apply {
                    errorMessage = "Invalid token"
                }
            )
        }
    }

    /**
     * Detects the keyId embedded in [token], fetches the matching public [JwkResponse]
     * from [paymentsRepository], and verifies the token against it.
     */
    suspend fun verifyJwtToken(
        token: String,
        paymentsRepository: PaymentApi
    ): SignedJWT {
        // Read before verification and outside verifyToken's try, so a parse failure throws
        // ParseException and a header without a key ID makes !! throw NullPointerException,
        // neither wrapped as VirginException.
        val keyId = SignedJWT.parse(token).header.keyID!!
        // Only the first emitted JwkResponse is used; an empty flow makes first() throw
        // NoSuchElementException.
        val jwkResponse = paymentsRepository.fetchPaymentSummary(keyId).first()
        return verifyToken(
            token,
            jwkResponse
        )
    }
}
