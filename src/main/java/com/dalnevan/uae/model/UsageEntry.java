package com.dalnevan.uae.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalnevan.uae.model.enums.UsageCategory;
import com.dalnevan.uae.util.FormatUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Model representing a first level usage entity
 * It can hold a list of chart data items.
 */
public class UsageEntry implements Parcelable {
    @SerializedName("PERCENTAGE")
    protected double percentage;

    @SerializedName("TOTAL")
    protected double total;

    @SerializedName("CHART")
    protected List<ChartItem> chartData;

    @SerializedName("TYPE")
    protected UsageCategory type;

    /**
     * These three fields carry no SerializedName key; they are set through the setters below and
     * kept across parceling.
     */
    private UsageEntry secondaryEntry;

    private boolean separator;
    private String separatorTitle;

    public UsageEntry() {

    }


    /**
     * Returns the list of chart items representing the usage chart data for this first level entry
     *
     * @return - list of chart items
     */
    public List<ChartItem> getChartData() {
        return chartData;
    }

    /**
     * Returns the percentage amount taken out of a 100 percent range
     *
     * @return - percentage value
     */
    public double getPercentage() {
        return percentage;
    }

    public UsageEntry getSecondaryEntry() {
        return secondaryEntry;
    }

    public String getSeparatorTitle() {
        return separatorTitle;
    }

    /**
     * Returns the total overall usage value
     *
     * @return - total overall usage value
     */
    public double getTotal() {
        return total;
    }

    /**
     * Returns the usage category type
     *
     * @return - usage category
     */
    public UsageCategory getType() {
        return type;
    }

    public String getUnitFormatted() {
        // Total is rounded to a whole number before the unit is chosen, so 1023.6 is resolved as
        // 1024.
        return FormatUtils.resolveUsageUnitForType((long) Math.round(total), type, false);
    }

    /**
     * Gets the rounded usage amount formatted as String to be displayed in the UI
     *
     * @return - formatted usage amount
     */
    public String getValueFormatted() {
        // Math.round rounds halves up, so 12.5 shows as 13 and 12.4 as 12.
        return FormatUtils.formatUsageAmountForType((long) Math.round(total), type, false);
    }

    /**
     * Gets the rounded usage amount formatted as String to be displayed in the UI,
     * as a duration for voice categories, otherwise followed by its unit
     *
     * @return - formatted usage amount
     */
    public String getValueFormatted(Context context) {
        // Voice categories become a duration only when a context is given; with a null context
        // they fall back to the amount followed by its unit.
        if (context != null && (type == UsageCategory.VOICE_INTERNATIONAL ||
                type == UsageCategory.VOICE_ROAMING || type == UsageCategory.VOICE_LOCAL)) {
            return FormatUtils.formatDuration(context, (long) Math.round(total));
        }

        return FormatUtils.formatUsageAmountForType((long) Math.round(total), type, false) + " " + getUnitFormatted();
    }

    public boolean isSeparator() {
        return separator;
    }


    public void setChartData(List<ChartItem> chartData) {
        this.chartData = chartData;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    public void setSecondaryEntry(UsageEntry secondaryEntry) {
        this.secondaryEntry = secondaryEntry;
    }

    public void setSeparator(boolean separator) {
        this.separator = separator;
    }

    public void setSeparatorTitle(String separatorTitle) {
        this.separatorTitle = separatorTitle;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setType(UsageCategory type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.percentage);
        dest.writeDouble(this.total);
        dest.writeList(this.chartData);
        // Stored as the enum ordinal with -1 for null, so UsageCategory constants must keep their
        // order.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        // The secondary entry is parceled recursively and may be null.
        dest.writeParcelable(this.secondaryEntry, flags);
        // Written as 1 or 0; on reading, any non-zero byte counts as true.
        dest.writeByte(this.separator ? (byte) 1 : (byte) 0);
        dest.writeString(this.separatorTitle);
    }

    protected UsageEntry(Parcel in) {
        this.percentage = in.readDouble();
        this.total = in.readDouble();
        // The chart list is always created, so after unparceling getChartData never returns null.
        this.chartData = new ArrayList<ChartItem>();
        in.readList(this.chartData, ChartItem.class.getClassLoader());
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : UsageCategory.values()[tmpType];
        this.secondaryEntry = in.readParcelable(UsageEntry.class.getClassLoader());
        this.separator = in.readByte() != 0;
        this.separatorTitle = in.readString();
    }

    public static final Creator<UsageEntry> CREATOR = new Creator<UsageEntry>() {
        @Override
        public UsageEntry createFromParcel(Parcel source) {
            return new UsageEntry(source);
        }

        @Override
        public UsageEntry[] newArray(int size) {
            return new UsageEntry[size];
        }
    };
}
