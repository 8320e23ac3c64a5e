/*
 * Keeps a user's sign-in email and password for fingerprint login. Each value is RSA-encrypted
 * through KeystoreHelper under one shared key alias and stored as Base64 text in the app
 * preferences. Every read decrypts again and writes nothing back. A missing preference, a missing
 * key and a failed decryption all come back as null.
 */
package security2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.dalnevan.uae.util.PrefsHelper;
import com.dalnevan.uae.util.SessionManager;

@RequiresApi(Build.VERSION_CODES.M)
public class CredentialsHelper {
    private final KeystoreHelper keystoreHelper;
    private final Context         context;

    public CredentialsHelper (@NonNull final Context context) {
        if (context == null) {
            throw new RuntimeException("CredentialsHelper need a non-null Context!");
        }
        this.context = context;
        this.keystoreHelper = new KeystoreHelper();
    }

    @Nullable
    public String getFingerprintEmail () {
        final String encryptedEmail = PrefsHelper.getPreferences().getString(
                "pref_user_fingerprint_email", null);
        return keystoreHelper.decryptString("keystore_virgin_credential", encryptedEmail);
    }

    @Nullable
    public String getFingerprintPassword () {
        final String encryptedPassword = PrefsHelper.getPreferences().getString(
                "pref_user_fingerprint_password", null);
        return keystoreHelper.decryptString("keystore_virgin_credential", encryptedPassword);
    }

    /**
     * The password is decrypted on every call, so a stored value that no longer decrypts counts as
     * no credentials.
     */
    public boolean hasStoredCredentials () {
        String rawPassword = getFingerprintPassword();
        return rawPassword != null;
    }

    /**
     * Both values are encrypted before anything is written, so either both are stored or neither
     * is. encryptString returns null for empty text, so an empty email or password returns false
     * and leaves any earlier values in place.
     */
    public boolean saveCredentials (final String email, final String rawPassword) {
        String encryptedEmail = keystoreHelper.encryptString(context,
                "keystore_virgin_credential", email);
        final String encryptedPassword = keystoreHelper.encryptString(context,
                "keystore_virgin_credential", rawPassword);
        if (encryptedEmail != null && encryptedPassword != null) {
            SharedPreferences.Editor editor =
                    PrefsHelper.getPreferences().edit();
            editor.putString("pref_user_fingerprint_email", encryptedEmail);
            editor.putString("pref_user_fingerprint_password", encryptedPassword);
            // apply() writes to disk asynchronously, so true means the edit was queued, not that
            // it is on disk.
            editor.apply();
            // The session flag is cleared only after a successful save; a failed save leaves it as
            // it was.
            SessionManager.setSaveCredentials(false);
            return true;
        } else {
            return false;
        }

    }
}
