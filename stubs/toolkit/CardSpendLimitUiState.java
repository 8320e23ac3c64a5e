// Stand-in for the ID-card toolkit's connection-teardown task (absent here): with no toolkit connection, it reports one already terminated.
package toolkit;

public class CardSpendLimitUiState {
    /** Hears the result of closing the toolkit connection. */
    public interface ConnectionListener {
        void onConnectionResult(int resultCode, boolean isTerminated, String message);
    }

    private final ConnectionListener listener;

    public CardSpendLimitUiState(ConnectionListener listener, boolean connect) {
        this.listener = listener;
    }

    public void execute() {
        listener.onConnectionResult(0, true, null);
    }
}
