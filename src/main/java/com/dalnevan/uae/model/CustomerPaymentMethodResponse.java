/*
 * Wraps the "payment_methods" array from a JSON response and passes it between components as a
 * Parcelable that writes and reads only that one typed list. getType reports the type of the first
 * stored method as a summary.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.payment.PaymentMethodType;

import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class CustomerPaymentMethodResponse implements Parcelable {
    @SerializedName("payment_methods")
    private ArrayList<CustomerPaymentMethod> customerPaymentMethods;

    public CustomerPaymentMethodResponse() {
    }

    public ArrayList<CustomerPaymentMethod> getCustomerPaymentMethods() {
        return customerPaymentMethods;
    }
    /**
     * Only the first method's type is used, so when the list holds mixed types its order decides
     * the result. A null or empty list gives PaymentMethodType.UNKNOWN.
     */
    public PaymentMethodType getType() {
        return customerPaymentMethods != null && customerPaymentMethods.size() > 0 ?
                customerPaymentMethods.get(0).getType() : PaymentMethodType.UNKNOWN;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must use CustomerPaymentMethod.CREATOR in createTypedArrayList to
        // read back what writeTypedList writes here.
        dest.writeTypedList(this.customerPaymentMethods);
    }

    protected CustomerPaymentMethodResponse(Parcel in) {
        this.customerPaymentMethods = in.createTypedArrayList(CustomerPaymentMethod.CREATOR);
    }

    public static final Creator<CustomerPaymentMethodResponse> CREATOR = new Creator<CustomerPaymentMethodResponse>() {
        @Override
        public CustomerPaymentMethodResponse createFromParcel(Parcel source) {
            return new CustomerPaymentMethodResponse(source);
        }

        @Override
        public CustomerPaymentMethodResponse[] newArray(int size) {
            return new CustomerPaymentMethodResponse[size];
        }
    };
}
