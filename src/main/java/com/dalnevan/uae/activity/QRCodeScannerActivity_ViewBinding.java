/*
 * Connects three views in a QRCodeScannerActivity layout to that activity's fields, and later
 * releases them. The constructor looks up each view by id under the given root. The lookup fails
 * if a view is missing or is not of the declared type. unbind nulls the three fields and the
 * stored target.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class QRCodeScannerActivity_ViewBinding implements Unbinder {
    private QRCodeScannerActivity target;

    @UiThread
    public QRCodeScannerActivity_ViewBinding(QRCodeScannerActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
        target.barcodeScannerView = Utils.findRequiredViewAsType(source, R.id.barcode_scanner, "field 'barcodeScannerView'", DecoratedBarcodeView.class);
        target.switchFlashlightImage = Utils.findRequiredViewAsType(source, R.id.switch_flashlight, "field 'switchFlashlightImage'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        QRCodeScannerActivity target = this.target;
        // A null target means unbind has already run, so a second call throws instead of quietly
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.barcodeScannerView = null;
        target.switchFlashlightImage = null;
    }
}
