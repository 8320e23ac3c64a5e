/*
 * Declares a scan backend's control surface: setup with a hint overlay, the actions to perform, a
 * preview size, start and stop, a readiness check, reset and teardown. No call order is enforced
 * here.
 */
package app.presenter;

import android.content.Context;
import android.util.Size;

import com.calnevia.live.core.model.PureLiveAction;

import hint.HintOverlay;

import java.util.List;

/**
 * Provides logic needed to perform a scan.
 */
public interface ScanEngine {

    void initialize(HintOverlay hintOverlay, Context context);

    void setActions(Context context, List<? extends PureLiveAction> list);

    Size getPreviewSize();

    void start();

    void stop();

    void release();

    boolean isReady();

    void reset();

}
