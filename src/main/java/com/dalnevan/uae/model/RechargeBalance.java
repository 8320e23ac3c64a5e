/*
 * Holds the result of a balance recharge in two parts: voucher balance details under
 * "balance_details" and a card payment response under "credit_card". Both are carried through a
 * Parcel as nested Parcelables.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RechargeBalance implements Parcelable {

    @SerializedName("balance_details")
    protected VoucherRechargeDetails voucherDetails;
    @SerializedName("credit_card")
    protected PaymentResponse paymentResponse;

    public RechargeBalance() {
    }

    /**
     * Reads the voucher details before the payment response, matching writeToParcel. Each part
     * uses its own class loader, and a part that was null when written comes back as null.
     */
    protected RechargeBalance(Parcel in) {
        voucherDetails = in.readParcelable(VoucherRechargeDetails.class.getClassLoader());
        paymentResponse = in.readParcelable(PaymentResponse.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(voucherDetails, flags);
        dest.writeParcelable(paymentResponse, flags);
    }

    public static final Parcelable.Creator<RechargeBalance> CREATOR = new Parcelable.Creator<RechargeBalance>() {
        @Override
        public RechargeBalance createFromParcel(Parcel in) {
            return new RechargeBalance(in);
        }

        @Override
        public RechargeBalance[] newArray(int size) {
            return new RechargeBalance[size];
        }
    };

    public VoucherRechargeDetails getVoucherDetails() {
        return voucherDetails;
    }

    public PaymentResponse getPaymentResponse() {
        return paymentResponse;
    }
}
