// Stand-in for the ID-card toolkit's set-up task (absent here): the toolkit is never available, so it reports failure.
package toolkit;

public class ChannelBuilderParams {
    /** Hears whether the toolkit could be set up. */
    public interface ToolkitListener {
        void onToolkitInitialized(boolean status);
    }

    private final ToolkitListener listener;

    public ChannelBuilderParams(ToolkitListener listener) {
        this.listener = listener;
    }

    public void execute() {
        listener.onToolkitInitialized(false);
    }
}
