/*
 * Holds an order result that Gson parses from JSON: an order id, a ThreeDSecureResult status, a
 * redirect URL, a payment authorization request, an authentication transaction id, a version
 * string and a list of amounts per payment source. The accessors add a few derived answers on top
 * of the raw fields: a default status, a check on the first digit of the version, and lookup of
 * one breakdown entry by payment source. The object also travels between Android components as a
 * Parcelable, writing and reading its fields in one fixed order.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dalnevan.uae.model.enums.PaymentSource;
import com.dalnevan.uae.model.enums.ThreeDSecureResult;

import java.util.ArrayList;

public class OrderDetails implements Parcelable {

    @com.google.gson.annotations.SerializedName("pa_req")
    private String paymentAuthorizationRequest;

    /**
     * Gson fills this from the key "OrderID", or from "order_id" when that is the key present.
     */
    @com.google.gson.annotations.SerializedName(value = "OrderID", alternate = "order_id")
    private String orderID;

    @com.google.gson.annotations.SerializedName(value = "Status")
    private ThreeDSecureResult status;

    @com.google.gson.annotations.SerializedName("redirect_url")
    private String threeDSecureUrl;

    @com.google.gson.annotations.SerializedName("payment_method")
    private ArrayList<PaymentBreakdownItem> breakdownItems;

    @com.google.gson.annotations.SerializedName("authentication_transaction_id")
    private String authenticationTransactionId;

    @com.google.gson.annotations.SerializedName("version")
    private String threeDSecureVersion;

    public OrderDetails() {
    }

    /**
     * Leaves the authorization request, authentication transaction id and version null.
     */
    public OrderDetails(String orderID, ThreeDSecureResult status, String threeDSecureUrl, ArrayList<PaymentBreakdownItem> breakdownItems) {
        this.orderID = orderID;
        this.status = status;
        this.threeDSecureUrl = threeDSecureUrl;
        this.breakdownItems = breakdownItems;
    }

    public String getAuthenticationTransactionId() {
        return authenticationTransactionId;
    }

    /**
     * Scans in list order and returns the first item whose source matches, or null if none does,
     * so when two items share a source only the first is reachable. Expects breakdownItems to be
     * set, since the loop reads it without a null check.
     */
    public PaymentBreakdownItem getBreakdownItemByType(PaymentSource paymentSource) {
        for (PaymentBreakdownItem item : breakdownItems) {
            if (item.getPaymentSource() == paymentSource) {
                return item;
            }
        }
        return null;
    }

    public ArrayList<PaymentBreakdownItem> getBreakdownItems() {
        return breakdownItems;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getPaymentAuthorizationRequest() {
        return paymentAuthorizationRequest;
    }

    /**
     * A missing status is reported as GENERAL_SUCCESS, but the field itself stays null, so
     * parcelling still writes -1 for it.
     */
    public ThreeDSecureResult getStatus() {
        if (status == null) {
            return ThreeDSecureResult.GENERAL_SUCCESS;
        }
        return status;
    }

    public String getThreeDSecureUrl() {
        return threeDSecureUrl;
    }

    public String getThreeDSecureVersion() {
        return threeDSecureVersion;
    }

    /**
     * True when the payment authorization request is neither null nor empty.
     */
    public boolean isCyberSourceOrder() {
        return !TextUtils.isEmpty(paymentAuthorizationRequest);
    }

    /**
     * Checks only the leading character: "1.0.2" gives true, "2.1.0" gives false, and a null
     * version gives false.
     */
    public boolean isThreeDSVersionOne() {
        return (threeDSecureVersion != null && threeDSecureVersion.startsWith("1"));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderID);
        // The enum is stored as its ordinal, with -1 standing for null; the reader indexes
        // ThreeDSecureResult.values(), so both sides need the same enum order.
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
        dest.writeString(this.threeDSecureUrl);
        dest.writeTypedList(this.breakdownItems);
        dest.writeString(this.paymentAuthorizationRequest);
        dest.writeString(this.authenticationTransactionId);
        dest.writeString(this.threeDSecureVersion);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, so a change to either side
     * must be matched on the other.
     */
    protected OrderDetails(Parcel in) {
        this.orderID = in.readString();
        int tmpStatus = in.readInt();
        this.status = tmpStatus == -1 ? null : ThreeDSecureResult.values()[tmpStatus];
        this.threeDSecureUrl = in.readString();
        this.breakdownItems = in.createTypedArrayList(PaymentBreakdownItem.CREATOR);
        this.paymentAuthorizationRequest = in.readString();
        this.authenticationTransactionId = in.readString();
        this.threeDSecureVersion = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to allocate typed arrays.
     */
    public static final Creator<OrderDetails> CREATOR = new Creator<OrderDetails>() {
        @Override
        public OrderDetails createFromParcel(Parcel source) {
            return new OrderDetails(source);
        }

        @Override
        public OrderDetails[] newArray(int size) {
            return new OrderDetails[size];
        }
    };
}
