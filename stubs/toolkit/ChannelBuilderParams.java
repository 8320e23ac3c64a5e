// Stand-in for the ID-card toolkit's set-up task (absent here): there is no toolkit service or licence to load, so
// setting up is handing the toolkit's NFC plugin (the tree's NFCReader) the reader, and it reports whether that took.
package toolkit;

import ae.emiratesid.idcard.toolkit.plugin.nfcreader.NFCReader;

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
        listener.onToolkitInitialized(NFCReader.initPlugin(null) == 0);
    }
}
