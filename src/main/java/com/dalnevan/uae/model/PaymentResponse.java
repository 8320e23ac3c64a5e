/*
 * Models the reply to a payment request that may need 3-D Secure: status, redirect URL or HTML,
 * order id, PaReq, authentication transaction id and protocol version. Gson accepts several JSON
 * names for the redirect field. The getters read that data: getStatus treats a missing status as
 * GENERAL_SUCCESS, isCyberSourceOrder reports whether a PaReq is present, and isThreeDSVersionOne
 * checks the version prefix. The parcel writes order id first and the status ordinal second, and
 * the constructor reads in that same order.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dalnevan.uae.model.enums.ThreeDSecureResult;

import com.google.gson.annotations.SerializedName;

public class PaymentResponse implements Parcelable {

    @SerializedName("Status")
    protected ThreeDSecureResult status;

    /**
     * Any of the listed JSON names fills this field, whether the server sends a URL or HTML.
     */
    @SerializedName(value = "RedirectURL", alternate = {"HTML_ANSWER", "redirect_url", "html"})
    private String threeDSecureUrl;

    @SerializedName("OrderID")
    private String orderID;

    @SerializedName("PaReq")
    private String paymentAuthorizationRequest;

    @SerializedName("AuthenticationTransactionID")
    private String authenticationTransactionId;

    @SerializedName("Version")
    private String threeDSecureVersion;

    public String getAuthenticationTransactionId() {
        return authenticationTransactionId;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getPaymentAuthorizationRequest() {
        return paymentAuthorizationRequest;
    }

    public ThreeDSecureResult getStatus() {
        // A response with no Status is handled as a general success. The parcel still stores the
        // raw null as -1.
        return status == null ? ThreeDSecureResult.GENERAL_SUCCESS : status;
    }

    public String getThreeDSecureUrl() {
        return threeDSecureUrl;
    }

    public String getThreeDSecureVersion() {
        return threeDSecureVersion;
    }

    public boolean isCyberSourceOrder() {
        // True only for a non-empty PaReq. Both null and "" give false.
        return !TextUtils.isEmpty(paymentAuthorizationRequest);
    }

    public boolean isThreeDSVersionOne() {
        // The check is a string prefix: "1.0.2" gives true, "2.1.0" gives false and null gives
        // false. A version such as "10" would also give true.
        return threeDSecureVersion != null && threeDSecureVersion.startsWith("1");
    }

    public PaymentResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderID);
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
        dest.writeString(this.threeDSecureUrl);
        dest.writeString(this.paymentAuthorizationRequest);
        dest.writeString(this.authenticationTransactionId);
        dest.writeString(this.threeDSecureVersion);
    }

    protected PaymentResponse(Parcel in) {
        this.orderID = in.readString();
        int tmpStatus = in.readInt();
        // The status is restored from its ordinal, with -1 meaning null. ThreeDSecureResult must
        // keep its constant order for this to read back correctly.
        this.status = tmpStatus == -1 ? null : ThreeDSecureResult.values()[tmpStatus];
        this.threeDSecureUrl = in.readString();
        this.paymentAuthorizationRequest = in.readString();
        this.authenticationTransactionId = in.readString();
        this.threeDSecureVersion = in.readString();
    }

    public static final Creator<PaymentResponse> CREATOR = new Creator<PaymentResponse>() {
        @Override
        public PaymentResponse createFromParcel(Parcel source) {
            return new PaymentResponse(source);
        }

        @Override
        public PaymentResponse[] newArray(int size) {
            return new PaymentResponse[size];
        }
    };
}
