// Stand-in for the ID-card toolkit's NFC read state (absent here): the app's "a read is running" flag and the cancel call.
package toolkit;

public final class AnalysisRequestRunner {
    /** Set while a card read is in progress; the reader screen ignores new tags meanwhile. */
    public static boolean isReading;

    private AnalysisRequestRunner() {}

    /** No toolkit read runs here, so there is nothing to cancel beyond clearing the flag. */
    public static void cancelReading() {
        isReading = false;
    }
}
