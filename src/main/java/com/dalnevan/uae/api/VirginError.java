/*
 * Holds an API error. Gson fills the code, message and extended details from the keys code, error
 * and original_response, while VirginCallback sets the request path, the exception message and the
 * local codes Integer.MAX_VALUE and 100. Most methods are predicates that compare errorCode with
 * one fixed negative code, a few accept two or three codes, and three static arrays group codes
 * for matchesAnyCode and isAuthError. getDisplayMessage picks the server text or a local string,
 * and the Parcelable methods copy every field except requestUrl.
 */
package com.dalnevan.uae.api;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.ErrorExtendedDetails;

public class VirginError implements Parcelable {

    public VirginError() {
    }

    public boolean isError575() {
        return errorCode == -575;
    }

    public boolean isError621() {
        return errorCode == -621;
    }

    /**
     * True for -2009 and -2010 alike; several other predicates here also cover more than one code.
     */
    public boolean isError2009() {
        return errorCode == -2009 || errorCode == -2010;
    }

    public boolean isError602Or603() {
        return errorCode == -602 || errorCode == -603;
    }

    public boolean isError615() {
        return errorCode == -615;
    }

    public boolean isError565() {
        return errorCode == -565;
    }

    public boolean isError7103() {
        return errorCode == -7103;
    }

    public boolean isError449() {
        return errorCode == -449;
    }

    public boolean isError322() {
        return errorCode == -322;
    }

    public boolean isError641() {
        return errorCode == -641;
    }

    public boolean isError10043() {
        return errorCode == -10043;
    }

    public boolean isError7109() {
        return errorCode == -7109;
    }

    public boolean isError602() {
        return errorCode == -602;
    }

    public boolean isError7105() {
        return errorCode == -7105;
    }

    public boolean isError603() {
        return errorCode == -603;
    }

    public boolean isError7108() {
        return errorCode == -7108;
    }

    public boolean isError7100() {
        return errorCode == -7100;
    }

    public boolean isError7200() {
        return errorCode == -7200 || errorCode == -7111;
    }

    public boolean isError7076() {
        return errorCode == -7076;
    }

    public boolean isError7099() {
        return errorCode == -7099;
    }

    public boolean isError639() {
        return errorCode == -639;
    }

    public boolean isError7106() {
        return errorCode == -7106;
    }

    public boolean isError617() {
        return errorCode == -617;
    }

    public boolean isError7150() {
        return errorCode == -7150;
    }

    public boolean isError643() {
        return errorCode == -643;
    }

    public boolean isError10001() {
        return errorCode == -10001;
    }

    public boolean isError622() {
        return errorCode == -622;
    }

    public boolean isError7011() {
        return errorCode == -7011;
    }

    public boolean isError7101() {
        return errorCode == -7101 || errorCode == -7059;
    }

    public boolean isError389() {
        return errorCode == -389;
    }

    public boolean isError10015() {
        return errorCode == -10015;
    }

    public boolean isError642() {
        return errorCode == -642;
    }

    public boolean isError10012() {
        return errorCode == -10012;
    }

    public boolean isError116() {
        return errorCode == -116;
    }

    public boolean isError10086() {
        return errorCode == -10086;
    }

    public boolean isError614() {
        return errorCode == -614;
    }

    public boolean isError424() {
        return errorCode == -424;
    }

    public boolean isError609() {
        return errorCode == -609;
    }

    public boolean isError442() {
        return errorCode == -442;
    }

    public boolean isError600() {
        return errorCode == -600;
    }

    public boolean isError599() {
        return errorCode == -599;
    }

    public boolean isError601() {
        return errorCode == -601;
    }

    public boolean isError10018() {
        return errorCode == -10018;
    }

    /**
     * Matches -27 and -102, the codes for which VirginCallback broadcasts a session-expired
     * intent; both are also in networkErrorCodes, so isNetworkError is true for them too.
     */
    public boolean isError27() {
        return errorCode == -27 || errorCode == -102;
    }

    /**
     * Includes the two codes VirginCallback assigns locally, Integer.MAX_VALUE for transport
     * failures and 100 for unreadable error bodies, so both count as network errors.
     */
    public static final int[] networkErrorCodes = new int[]{
            Integer.MAX_VALUE,
            100,
            -27,
            -102,
            -448,
            -200,
            -7055,
            -427,
            -428
    };

    /**
     * -201 is listed twice, and the duplicate changes no lookup; -107 here also makes isError38
     * true.
     */
    public static final int[] authErrorCodes = new int[]{
            -199,
            -8,
            -2004,
            -337,
            -137,
            -440,
            -201,
            -557,
            -369,
            -7076,
            -3,
            -2016,
            -6000,
            -201,
            -107,
            -197
    };

    /**
     * Holds only -433, which has no dedicated predicate and is checked through matchesAnyCode.
     */
    public static final int[] maintenanceErrorCodes = new int[]{
            -433
    };

    /**
     * Linear scan that stops at the first match; an empty array gives false and a null array
     * throws.
     */
    public boolean matchesAnyCode(int[] codes) {
        boolean result = false;
        for (int i = 0; i < codes.length; i++) {
            if (codes[i] == this.errorCode) {
                result = true;
                break;
            }
        }
        return result;
    }

    public boolean isError187() {
        return errorCode == -187;
    }

    /**
     * Gives the same result as matchesAnyCode(authErrorCodes), written as its own loop.
     */
    public boolean isAuthError() {
        boolean result = false;
        for (int i : authErrorCodes) {
            if (i == errorCode) {
                result = true;
                break;
            }
        }
        return result;
    }

    public boolean isError441() {
        return errorCode == -441;
    }

    public boolean isError584() {
        return errorCode == -584;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public boolean isError618() {
        return errorCode == -618;
    }

    public boolean isError360() {
        return errorCode == -360;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean isError361() {
        return errorCode == -361;
    }

    public boolean isError125() {
        return errorCode == -125;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isError644() {
        return errorCode == -644;
    }

    public boolean isError171() {
        return errorCode == -171;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isError446() {
        return errorCode == -446;
    }

    public boolean isError611() {
        return errorCode == -611 || errorCode == -612;
    }

    public ErrorExtendedDetails getErrorExtendedDetails() {
        return errorExtendedDetails;
    }

    public boolean isError620() {
        return errorCode == -620;
    }

    public boolean isError646() {
        return errorCode == -646;
    }

    /**
     * A non-empty server message always wins; otherwise the code picks the text. For example, a
     * null message with code Integer.MAX_VALUE gives the check-connection string, with 100 the
     * server-error string, and with 0, as in a blank instance, the unknown-error string.
     */
    public String getDisplayMessage(final Resources resources) {
        if (TextUtils.isEmpty(errorMessage)) {
            switch (errorCode) {
                case Integer.MAX_VALUE:
                    return resources.getString(R.string.error_check_connection);
                case 100:
                    return resources.getString(R.string.error_server);
                default:
                    return resources.getString(R.string.error_unknown);
            }
        } else {
            return errorMessage;
        }
    }

    public boolean isError7055() {
        return errorCode == -7055;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public boolean isError623() {
        return errorCode == -623;
    }

    /**
     * Unlike the others, accepts the positive 10000 along with -10013.
     */
    public boolean isError10013() {
        return errorCode == -10013 || errorCode == 10000;
    }

    public boolean isError7090() {
        return errorCode == -7090;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public boolean isError10089() {
        return errorCode == -10089;
    }

    public boolean isError619() {
        return errorCode == -619;
    }

    public void setErrorCode(int i) {
        errorCode = i;
    }

    public boolean isError363() {
        return errorCode == -363;
    }

    public boolean isError588() {
        return errorCode == -588;
    }

    public void setErrorMessage(String s) {
        errorMessage = s;
    }

    public boolean isError10029() {
        return errorCode == -10029;
    }

    public void setExceptionMessage(String s) {
        exceptionMessage = s;
    }

    /**
     * Identical to isError441.
     */
    public boolean isError441Alt() {
        return errorCode == -441;
    }

    public boolean isError448() {
        return errorCode == -448;
    }

    public boolean isNetworkError() {
        return matchesAnyCode(networkErrorCodes);
    }

    public boolean isError596() {
        return errorCode == -596;
    }

    public boolean isError605() {
        return errorCode == -605;
    }

    public boolean isError126() {
        return errorCode == -126;
    }

    /**
     * Together the listed predicates cover every code from -646 up to -614: -614 to -623, the
     * payment range -624 to -638, and -639 to -646.
     */
    public boolean isCommonError() {
        return isError614() || isError615() || isError616() || isError617() || isError618() || isError619() || isError620()
                || isError621() || isError622() || isError623() || isPaymentError() || isError639() || isError640() || isError641() || isError642()
                || isError643() || isError644() || isError645() || isError646();
    }

    public boolean isError616() {
        return errorCode == -616;
    }

    public boolean isError640() {
        return errorCode == -640;
    }

    public boolean isError201() {
        return errorCode == -201;
    }

    public boolean isError413() {
        return errorCode == -413;
    }

    public boolean isError438() {
        return errorCode == -438;
    }

    public boolean isError10030() {
        return errorCode == -10030;
    }

    public boolean isError38() {
        return errorCode == -38 || errorCode == -107;
    }

    public boolean isError2() {
        return errorCode == -2;
    }

    /**
     * Identical to isError116.
     */
    public boolean isError116Alt() {
        return errorCode == -116;
    }

    /**
     * Fifteen consecutive codes, -638 through -624 inclusive.
     */
    public boolean isPaymentError() {
        return errorCode == -624 || errorCode == -625 || errorCode == -626 || errorCode == -627
                || errorCode == -628 || errorCode == -629 || errorCode == -630 || errorCode == -631
                || errorCode == -632 || errorCode == -633 || errorCode == -634 || errorCode == -635
                || errorCode == -636 || errorCode == -637 || errorCode == -638;
    }

    public boolean isError578() {
        return errorCode == -578 || errorCode == -579;
    }

    public boolean isError645() {
        return errorCode == -645;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Field order must match the Parcel constructor; requestUrl is not written, so an instance
        // read back from a Parcel has a null request path.
        dest.writeInt(this.errorCode);
        dest.writeString(this.errorMessage);
        dest.writeString(this.exceptionMessage);
        dest.writeParcelable(this.errorExtendedDetails, flags);
    }

    public boolean isError606() {
        return errorCode == -606 || errorCode == -607 || errorCode == -608;
    }

    /**
     * Parcelable needs this public CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<VirginError> CREATOR = new Creator<VirginError>() {
        @Override
        public VirginError createFromParcel(final Parcel source) {
            return new VirginError(source);
        }

        @Override
        public VirginError[] newArray(final int size) {
            return new VirginError[size];
        }
    };

    /**
     * Gson leaves this at 0 when the key is absent, and 0 matches no predicate and no code array.
     */
    @com.google.gson.annotations.SerializedName("code")
    private int errorCode;
    @com.google.gson.annotations.SerializedName("error")
    private String errorMessage;
    /**
     * Set by VirginCallback from the request's encoded path just before onError.
     */
    private String requestUrl;
    /**
     * Holds the conversion exception text when VirginCallback assigns code 100.
     */
    private String exceptionMessage;
    @com.google.gson.annotations.SerializedName("original_response")
    private ErrorExtendedDetails errorExtendedDetails;

    public boolean isError169() {
        return errorCode == -169;
    }

    public boolean isError586() {
        return errorCode == -586;
    }

    /**
     * Uses the setter; the message stays null, so getDisplayMessage falls back to the code.
     */
    public VirginError(int errorCode) {
        this.setErrorCode(errorCode);
    }

    /**
     * Leaves the code at 0, so every code predicate is false and getDisplayMessage returns this
     * message when it is non-empty.
     */
    public VirginError(String message) {
        this.setErrorMessage(message);
    }

    public VirginError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * Reads fields in the order writeToParcel writes them; the ErrorExtendedDetails class loader
     * lets the nested Parcelable be instantiated.
     */
    protected VirginError(final Parcel in) {
        this.errorCode = in.readInt();
        this.errorMessage = in.readString();
        this.exceptionMessage = in.readString();
        this.errorExtendedDetails = in.readParcelable(ErrorExtendedDetails.class.getClassLoader());
    }
}
