package app.logout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import invitation.ActionCallback;

import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.activity.ConsiderationWelcomeActivity;
import com.dalnevan.uae.util.AppUtil;
import com.dalnevan.uae.util.DialogUtils;
import com.dalnevan.uae.util.UserSession;

import chat.ChannelManager;
import chat.session.SendbirdSessionManager;

/**
 * Singleton that logs the user out and restarts the app at the welcome screen.
 *
 * Usage: LogoutHandler.getInstance().logout(context);
 */
public class LogoutHandler {

    private static LogoutHandler instance;

    /**
     * Created on the first call and kept for the life of the process.
     */
    public static LogoutHandler getInstance() {
        if (instance == null) {
            instance = new LogoutHandler();
        }
        return instance;
    }

    /**
     * Performs the logout sequence without a listener.
     */
    public void logout(final Context context) {
        logoutWithListener(context, null);
    }

    /**
     * Performs the logout request. On failure an error dialog is shown; on
     * success the local state is cleared and the app is restarted from
     * ConsiderationWelcomeActivity. The listener is not used.
     */
    public void logoutWithListener(final Context context, final LogoutCallback listener) {
        // Nothing local is cleared until the server logout succeeds, so a failed request leaves
        // the session in place.
        UserSession.logout2(context, new ActionCallback() {
            @Override
            public void onFailure() {
                // The dialog's only button dismisses it and does not retry the logout.
                DialogUtils.showConfirmationDialog(context, context.getString(R.string.label_error),
                        context.getString(R.string.error_logout_failed),
                        context.getString(R.string.btn_ok),
                        DialogFragment::dismiss);
            }

            @Override
            public void onSuccess() {
                // Channel state and the global ticket handler are removed before user data is
                // cleared.
                invokeLogout(LogoutHandler.this);
                UserSession.setDealerCodeLogin(false);
                AppUtil.clearUserData();
                VirginApp.getInstance().syncFirebaseUserProperties();
                VirginApp.syncUxCamUser();

                // The restart-task intent clears the existing task, so Back cannot return to
                // screens of the ended session.
                Intent intent = Intent.makeRestartActivityTask(new Intent(context, ConsiderationWelcomeActivity.class).getComponent());
                context.startActivity(intent);
                ((Activity) context).finish();
            }
        });
    }

    /**
     * Clears the channel state, removes the global ticket handler and registers an
     * empty disconnect handler with the chat session.
     */
    private void performLogout() {
        ChannelManager.Companion cm = ChannelManager.Companion;
        cm.clear();
        cm.removeChannelHandler("TICKET_HANDLER_ID_GLOBAL");
        SendbirdSessionManager dispatcher = SendbirdSessionManager.INSTANCE;
        dispatcher.addDisconnectHandler(() -> { /* no-op */ });
    }

    /**
     * Lets the logout callback run the private logout routine.
     */
    static void invokeLogout(LogoutHandler handler) {
        handler.performLogout();
    }

    /**
     * Listener type accepted by logoutWithListener.
     */
    public interface LogoutCallback {
    }
}
