/*
 * Describes one payment method offered to a customer: its type, an action category, whether it is
 * the default, and the options it supports. It is loaded by Gson and parcelled for transfer.
 * Callers query it through hasCashOption, and through getType, which hides a missing type behind
 * UNKNOWN. Two instances are equal whenever their type fields match, whatever their other fields
 * hold.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.payment.OfferCategory;
import com.dalnevan.uae.model.enums.PaymentOption2;
import app.payment.PaymentMethodType;

import java.util.ArrayList;
import java.util.Objects;

public class CustomerPaymentMethod implements Parcelable {

    @com.google.gson.annotations.SerializedName("IsDefault")
    private boolean isDefault;
    @com.google.gson.annotations.SerializedName("ActionId")
    private OfferCategory action;
    /**
     * Accepts three key spellings from the server: Id, PaymentMethodID and PaymentMethodId.
     */
    @com.google.gson.annotations.SerializedName(alternate = {"PaymentMethodID", "PaymentMethodId"}, value = "Id")
    private PaymentMethodType type;
    @com.google.gson.annotations.SerializedName("Options")
    private ArrayList<CustomerPaymentMethodOption> options;

    public CustomerPaymentMethod() {
    }

    public ArrayList<CustomerPaymentMethodOption> getOptions() {
        return options;
    }

    /**
     * Scans the options for one whose enum equals the given value. Returns false when options is
     * null or when no entry matches. With a null argument it matches an option whose id is null.
     */
    public boolean hasCashOption(PaymentOption2 option) {
        if (options != null) {
            for (CustomerPaymentMethodOption methodOption : options) {
                if (methodOption.getOption() == option) {
                    return true;
                }
            }

            return false;
        }

        return false;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public PaymentMethodType getType() {
        // equals compares the raw field, so an instance with a null type is not equal to one
        // holding UNKNOWN, even though both return UNKNOWN here.
        return type == null ? PaymentMethodType.UNKNOWN : type;
    }

    public OfferCategory getAction() {
        return action;
    }

    public void setType(PaymentMethodType type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        CustomerPaymentMethod that = (CustomerPaymentMethod) obj;
        // Only type decides equality, so two methods of the same type collapse into one entry in a
        // set or map; hashCode hashes the same single field to keep the two consistent.
        return type == that.type;
    }

    @Override
    public int hashCode() {

        return Objects.hash(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
        // Enums are written as their ordinal, with -1 standing for null. For example, an action at
        // ordinal 2 is written as 2 and read back as values()[2], so reading relies on the enum
        // constants keeping their order between write and read.
        dest.writeInt(this.action == null ? -1 : this.action.ordinal());
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeTypedList(this.options);
    }

    protected CustomerPaymentMethod(Parcel in) {
        this.isDefault = in.readByte() != 0;
        int tmpAction = in.readInt();
        this.action = tmpAction == -1 ? null : OfferCategory.values()[tmpAction];
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : PaymentMethodType.values()[tmpType];
        this.options = in.createTypedArrayList(CustomerPaymentMethodOption.CREATOR);
    }

    public static final Parcelable.Creator<CustomerPaymentMethod> CREATOR = new Parcelable.Creator<CustomerPaymentMethod>() {
        @Override
        public CustomerPaymentMethod createFromParcel(Parcel source) {
            return new CustomerPaymentMethod(source);
        }

        @Override
        public CustomerPaymentMethod[] newArray(int size) {
            return new CustomerPaymentMethod[size];
        }
    };
}
