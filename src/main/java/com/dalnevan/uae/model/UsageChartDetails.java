/*
 * Describes one usage chart: its category, total, percentage, from and to bounds, a list of
 * ChartItem points and a last-update time, all filled by Gson from upper-case keys. There are
 * getters but no setters, so after parsing the values change only when rebuilt from a Parcel. The
 * parcel layout starts with the chart list and ends with the category ordinal, which differs from
 * the order the fields are declared in.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnevan.uae.model.enums.UsageCategory;

import java.util.List;

public class UsageChartDetails implements Parcelable {

    @com.google.gson.annotations.SerializedName("TYPE")
    protected UsageCategory type;

    @com.google.gson.annotations.SerializedName("TOTAL")
    protected double total;

    @com.google.gson.annotations.SerializedName("PERCENTAGE")
    protected double percentage;

    @com.google.gson.annotations.SerializedName("FROM")
    protected double from;

    @com.google.gson.annotations.SerializedName("TO")
    protected double to;

    @com.google.gson.annotations.SerializedName("CHART")
    protected List<ChartItem> chartData;

    @com.google.gson.annotations.SerializedName("LAST_UPDATED")
    protected long lastUpdate;

    public static final Creator<UsageChartDetails> CREATOR = new Creator<UsageChartDetails>() {
        @Override
        public UsageChartDetails createFromParcel(Parcel in) {
            return new UsageChartDetails(in);
        }

        @Override
        public UsageChartDetails[] newArray(int size) {
            return new UsageChartDetails[size];
        }
    };

    public UsageChartDetails() {
    }

    /**
     * Reads in write order: chart list, lastUpdate, percentage, from, to, total, then the type
     * ordinal. A type of -1 restores null; any other number indexes UsageCategory.values(), so 1
     * means the second constant.
     */
    protected UsageChartDetails(Parcel in) {
        chartData = in.createTypedArrayList(ChartItem.CREATOR);
        lastUpdate = in.readLong();
        percentage = in.readDouble();
        from = in.readDouble();
        to = in.readDouble();
        total = in.readDouble();
        int tmpType = in.readInt();
        type = tmpType == -1 ? null : UsageCategory.values()[tmpType];
    }

    public List<ChartItem> getChartData() {
        return chartData;
    }

    public double getFrom() {
        return from;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public double getPercentage() {
        return percentage;
    }

    public double getTo() {
        return to;
    }

    public double getTotal() {
        return total;
    }

    public UsageCategory getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null chartData list is written as a marker and read back as null, not as an empty
        // list.
        dest.writeTypedList(chartData);
        dest.writeLong(lastUpdate);
        dest.writeDouble(percentage);
        dest.writeDouble(from);
        dest.writeDouble(to);
        dest.writeDouble(total);
        dest.writeInt(type == null ? -1 : type.ordinal());
    }
}
