/*
 * Encrypts JWE content with an RSA public key: encrypt picks an RSA key-wrapping scheme from the
 * header's algorithm, wraps the content encryption key (CEK) with it, Base64URL-encodes the
 * wrapped key and passes everything to ContentCryptoProvider to encrypt the payload. The CEK is
 * either a fixed AES or ChaCha20 key given to the constructor or a fresh one generated per call,
 * and the JCA context inherited from RSACryptoProvider supplies the random source and providers.
 */
package app.rsa;

import com.nimbusds.jose.crypto.impl.AlgorithmSupportMessage;
import com.nimbusds.jose.crypto.impl.ContentCryptoProvider;
import com.nimbusds.jose.crypto.impl.RSA1_5;
import com.nimbusds.jose.crypto.impl.RSACryptoProvider;
import com.nimbusds.jose.crypto.impl.RSA_OAEP;
import com.nimbusds.jose.crypto.impl.RSA_OAEP_SHA2;
import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWECryptoParts;
import com.nimbusds.jose.JWEEncrypter;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.util.Base64URL;

import j$.util.DesugarCollections;

import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.SecretKey;

public class RsaEncrypter extends RSACryptoProvider implements JWEEncrypter {

    private final RSAPublicKey publicKey;
    /**
     * Null means a new CEK is generated for each encrypt call; otherwise the same key is reused
     * for every message.
     */
    private final SecretKey contentKey;


    /**
     * Shortcut with no fixed CEK, so every encrypt call generates its own.
     */
    public RsaEncrypter(RSAPublicKey publicKey) {
        this(publicKey, null);
    }


    public RsaEncrypter(RSAPublicKey publicKey, SecretKey contentEncryptionKey) {

        if (publicKey == null) {
            throw new IllegalArgumentException("The public RSA key must not be null");
        }

        this.publicKey = publicKey;

        // Algorithm names are matched exactly by HashSet.contains, so a key that reports "aes" in
        // lower case is rejected.
        Set<String> supportedContentEncryptionKeyAlgs = DesugarCollections.unmodifiableSet(
                new HashSet<>(Arrays.asList("AES", "ChaCha20")));
        if (contentEncryptionKey != null) {
            if (contentEncryptionKey.getAlgorithm() == null ||
                    !supportedContentEncryptionKeyAlgs.contains(contentEncryptionKey.getAlgorithm())) {
                throw new IllegalArgumentException("The algorithm of the content encryption key (CEK) " +
                        "must be AES or ChaCha20");
            }
            this.contentKey = contentEncryptionKey;
        } else {
            this.contentKey = null;
        }
    }


    @Override
    public JWECryptoParts encrypt(final JWEHeader header, final byte[] clearText) throws JOSEException {

        JWEAlgorithm alg = header.getAlgorithm();

        EncryptionMethod enc = header.getEncryptionMethod();

        SecretKey cek = contentKey;

        if (cek == null) {
            // The generated key's size follows the header's encryption method, e.g. a 256-bit key
            // for A256GCM.
            cek = ContentCryptoProvider.generateCEK(enc, getJCAContext().getSecureRandom());
        }

        Base64URL encryptedKey;

        if (alg.equals(JWEAlgorithm.RSA1_5)) {

            byte[] encryptedBytes = RSA1_5.encryptCEK(publicKey, cek, getJCAContext().getKeyEncryptionProvider());

            encryptedKey = Base64URL.encode(encryptedBytes);

        } else if (alg.equals(JWEAlgorithm.RSA_OAEP)) {

            byte[] encryptedBytes = RSA_OAEP.encryptCEK(publicKey, cek, getJCAContext().getKeyEncryptionProvider());

            encryptedKey = Base64URL.encode(encryptedBytes);

        } else if (alg.equals(JWEAlgorithm.RSA_OAEP_256)) {

            // RSA_OAEP_SHA2 takes the SHA-2 digest size in bits as its third argument: 256, 384 or
            // 512 to match the chosen OAEP variant.
            byte[] encryptedBytes = RSA_OAEP_SHA2.encryptCEK(publicKey, cek, 256, getJCAContext().getKeyEncryptionProvider());

            encryptedKey = Base64URL.encode(encryptedBytes);

        } else if (alg.equals(JWEAlgorithm.RSA_OAEP_384)) {

            byte[] encryptedBytes = RSA_OAEP_SHA2.encryptCEK(publicKey, cek, 384, getJCAContext().getKeyEncryptionProvider());

            encryptedKey = Base64URL.encode(encryptedBytes);

        } else if (alg.equals(JWEAlgorithm.RSA_OAEP_512)) {

            byte[] encryptedBytes = RSA_OAEP_SHA2.encryptCEK(publicKey, cek, 512, getJCAContext().getKeyEncryptionProvider());

            encryptedKey = Base64URL.encode(encryptedBytes);

        } else {

            // Any other algorithm, including non-RSA ones, ends here with a message listing
            // RSACryptoProvider.SUPPORTED_ALGORITHMS.
            throw new JOSEException(AlgorithmSupportMessage.unsupportedJWEAlgorithm(alg, RSACryptoProvider.SUPPORTED_ALGORITHMS));
        }

        // The same CEK object is used both for wrapping above and for content encryption here.
        return ContentCryptoProvider.encrypt(header, clearText, cek, encryptedKey, getJCAContext());
    }
}
