package com.dalnevan.uae.util;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppLogger {
    private static final String TAG = "DalneVan";

    /**
     * Longer messages are split into pieces of this length before going to logcat.
     */
    private static final int MAX_MSG_LENGTH = 3000;

    public static int logMessage(final String logMsg) {
        return logMessageWithTag(TAG, logMsg);
    }

    public static int logError(final String logMsg) {
        return logErrorWithTag(TAG, logMsg);
    }

    public static int logException(final Exception e) {
        return recordCrashlyticsException(TAG, null, e);
    }

    public static int logWarning(final String logMsg) {
        return logWarningWithTag(TAG, logMsg);
    }

    public static int logDebug(final String logMsg) {
        return logDebugWithTag(TAG, logMsg);
    }


    public static int logErrorWithTag(final String tag, final String logMsg) {
        return logMessageInternal(tag, logMsg, false);
    }

    public static int logWarningWithTag(final String tag, final String logMsg) {
        // Returns -1 without logging anything; logWarning, logDebug and logMessage route to these
        // methods.
        return -1;
    }

    public static int logDebugWithTag(final String tag, final String logMsg) {
        return -1;
    }

    public static int logExceptionWithTag(final String logMsg, final Exception e) {
        return recordCrashlyticsException(TAG, logMsg, e);
    }

    public static int logMessageWithTag(String tag, String logMsg) {
        return -1;
    }


    /**
     * Log a message using the specified tag.
     *
     * @param logMsg - The log message
     * @param force  - forces a Logcat message instead of a Crashlytics log
     */
    public static int logMessageInternal(String tag, String logMsg, boolean force) {
        // With config enabled and no force, the message goes only to Crashlytics as a breadcrumb,
        // and any failure there is dropped.
        if (UrlUtils.isConfigEnabled() && !force) {
            try {
                final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                crashlytics.log(logMsg);
            } catch (final Exception firebaseCrashlyticsException) {
            }
        } else {
            //by default just delegate to 'android.util.Log' if the logMsg is less than MAX_MSG_LENGTH
            if (logMsg != null && logMsg.length() > MAX_MSG_LENGTH) {
                //support for long messages
                final List<String> chunks = splitIntoChunks(logMsg, MAX_MSG_LENGTH);
                for (final String chunk : chunks) {
                    Log.e(tag, chunk);
                }
                // -1 for chunked output. The single-call branch returns Log.e's own result.
                return -1;
            } else {
                return Log.e(tag, logMsg);
            }
        }

        return -1;
    }

    /**
     * Break string into chunks
     */
    public static List<String> splitIntoChunks(String data, int size) {
        List<String> chunks = new ArrayList<>();
        // Example: 7000 chars with size 3000 give pieces of 3000, 3000 and 1000. An empty string
        // gives an empty list. size must be above zero, or step stays 0 and the loop never ends.
        for (int i = 0, dataLeft = data.length(); dataLeft != 0; dataLeft = data.length() - i) {
            int step;
            if (dataLeft >= size) {
                step = size;
            } else {
                step = data.length() - i;
            }
            String chunk = data.substring(i, i + step);
            chunks.add(chunk);
            i += step;
        }
        return chunks;
    }

    /**
     * Records custom and fake exceptions to highlight specific area in crashlytics for debugging purposes.
     */
    public static int recordCrashlyticsException(final String TAG, final String logMsg, final Exception e) {
        // e must be non-null: its message and stack trace are read unconditionally.
        if (UrlUtils.isConfigEnabled()) {
            try {
                RuntimeException fakeException;
                if (logMsg != null) {
                    fakeException = new RuntimeException("FakeException for Crashlytics logging purposes...\n" + logMsg + "\n" + e.getMessage(), e);
                } else {
                    fakeException = new RuntimeException("FakeException for Crashlytics logging purposes...\n" + e.getMessage(), e);
                }
                //get the trace...
                StackTraceElement[] trace = e.getStackTrace();
                //next, get the file...so we can create a fake error for crashlytics...
                StackTraceElement realStackTraceElement = null;
                int indexFound = -1;
                for (int i = 0; i < trace.length; i++) {
                    StackTraceElement stackTraceElement = trace[i];
                    // Only the first frame from the app's own packages is rewritten. With none,
                    // the trace is used as is.
                    if (stackTraceElement.getClassName().startsWith("com.dalnevan.")) {
                        //set the real stackTrace...
                        realStackTraceElement = stackTraceElement;
                        //remember where it was found...
                        indexFound = i;
                        break;
                    }
                }

                if (realStackTraceElement != null) {
                    //create the fake element...to attribute it to...
                    StackTraceElement fakeTraceElement = new StackTraceElement(
                            realStackTraceElement.getClassName(),
                            realStackTraceElement.getMethodName(),
                            realStackTraceElement.getFileName().replace(".java", "_Fake_" + new Date().getTime() + ".java"),
                            realStackTraceElement.getLineNumber());
                    //replace the element in the trace, before storing it in crashlytics for debugging...
                    trace[indexFound] = fakeTraceElement;
                }

                //set the trace with the element chosen...
                fakeException.setStackTrace(trace);

                //throw the constructed exception...
                throw fakeException;
            } catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
        }
        return -1;
    }
}
