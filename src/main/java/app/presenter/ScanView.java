/*
 * Declares the UI side of a scan that a presenter drives: starting and stopping, face-fit and hint
 * updates, timeout and low-light notices, and a final shutdown that carries results and logs. As a
 * LifecycleOwner it also exposes a lifecycle to observers. ScanViewDefaults holds static helpers
 * that fill in default arguments.
 */
package app.presenter;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.settings2.Icon;

import com.calnevia.live.core.model.PureLiveAbstractMedia;

import java.util.ArrayList;
import java.util.List;

public interface ScanView extends LifecycleOwner {

    void shutDown(int errorType, List<? extends PureLiveAbstractMedia> results, String logsData);

    void startScan();

    void stopScan();

    void setFaceFitted(boolean isFaceFitted);

    void updateHint(int hintId, Icon icon);

    void showActionTimeoutDialog();

    void updateFrameRelativeHeight(float relativeHeight);

    void lowLightDetected(float averageBrightness);

    Context getUiContext();


    final class ScanViewDefaults {
        /**
         * Passes a null icon, so the hint shows with no tip.
         */
        public static void updateHintNoTip(ScanView $this, int hintId) {
            $this.updateHint(hintId, null);
        }

        /**
         * Bit 2 of i swaps the results list for null, and bit 4 swaps the logs string for null.
         * For example, i = 6 calls shutDown(result, null, null), while i = 0 passes both arguments
         * through.
         */
        public static void shutDownWithDefaults(ScanView scanView, int result, ArrayList subjectIDSegmentsList, String obfuscatedLogsFile, int i) {
            ArrayList subjectIDSegmentsList2;
            String obfuscatedLogsFile2 = null;
            if ((i & 2) != 0) {
                subjectIDSegmentsList2 = null;
            } else {
                subjectIDSegmentsList2 = subjectIDSegmentsList;
            }
            if ((i & 4) == 0) {
                obfuscatedLogsFile2 = obfuscatedLogsFile;
            }
            scanView.shutDown(result, subjectIDSegmentsList2, obfuscatedLogsFile2);
        }

    }
}
