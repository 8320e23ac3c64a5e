/*
 * Models one mobile number a user holds or has reserved, as Gson reads it from a service response:
 * booking data, expiry and reservation dates, order state, SIM type, vanity level and
 * number-portability (MNP) details. Status checks, expiry checks and a countdown are derived from
 * these fields, and the getters substitute UNKNOWN or UNDEFINED enum values, or 0, where data is
 * missing. equals and hashCode both rest on the mobile number alone. The object also travels as a
 * Parcelable, with writeToParcel and the Parcel constructor mirroring each other field by field.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.dalnevan.uae.model.enums.OrderState;
import com.dalnevan.uae.model.enums.RequestStatus;
import com.dalnevan.uae.model.enums.NumberVanity;
import com.dalnevan.uae.model.enums.SimType;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Period;
import org.joda.time.base.BaseDateTime;

import com.google.gson.annotations.SerializedName;

public class NumberDetails implements Parcelable {

    /**
     * One minute in milliseconds. It is added to the time left before expiry in both
     * getTimeRemainingToExpiry and hasExpired, so a number counts as expired only one minute after
     * its expiry instant.
     */
    protected static final int TIME_DELAY = 60 * 1000;
    @SerializedName("BookingCode")
    protected String bookingCode;
    @SerializedName("ExpiryDate")
    protected Date expiryDate;
    @SerializedName("MSISDN")
    protected MobileNumber mobileNumber;
    @SerializedName("ReservationDate")
    protected Date reservationDate;
    @SerializedName("StatusDesc")
    protected String statusDescription;
    @SerializedName("PUKCode")
    protected String pukCode;
    @SerializedName("TagName")
    protected String numberName;
    @SerializedName("SubscriptionStatusChangeDays")
    protected int blockingStatusChangeDays;
    @SerializedName("CancellationFee")
    protected int cancellationFee;

    @SerializedName("VanityLevelId")
    protected NumberVanity vanityLevel;

    @SerializedName("Status")
    protected OrderState status;

    @SerializedName("SimType")
    protected SimType simType;

    @SerializedName("eSIMProfileLink")
    protected String eSIMProfileLink;

    @SerializedName("MNPDetails")
    protected MNPDetails mnpDetails;

    public NumberDetails() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds a new NumberDetails holding the first argument's booking, date, number, text,
     * day-count, fee and status fields. Vanity level, SIM type, eSIM link and MNP details stay
     * unset, so the copy reports NumberVanity.UNKNOWN, SimType.UNDEFINED and operator id 0. The
     * Date and MobileNumber objects are shared with the source, not copied. A null first argument
     * gives null.
     */
    public static NumberDetails createTransferringNumber(NumberDetails numberDetails, NumberDetails baseNumber) {
        if (numberDetails == null) return null;

        NumberDetails newNumberDetails = new NumberDetails();

        newNumberDetails.bookingCode = numberDetails.bookingCode;
        newNumberDetails.expiryDate = numberDetails.expiryDate;
        newNumberDetails.mobileNumber = numberDetails.mobileNumber;
        newNumberDetails.reservationDate = numberDetails.reservationDate;
        newNumberDetails.statusDescription = numberDetails.statusDescription;
        newNumberDetails.pukCode = numberDetails.pukCode;
        newNumberDetails.numberName = numberDetails.numberName;
        newNumberDetails.blockingStatusChangeDays = numberDetails.blockingStatusChangeDays;
        newNumberDetails.cancellationFee = numberDetails.cancellationFee;
        newNumberDetails.status = numberDetails.status;

        return newNumberDetails;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof SavedNumbersPlans) {
            SavedNumbersPlans savedNumbersPlans = (SavedNumbersPlans) obj;
            if (savedNumbersPlans.getMobileNumber() != null) {
                return savedNumbersPlans.getMobileNumber().equals(mobileNumber);
            }
        }
        if (obj instanceof NumberDetails) {
            NumberDetails number = (NumberDetails) obj;
            return number.mobileNumber != null && number.mobileNumber.equals(mobileNumber);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return mobileNumber != null ? mobileNumber.hashCode() : 0;
    }

    public int getBlockingStatusChangeDays() {
        return blockingStatusChangeDays;
    }

    public String getBookingCode() {
        return bookingCode;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    @Nullable
    public MNPDetails getMnpDetails() {
        return mnpDetails;
    }

    public MobileNumber getMobileNumber() {
        return mobileNumber;
    }

    public String getNumberName() {
        return numberName;
    }

    /**
     * Takes the operator from the MNP details, or 0 when there are none.
     */
    public int getOperatorId() {
        return mnpDetails != null ? mnpDetails.getOperatorId() : 0;
    }

    public String getPukCode() {
        return pukCode;
    }

    public SimType getSimType() {
        return simType != null ? simType : SimType.UNDEFINED;
    }

    public OrderState getStatus() {
        return status;
    }

    /**
     * Returns an empty Period when there is no expiry date, and 0 hours 0 minutes once the shifted
     * difference is no longer positive. Otherwise whole hours come from the difference, and the
     * minutes are what remains after those hours. For example, an expiry 2h30m ahead gives
     * 9,000,000 + 60,000 = 9,060,000 ms, which is 2 hours or 151 minutes, so 151 - 120 = 31 and
     * the result is 2h31m.
     */
    public Period getTimeRemainingToExpiry() {
        long diff = 0;
        int remaining_hours = 0;
        int remaining_min = 0;
        Period period = new Period();

        if (expiryDate != null) {
            BaseDateTime currentDate = DateTime.now(DateTimeZone.UTC);
            // withZoneRetainFields keeps the expiry's wall-clock fields from the default zone and
            // reinterprets them as UTC, so the stored date is treated as a UTC time before it is
            // compared with the current UTC instant.
            BaseDateTime expiryDate = new DateTime(getExpiryDate()).withZoneRetainFields(DateTimeZone.UTC);
            diff = expiryDate.getMillis() - currentDate.getMillis() + TIME_DELAY;

            if (diff > 0) {
                remaining_hours = (int) TimeUnit.MILLISECONDS.toHours(diff);
                remaining_min =
                        (int) TimeUnit.MILLISECONDS.toMinutes(diff) -
                                (int) TimeUnit.HOURS.toMinutes(remaining_hours);
            }

            period = new Period()
                    .withHours(remaining_hours)
                    .withMinutes(remaining_min);
        }

        return period;
    }

    @Nullable
    public MobileNumber getTransferringMobileNumber() {
        // Gives this record's own number only when MNP details exist; otherwise null.
        return mnpDetails != null ? getMobileNumber() : null;
    }

    /**
     * @return The most recent MNP request status
     */
    public RequestStatus getTransferringRecentStatus() {
        RequestStatus status = RequestStatus.UNKNOWN;

        // Search for most recent status, condition being status with higher value is always recent
        if (mnpDetails != null && mnpDetails.getStatuses() != null) {
            // Starting from UNKNOWN, only a status with a strictly greater value replaces the
            // current one, so among equal values the first one seen is kept, and an empty list
            // leaves UNKNOWN.
            for (MNPStatus mnpStatus : mnpDetails.getStatuses()) {
                if (mnpStatus.getStatus().getValue() > status.getValue()) {
                    status = mnpStatus.getStatus();
                }
            }
        }

        return status;
    }

    public NumberVanity getVanityLevel() {
        return vanityLevel != null ? vanityLevel : NumberVanity.UNKNOWN;
    }

    public String geteSIMProfileLink() {
        return eSIMProfileLink;
    }

    /**
     * Uses the same one-minute-shifted difference as getTimeRemainingToExpiry, so it is true
     * exactly when that method would report zero time left; with no expiry date the number never
     * counts as expired.
     */
    public boolean hasExpired() {
        if (expiryDate != null) {
            BaseDateTime currentDate = DateTime.now(DateTimeZone.UTC);
            BaseDateTime expiryDate = new DateTime(getExpiryDate()).withZoneRetainFields(DateTimeZone.UTC);
            long diff = expiryDate.getMillis() - currentDate.getMillis() + TIME_DELAY;
            return diff <= 0;
        }

        return false;
    }

    public boolean isActivated() {
        return status != null && status == OrderState.ACTIVATED;
    }

    public boolean isDeactivated() {
        return status != null && status == OrderState.DEACTIVATED;
    }

    public boolean isInitialReserved() {
        return status != null && (status == OrderState.INITIAL || status == OrderState.INITIAL_MNP);
    }

    public boolean isLostSim() {
        return status != null && status == OrderState.LOST_SIM;
    }

    /**
     * Makes the same check as isActivated; likewise, isSubscriptionTerminated and isTerminated
     * test the same state.
     */
    public boolean isSubscriptionActive() {
        return status != null && status == OrderState.ACTIVATED;
    }

    public boolean isSubscriptionFrozen() {
        return status != null && status == OrderState.FROZEN;
    }

    public boolean isSubscriptionTerminated() {
        return status != null && status == OrderState.TERMINATED;
    }

    public boolean isTerminated() {
        return status != null && status == OrderState.TERMINATED;
    }

    public void setNumberName(String numberName) {
        this.numberName = numberName;
    }

    public void setPukCode(String pukCode) {
        this.pukCode = pukCode;
    }

    public void setSimType(SimType simType) {
        this.simType = simType;
    }

    public void setVanityLevel(NumberVanity vanityLevel) {
        this.vanityLevel = vanityLevel;
    }

    /**
     * Creates a record holding only the given number, which is all that equals and hashCode need
     * to match it against other records.
     */
    public static NumberDetails newInstance(MobileNumber mobileNumber) {
        NumberDetails numberDetails = new NumberDetails();
        numberDetails.mobileNumber = mobileNumber;
        return numberDetails;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bookingCode);
        // Dates are written as epoch milliseconds and enums as ordinals, each with -1 standing for
        // null. The Parcel constructor decodes them in this exact order by indexing each enum's
        // values(), so both the field order and the enum constant order must stay in step.
        dest.writeLong(this.expiryDate != null ? this.expiryDate.getTime() : -1);
        dest.writeParcelable(this.mobileNumber, flags);
        dest.writeLong(this.reservationDate != null ? this.reservationDate.getTime() : -1);
        dest.writeString(this.statusDescription);
        dest.writeString(this.pukCode);
        dest.writeString(this.numberName);
        dest.writeInt(this.blockingStatusChangeDays);
        dest.writeInt(this.cancellationFee);
        dest.writeInt(this.vanityLevel == null ? -1 : this.vanityLevel.ordinal());
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
        dest.writeInt(this.simType == null ? -1 : this.simType.ordinal());
        dest.writeString(this.eSIMProfileLink);
        dest.writeParcelable(this.mnpDetails, flags);
    }

    protected NumberDetails(Parcel in) {
        this.bookingCode = in.readString();
        long tmpExpiryDate = in.readLong();
        this.expiryDate = tmpExpiryDate == -1 ? null : new Date(tmpExpiryDate);
        this.mobileNumber = in.readParcelable(MobileNumber.class.getClassLoader());
        long tmpReservationDate = in.readLong();
        this.reservationDate = tmpReservationDate == -1 ? null : new Date(tmpReservationDate);
        this.statusDescription = in.readString();
        this.pukCode = in.readString();
        this.numberName = in.readString();
        this.blockingStatusChangeDays = in.readInt();
        this.cancellationFee = in.readInt();
        int tmpVanityLevel = in.readInt();
        this.vanityLevel = tmpVanityLevel == -1 ? null : NumberVanity.values()[tmpVanityLevel];
        int tmpStatus = in.readInt();
        this.status = tmpStatus == -1 ? null : OrderState.values()[tmpStatus];
        int tmpSimType = in.readInt();
        this.simType = tmpSimType == -1 ? null : SimType.values()[tmpSimType];
        this.eSIMProfileLink = in.readString();
        this.mnpDetails = in.readParcelable(MNPDetails.class.getClassLoader());
    }

    public static final Parcelable.Creator<NumberDetails> CREATOR = new Parcelable.Creator<NumberDetails>() {
        @Override
        public NumberDetails createFromParcel(Parcel source) {
            return new NumberDetails(source);
        }

        @Override
        public NumberDetails[] newArray(int size) {
            return new NumberDetails[size];
        }
    };
}
