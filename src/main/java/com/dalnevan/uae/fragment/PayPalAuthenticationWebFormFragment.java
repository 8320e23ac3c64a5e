/*
 * Shows a full-screen dialog whose web view loads a PayPal redirect URL taken from the fragment
 * arguments, then checks each finished page for a return to a fixed host and path. When that
 * return page loads, the PayerID query value is taken from its URL and decoded. A non-empty value
 * is reported to the listener as success, and anything else, or an SSL error, is reported as
 * failure, with the dialog dismissed in both cases. The URL must be in the arguments because
 * onCreate reads it before setupViews loads it.
 */
package com.dalnevan.uae.fragment;

import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.dalnevan.uae.R;

import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayPalAuthenticationWebFormFragment extends BasicDialogFragment {

    public static final String TAG = PayPalAuthenticationWebFormFragment.class.getName();

    private static final String ARG_PAYPAL_REDIRECT_URL = "ARG_PAYPAL_REDIRECT_URL";

    @BindView(R.id.progress_loading)
    protected ProgressBar initialProgress;

    @BindView(R.id.webview)
    protected WebView webView;

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;

    /**
     * May be null, in which case both report methods only dismiss the dialog.
     */
    private PayPalAuthorizationListener onPayPalAuthorizationListener;

    protected String redirectUrl;

    private void completeAuthorization(String redirectUrl) {
        if (redirectUrl == null) {
            return;
        }

        String decodedPayerId = null;
        // The leading greedy .* makes the last PayerID= in the URL win, and matching ignores case;
        // for example, ...?token=t&PayerID=AB%2BC&x=1 captures AB%2BC, which decodes to AB+C.
        Pattern pattern = Pattern.compile(".*PayerID=([^&]*).*", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(redirectUrl);
        if (matcher.matches() && matcher.groupCount() > 0 && matcher.group(1) != null) {
            String payerId = matcher.group(1);
            try {
                decodedPayerId = URLDecoder.decode(payerId, "UTF-8");
            } catch (Exception ex) {
                // Should never happen, this is "UTF-8" here
            }
        }
        // An absent parameter, an empty value such as PayerID=&x=1, or a failed decode all leave
        // this null or empty, so each counts as failure.
        if (!TextUtils.isEmpty(decodedPayerId)) {
            reportSuccess(decodedPayerId);
        } else {
            reportFail();
        }
    }

    public static PayPalAuthenticationWebFormFragment newInstance(String redirectUrl, PayPalAuthorizationListener onPayPalAuthorizationListener) {
        PayPalAuthenticationWebFormFragment fragment = new PayPalAuthenticationWebFormFragment();
        fragment.setOnPayPalAuthorizationListener(onPayPalAuthorizationListener);

        Bundle args = new Bundle();
        args.putString(ARG_PAYPAL_REDIRECT_URL, redirectUrl);
        fragment.setArguments(args);

        return fragment;
    }

    private void reportFail() {
        dismiss();
        if (onPayPalAuthorizationListener != null) {
            onPayPalAuthorizationListener.onAuthorizationFailed();
        }
    }

    private void reportSuccess(String decodedPayerId) {
        dismiss();
        if (onPayPalAuthorizationListener != null) {
            onPayPalAuthorizationListener.onAuthorizationSucceeded(decodedPayerId);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read here so redirectUrl is set before onViewCreated calls setupViews, which loads it.
        redirectUrl = getArguments().getString(ARG_PAYPAL_REDIRECT_URL);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews();
    }

    protected void setupViews() {
        toolbar.setTitle(R.string.title_paypal_authorization);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebViewClient(new WebViewClient() {

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The spinner covers only the first load; once any page finishes it stays hidden.
                if (initialProgress != null)
                    initialProgress.setVisibility(View.GONE);

                // webView is null once the view binding's unbind has run, so callbacks that arrive
                // after that stop here.
                if (webView == null)
                    return;


                // Intermediate pages of the authorization flow also finish loading here; only the
                // return URL ends the flow.
                if (isAuthorizationReturnUrl(url)) {
                    completeAuthorization(url);
                }
            }

            // Any SSL error ends the whole flow as a failure instead of showing the page.
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancels the request and reports failure.
                handler.cancel();
                reportFail();
            }
        });
        webView.loadUrl(redirectUrl);
    }

    /**
     * Matches only when the host equals the fixed host, ignoring case, and the path is the bucket
     * path itself or lies below it; for example, /example-bucket/done passes, while
     * /example-bucketX fails because the prefix check needs the slash.
     */
    private static boolean isAuthorizationReturnUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        String path = uri.getPath();
        if (host == null || path == null || !"s3-eu-west-1.amazonaws.com".equalsIgnoreCase(host)) {
            return false;
        }
        return path.equals("/example-bucket") || path.startsWith("/example-bucket/");
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_dialog_paypal_authentication_form;
    }

    public PayPalAuthorizationListener getOnPayPalAuthorizationListener() {
        return onPayPalAuthorizationListener;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    public void setOnPayPalAuthorizationListener(PayPalAuthorizationListener onPayPalAuthorizationListener) {
        this.onPayPalAuthorizationListener = onPayPalAuthorizationListener;
    }

    /**
     * Receives the decoded payer ID on success, or a bare failure call; in both cases the dialog
     * has already been dismissed.
     */
    public interface PayPalAuthorizationListener {
        void onAuthorizationSucceeded(String payerId);

        void onAuthorizationFailed();
    }
}
