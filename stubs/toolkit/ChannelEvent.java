// Stand-in for the ID-card toolkit's NFC card-read task and its native library (absent here): it connects to the tag
// through the toolkit's NFC plugin (the tree's NFCReader) and reads the public data of the Emirates ID card a test
// holds to the phone (card, set only by tests): the card opens only to its own card number, birth and expiry dates
// (yyMMdd), as the chip's access keys, and its data is handed back as the toolkit's XML answer, parsed by CardPublicData.
package toolkit;

import android.nfc.Tag;

import ae.emiratesid.idcard.toolkit.ToolkitException;
import ae.emiratesid.idcard.toolkit.datamodel.CardPublicData;
import ae.emiratesid.idcard.toolkit.plugin.nfcreader.NFCReader;
import com.dalnevan.uae.model.NFCParams;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

public class ChannelEvent {
    /** Hears the end of a card read: an error code, and the card's public data when the read succeeded. */
    public interface CardReadListener {
        void onCardReadComplete(int errorCode, CardPublicData cardPublicData);
    }

    /** The card held to the phone: its public data by the toolkit's tag names (IdNumber, CardNumber, DateOfBirth dd/MM/yyyy, ...). */
    public static Map<String, String> card;

    /** No card answers on the tag. */
    static final int CARD_ABSENT = 245;
    /** The card refused the access keys: they are not this card's. */
    static final int ACCESS_DENIED = 94;

    private final CardReadListener listener;
    private final Tag tag;
    private final NFCParams params;

    public ChannelEvent(CardReadListener listener, Tag tag, NFCParams params) {
        this.listener = listener;
        this.tag = tag;
        this.params = params;
    }

    public void execute() {
        NFCReader reader = new NFCReader();
        int code = NFCReader.setNfcTag(tag);
        if (code == 0) {
            code = reader.connect();
        }
        if (code == 0 && card == null) {
            code = CARD_ABSENT;
        }
        if (code == 0 && !(card.get("CardNumber").equals(params.getCardNumber())
                && nfcDate(card.get("DateOfBirth")).equals(params.getDob()) && nfcDate(card.get("ExpiryDate")).equals(params.getExpiryDate()))) {
            code = ACCESS_DENIED;
        }
        CardPublicData data = null;
        if (code == 0) {
            try {
                String xml = publicData();
                data = new CardPublicData(xml, xml);
            } catch (ToolkitException e) {
                code = e.getCode();
            }
        }
        reader.disconnect();
        listener.onCardReadComplete(code, data);
    }

    private static String nfcDate(String date) {
        try {
            return new SimpleDateFormat("yyMMdd", Locale.US).format(new SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(date));
        } catch (ParseException e) {
            return "";
        }
    }

    /** The toolkit's answer to a public-data read: the card's numbers, then its fixed (non-modifiable) data. */
    private static String publicData() {
        StringBuilder fixed = new StringBuilder();
        for (Map.Entry<String, String> field : card.entrySet()) {
            if (!field.getKey().equals("IdNumber") && !field.getKey().equals("CardNumber")) {
                fixed.append('<').append(field.getKey()).append('>').append(field.getValue()).append("</").append(field.getKey()).append('>');
            }
        }
        return "<Response><Message><Body><PublicData><IdNumber>" + card.get("IdNumber") + "</IdNumber><CardNumber>"
                + card.get("CardNumber") + "</CardNumber><NonModifiableData>" + fixed + "</NonModifiableData></PublicData></Body>"
                + "<ResponseStatus>success</ResponseStatus></Message><Header><CardNumber>" + card.get("CardNumber")
                + "</CardNumber></Header></Response>";
    }
}
