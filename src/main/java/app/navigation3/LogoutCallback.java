package app.navigation3;

import android.content.Context;

import invitation.ActionCallback;

/**
 * Outcome of signing out from the reactivation back dialog: whether or not the server answered,
 * the local session is gone, so the flow ends.
 */
class LogoutCallback implements ActionCallback {
    private final NavigationHelper helper;
    private final Context context;

    LogoutCallback(NavigationHelper helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    @Override
    public void onSuccess() {
        helper.finishFlow(context);
    }

    @Override
    public void onFailure() {
        helper.finishFlow(context);
    }
}
