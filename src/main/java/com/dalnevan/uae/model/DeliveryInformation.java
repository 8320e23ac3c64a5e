/*
 * Collects the details of one delivery as Gson reads them: the operation type, drop-off and
 * navigation notes, a cancellation fee, the customer's name and mobile number, a booking id,
 * driver and vehicle objects, coordinates and an eta. Each field has a getter, and every field
 * except the operation type also has a setter. The parcel format writes these twelve values in a
 * fixed order, with the operation type last as an int, and the Parcel constructor must read them
 * back in exactly that order.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.dalnevan.uae.model.enums.ActivationRequestType;

public class DeliveryInformation implements Parcelable {



    /**
     * Gson matches the JSON value of "operation" to an ActivationRequestType constant by name, or
     * by the constant's own SerializedName annotation. An unrecognised value leaves the field
     * null.
     */
    @SerializedName("operation")
    protected ActivationRequestType operationType;

    /**
     * The JSON key names drop-off instructions; the getter and setter call them additional
     * instructions.
     */
    @SerializedName("dropoff_instructions")
    protected String additionalInstructions;

    @SerializedName("cancellation_fees")
    protected Price cancellationFee;

    @SerializedName("customer_name")
    protected String customerName;

    @SerializedName("delivery_booking_id")
    protected String deliveryBookingId;

    @SerializedName("driver_details")
    protected DriverInformation driverDetails;

    @SerializedName("latitude")
    protected double latitude;

    @SerializedName("longitude")
    protected double longitude;

    @SerializedName("mobile_number")
    protected String mobileNumber;

    @SerializedName("navigation_instructions")
    protected String navigationInstructions;

    @SerializedName("vehicle_details")
    protected VehicleInformation vehicleDetails;

    @SerializedName("eta")
    protected int eta;


    public String getAdditionalInstructions() {
        return additionalInstructions;
    }

    public Price getCancellationFee() {
        return cancellationFee;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDeliveryBookingId() {
        return deliveryBookingId;
    }

    public DriverInformation getDriverDetails() {
        return driverDetails;
    }
    public int getEta() {
        return eta;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getNavigationInstructions() {
        return navigationInstructions;
    }

    public ActivationRequestType getOperationType() {
        return operationType;
    }

    public VehicleInformation getVehicleDetails() {
        return vehicleDetails;
    }

    public void setAdditionalInstructions(String additionalInstructions) {
        this.additionalInstructions = additionalInstructions;
    }

    public void setCancellationFee(Price cancellationFee) {
        this.cancellationFee = cancellationFee;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDeliveryBookingId(String deliveryBookingId) {
        this.deliveryBookingId = deliveryBookingId;
    }

    public void setDriverDetails(DriverInformation driverDetails) {
        this.driverDetails = driverDetails;
    }

    public void setEta(int eta) {
        this.eta = eta;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setNavigationInstructions(String navigationInstructions) {
        this.navigationInstructions = navigationInstructions;
    }

    public void setVehicleDetails(VehicleInformation vehicleDetails) {
        this.vehicleDetails = vehicleDetails;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.additionalInstructions);
        // Nested parcelables are written with their class names, so the matching readParcelable
        // calls can rebuild them with the given class loaders. Any of them may be null.
        dest.writeParcelable(this.cancellationFee, flags);
        dest.writeString(this.customerName);
        dest.writeString(this.deliveryBookingId);
        dest.writeParcelable(this.driverDetails, flags);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.mobileNumber);
        dest.writeString(this.navigationInstructions);
        dest.writeParcelable(this.vehicleDetails, flags);
        dest.writeInt(this.eta);
        // The enum is stored by its ordinal, with -1 standing for null. Reordering or inserting
        // constants in ActivationRequestType changes what a stored ordinal means, so a parcel
        // written before such a change would read back a different constant.
        dest.writeInt(this.operationType == null ? -1 : this.operationType.ordinal());
    }

    /**
     * No-arg constructor that Gson uses, and that callers use before filling the object through
     * setters.
     */
    public DeliveryInformation() {
    }

    protected DeliveryInformation(Parcel in) {
        // The read order mirrors writeToParcel one for one. Adding a field means adding it to both
        // methods at the same position.
        this.additionalInstructions = in.readString();
        this.cancellationFee = in.readParcelable(Price.class.getClassLoader());
        this.customerName = in.readString();
        this.deliveryBookingId = in.readString();
        this.driverDetails = in.readParcelable(DriverInformation.class.getClassLoader());
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.mobileNumber = in.readString();
        this.navigationInstructions = in.readString();
        this.vehicleDetails = in.readParcelable(VehicleInformation.class.getClassLoader());
        this.eta = in.readInt();
        // Reads the ordinal and maps -1 back to null. Any other value indexes values() directly,
        // so 2 gives the third constant, and a number outside the array throws
        // ArrayIndexOutOfBoundsException.
        int tmpOperationType = in.readInt();
        this.operationType = tmpOperationType == -1 ? null : ActivationRequestType.values()[tmpOperationType];
    }

    public static final Parcelable.Creator<DeliveryInformation> CREATOR = new Parcelable.Creator<DeliveryInformation>() {
        @Override
        public DeliveryInformation createFromParcel(Parcel source) {
            return new DeliveryInformation(source);
        }

        @Override
        public DeliveryInformation[] newArray(final int size) {
            return new DeliveryInformation[size];
        }
    };
}
