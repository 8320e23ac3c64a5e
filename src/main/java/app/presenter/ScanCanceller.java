/*
 * Cancels a scan by shutting down the presenter's view with result code 7.
 */
package app.presenter;

import app.async.Cancellable;

public final class ScanCanceller implements Cancellable {
    public final ScanPresenter presenter;

    public ScanCanceller(ScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void cancel() {
        // Mask 6 sets bits 2 and 4, so both the results list and the logs string reach shutDown as
        // null.
        ScanView.ScanViewDefaults.shutDownWithDefaults(this.presenter.view, 7, null, null, 6);
    }
}
