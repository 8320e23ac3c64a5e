/*
 * Runs fingerprint authentication through the platform FingerprintManager, acting as its own
 * authentication callback, and shows progress in a dialog. The constructor checks readiness once.
 * showDialog then starts scanning with a cipher from a keystore key that needs user
 * authentication, and builds the dialog whose label and icon the callbacks recolour. Each event is
 * also passed to the FingerprintCallback set beforehand; on success it fires after a short delay,
 * before the dialog closes. The cancellation signal from the latest startListening is shared state
 * through which the dialog buttons, dismissDialog and cancelListening stop scanning.
 */
package security2;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.dalnevan.uae.R;
import com.dalnevan.uae.util.AppLogger;
import com.dalnevan.uae.util.DialogFactory;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;

import invitation.FingerprintCallback;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

@RequiresApi (Build.VERSION_CODES.M)
public class FingerprintHelper extends FingerprintManager.AuthenticationCallback {
    // These status codes are only compared with each other within this class; isFingerprintReady
    // tests for the ready one.
    private final int FINGER_PRINT_READY  = 208171;
    private final int NO_HARDWARE         = 208177;
    private final int NO_PERMISSION       = 208175;
    private final int FINGER_NOT_ENROLLED = 208174;
    private final int LOCK_SECURE_DIS     = 208173;
    // The dialog and its three views are set in showDialog and stay null until then, so callbacks
    // skip their UI updates when no dialog was built.
    private MaterialDialog         dialog;
    private TextView              messageLabel;
    private TextView              titleView;
    private ImageView             iconImageView;
    private Context               context;
    private KeyguardManager       keyguardManager;
    private FingerprintManager    fingerprintManager;
    private FingerprintCallback   mCallback;
    private KeystoreHelper        keystoreHelper;
    private CancellationSignal    cancellationSignal;
    // This is computed once in the constructor, so a later change in permission, enrolment or lock
    // screen is not seen by this instance.
    private int                   hardwareStatus;

    public FingerprintHelper (@NonNull final Context context) {
        if (context == null) {
            throw new RuntimeException("FingerprintHelper need a non-null Context!");
        }
        this.context = context;
        keyguardManager = (KeyguardManager) context.getSystemService(
                Context.KEYGUARD_SERVICE);
        fingerprintManager = (FingerprintManager) context.getSystemService(
                Context.FINGERPRINT_SERVICE);
        hardwareStatus = checkFingerprintStatus();
    }

    // Returns Unit.INSTANCE because the dialog lambdas in showDialog expect that type.
    private Unit onCancelClicked (MaterialDialog d) {
        cancelListening();
        d.dismiss();
        return Unit.INSTANCE;
    }

    // Scanning stops before the callback is told, so no fingerprint event follows the switch to
    // password entry.
    private Unit onUsePasswordClicked (MaterialDialog d) {
        cancelListening();
        if (mCallback != null) {
            mCallback.onUsePassword();
        }
        d.dismiss();
        return Unit.INSTANCE;
    }

    @Override
    public void onAuthenticationSucceeded (FingerprintManager.AuthenticationResult result) {
        if (messageLabel != null) {
            messageLabel.setTextColor(context.getColor(R.color.fingerprint_gray));
            messageLabel.setText(R.string.message_fingerprint_success);
            // The icon is assigned together with messageLabel in showDialog, so the label's null
            // check also covers it.
            iconImageView.setImageResource(R.drawable.ic_done_dark);
            iconImageView.setBackgroundResource(R.drawable.circle_red);
        }
        Handler handler = new Handler();
        // The success message stays visible for 500 ms before the callback runs. The dialog closes
        // 100 ms later, so the callback still runs while it is open.
        handler.postDelayed(new Runnable() {
            @Override
            public void run () {
                if (mCallback != null) {
                    mCallback.onSuccess();
                }
            }
        }, 500);
        handler.postDelayed(new Runnable() {
            @Override
            public void run () {
                dismissDialog();
            }
        }, 600);
    }

    @Override
    public void onAuthenticationError (int errorCode, CharSequence errString) {
        // The callback is told about every error, but the dialog only changes when there is
        // non-empty error text.
        if (mCallback != null) {
            mCallback.onError(errString);
        }
        if (!TextUtils.isEmpty(errString)) {
            if (messageLabel != null) {
                messageLabel.setTextColor(context.getColor(R.color.fingerprint_red));
                messageLabel.setText(R.string.message_fingerprint_failed);
                iconImageView.setImageResource(R.drawable.ic_exclamation_white);
                iconImageView.setBackgroundResource(R.drawable.circle_red);
            }
        }
    }

    @Override
    public void onAuthenticationFailed () {
        // onFailed and the restart below happen only when the dialog views exist; without
        // showDialog, failed scans reach no callback.
        if (messageLabel != null) {
            messageLabel.setTextColor(context.getColor(R.color.fingerprint_red));
            messageLabel.setText(R.string.message_fingerprint_failed);
            iconImageView.setImageResource(R.drawable.ic_exclamation_white);
            iconImageView.setBackgroundResource(R.drawable.circle_red);
            // While the dialog is open, a new scan starts with a fresh cipher and cancellation
            // signal.
            if (dialog != null && dialog.isShowing()) {
                startListening();
            }
            if (mCallback != null) {
                mCallback.onFailed();
            }
        }
    }

    @Override
    public void onAuthenticationHelp (int helpMsgId, CharSequence helpString) {
        if (mCallback != null) {
            mCallback.onHelp(helpString);
        }
        if (!TextUtils.isEmpty(helpString)) {
            if (messageLabel != null) {
                messageLabel.setTextColor(context.getColor(R.color.fingerprint_gray));
                // The system's help text is shown as it is, and the icon returns to the neutral
                // fingerprint on a transparent background.
                messageLabel.setText(helpString);
                iconImageView.setImageResource(R.drawable.ic_fingerprint_red);
                iconImageView.setBackgroundColor(ContextCompat.getColor(context, R.color.TRANS));
            }
        }
    }

    // The helper is created lazily and then reused by every startListening call.
    public KeystoreHelper getKeystoreHelper () {
        if (keystoreHelper == null) {
            keystoreHelper = new KeystoreHelper();
        }
        return keystoreHelper;
    }

    // The first failing check wins. For example, a device without a sensor reports NO_HARDWARE
    // whatever its permission or enrolment.
    private int checkFingerprintStatus () {
        if (!fingerprintManager.isHardwareDetected()) {
            return NO_HARDWARE;
        } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT)
                != PackageManager.PERMISSION_GRANTED) {
            return NO_PERMISSION;
        } else if (!fingerprintManager.hasEnrolledFingerprints()) {
            return FINGER_NOT_ENROLLED;
        } else if (!keyguardManager.isKeyguardSecure()) {
            return LOCK_SECURE_DIS;
        } else {
            return FINGER_PRINT_READY;
        }
    }

    public boolean isFingerprintReady () {
        return hardwareStatus == FINGER_PRINT_READY;
    }

    public void setCallback (final FingerprintCallback callback) {
        mCallback = callback;
    }

    // With a non-Activity context the method returns before scanning starts or any dialog appears.
    public void showDialog (String action, boolean isLogin) {
        if (!(context instanceof Activity)) {
            return;
        }
        // Scanning starts before the showing check, so a repeat call while the dialog is up
        // restarts the scan but keeps the dialog. The false result for a missing key or cipher is
        // ignored, so the dialog can appear with no active scan.
        startListening();
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // isLogin picks both the layout and the title. Each layout must contain the titleLabel,
        // message_finger_scanning and img_finger_scanning views looked up below.
        dialog = DialogFactory.showLayoutDialog(context, null, isLogin ?
                        R.layout.dialog_fingerprint_scanning_login :
                        R.layout.dialog_fingerprint_scanning_authentication, true,
                R.string.btn_use_password, d -> onUsePasswordClicked(d), R.string.btn_cancel,
                d -> onCancelClicked(d));

        titleView = dialog.findViewById(R.id.titleLabel);
        titleView.setText(isLogin ? context.getString(R.string.btn_sign_in)
                : context.getString(R.string.btn_authentication));

        messageLabel = dialog.findViewById(R.id.message_finger_scanning);
        iconImageView = dialog.findViewById(R.id.img_finger_scanning);
    }

    // Returns true only when authenticate was actually called.
    public boolean startListening () {
        // The key requires user authentication, so the cipher wrapped below becomes usable only
        // after a successful scan.
        SecretKey key = getKeystoreHelper().getOrCreateSecretKey(
                "keystore_virgin_fingerprint_key");
        if (key == null) {
            return false;
        }
        Cipher cipher = getKeystoreHelper().createCipher(key);
        if (cipher == null) {
            return false;
        }
        FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);
        // A new signal replaces the stored one, so cancelListening acts on the most recent scan.
        cancellationSignal = new CancellationSignal();
        // The permission is checked again because it can change after the constructor ran.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT)
                == PackageManager.PERMISSION_GRANTED) {
            // Flags are 0 and the handler is null, so results are delivered on the main looper to
            // this object's overrides.
            fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
            return true;
        }
        return false;
    }

    public void dismissDialog () {
        // An IllegalArgumentException from either step is logged instead of thrown to the caller.
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            cancelListening();
        } catch (IllegalArgumentException e) {
            AppLogger.logMessage(e.getMessage());
        }
    }

    // This does nothing until startListening has created a signal.
    public void cancelListening () {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
    }
}
