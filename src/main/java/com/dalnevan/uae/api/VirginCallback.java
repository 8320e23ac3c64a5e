/*
 * Base Retrofit callback that turns raw responses and failures into onSuccess or onError calls
 * carrying a VirginError. Callers may chain showDialog, showDialogWithTitle or setProgress before
 * enqueueing. The final onResponse and onFailure then drop the result if the dialog's activity is
 * gone, close any progress UI, log and report errors, and deliver the result. Error bodies are
 * converted to VirginError through ApiClient's Retrofit, with fallbacks when conversion fails, and
 * exceptions thrown by subclass handlers are caught and logged.
 */
package com.dalnevan.uae.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.util.Logger2;
import com.dalnevan.uae.util.ProgressDialogs;
import com.dalnevan.uae.view.VirginProgress;

import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

import alerts.ErrorReporter;

public abstract class VirginCallback<T> implements Callback<T> {

    public abstract void onSuccess(Call<T> call, T data, Response response);

    public abstract void onError(Call<T> call, ResponseBody errorBody, @NonNull VirginError error);

    /**
     * Its context is what isActivityGone inspects; the VirginProgress view is never checked.
     */
    private com.afollestad.materialdialogs.MaterialDialog dialog = null;
    private VirginProgress progress = null;

    /**
     * Decides whether the response handlers dismiss the UI; showDialogWithTitleAndFlag with false
     * leaves the dialog open after the result arrives.
     */
    private boolean showingProgress;

    private void broadcastSessionExpired(final String message) {
        Intent intent = new Intent();
        intent.setAction("com.dalnevan.uae.SESSION_EXPIRED");
        intent.putExtra("intent_message", message);
        VirginApp.getInstance().sendBroadcast(intent);
    }

    /**
     * True only when a dialog exists and its context is an Activity that is destroyed or
     * finishing; with no dialog, results are always delivered.
     */
    private boolean isActivityGone() {
        if (dialog != null) {
            final Context context = dialog.getContext();
            if (context instanceof Activity) {
                final Activity activity = (Activity) context;
                return activity.isDestroyed() || activity.isFinishing();
            }
        }
        return false;
    }

    /**
     * Does nothing unless the context is non-null and the resource id is positive, and returns
     * this either way so it can be chained before enqueue.
     */
    public VirginCallback<T> showDialog(Context context, int dialog_message_resid) {
        if (context != null && dialog_message_resid > 0) {
            showingProgress = true;
            dialog = ProgressDialogs.showProgress(context, context.getString(dialog_message_resid));
        }
        return this;
    }

    public VirginCallback<T> showDialogWithTitle(Context context, int dialog_title_resid, int dialog_message_resid) {
        return showDialogWithTitleAndFlag(context, dialog_title_resid, dialog_message_resid, true);
    }

    public VirginCallback<T>  showDialogWithTitleAndFlag(Context context, int dialog_title_resid, int dialog_message_resid,boolean isProgressShowing) {
        if (context != null && dialog_title_resid > 0 && dialog_message_resid > 0) {
            showingProgress = isProgressShowing;
            // Closes any earlier dialog before the field is overwritten, so that dialog is not
            // left on screen with no reference.
            dismissDialog();
            dialog = ProgressDialogs.showProgressWithTitle(context, context.getString(dialog_title_resid), context.getString(dialog_message_resid));
        }
        return this;
    }

    /**
     * Shows the view at once, so progress must be non-null; dismissDialog hides it later.
     */
    public VirginCallback<T> setProgress(VirginProgress progress) {
        showingProgress = true;
        this.progress = progress;
        this.progress.showProgress();
        return this;
    }

    /**
     * Repeat calls are harmless: the dialog reference is cleared after the first call, and a
     * failing dismiss is only logged. The progress view is hidden each time but kept.
     */
    public void dismissDialog() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                Logger2.log(e.toString());
            }
            dialog = null;
        }
        if (progress != null) {
            progress.hideProgress();
        }
    }

    /**
     * Does nothing for a null error. Otherwise it reports to ErrorReporter with the request's
     * encoded path, or an empty string when there is no call, then logs the class name, path, code
     * and any exception message.
     */
    public void logError(final Call call, VirginError error) {

        if (error == null) {
            return;
        }
        final StringBuilder logMessage = new StringBuilder();
        logMessage.append("API call in class ").append(this.getClass().getName());

        if (call != null && call.request() != null && call.request().url() != null && call.request().url().encodedPath() != null) {
            logMessage.append("to API named: ")
                    .append("'").append(call.request().url().encodedPath()).append("'");
        }

        logMessage.append(" failed due => (ErrorCode: ").append(error.getErrorCode()).append(") ");

        if (error.getExceptionMessage() != null) {
            logMessage.append(" (ErrorCode:").append(error.getExceptionMessage()).append(")");
        }

        String url = "";
        if (call != null) {
            url = call.request().url().encodedPath();
        }

        ErrorReporter.INSTANCE.report(url, error);

        Logger2.logError("VirginCallback", logMessage.toString(), true);
    }

    public void logSuccess(final Call call) {
        final StringBuilder logMessage = new StringBuilder();
        logMessage.append("API call in class ").append(this.getClass().getName());

        if (call != null && call.request() != null && call.request().url() != null && call.request().url().encodedPath() != null) {
            logMessage.append("to API named: ")
                    .append("'").append(call.request().url().encodedPath()).append("'");
        }
        logMessage.append(" Succeeded ");
        Logger2.log("VirginCallback", logMessage.toString());
    }

    /**
     * The default false lets onResponse broadcast a session-expired intent for codes -27 and -102;
     * overriding with true suppresses it.
     */
    public boolean shouldBroadcastSessionExpired() {
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onFailure(final Call<T> call, final Throwable t) {
        // Runs for transport failures, where no body exists. The error gets code
        // Integer.MAX_VALUE, which VirginError lists as a network error and maps to the
        // check-connection message, and onError receives a null body.
        if (isActivityGone()) {
            return;
        }
        if (showingProgress) {
            dismissDialog();
        }
        VirginError error = new VirginError();
        error.setErrorCode(Integer.MAX_VALUE);
        logError(call, error);
        try {
            // The request path is set after logging, and any exception from onError is logged
            // instead of reaching Retrofit.
            error.setRequestUrl(call != null ? call.request().url().encodedPath() : "");
            onError(call, null, error);
        } catch (final Exception e) {
             Logger2.logException(e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onResponse(final Call<T> call, final Response<T> response) {
        if (isActivityGone()) {
            return;
        }
        if (showingProgress) {
            dismissDialog();
        }
        if (response.isSuccessful()) {
            logSuccess(call);
            try {
                // The body is passed through as it is and may be null, for example on an empty
                // successful response.
                onSuccess(call, response.body() != null ? response.body() : null, response);
            } catch (final Exception e) {
                Logger2.logException(e);
            }
        } else {
            // A non-successful response with no error body reaches neither logError nor onError.
            if (response.errorBody() != null) {
                VirginError error = null;
                try {
                    // The converter comes from ApiClient's Retrofit, looked up with a null
                    // context; if that yields null, error stays null and a blank VirginError is
                    // used below.
                    final Retrofit retrofit = ApiClient.getRetrofit(null);
                    if (retrofit != null) {
                        final Converter<ResponseBody, VirginError> errorConverter = retrofit.responseBodyConverter(VirginError.class, new Annotation[0]);
                        try {
                            // VirginError api response
                            error = errorConverter.convert(response.errorBody());
                        } catch (final Exception e) {
                            try {
                                // body could not be converted: report it as a server error
                                error = new VirginError();
                                // Code 100 makes getDisplayMessage show the server-error text and
                                // also counts as a network error.
                                error.setErrorCode(100);
                                error.setExceptionMessage(e.getMessage());
                            } catch (final Exception ex) {
                                  Logger2.logException(ex);
                            }
                        }
                    }
                } catch (final Exception e) {
                      Logger2.logException(e);
                }
                // A blank error has code 0 and so shows the unknown-error text; only a converted
                // error is checked for the session-expired codes.
                if (error == null) {
                    error = new VirginError();
                } else if (!shouldBroadcastSessionExpired() && error.isError27()) {
                    broadcastSessionExpired(error.getErrorMessage());
                }
                logError(call, error);
                try {
                    error.setRequestUrl(call != null ? call.request().url().encodedPath() : "");
                    onError(call, response.errorBody(), error);
                } catch (final Exception e) {
                      Logger2.logException(e);
                }
            }
        }
    }

}
