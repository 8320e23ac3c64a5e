/*
 * Talks to a contactless card over ISO-DEP through the Android NFC API. setNfcTag keeps the
 * discovered Tag in a static field that all instances share. connect opens an IsoDep channel on
 * that tag, sendAPDU exchanges one command for its response, and disconnect closes the channel and
 * clears the tag. Failures come back as integer codes, with 0 for success, rather than as
 * exceptions.
 */
package ae.emiratesid.idcard.toolkit.plugin.nfcreader;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;

import java.io.IOException;
import java.util.Arrays;

public class NFCReader {

    /**
     * Static, so a tag set once is seen by every instance until a successful disconnect clears it.
     */
    private static Tag tag;
    private IsoDep isoDep;

    private static final int CARD_ABSENT = 245;
    private static final int INVALID_NFC_TAG = 194;
    private static final int UNSPECIFIED_ERROR = 1;
    private static final int NFC_CONNECTION_ERROR = 195;
    private static final int DEFAULT_TIMEOUT = 5000;

    public NFCReader() {
    }

    /**
     * Returns INVALID_NFC_TAG for null or any object that is not a Tag; otherwise it stores the
     * tag and returns 0.
     */
    public static int setNfcTag(Object tagObj) {
        Logger.d("setNfcTag()called::");
        if (tagObj == null || !(tagObj instanceof Tag)) {
            return INVALID_NFC_TAG;
        }
        NFCReader.tag = (Tag) tagObj;
        return 0;
    }

    public static int initPlugin(Object nfcAdapter) {
        Logger.d("initPlugin()::1");
        return 0;
    }

    public String byteArrayToHexString(byte[] bytes) {
        // Each byte becomes two upper-case hex digits. The mask maps signed bytes to 0..255, and
        // values below 16 get a leading zero, so {0x0A, (byte) 0xFF} gives "0AFF".
        StringBuffer sb = new StringBuffer(bytes.length * 2);
        int v;
        for (int j = 0; j < bytes.length; j++) {
            v = bytes[j] & 0xFF;
            if (v < 16) {
                sb.append('0');
            }

            sb.append(Integer.toHexString(v));
        }

        return sb.toString().toUpperCase();
    }

    public int connect() {
        Logger.d("NFCReader::connect():: called..");
        try {
            if (NFCReader.tag == null) {
                Logger.e("NFCReader::connect()::  TAG is null");
                return INVALID_NFC_TAG;
            }
            isoDep = IsoDep.get(NFCReader.tag);
            if (isoDep == null) {
                Logger.e("connect():: ISODep error");
                return NFC_CONNECTION_ERROR;
            }
            isoDep.connect();
            // Only raises the timeout to 5000 ms; a longer timeout already set on the channel is
            // kept.
            if (isoDep.getTimeout() < DEFAULT_TIMEOUT) {
                isoDep.setTimeout(DEFAULT_TIMEOUT);
            }
            Logger.d("NFCReader::connect():: connected");
        } catch (IOException e) {
            Logger.e("connect()::Exception occurred " + e.getLocalizedMessage());
            return CARD_ABSENT;
        }
        return 0;
    }

    public void disconnect() {
        Logger.e("Calling disconnect()");
        if (isoDep != null) {
            try {
                isoDep.close();
                // These run only after close succeeds; if close throws, the channel and the tag
                // stay set.
                isoDep = null;
                tag = null;
            } catch (IOException e) {
                Logger.e("disconnect()::Exception occurred " + e.getLocalizedMessage());
            }
        }
    }

    public byte[] getATR() {
        try {
            byte[] atrVal = new byte[] {(byte) 0x80, (byte) 0x65, (byte) 0xA2, (byte) 0x01, (byte) 0x31,
                    (byte) 0x01, (byte) 0x3D, (byte) 0x72, (byte) 0xD6, (byte) 0x41};
            // The bytes are a fixed value, not read from the card, and are returned only once
            // connect has obtained an IsoDep object.
            if (isoDep == null) {
                return null;
            } else {
                return Arrays.copyOf(atrVal, atrVal.length);
            }
        } catch (Exception e) {
            Logger.e("" + e.getMessage());
            return new byte[0];
        }
    }

    public CardResult sendAPDU(byte[] apduArray, int offset) {
        CardResult result = new CardResult();

        // An empty command and a missing or closed channel both report CARD_ABSENT with no
        // response bytes.
        if (apduArray == null || apduArray.length <= 0) {
            Logger.e("Command is null");
            result.setErrorCode(CARD_ABSENT);
        } else if (isoDep == null || !isoDep.isConnected()) {
            Logger.e("connection error " + isoDep);
            result.setErrorCode(CARD_ABSENT);
        } else {
            try {
                byte[] responseArray = isoDep.transceive(apduArray);
                // On success the error code keeps its default of 0.
                result.setResultBytesArrray(responseArray);
            } catch (IOException e) {
                Logger.e("Exception occurred " + e.getLocalizedMessage());
                result.setErrorCode(CARD_ABSENT);
            }
        }
        return result;
    }



}
