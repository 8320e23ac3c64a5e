/*
 * Carries the outcome of a paid service purchase as Gson parses it: payment responses under
 * "credit_card" or "google_pay", an add-on, balance details, amounts per payment source, credit
 * sharing details and instalment registration details. Readers reach the payment through
 * getPaymentResponse, which picks whichever response is present. The fields are protected, so
 * subclasses and classes in the package can set them directly. The Parcel constructor reads back
 * what writeToParcel writes, in the same order.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnevan.uae.domain.models.instalment.InstallmentRegistrationDetails;

import java.util.ArrayList;

public class PayForServices implements Parcelable{

    /**
     * Filled from the "credit_card" key, and preferred by getPaymentResponse.
     */
    @com.google.gson.annotations.SerializedName("credit_card")
    protected PaymentResponse paymentResponse;

    /**
     * Filled from the "google_pay" key, and returned by getPaymentResponse only when the card
     * response is null.
     */
    @com.google.gson.annotations.SerializedName("google_pay")
    protected PaymentResponse paymentResponseGoogle;

    @com.google.gson.annotations.SerializedName("add_on")
    protected AddOn addOn;

    @com.google.gson.annotations.SerializedName("balance_details")
    protected VoucherRechargeDetails rechargeDetails;

    @com.google.gson.annotations.SerializedName("payment_method")
    protected ArrayList<PaymentBreakdownItem> breakdownItems;

    @com.google.gson.annotations.SerializedName("sharing_credit_details")
    protected SharingDetails.SharingPlanDetails creditSharingDetails;

    @com.google.gson.annotations.SerializedName("zension")
    protected InstallmentRegistrationDetails installmentRegistrationDetails;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.addOn, flags);
        dest.writeParcelable(this.paymentResponse, flags);
        dest.writeTypedList(this.breakdownItems);
        dest.writeParcelable(this.rechargeDetails, flags);
        dest.writeParcelable(this.creditSharingDetails, flags);
    }

    public PayForServices() {
    }

    /**
     * Reads in writeToParcel's order: add-on, payment response, breakdown list, recharge details,
     * then sharing details.
     */
    protected PayForServices(Parcel in) {
        this.addOn = in.readParcelable(AddOn.class.getClassLoader());
        this.paymentResponse = in.readParcelable(PaymentResponse.class.getClassLoader());
        this.breakdownItems = in.createTypedArrayList(PaymentBreakdownItem.CREATOR);
        this.rechargeDetails = in.readParcelable(VoucherRechargeDetails.class.getClassLoader());
        this.creditSharingDetails = in.readParcelable(SharingDetails.SharingPlanDetails.class.getClassLoader());
    }

    public static final Parcelable.Creator<PayForServices> CREATOR = new Parcelable.Creator<PayForServices>() {
        @Override
        public PayForServices createFromParcel(Parcel source) {
            return new PayForServices(source);
        }

        @Override
        public PayForServices[] newArray(int size) {
            return new PayForServices[size];
        }
    };

    public AddOn getAddOn() {
        return addOn;
    }

    public ArrayList<PaymentBreakdownItem> getBreakdownItems() {
        return breakdownItems;
    }

    public SharingDetails.SharingPlanDetails getCreditSharingDetails() {
        return creditSharingDetails;
    }

    public InstallmentRegistrationDetails getInstallmentRegistrationDetails() {
        return installmentRegistrationDetails;
    }

    /**
     * When both responses are present the "credit_card" one wins, and when both are null the
     * result is null.
     */
    public PaymentResponse getPaymentResponse() {
        if(paymentResponse == null){
            return paymentResponseGoogle;
        }
        return paymentResponse;
    }

    public VoucherRechargeDetails getRechargeDetails() {
        return rechargeDetails;
    }

    public void setAddOn(AddOn addOn) {
        this.addOn = addOn;
    }

    public void setBreakdownItems(ArrayList<PaymentBreakdownItem> breakdownItems) {
        this.breakdownItems = breakdownItems;
    }

    /**
     * Sets only the card response; the "google_pay" response is left alone and is still returned
     * whenever this one is set to null.
     */
    public void setPaymentResponse(PaymentResponse paymentResponse) {
        this.paymentResponse = paymentResponse;
    }
}
