/*
 * Holds one store's details as parsed by Gson from the stores list, plus two UI state flags,
 * selected and infoWindowShown, that carry no SerializedName. A store can be copied, sent through
 * a Parcel, turned into an android Location for map use, and shown as an expandable item. As an
 * expandable item its single child is a copy of itself, and it starts expanded when the selected
 * flag is set.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevan.uae.util.FormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * This class presents a POJO model for the stores list
 */
public class Store implements Parcelable, expandablemodel.ExpandableItem {

	@com.google.gson.annotations.SerializedName("name")
    protected String name;
	@com.google.gson.annotations.SerializedName("city")
    protected String city;
	@com.google.gson.annotations.SerializedName("address_1")
    protected String address1;
	@com.google.gson.annotations.SerializedName("address_2")
    protected String address2;
	@com.google.gson.annotations.SerializedName("phone")
    protected String phone;
	@com.google.gson.annotations.SerializedName("lat")
    protected double latitude;
	@com.google.gson.annotations.SerializedName("lng")
    protected double longitude;
	@com.google.gson.annotations.SerializedName("icon")
    protected String iconLink;

    /**
     * Both UI flags survive a copy and a Parcel round trip; each is written as one byte, 1 for
     * true and 0 otherwise, and any non-zero byte reads back as true.
     */
    private boolean selected;
    private boolean infoWindowShown;

    public static final Creator<Store> CREATOR = new Creator<Store>() {
        @Override
        public Store createFromParcel(Parcel in) {
            return new Store(in);
        }

        @Override
        public Store[] newArray(int size) {
            return new Store[size];
        }
    };

    public Store() {
    }

    /**
     * Copies through the getters, so a null name in the source becomes an empty string in the
     * copy. A null source returns early and leaves every field at its default: null strings, 0.0
     * coordinates and false flags.
     */
    public Store(Store source) {

        if(source == null) {
            return;
        }

        this.setName(source.getName());
        this.setCity(source.getCity());
        this.setAddress1(source.getAddress1());
        this.setAddress2(source.getAddress2());
        this.setLatitude(source.getLatitude());
        this.setLongitude(source.getLongitude());
        this.setPhone(source.getPhone());
        this.setIconLink(source.getIconLink());
        this.setSelected(source.isSelected());
        this.setInfoWindowShown(source.isInfoWindowShown());

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value into the wrong field.
     */
    protected Store(Parcel in) {
        name = in.readString();
        city = in.readString();
        address1 = in.readString();
        address2 = in.readString();
        phone = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        iconLink = in.readString();
        selected = in.readByte() != 0;
        infoWindowShown = in.readByte() != 0;
    }
	
	public String getAddress1() {
		return address1;
	}

    public String getAddress2() {
        return address2;
    }

    /**
     * Builds a fresh one-element list on each call holding a copy of this store, so changes made
     * to the child leave this object untouched.
     */
    @Override
    public List<?> getChildItemList() {
        ArrayList<Store> list = new ArrayList<>();
        list.add(new Store(this));
        return list;
    }

    public String getCity() {
		return city;
	}

    /**
     * Formatting of the raw phone string is left to FormatUtils; the stored phone value is not
     * changed.
     */
    public String getFormattedPhone() {
        return FormatUtils.formatPhoneNumber(this.phone);
    }

    public String getIconLink() {
        return iconLink;
    }

    public double getLatitude() {
        return latitude;
    }
	
	public double getLongitude() {
		return longitude;
	}

	/**
	 * Never returns null: a missing name comes back as an empty string.
	 */
	@NonNull
	public String getName() {
        if(name == null) {
            return "";
        }
		return name;
	}

	public String getPhone() {
		return phone;
	}
	
    /**
     * Returns null unless both coordinates are strictly positive. For example, lat 25.2 and lng
     * 55.3 give a Location, while a store left at 0.0 or with any negative coordinate gives null.
     * The provider label is the fixed string server.
     */
    @Nullable
    public android.location.Location getStoreLocation() {
        android.location.Location location = null;
        if (this.getLatitude() > 0 && this.getLongitude() > 0) {
        	location = new android.location.Location("server");
            location.setLatitude(this.getLatitude());
            location.setLongitude(this.getLongitude());
        }
        return location;		
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /**
     * The expandable list starts this item open exactly when it is selected.
     */
    @Override
    public boolean isInitiallyExpanded() {
        return this.isSelected();
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setIconLink(String iconLink) {
        this.iconLink = iconLink;
    }

    public void setInfoWindowShown(boolean infoWindowShown) {
        this.infoWindowShown = infoWindowShown;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The order here is the wire format that the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(city);
        dest.writeString(address1);
        dest.writeString(address2);
        dest.writeString(phone);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(iconLink);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (infoWindowShown ? 1 : 0));
    }
}
