// Stand-in for the ID-card toolkit's NFC card-read task (absent here): no card data is read, the listener gets a failure.
package toolkit;

import android.nfc.Tag;

import ae.jalderio.idcard.toolkit.datamodel.CardPublicData;
import com.dalnevan.uae.model.NFCParams;

public class ChannelEvent {
    /** Hears the end of a card read: an error code, and the card's public data when the read succeeded. */
    public interface CardReadListener {
        void onCardReadComplete(int errorCode, CardPublicData cardPublicData);
    }

    private final CardReadListener listener;

    public ChannelEvent(CardReadListener listener, Tag tag, NFCParams params) {
        this.listener = listener;
    }

    public void execute() {
        listener.onCardReadComplete(-1, null);
    }
}
