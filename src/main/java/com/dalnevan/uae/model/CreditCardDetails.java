/*
 * Carries a payment card's data: type, number, holder name, expiry date, a JWT token string, an
 * id, a payment gateway and a recurring-payment flag, plus a CVV held only in memory. Gson maps
 * most fields from snake_case keys. cardChannel and supportRecurringPayment have no annotation, so
 * they use their field names as keys. The Parcelable code writes null dates and enums as -1 so
 * they survive the round trip.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dalnevan.uae.model.enums.CardType;
import com.dalnevan.uae.model.enums.PaymentGateway;

import java.util.Date;

import org.joda.time.DateTime;

import com.google.gson.annotations.SerializedName;

public class CreditCardDetails implements Parcelable {

  /**
   * A card built with the no-arg constructor starts as VISA, and Gson keeps that value when
   * card_type is absent. If the value is null, getCardType reports UNKNOWN instead.
   */
  @SerializedName("card_type")
  protected CardType cardType = CardType.VISA;

  @SerializedName("jwt_token")
  protected String cardJwtToken;

  @SerializedName("cardno")
  protected String cardNumber;

  /**
   * Evaluated at construction, so a new card expires twelve months after the moment it was created
   * unless Gson or setExpiryDate replaces the date.
   */
  @SerializedName("expiry_date")
  protected Date expiryDate = DateTime.now().plusMonths(12).toDate();

  @SerializedName("holder_name")
  protected String holderName;

  protected PaymentGateway cardChannel;

  @SerializedName("id")
  protected long id;

  /**
   * transient keeps the CVV out of Gson's JSON, and writeToParcel also leaves it out. After
   * parcelling the CVV is null and must be set again with setCVV.
   */
  protected transient String cvv;
  protected boolean supportRecurringPayment;

  public CreditCardDetails() {}

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.cardJwtToken);
    dest.writeString(this.cardNumber);
    dest.writeString(this.holderName);
    dest.writeLong(this.id);
    // A null expiry is written as -1, which the Parcel constructor maps back to null.
    dest.writeLong(this.expiryDate != null ? this.expiryDate.getTime() : -1);
    // Enums are parcelled as ordinals, with -1 for null. Reordering the CardType or PaymentGateway
    // constants would change what a written parcel decodes to.
    dest.writeInt(this.cardType == null ? -1 : this.cardType.ordinal());
    dest.writeByte(this.supportRecurringPayment ? (byte) 1 : (byte) 0);
    dest.writeInt(this.cardChannel != null ? this.cardChannel.ordinal() : -1);
  }

  public static final Creator<CreditCardDetails> CREATOR = new Creator<CreditCardDetails>() {
    @Override
    public CreditCardDetails createFromParcel(Parcel source) {
      return new CreditCardDetails(source);
    }

    @Override
    public CreditCardDetails[] newArray(int size) {
      return new CreditCardDetails[size];
    }
  };

  /**
   * Reads in exactly the order writeToParcel writes: token, number, holder, id, expiry, type,
   * recurring flag, channel. The CVV is not read and stays null.
   */
  protected CreditCardDetails(Parcel in) {
    this.cardJwtToken = in.readString();
    this.cardNumber = in.readString();
    this.holderName = in.readString();
    this.id = in.readLong();
    long tmpExpiryDate = in.readLong();
    this.expiryDate = tmpExpiryDate == -1 ? null : new Date(tmpExpiryDate);
    int tmpCardType = in.readInt();
    // An ordinal of 2 becomes CardType.values()[2]. A value of -1 yields null, which getCardType
    // then reports as UNKNOWN.
    this.cardType = tmpCardType == -1 ? null : CardType.values()[tmpCardType];
    this.supportRecurringPayment = in.readByte() != 0;
    int tmpCardChannel = in.readInt();
    this.cardChannel = tmpCardChannel == -1 ? null : PaymentGateway.values()[tmpCardChannel];
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public String getCVV() {
    return cvv;
  }

  public PaymentGateway getCardChannel() {
    return cardChannel;
  }

  public String getCardJwtToken() {
    return cardJwtToken;
  }

  public String getCardNumber() {
    return cardNumber;
  }

  public CardType getCardType() {
    return cardType == null ? CardType.UNKNOWN : cardType;
  }

  public Date getExpiryDate() {
    return expiryDate;
  }

  public String getHolderName() {
    return holderName;
  }

  public long getId() {
    return id;
  }

  /**
   * True when the card number is null or the empty string, whatever the other fields hold.
   */
  public boolean isEmpty() {
    return TextUtils.isEmpty(cardNumber);
  }

  public boolean isSupportRecurringPayment() {
    return supportRecurringPayment;
  }

  public void setCVV(String cvv) {
    this.cvv = cvv;
  }

  public void setCardChannel(PaymentGateway cardChannel) {
    this.cardChannel = cardChannel;
  }

  public void setCardJwtToken(String cardJwtToken) {
    this.cardJwtToken = cardJwtToken;
  }

  public void setCardNumber(String cardNumber) {
    this.cardNumber = cardNumber;
  }

  public void setCardType(CardType cardType) {
    this.cardType = cardType;
  }

  public void setExpiryDate(Date expiryDate) {
    this.expiryDate = expiryDate;
  }

  public void setHolderName(String holderName) {
    this.holderName = holderName;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setSupportRecurringPayment(boolean supportRecurringPayment) {
    this.supportRecurringPayment = supportRecurringPayment;
  }

}
