/*
 * Holds an account's balance snapshot (auto-recharge settings, spending limit, current balance,
 * card details, billing month and a list of payment methods), filled by Gson from the JSON keys on
 * each field and passed between Android components as a Parcelable. getCreditCardDetails prefers a
 * CARD entry from the payment-method list over the stored card and writes its pick back into the
 * field, so which card gets parceled depends on whether that getter ran first. writeToParcel and
 * the Parcel constructor must keep the same field order.
 */
package com.dalnevan.uae.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.payment.PaymentMethodType;

import com.dalnevan.uae.domain.models.payments.SpendingLimitDetails;

import java.util.List;

public class BalanceDetails implements Parcelable
{

    @SerializedName("auto_recharge")
    protected AutoRechargeDetails autoRechargeDetails;
    @SerializedName("spending_limit")
    protected SpendingLimitDetails spendingLimitDetails;
    @SerializedName("current_balance")
    protected Balance currentBalance;
    @SerializedName("credit_card")
    protected CreditCardDetails creditCardDetails;
    @SerializedName("current_billing_month")
    protected int currentBillingMonth;
    @SerializedName("payment_methods_info")
    protected List<PaymentMethodsInfo> paymentMethodsInfo;

    /**
     * Leaves currentBillingMonth at 0 and paymentMethodsInfo null, so getCreditCardDetails returns
     * the card given here until a payment-method list is present.
     */
    public BalanceDetails(AutoRechargeDetails autoRechargeDetails,
                          SpendingLimitDetails spendingLimitDetails,
                          Balance currentBalance, CreditCardDetails creditCardDetails)
    {
        this.autoRechargeDetails = autoRechargeDetails;
        this.spendingLimitDetails = spendingLimitDetails;
        this.currentBalance = currentBalance;
        this.creditCardDetails = creditCardDetails;
    }

    public AutoRechargeDetails getAutoRechargeDetails()
    {
        return autoRechargeDetails;
    }

    @SuppressLint("SimpleDateFormat")
    public CreditCardDetails getCreditCardDetails()
    {
        // The last card payment method found replaces the stored card details
        if (paymentMethodsInfo != null)
        {
            // With no CARD entry, including an empty list, the card already stored on the object
            // is returned unchanged.
            for (PaymentMethodsInfo paymentMethodsInfo : paymentMethodsInfo)
            {
                if (paymentMethodsInfo.getPaymentMethodType() == PaymentMethodType.CARD)
                {
                    // Assigns the field rather than a local, so the pick persists and both later
                    // calls and writeToParcel use it.
                    creditCardDetails = paymentMethodsInfo.getCreditCardDetails();
                }
            }
        }
        return creditCardDetails;
    }

    public Balance getCurrentBalance()
    {
        return currentBalance;
    }

    public int getCurrentBillingMonth()
    {
        return currentBillingMonth;
    }

    public List<PaymentMethodsInfo> getPaymentMethodsInfo()
    {
        return paymentMethodsInfo;
    }

    public SpendingLimitDetails getSpendingLimitDetails()
    {
        return spendingLimitDetails;
    }

    public void setCurrentBalance(Balance currentBalance)
    {
        this.currentBalance = currentBalance;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Each write here is read back in the same position by the Parcel constructor; adding or
        // reordering a field means changing both places.
        dest.writeParcelable(this.autoRechargeDetails, flags);
        dest.writeParcelable(this.spendingLimitDetails, flags);
        dest.writeParcelable(this.currentBalance, flags);
        dest.writeParcelable(this.creditCardDetails, flags);
        dest.writeInt(this.currentBillingMonth);
        // A null list is written as a marker that createTypedArrayList in the constructor reads
        // back as null.
        dest.writeTypedList(this.paymentMethodsInfo);
    }

    protected BalanceDetails(Parcel in)
    {
        this.autoRechargeDetails = in.readParcelable(AutoRechargeDetails.class.getClassLoader());
        this.spendingLimitDetails = in.readParcelable(SpendingLimitDetails.class.getClassLoader());
        this.currentBalance = in.readParcelable(Balance.class.getClassLoader());
        this.creditCardDetails = in.readParcelable(CreditCardDetails.class.getClassLoader());
        this.currentBillingMonth = in.readInt();
        this.paymentMethodsInfo = in.createTypedArrayList(PaymentMethodsInfo.CREATOR);
    }

    public static final Parcelable.Creator<BalanceDetails> CREATOR = new Parcelable.Creator<BalanceDetails>()
    {
        @Override
        public BalanceDetails createFromParcel(Parcel source)
        {
            return new BalanceDetails(source);
        }

        @Override
        public BalanceDetails[] newArray(int size)
        {
            return new BalanceDetails[size];
        }
    };
}
