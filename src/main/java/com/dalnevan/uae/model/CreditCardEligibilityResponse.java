/*
 * Holds a server eligibility answer for a card: an eligible flag, a message and whether recurring
 * payment is supported. Gson reads these from the is_eligibile, message and
 * support_recurring_payment keys. In a Parcel, the two booleans are written as single bytes around
 * the message string.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CreditCardEligibilityResponse implements Parcelable {

  /**
   * The key is matched literally against the JSON. If the server sends a different key, eligible
   * stays false.
   */
  @SerializedName("is_eligibile")
  protected boolean eligible;

  @SerializedName("message")
  protected String message;

  @SerializedName("support_recurring_payment")
  protected boolean supportRecurringPayment;

  public CreditCardEligibilityResponse() {}

  public static final Creator<CreditCardEligibilityResponse> CREATOR =
      new Creator<CreditCardEligibilityResponse>() {
        @Override
        public CreditCardEligibilityResponse createFromParcel(Parcel source) {
          return new CreditCardEligibilityResponse(source);
        }

        @Override
        public CreditCardEligibilityResponse[] newArray(int size) {
          return new CreditCardEligibilityResponse[size];
        }
      };

  /**
   * Reads eligible, message and supportRecurringPayment in the order writeToParcel writes them
   * further down. Any nonzero byte counts as true.
   */
  protected CreditCardEligibilityResponse(Parcel in) {
    this.eligible = in.readByte() != 0;
    this.message = in.readString();
    this.supportRecurringPayment = in.readByte() != 0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public String getMessage() {
    return message;
  }

  public boolean isEligible() {
    return eligible;
  }

  public boolean supportRecurringPayment() {
    return supportRecurringPayment;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByte(this.eligible ? (byte) 1 : (byte) 0);
    dest.writeString(this.message);
    dest.writeByte(this.supportRecurringPayment ? (byte) 1 : (byte) 0);
  }

}
