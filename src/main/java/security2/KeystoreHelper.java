/*
 * Wraps the Android keystore with two kinds of key, each created the first time its alias is
 * requested. Per-alias RSA key pairs turn strings into Base64 ciphertext with the public key and
 * back with the private key. An AES key that needs user authentication backs a CBC cipher for
 * fingerprint scanning. The keystore is loaded once in the constructor and shared by every method.
 * Each public method logs a failure and returns null instead of throwing.
 */
package security2;

import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.dalnevan.uae.util.AppLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.security.auth.x500.X500Principal;

@RequiresApi (Build.VERSION_CODES.M)
public class KeystoreHelper {
    // Only getOrCreateSecretKey checks this flag. In the string methods a failed load surfaces as
    // an exception inside their try, so they return null.
    private final boolean      isAvailable;
    private       KeyStore keyStore;


    public KeystoreHelper () {
        isAvailable = loadKeyStore();
    }

    private boolean loadKeyStore () {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The Android keystore takes no input stream or password, so null is passed.
            keyStore.load(null);
            return true;
        } catch (final Exception e) {
            AppLogger.logMessageWithTag("KeystoreHelper", "Failed to load fingerPrint Key due: " + e);
            return false;
        }
    }

    @Nullable
    public String decryptString (final String alias, final String cipherText) {
        // Null or empty input returns null before the keystore is touched.
        if (TextUtils.isEmpty(cipherText)) {
            return null;
        }
        try {
            // Decryption never creates a key, so an unknown alias gives null.
            if (!keyStore.containsAlias(alias)) {
                return null;
            }

            // An alias holding a different entry type makes this cast throw, and the catch returns
            // null.
            final KeyStore.PrivateKeyEntry privateKeyEntry =
                    (KeyStore.PrivateKeyEntry) keyStore.getEntry(alias, null);
            final Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());
            final CipherInputStream cis = new CipherInputStream(
                    new ByteArrayInputStream(Base64.decode(cipherText, Base64.DEFAULT)), cipher);

            // The plaintext length is not known up front, so bytes are collected one at a time and
            // then copied into an array.
            final ArrayList<Byte> bytes = new ArrayList<>();
            int              b;
            while ((b = cis.read()) != -1) {
                bytes.add((byte) b);
            }

            final byte[] values = new byte[bytes.size()];
            for (int i = 0; i < values.length; ++i) {
                values[i] = bytes.get(i);
            }

            return new String(values, 0, values.length, "UTF-8");
        } catch (Exception e) {
            AppLogger.recordCrashlyticsException("KeystoreHelper", "Failed to decrypt string due: ", e);
            return null;
        }
    }

    @Nullable
    public String encryptString (final Context context, final String alias, final String rawText) {
        // An empty alias or text gives null, which CredentialsHelper treats as a failed save.
        if (TextUtils.isEmpty(alias) || TextUtils.isEmpty(rawText)) {
            return null;
        }
        try {
            // The first use of an alias generates and stores its key pair; later calls reuse that
            // pair.
            if (!keyStore.containsAlias(alias)) {
                final Calendar start = Calendar.getInstance();
                final Calendar end   = Calendar.getInstance();
                // The self-signed certificate is valid from now until ten years later; the subject
                // and serial number only fill in the certificate.
                end.add(Calendar.YEAR, 10);
                final KeyPairGeneratorSpec keySpec =
                        new KeyPairGeneratorSpec.Builder(context).setAlias(alias).setSubject(
                                new X500Principal("CN=Android App, O=Virgin Mobile"))
                                .setSerialNumber(BigInteger.ONE).setStartDate(start.getTime())
                                .setEndDate(end.getTime()).build();
                final KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA,
                        "AndroidKeyStore");
                generator.initialize(keySpec);
                generator.generateKeyPair();
            }

            final KeyStore.PrivateKeyEntry privateKeyEntry =
                    (KeyStore.PrivateKeyEntry) keyStore.getEntry(alias, null);
            final Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // Encryption uses the certificate's public key, so only the keystore's private key for
            // this alias can decrypt the result.
            cipher.init(Cipher.ENCRYPT_MODE, privateKeyEntry.getCertificate().getPublicKey());

            final ByteArrayOutputStream   outputStream = new ByteArrayOutputStream();
            final CipherOutputStream cipherOutputStream =
                    new CipherOutputStream(outputStream, cipher);
            cipherOutputStream.write(rawText.getBytes("UTF-8"));
            // Closing the stream runs the final cipher step, so the output bytes are read only
            // after close.
            cipherOutputStream.close();

            final byte[] bytes = outputStream.toByteArray();
            // PKCS#1 padding is randomized, so encrypting the same text twice gives different
            // Base64 strings.
            return Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (final Exception e) {
            AppLogger.recordCrashlyticsException("KeystoreHelper", "Failed to encrypt string due: ", e);
            return null;
        }
    }

    @Nullable
    public SecretKey getOrCreateSecretKey (final String name) {
        if (!isAvailable) {
            return null;
        }
        SecretKey secretKey;
        try {
            // An existing alias is reused. If it holds something other than a secret key, the cast
            // throws and null is returned.
            if (keyStore.containsAlias(name)) {
                secretKey = (SecretKey) keyStore.getKey(name, null);
            } else {
                KeyGenerator keyGenerator = KeyGenerator.getInstance(
                        KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                // The key's purposes, CBC mode and PKCS7 padding must match the transformation in
                // createCipher. Because user authentication is required, the key cannot be used
                // until a successful authentication, such as the fingerprint scan.
                KeyGenParameterSpec keyGenParameterSpec =
                        new KeyGenParameterSpec.Builder(name, KeyProperties.PURPOSE_ENCRYPT
                                | KeyProperties.PURPOSE_DECRYPT).setBlockModes(
                                KeyProperties.BLOCK_MODE_CBC).setUserAuthenticationRequired(
                                true).setEncryptionPaddings(
                                KeyProperties.ENCRYPTION_PADDING_PKCS7).build();
                keyGenerator.init(keyGenParameterSpec);
                secretKey = keyGenerator.generateKey();
            }
        } catch (Exception e) {
            AppLogger.recordCrashlyticsException("KeystoreHelper", "Failed to get or generate SecretKey due: ", e);
            return null;
        }
        return secretKey;
    }

    @Nullable
    public Cipher createCipher (SecretKey key) {
        Cipher cipher;
        try {
            // The transformation resolves to AES/CBC/PKCS7Padding, matching the restrictions set
            // on the key in getOrCreateSecretKey.
            cipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (Exception e) {
            AppLogger.recordCrashlyticsException("KeystoreHelper", "Failed to generate Cipher due: ", e);
            return null;
        }
        try {
            // Initializing for encryption without an IV lets the provider pick a random one. If
            // init fails, null is returned and startListening reports false.
            cipher.init(Cipher.ENCRYPT_MODE, key);
        } catch (Exception e) {
            AppLogger.recordCrashlyticsException("KeystoreHelper", "Failed to initiate Cipher due: ", e);
            return null;
        }
        return cipher;
    }
}
