/*
 * Binds the NFC reader fragment's views by id into its fields and routes the scan-now and cancel
 * buttons to their click methods through debouncing listeners. The constructor does all the
 * binding; unbind reverses it once, clearing the fragment's fields and both click listeners.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignUpVideoVerificationNFCReaderFragment_ViewBinding implements Unbinder {
    /**
     * Fragment bound by the constructor; set to null by unbind, which marks the bindings as
     * cleared.
     */
    private SignUpVideoVerificationNFCReaderFragment target;

    /**
     * Button views kept so unbind can detach their click listeners.
     */
    private View scanNowButtonView;
    private View cancelButtonView;

    @UiThread
    public SignUpVideoVerificationNFCReaderFragment_ViewBinding(final SignUpVideoVerificationNFCReaderFragment fragment, View source) {
        this.target = fragment;

        View view;
        // findRequiredView fails at once when the layout lacks the id, with a message naming the
        // field and method affected.
        view = Utils.findRequiredView(source, R.id.btn_scan_now, "field 'scanNowButton' and method 'onScanNowButtonClicked'");
        fragment.scanNowButton = Utils.castView(view, R.id.btn_scan_now, "field 'scanNowButton'", Button.class);
        scanNowButtonView = view;
        // DebouncingOnClickListener drops clicks that follow too closely on an earlier one, so a
        // double tap runs onScanNowButtonClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onScanNowButtonClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'cancelButton' and method 'onCancelButtonClicked'");
        fragment.cancelButton = Utils.castView(view, R.id.btn_cancel, "field 'cancelButton'", Button.class);
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onCancelButtonClicked();
            }
        });

        // The remaining views are bound only as fields, with the type checked where the field
        // needs a subclass of View.
        fragment.nfcAnimationView = Utils.findRequiredViewAsType(source, R.id.view_nfc_animation, "field 'nfcAnimationView'", LottieAnimationView.class);
        fragment.contentContainer = Utils.findRequiredView(source, R.id.container_content, "field 'contentContainer'");
        fragment.readingContainer = Utils.findRequiredView(source, R.id.container_reading, "field 'readingContainer'");
        fragment.errorContainer = Utils.findRequiredView(source, R.id.container_error, "field 'errorContainer'");
        fragment.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
        fragment.errorLabel = Utils.findRequiredViewAsType(source, R.id.label_error, "field 'errorLabel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignUpVideoVerificationNFCReaderFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.scanNowButton = null;
        target.cancelButton = null;
        target.nfcAnimationView = null;
        target.contentContainer = null;
        target.readingContainer = null;
        target.errorContainer = null;
        target.rootView = null;
        target.errorLabel = null;

        // Detaching the listeners stops the buttons from keeping the fragment reachable after
        // unbind.
        scanNowButtonView.setOnClickListener(null);
        scanNowButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
    }
}
