/*
 * Holds the outcome of one card command: an integer error code, which stays 0 unless set, and the
 * raw response bytes, which stay null until set.
 */
package ae.emiratesid.idcard.toolkit.plugin.nfcreader;

public class CardResult {

    private int errorCode;
    private byte[] resultBytesArrray;

    public int getErrorCode() {
        return errorCode;
    }

    public byte[] getResultBytesArrray() {
        return resultBytesArrray;
    }

    public void setErrorCode(int code) {
        this.errorCode = code;
    }

    public void setResultBytesArrray(byte[] arr) {
        this.resultBytesArrray = arr;
    }
}
