/*
 * Holds a user's account profile that Gson fills from the JSON keys named in @SerializedName, and
 * moves it between Android components as a Parcelable. Most methods return a field as it is. The
 * derived ones build a display name, test nationality and count days or hours to ID status
 * changes, and every such count reads idStatusDetails, not the separate date fields. writeToParcel
 * and the Parcel constructor must handle the fields in the same order and encoding. Nullable enums
 * travel as an ordinal or -1, nullable dates as epoch milliseconds or -1, and booleans as a single
 * byte.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.dalnevan.uae.model.enums.AccountStatus;
import com.dalnevan.uae.model.enums.AccountStatus2;
import com.dalnevan.uae.model.enums.IdType;
import com.dalnevan.uae.model.enums.LineStatus2;
import com.dalnevan.uae.util.DateUtils;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Hours;

public class UserProfile implements Parcelable {
  @SerializedName("uid")
  protected long userId;

  @SerializedName("email_address")
  protected String email;

  @SerializedName("first_name")
  protected String firstName;

  @SerializedName("last_name")
  protected String lastName;

  @SerializedName("photo_url")
  protected String photo;

  @SerializedName("referer_code")
  protected String referrerCode;

  /**
   * With Gson's default enum adapter, a JSON value that matches no constant leaves this null, and
   * the parcel then carries it as -1.
   */
  @SerializedName("account_status")
  protected AccountStatus accountStatus;

  @SerializedName("is_subscribed")
  protected boolean isSubscribed;

  @SerializedName("is_password_set")
  protected boolean isPasswordSet;

  @SerializedName("is_social_login")
  protected boolean isSocialLogin;

  @SerializedName("joining_date")
  protected Date joinDate;

  @SerializedName("nationality")
  protected String nationality;

  @SerializedName("gender")
  protected String gender;

  /**
   * Kept as a plain int code and parcelled with writeInt as it is, so it has no null sentinel,
   * unlike the enum and date fields.
   */
  @SerializedName("scheduled_action")
  protected int scheduledAction;

  @SerializedName("scheduled_action_date")
  protected Date scheduledActionDate;

  @SerializedName("force_3ds")
  protected boolean force3DSPayment;

  @SerializedName("id_expiry_date")
  protected Date idExpiryDate;

  @SerializedName("id_renew_date")
  protected Date idRenewDate;

  @SerializedName("in_termination_date")
  protected Date inTerminationDate;

  @SerializedName("suspension_date")
  protected Date suspensionDate;

  @SerializedName("id_type")
  protected IdType idType;

  @SerializedName("is_under_recurring_payment_age")
  protected boolean underRecurringPaymentAge;

  /**
   * The nested objects must be Parcelable, since writeToParcel passes them to writeParcelable.
   */
  @SerializedName("vat_details")
  protected VAT vatDetails;

  @SerializedName("id_status")
  protected IDStatusDetails idStatusDetails;

  @SerializedName("card_expiry_date")
  protected Date cardExpiryDate;

  @SerializedName("birth_date")
  protected Date birthDate;

  protected boolean storeRegistration;

  @SerializedName("is_email_verified")
  protected boolean emailVerify;

  @SerializedName("is_new_social_registration")
  protected boolean isNewSocialRegistration;

  @SerializedName("customer_id")
  protected String customerId;

  @SerializedName("customer_account_status")
  protected LineStatus2 customerAccountStatus;

  @SerializedName("has_mnp_number")
  protected boolean hasMNPNumber;

  @SerializedName("is_lost_sim")
  protected boolean isLostSim;
  @SerializedName("is_customer_si_ms_over_limit")
  protected boolean isCustomerSIMsOverLimit;

  @SerializedName("account_id")
  protected String accountNumber;

  @SerializedName("has_eco_donation")
  protected boolean hasEcoDonation;

  /**
   * A no-arg constructor that Gson can use to create the object before it fills the fields.
   */
  public UserProfile() {
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  public String getAccountNumber() {
    return accountNumber;
  }

  public int getAccountScheduledAction() {
    return scheduledAction;
  }

  public AccountStatus getAccountStatus() {
    return accountStatus;
  }

  public Date getBirthDate() {
    return birthDate;
  }

  public Date getCardExpiryDate() {
    return cardExpiryDate;
  }

  public LineStatus2 getCustomerAccountStatus() {
    return customerAccountStatus;
  }

  public String getCustomerId() {
    return customerId;
  }

  /**
   * @return The remaining days until the id expiry date, or 0 if it is unknown.
   */
  public int getDaysUntilIdExpiry() {
    // A profile without status details gives 0 here without calling DateUtils. Otherwise the date
    // comes from idStatusDetails' next status date, through getIdExpiryDate.
    if (getIdExpiryDate() == null)
      return 0;
    return DateUtils.daysUntil(getIdExpiryDate());
  }

  /**
   * @return The remaining days until suspension.
   */
  public int getDaysUntilSuspension() {
    // Counts to the same next status date as getDaysUntilTermination and getDaysUntilIdExpiry, so
    // all three give equal results for one profile. It returns 0 when there are no status details.
    if (this.idStatusDetails == null)
      return 0;

    return DateUtils.daysUntil(this.idStatusDetails.getNextStatusDate());
  }

  /**
   * @return The remaining days until termination.
   */
  public int getDaysUntilTermination() {
    if (this.idStatusDetails == null)
      return 0;
    return DateUtils.daysUntil(this.idStatusDetails.getNextStatusDate());
  }

  public String getEmail() {
    return email;
  }

  public String getFirstName() {
    return firstName;
  }

  @Nullable
  public String getFullName() {
    // Returns null only when both parts are empty or null. For example, first "X" and last "Y"
    // give "X Y", first "X" alone gives "X", and last "Y" alone gives "Y" with no leading space.
    if (TextUtils.isEmpty(getFirstName()) && TextUtils.isEmpty(getLastName())) return null;

    StringBuilder name = new StringBuilder();
    if (!TextUtils.isEmpty(getFirstName())) {
      name.append(getFirstName());
      if (!TextUtils.isEmpty(getLastName())) name.append(' ').append(getLastName());
    } else {
      name.append(getLastName());
    }
    return name.toString();
  }

  public String getGender() {
    return gender;
  }

  /**
   * @return the hours until the end of the next id status date.
   */
  public int getHoursUntilTermination() {
    // Measures from now to the last millisecond of the next status day, in the default time zone,
    // and truncates to whole hours. For example, now at 10:30 on the day before gives 13h29m plus
    // 24h, so the result is 37. A date already past gives a negative count.
    return (idStatusDetails == null) ? 0 : Hours.hoursBetween(new DateTime(), new DateTime(idStatusDetails.getNextStatusDate()).withTime(23, 59, 59, 999)).getHours();
  }

  @Nullable
  public Date getIdExpiryDate() {
    // Derived from idStatusDetails rather than the idExpiryDate field, so it is null whenever the
    // status details are absent.
    return idStatusDetails == null ? null : idStatusDetails.getNextStatusDate();
  }

  public AccountStatus2 getIdNextStatus() {
    // Requires idStatusDetails to be non-null, because unlike getIdStatus it has no null check.
    return this.idStatusDetails.getNextStatus();
  }

  public AccountStatus2 getIdStatus() {
    // Returning null here makes the willExpire checks false without touching the missing details.
    return this.idStatusDetails != null ? this.idStatusDetails.getStatus() : null;
  }

  public IDStatusDetails getIdStatusDetails() {
    return idStatusDetails;
  }

  public IdType getIdType() {
    return idType;
  }

  public Date getInTerminationDate() {
    return inTerminationDate;
  }

  public Date getJoinDate() {
    return joinDate;
  }

  /**
   * Returns the same joinDate field as getJoinDate.
   */
  public Date getJoiningDate() {
    return joinDate;
  }

  public String getLastName() {
    return lastName;
  }

  public String getNationality() {
    return nationality;
  }

  public String getPhoto() {
    return photo;
  }

  public String getReferrerCode() {
    return referrerCode;
  }

  public Date getScheduledActionDate() {
    return scheduledActionDate;
  }

  public Date getSuspensionDate() {
    return suspensionDate;
  }

  public long getUserId() {
    return userId;
  }

  public VAT getVatDetails() {
    return vatDetails;
  }

  public boolean hasEcoDonation() {
    return hasEcoDonation;
  }

  public boolean hasMNPNumber() {
    return hasMNPNumber;
  }

  public boolean isCustomerSIMsOverLimit() {
    return isCustomerSIMsOverLimit;
  }

  public boolean isEmailVerify() {
    return emailVerify;
  }

  public boolean isLostSim() {
    return isLostSim;
  }

  public boolean isNewSocialRegistration() {
    return isNewSocialRegistration;
  }

  public boolean isPasswordSet() {
    return isPasswordSet;
  }


  public boolean isSocialLogin() {
    return isSocialLogin;
  }

  public boolean isStoreRegistration() {
    return storeRegistration;
  }


  public boolean isSubscribed() {
    return isSubscribed;
  }

  public boolean isUAENational() {
    // Compares to "ARE" ignoring case, so "are" also matches. A null nationality gives false.
    return ((nationality == null) ? false : nationality.equalsIgnoreCase("ARE"));
  }


  public boolean isUnderRecurringPaymentAge() {
    return underRecurringPaymentAge;
  }


  /**
   * Only four fields have setters. The rest are set by Gson or by the Parcel constructor.
   */
  public void setCustomerAccountStatus(LineStatus2 customerAccountStatus) {
    this.customerAccountStatus = customerAccountStatus;
  }


  public void setCustomerId(String customerId) {
    this.customerId = customerId;
  }


  public void setEmailVerify(boolean emailVerify) {
    this.emailVerify = emailVerify;
  }


  public void setStoreRegistration(boolean storeRegistration) {
    this.storeRegistration = storeRegistration;
  }


  public boolean shouldForce3DSPayment() {
    return force3DSPayment;
  }

  public boolean willExpireIn1Day() {
    // The Active test runs first, and getIdStatus returns null without details, so idStatusDetails
    // is non-null whenever getDaysUntilNextStatus is reached. The bound is inclusive, so a count
    // of 1, 0 or a negative number gives true.
    return getIdStatus() == AccountStatus2.Active &&
      this.idStatusDetails.getDaysUntilNextStatus() <= 1;
  }

  public boolean willExpireIn30Day() {
    // With 5 days left, this and willExpireIn7Day return true while willExpireIn1Day returns
    // false.
    return getIdStatus() == AccountStatus2.Active &&
      this.idStatusDetails.getDaysUntilNextStatus() <= 30;
  }

  public boolean willExpireIn7Day() {
    return getIdStatus() == AccountStatus2.Active &&
      this.idStatusDetails.getDaysUntilNextStatus() <= 7;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(this.userId);
    dest.writeString(this.email);
    dest.writeString(this.firstName);
    dest.writeString(this.lastName);
    dest.writeString(this.photo);
    dest.writeString(this.referrerCode);
    // Enums are written as their ordinal, so reordering the constants changes what a parcelled
    // value decodes to. -1 marks null.
    dest.writeInt(this.accountStatus == null ? -1 : this.accountStatus.ordinal());
    dest.writeByte(this.isSubscribed ? (byte) 1 : (byte) 0);
    dest.writeByte(this.isPasswordSet ? (byte) 1 : (byte) 0);
    dest.writeByte(this.isSocialLogin ? (byte) 1 : (byte) 0);
    // Dates travel as epoch milliseconds with -1 for null, so a Date whose time is exactly -1 ms
    // reads back as null.
    dest.writeLong(this.joinDate != null ? this.joinDate.getTime() : -1);
    dest.writeString(this.nationality);
    dest.writeString(this.gender);
    // Written raw, and the constructor reads it back with readInt at the same position.
    dest.writeInt(this.scheduledAction);
    dest.writeLong(this.scheduledActionDate != null ? this.scheduledActionDate.getTime() : -1);
    dest.writeByte(this.force3DSPayment ? (byte) 1 : (byte) 0);
    dest.writeLong(this.idExpiryDate != null ? this.idExpiryDate.getTime() : -1);
    dest.writeLong(this.idRenewDate != null ? this.idRenewDate.getTime() : -1);
    dest.writeLong(this.inTerminationDate != null ? this.inTerminationDate.getTime() : -1);
    dest.writeLong(this.suspensionDate != null ? this.suspensionDate.getTime() : -1);
    dest.writeInt(this.idType == null ? -1 : this.idType.ordinal());
    dest.writeByte(this.underRecurringPaymentAge ? (byte) 1 : (byte) 0);
    // Each nested object writes its own fields here, and the constructor rebuilds it with
    // readParcelable in the same slot.
    dest.writeParcelable(this.vatDetails, flags);
    dest.writeParcelable(this.idStatusDetails, flags);
    dest.writeLong(this.cardExpiryDate != null ? this.cardExpiryDate.getTime() : -1);
    dest.writeLong(this.birthDate != null ? this.birthDate.getTime() : -1);
    dest.writeByte(this.storeRegistration ? (byte) 1 : (byte) 0);
    dest.writeByte(this.emailVerify ? (byte) 1 : (byte) 0);
    dest.writeByte(this.isNewSocialRegistration ? (byte) 1 : (byte) 0);
    dest.writeString(this.customerId);
    // Encoded the same way as accountStatus, as an ordinal with -1 for null, and decoded against
    // LineStatus2.
    dest.writeInt(this.customerAccountStatus == null ? -1 : this.customerAccountStatus.ordinal());
    dest.writeByte(this.hasMNPNumber ? (byte) 1 : (byte) 0);
    dest.writeByte(this.isLostSim ? (byte) 1 : (byte) 0);
    dest.writeByte(this.isCustomerSIMsOverLimit ? (byte) 1 : (byte) 0);
    dest.writeString(this.accountNumber);
    // The last field written, and the constructor's last read must match it.
    dest.writeByte(this.hasEcoDonation ? (byte) 1 : (byte) 0);
  }

  /**
   * Reads the values back in exactly the order writeToParcel wrote them. Adding, removing or
   * reordering a write without the matching read shifts every later field.
   */
  protected UserProfile(Parcel in) {
    this.userId = in.readLong();
    this.email = in.readString();
    this.firstName = in.readString();
    this.lastName = in.readString();
    this.photo = in.readString();
    this.referrerCode = in.readString();
    int tmpAccountStatus = in.readInt();
    // An ordinal outside values() throws ArrayIndexOutOfBoundsException instead of giving null.
    this.accountStatus = tmpAccountStatus == -1 ? null : AccountStatus.values()[tmpAccountStatus];
    this.isSubscribed = in.readByte() != 0;
    this.isPasswordSet = in.readByte() != 0;
    this.isSocialLogin = in.readByte() != 0;
    long tmpJoinDate = in.readLong();
    // Only the -1 sentinel maps to null, and any other long becomes a Date.
    this.joinDate = tmpJoinDate == -1 ? null : new Date(tmpJoinDate);
    this.nationality = in.readString();
    this.gender = in.readString();
    this.scheduledAction = in.readInt();
    long tmpScheduledActionDate = in.readLong();
    this.scheduledActionDate = tmpScheduledActionDate == -1 ? null : new Date(tmpScheduledActionDate);
    this.force3DSPayment = in.readByte() != 0;
    long tmpIdExpiryDate = in.readLong();
    this.idExpiryDate = tmpIdExpiryDate == -1 ? null : new Date(tmpIdExpiryDate);
    long tmpIdRenewDate = in.readLong();
    this.idRenewDate = tmpIdRenewDate == -1 ? null : new Date(tmpIdRenewDate);
    long tmpInTerminationDate = in.readLong();
    this.inTerminationDate = tmpInTerminationDate == -1 ? null : new Date(tmpInTerminationDate);
    long tmpSuspensionDate = in.readLong();
    this.suspensionDate = tmpSuspensionDate == -1 ? null : new Date(tmpSuspensionDate);
    int tmpIdType = in.readInt();
    this.idType = tmpIdType == -1 ? null : IdType.values()[tmpIdType];
    this.underRecurringPaymentAge = in.readByte() != 0;
    // Each nested type's own class loader is passed so readParcelable can find its CREATOR.
    this.vatDetails = in.readParcelable(VAT.class.getClassLoader());
    this.idStatusDetails = in.readParcelable(IDStatusDetails.class.getClassLoader());
    long tmpCardExpiryDate = in.readLong();
    this.cardExpiryDate = tmpCardExpiryDate == -1 ? null : new Date(tmpCardExpiryDate);
    long tmpBirthDate = in.readLong();
    this.birthDate = tmpBirthDate == -1 ? null : new Date(tmpBirthDate);
    this.storeRegistration = in.readByte() != 0;
    this.emailVerify = in.readByte() != 0;
    this.isNewSocialRegistration = in.readByte() != 0;
    this.customerId = in.readString();
    // Holds the customerAccountStatus ordinal, decoded against LineStatus2 and not AccountStatus.
    int tmpAccountStatus2 = in.readInt();
    this.customerAccountStatus = tmpAccountStatus2 == -1 ? null : LineStatus2.values()[tmpAccountStatus2];
    this.hasMNPNumber = in.readByte() != 0;
    this.isLostSim = in.readByte() != 0;
    this.isCustomerSIMsOverLimit = in.readByte() != 0;
    this.accountNumber = in.readString();
    this.hasEcoDonation = in.readByte() != 0;
  }

  /**
   * Android finds this static CREATOR by reflection to rebuild profiles, and arrays of them, from
   * a Parcel.
   */
  public static final Parcelable.Creator<UserProfile> CREATOR = new Parcelable.Creator<UserProfile>() {
    @Override
    public UserProfile createFromParcel(Parcel source) {
      return new UserProfile(source);
    }

    @Override
    public UserProfile[] newArray(int size) {
      return new UserProfile[size];
    }
  };
}
