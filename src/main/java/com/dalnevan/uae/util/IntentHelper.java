/*
 * Android intent helpers. Static methods dial, share text, pick an email app, open map navigation,
 * and open a URL in a browser. A lazily created single instance holds a progress dialog shown
 * while a promo image for the user's referrer code is downloaded with Picasso. The image is then
 * shared through the Facebook share dialog, with the image link as the fallback content.
 */
package com.dalnevan.uae.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.dalnevan.uae.R;

import com.facebook.share.widget.ShareDialog;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class IntentHelper {

    private static IntentHelper INSTANCE;
    /**
     * At most one progress dialog is tracked. showProgressDialog sets it and dismissProgressDialog
     * clears it.
     */
    private MaterialDialog progressDialog;
    /**
     * Picasso keeps only a weak reference to a Target. The static field keeps the callback alive
     * until the download finishes.
     */
    private static Target shareTarget;

    private IntentHelper() {

    }

    /**
     * Any exception from dismissing, such as a window that is already gone, is swallowed. The
     * field is cleared either way.
     */
    private void dismissProgressDialog() {
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            try {
                if (dialog.isShowing())
                    this.progressDialog.dismiss();
            } catch (Exception e) {

            }
            this.progressDialog = null;
        }
    }

    /**
     * Created on first call and reused afterwards, so dialog state carries over between calls.
     */
    public static IntentHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new IntentHelper();
        }
        return INSTANCE;
    }

    public static Intent createShareIntent(String shareText) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        shareIntent.setType("text/plain");
        return shareIntent;
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call. The
     * number is appended as is, without encoding.
     */
    public static void dialPhone(@NonNull Context ctx, String number) {

        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));
        ctx.startActivity(intent);
    }

    /**
     * Starts the intent directly, without a chooser. startActivity throws
     * ActivityNotFoundException if no app accepts text/plain.
     */
    public static void shareText(Context ctx, String text) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("text/plain");
        ctx.startActivity(sendIntent);
    }

    public static void shareTextWithSubject(Context ctx, String subject, String text) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("text/plain");
        ctx.startActivity(sendIntent);
    }

    /**
     * Finds the apps that handle mailto and collects each one's launch intent, so the chosen app
     * opens at its main screen instead of a compose view. Returns silently on a null context.
     */
    public static void openEmailClient(Context ctx) {
        if (ctx == null) {
            return;
        }
        final Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "email@example.com", null));
        final List<ResolveInfo> resInfo = ctx.getPackageManager().queryIntentActivities(emailIntent, PackageManager.MATCH_DEFAULT_ONLY);
        final List<Intent> emailIntents = new ArrayList<>();
        if (!resInfo.isEmpty()) {
            for (ResolveInfo resolveInfo : resInfo) {
                if (resolveInfo.activityInfo != null && !TextUtils.isEmpty(resolveInfo.activityInfo.packageName)) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    Intent intent =
                            ctx.getPackageManager().getLaunchIntentForPackage(packageName);
                    if (intent != null) {
                        emailIntents.add(intent);
                    }
                }
            }
        }

        if (!emailIntents.isEmpty()) {
            // The first launch intent becomes the chooser's target. The rest are passed as
            // EXTRA_INITIAL_INTENTS so they appear as extra choices.
            final Intent chooserIntent = Intent.createChooser(emailIntents.remove(0), ctx.getString(R.string.title_choose_email_client));
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, emailIntents.toArray(new Parcelable[emailIntents.size()]));
            ctx.startActivity(chooserIntent);
        } else {
            // Reached when no mailto handler has a launch intent. The dialog's only button
            // dismisses it.
            DialogFactory.showDialogWithCallback(ctx,
                    ctx.getString(R.string.title_no_email_client),
                    ctx.getString(R.string.message_no_email_client),
                    ctx.getString(R.string.btn_ok),
                    DialogFragment::dismiss, true);
        }
    }

    /**
     * Does not stack dialogs: a visible one is kept, and a dismissed one is replaced.
     */
    private void showProgressDialog(Context context) {
        Dialog dialog = this.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        this.progressDialog = ProgressDialogs.showProgressWithTitle(
                context,
                context.getString(R.string._loading),
                context.getString(R.string._please_wait));
    }

    public static void openMapNavigation(Context mContext, double latitude, double longitude) {
        // Any coordinate below 1.0 is rejected, including 0,0 and every negative value. For
        // example, (25.2, 55.3) passes but (-33.9, 18.4) does nothing.
        if (mContext != null && !(latitude < 1.0) && !(longitude < 1.0)) {
            // Locale.ENGLISH keeps the decimal separator a dot, e.g. "q=25.200000,55.300000",
            // whatever the device locale.
            Uri gmmIntentUri = Uri.parse(String.format(Locale.ENGLISH, "google.navigation:q=%f,%f", latitude, longitude));
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            try {
                mContext.startActivity(mapIntent);
            } catch (ActivityNotFoundException ex) {
                // Second try without the package restriction, so any app that handles the
                // navigation URI may open it.
                try {
                    Intent unrestrictedIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    mContext.startActivity(unrestrictedIntent);
                } catch (ActivityNotFoundException innerEx) {
                    Toast.makeText(mContext, "Please install a maps application", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Returns early when no promo base URL is configured. Otherwise the progress dialog is shown
     * before the async Picasso load, and one of the callbacks below hides it.
     */
    void shareImage(Context context) {
        if (BusinessConfigManager.getInstance().getConfig().getSharePromoBaseUrl() == null) {
            return;
        }
        showProgressDialog(context);
        shareTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                SharePhoto photo = new SharePhoto.Builder()
                        .setBitmap(bitmap)
                        .build();
                SharePhotoContent content = new SharePhotoContent.Builder()
                        .addPhoto(photo)
                        .build();
                // The context is cast to Activity, so this only works when called with an Activity
                // context.
                ShareDialog.show((Activity) context, content);
                IntentHelper.this.dismissProgressDialog();
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                // When the download fails, the same URL is shared as a link instead of as a photo.
                IntentHelper.this.dismissProgressDialog();
                // fall back to sharing the image link
                ShareLinkContent content = new ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(BusinessConfigManager.getInstance().getConfig().getSharePromoBaseUrl().concat(SessionManager.getUserProfile().getReferrerCode() + ".jpg")))
                        .build();
                ShareDialog.show((Activity) context, content);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
        // The image URL is the promo base URL followed by the referrer code and ".jpg". It needs a
        // logged-in user profile from SessionManager.
        Picasso.get().load(BusinessConfigManager.getInstance().getConfig().getSharePromoBaseUrl().concat(SessionManager.getUserProfile().getReferrerCode() + ".jpg")).into(shareTarget);
    }

    /**
     * Tries the listed browser packages in order and uses the first one installed. If none is
     * installed, it falls back to a plain ACTION_VIEW that any handler may take. Null or empty
     * URLs are ignored.
     */
    public void openInBrowser(Context mContext, String shareUrl) {
        if (shareUrl != null && !TextUtils.isEmpty(shareUrl)) {
            String[] browserPackages = new String[]{"com.android.chrome", "com.huawei.browser", "com.android.browser", "com.microsoft.emmx", "org.mozilla.firefox"};
            boolean openedNativeBrowser = false;

            for (String packageName : browserPackages) {
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(shareUrl));
                intent.setPackage(packageName);
                try {
                    mContext.startActivity(intent);
                    openedNativeBrowser = true;
                    break;
                } catch (ActivityNotFoundException e) {
                    // browser not installed, try the next one
                }
            }

            if (!openedNativeBrowser) {
                mContext.startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(shareUrl)));
            }
        }
    }

}
