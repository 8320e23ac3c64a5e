/*
 * Checks RSA JWS signatures against one public key: verify first rejects headers with critical
 * parameters that are not deferred, then builds a Signature for the header's algorithm through
 * RSASSA and checks the Base64URL-decoded signature over the signed content.
 */
package app.rsa;

import com.nimbusds.jose.crypto.impl.CriticalHeaderParamsDeferral;
import com.nimbusds.jose.crypto.impl.RSASSA;
import com.nimbusds.jose.crypto.impl.RSASSAProvider;
import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSVerifier;
import com.nimbusds.jose.jwk.RSAKey;
import com.nimbusds.jose.util.Base64URL;

import java.security.InvalidKeyException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.RSAPublicKey;
import java.util.Set;

public class RsaVerifier extends RSASSAProvider implements JWSVerifier {

    /**
     * Holds the set of critical header names the caller will process itself; any other critical
     * name makes verify return false.
     */
    private final CriticalHeaderParamsDeferral keyChecker = new CriticalHeaderParamsDeferral();


    private final RSAPublicKey publicKey;


    public RsaVerifier(RSAKey publicRSAJWK)
            throws JOSEException {
        // Converts the JWK to a plain RSAPublicKey and defers no critical headers.
        this(publicRSAJWK.toRSAPublicKey(),
                null);
    }


    public RsaVerifier(RSAPublicKey publicKey, Set<String> defCritHeaders) {
        if (publicKey == null) {
            throw new IllegalArgumentException("The public RSA key must not be null");
        }

        this.publicKey = publicKey;

        keyChecker.setDeferredCriticalHeaderParams(defCritHeaders);
    }

    @Override
    public boolean verify(final JWSHeader header,
                          final byte[] signedContent,
                          final Base64URL signature)
            throws JOSEException {

        if (! keyChecker.headerPasses(header)) {
            return false;
        }

        Signature sig = RSASSA.getSignerAndVerifier(header.getAlgorithm(), getJCAContext().getProvider());

        try {
            sig.initVerify(publicKey);

        } catch (InvalidKeyException e) {

            // A key the Signature object refuses is an error, thrown as JOSEException, unlike a
            // signature that does not match.
            throw new JOSEException("Invalid public RSA key: " + e.getMessage(), e);
        }

        try {
            sig.update(signedContent);

            return sig.verify(signature.decode());

        } catch (SignatureException e) {
            // A SignatureException during update or verify counts as a failed check and yields
            // false rather than an exception.
            return false;
        }
    }
}
