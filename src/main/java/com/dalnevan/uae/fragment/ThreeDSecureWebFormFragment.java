/*
 * Shows a bank 3-D Secure page in a full-screen WebView and turns its outcome into a
 * ThreeDSecureVerificationResult for an AuthorizationListener. When a PaReq argument is present,
 * it POSTs PaReq and TermUrl form-encoded to the url; otherwise it loads the url directly. There
 * are two exits. In one, a navigation to the callback host is intercepted and parsed from its
 * query, and status 2 means success. In the other, the cyber_source callback page finishes,
 * injected script sends the body text to getPaRes, and that result uses status 1. Each report
 * dismisses progress and the dialog, then notifies the listener.
 */
package com.dalnevan.uae.fragment;

import android.graphics.Bitmap;
import android.net.UrlQuerySanitizer;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.uxcam.UXCam;
import com.dalnevan.uae.R;
import com.dalnevan.uae.model.ThreeDSecureVerificationResult;
import com.dalnevan.uae.util.AppLogger;
import com.dalnevan.uae.util.ProgressDialogs;

import java.net.URLEncoder;

import com.afollestad.materialdialogs.MaterialDialog;

public class ThreeDSecureWebFormFragment extends BasicDialogFragment {

    public static final String TAG = ThreeDSecureWebFormFragment.class.getName();
    private static final String ARG_URL = "ARG_URL";
    private static final String ARG_PAREQ = "ARG_PAREQ";

    @BindView(R.id.webview) protected WebView webView;
    @BindView(R.id.progress_loading) protected ProgressBar initialProgress;
    @BindView(R.id.toolbar_actionbar) protected Toolbar toolbar;

    /**
     * Held only in this field, not in the arguments bundle; reports are silently dropped while it
     * is null.
     */
    private AuthorizationListener onThreeDAuthorizationListener;
    private MaterialDialog progressDialog = null;
    /**
     * Volatile because onPageFinished sets it on the UI thread while getPaRes reads and clears it
     * on the JavaScript bridge thread.
     */
    private volatile boolean paResExpected;
    protected String url;
    protected String paymentAuthorizationRequest;

    /**
     * Reads merchant_reference, status and response_code from the query. For example, status=2
     * reports success and status=3 reports failure with the parsed result. A null uri, or a
     * missing or non-numeric status that makes parseInt throw, reports failure with a null result.
     */
    private void completeAuthorization(String uri) {
        if (uri == null) {
            reportFail(null);
            return;
        }

        try {
            UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(uri);
            String code = sanitizer.getValue("merchant_reference");
            int status = Integer.parseInt(sanitizer.getValue("status"));
            String responseCode = sanitizer.getValue("response_code");

            ThreeDSecureVerificationResult result = new ThreeDSecureVerificationResult("", code, status, responseCode);

            if (2 == result.getStatus()) {
                reportSuccess(result);
            } else {
                reportFail(result);
            }
        } catch (Exception e) {
            AppLogger.logException(e);
            reportFail(null);
        }
    }

    /**
     * A non-empty PaReq selects the POST path in setupViews; otherwise a plain GET is used.
     */
    private boolean isCyberSourceTransaction() {
        return !TextUtils.isEmpty(paymentAuthorizationRequest);
    }

    /**
     * Stores no PaReq, so onCreate reads null for it and the page is loaded with a GET.
     */
    public static ThreeDSecureWebFormFragment newInstance(String url, AuthorizationListener onThreeDAuthorizationListener) {
        ThreeDSecureWebFormFragment fragmentInstance = new ThreeDSecureWebFormFragment();
        fragmentInstance.setOnThreeDAuthorizationListener(onThreeDAuthorizationListener);

        Bundle arg = new Bundle();
        arg.putString(ARG_URL, url);
        fragmentInstance.setArguments(arg);

        return fragmentInstance;
    }

    public static ThreeDSecureWebFormFragment newInstance(String url, String paymentAuthorizationRequest, AuthorizationListener onThreeDAuthorizationListener) {
        ThreeDSecureWebFormFragment fragmentInstance = new ThreeDSecureWebFormFragment();
        fragmentInstance.setOnThreeDAuthorizationListener(onThreeDAuthorizationListener);

        Bundle arg = new Bundle();
        arg.putString(ARG_URL, url);
        arg.putString(ARG_PAREQ, paymentAuthorizationRequest);

        fragmentInstance.setArguments(arg);

        return fragmentInstance;
    }

    /**
     * Dismisses the dialog only while the host activity is alive and started. The listener is
     * still notified either way, and its result may be null.
     */
    private void reportFail(ThreeDSecureVerificationResult result) {
        dismissProgress();

        if (isHolderActivityAlive() && isStarted()) {
            dismiss();
        }

        if (onThreeDAuthorizationListener != null) {
            onThreeDAuthorizationListener.onAuthorizationFailed(result);
        }
    }

    private void reportSuccess(ThreeDSecureVerificationResult result) {
        dismissProgress();

        if (isHolderActivityAlive() && isStarted()) {
            dismiss();
        }

        if (onThreeDAuthorizationListener != null) {
            onThreeDAuthorizationListener.onAuthorizationSucceeded(result);
        }
    }

    /**
     * Clears the field even if dismiss throws, so the next showProgress creates a fresh dialog.
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            try {
                if (progressDialog.isShowing()) progressDialog.dismiss();
            } catch (Exception e) {
                AppLogger.logError(e.getMessage());
            }
            progressDialog = null;
        }
    }

    @Override protected int getContentResource() {
        return R.layout.fragment_dialog_threed_secure_form;
    }

    public AuthorizationListener getOnThreeDAuthorizationListener() {
        return onThreeDAuthorizationListener;
    }

    @JavascriptInterface
    public void getPaRes(String html) {
        // Accepts one call per injected script. The flag is cleared before reporting, so repeated
        // calls are ignored. This result uses status 1 and carries the body text in paRes. The
        // bridge calls this off the UI thread, so the report is posted to the main thread.
        if (!paResExpected) {
            return;
        }
        paResExpected = false;

        ThreeDSecureVerificationResult result = new ThreeDSecureVerificationResult("", "", 1, "");
        result.paRes = html;
        new Handler(Looper.getMainLooper()).post(() -> reportSuccess(result));
    }

    @Override protected boolean isFullScreen() {
        return true;
    }

    /**
     * Reads both arguments before the view exists, so setupViews can choose POST or GET.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getArguments().getString(ARG_URL);
        paymentAuthorizationRequest = getArguments().getString(ARG_PAREQ);
    }

    /**
     * Occlusion is turned on in onResume and turned off here, covering the whole visible span.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        UXCam.occludeSensitiveScreen(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        UXCam.occludeSensitiveScreen(true);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews();
    }

    public void setOnThreeDAuthorizationListener(AuthorizationListener onThreeDAuthorizationListener) {
        this.onThreeDAuthorizationListener = onThreeDAuthorizationListener;
    }

    /**
     * Toolbar, WebView and spinner all start hidden. Only a finished page that is not on the
     * callback host reveals the WebView and toolbar.
     */
    protected void setupViews() {
        toolbar.setTitle(R.string.title_3dsecure_confirmation);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
            }
        });

        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setSupportZoom(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        // Exposes this fragment to page script as "android", which is how the injected script
        // reaches getPaRes.
        webView.addJavascriptInterface(this, "android");

        toolbar.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        initialProgress.setVisibility(View.GONE);

        webView.setWebViewClient(new WebViewClient() {
            // Runs for every finished page. Progress is dismissed here and shown again by the next
            // onPageStarted.
            @Override public void onPageFinished(WebView view, String currentUrl) {
                super.onPageFinished(view, currentUrl);
                dismissProgress();

                boolean completed = currentUrl.contains("wsc.carrier.example") || currentUrl.contains("wsc.carrier.example");

                if (completed) {
                    // Only the cyber_source callback page triggers extraction. Other callback-host
                    // pages finish without revealing any view.
                    if (currentUrl.startsWith("https://wsc.carrier.example/callbacks/cyber_source")) {
                        // use JS to get html content and pass it
                        paResExpected = true;
                        // The flag is set before the script runs, so getPaRes accepts exactly one
                        // call from it.
                        webView.loadUrl("javascript:function getParRes() { var x = document.getElementsByTagName('body')[0].innerText; android.getPaRes(x); } getParRes();");
                    }
                } else {
                    if (webView != null && webView.getVisibility() != View.VISIBLE)  {
                        webView.setVisibility(View.VISIBLE);
                    }

                    if (toolbar != null && toolbar.getVisibility() != View.VISIBLE) {
                        toolbar.setVisibility(View.VISIBLE);
                    }
                }

                if (initialProgress != null) {
                    initialProgress.setVisibility(View.GONE);
                }
            }

            // Clearing the flag here means an expectation left from a previous page cannot accept
            // a later call.
            @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                paResExpected = false;
                showProgress();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            }

            // Both the http and https forms of the callback host are caught. Returning true stops
            // the WebView from loading them after the result is reported.
            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean intercepted = url.startsWith("http://wsc.carrier.example") || url.startsWith("https://wsc.carrier.example");
                if (intercepted) {
                    completeAuthorization(url);
                }

                return intercepted;
            }
        });

        if (isCyberSourceTransaction()) {
            // Stays empty if encoding throws, in which case postUrl sends an empty body.
            String params = "";
            try {
                // TermUrl is the same cyber_source callback address that onPageFinished watches
                // for.
                params = "PaReq=" + URLEncoder.encode(paymentAuthorizationRequest, "UTF-8") + "&TermUrl=" +
                        URLEncoder.encode("https://wsc.carrier.example/callbacks/cyber_source", "UTF-8");
            } catch (Exception e) {
                // nothing we can do here
            }
            webView.postUrl(url, params.getBytes());
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * Reuses an existing dialog if there is one, and does nothing when the host activity is gone.
     * Exceptions are only logged.
     */
    public void showProgress() {
        if (!isHolderActivityAlive()) return;

        try {
            if (progressDialog != null) {
                progressDialog.show();
            } else {
                progressDialog = ProgressDialogs.showProgress(getActivity(), getString(R.string._waiting_for_your_bank));
            }
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    /**
     * onAuthorizationFailed may receive null when no result could be parsed.
     */
    public interface AuthorizationListener {
        void onAuthorizationSucceeded(ThreeDSecureVerificationResult result);

        void onAuthorizationFailed(ThreeDSecureVerificationResult result);
    }
}
