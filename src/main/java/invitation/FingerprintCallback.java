package invitation;

/**
 * Hears how a fingerprint prompt ends: success, a failed read, an error or help message from the
 * sensor, or the user choosing to type the password instead.
 */
public interface FingerprintCallback {
    void onSuccess();

    void onFailed();

    void onError(CharSequence errString);

    void onHelp(CharSequence helpString);

    void onUsePassword();
}
