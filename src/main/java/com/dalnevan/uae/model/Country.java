/*
 * Represents a country with ISO codes, name, dial code, nationality and flag drawable resource
 * ids, filled by Gson from either of two JSON key spellings per field or through setters. Equality
 * is loose: any one matching field, or a String equal to any field, is enough, and compareTo sorts
 * by name. getFlagSmallDrawable decodes the flag resource and scales it to a fixed width, while
 * getFlagLargeDrawable returns it at its own size. Fields travel through a Parcel in a fixed
 * order.
 */
package com.dalnevan.uae.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.gson.annotations.SerializedName;
import com.dalnevan.uae.util.CompareUtils;
import com.dalnevan.uae.util.DimensionUtils;

public class Country implements Comparable<Country>, Parcelable
{

    /**
     * Target width of the small flag in dp, before conversion to pixels by DimensionUtils.dpToPx.
     */
    private static final int SMALL_FLAG_WIDTH = 20;

    /**
     * Gson writes the value name and accepts either the value or the alternate name when reading,
     * so both JSON spellings fill the same field.
     */
    @SerializedName(alternate = "iso_2code", value = "ISO_2Code")
    private String code;
    @SerializedName(alternate = "iso_3code", value = "ISO_3Code")
    private String codeISO3;
    @SerializedName(alternate = "name", value = "CountryName")
    private String name;
    @SerializedName(alternate = "dial_code", value = "CountryCode")
    private String dialCode;
    @SerializedName("nationality")
    private String nationality;
    /**
     * -1 means no flag resource is set; both drawable getters return null in that case.
     */
    private int flag = -1;
    /**
     * Stays -1 until setFlagUds assigns a resource; no method here turns it into a drawable.
     */
    private int flagUds = -1;


    public Country()
    {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * One shared non-null field is enough for equality, so two countries with the same dial code
     * are equal. A String argument matches any field, ignoring case. hashCode is constant to match.
     */
    @Override
    public boolean equals(Object o)
    {
        if (o != null)
        {
            if (o instanceof Country)
            {
                // Any single non-null field equal to the other's counts, so two countries sharing
                // only a nationality are equal; a field that is null on this side never matches.
                if ((code != null && code.equals(((Country) o).code)) || (codeISO3 != null && codeISO3.equals(((Country) o).codeISO3)) || (name != null && name.equals(((Country) o).name)) ||(nationality != null && nationality.equals(((Country) o).nationality)) || (dialCode != null && dialCode.equals(((Country) o).dialCode)))
                {
                    return true;
                }
            }
            else if (o instanceof String)
            {
                if ((code != null && code.equalsIgnoreCase((String) o)) || (codeISO3 != null && codeISO3.equalsIgnoreCase((String) o)) || (name != null && name.equalsIgnoreCase((String) o)) || (nationality != null && nationality.equalsIgnoreCase((String) o)) || (dialCode != null && dialCode.equalsIgnoreCase((String) o)))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Equal countries may share any one field, so no field can feed the hash; a constant keeps
     * equal countries in the same bucket.
     */
    @Override
    public int hashCode()
    {
        return 0;
    }

    public String getCode()
    {
        return code;
    }

    public String getCodeISO3()
    {
        return codeISO3;
    }

    public String getDialCode()
    {
        return dialCode;
    }

    public int getFlag()
    {
        return flag;
    }

    public Drawable getFlagLargeDrawable(Context context)
    {
        // A null context or an unset flag gives null instead of loading a resource.
        if (flag != -1 && context != null)
        {
            return ContextCompat.getDrawable(context, flag);
        }
        else
        {
            return null;
        }
    }

    public Drawable getFlagSmallDrawable(Context context)
    {
        if (flag != -1 && context != null)
        {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), flag);
            // Float division keeps the ratio fractional; integer division would turn a 60 by 40
            // flag into 1 instead of 1.5.
            float aspectRatio = bitmap.getWidth() / (float) bitmap.getHeight();

            int width = (int) DimensionUtils.dpToPx(SMALL_FLAG_WIDTH, context);
            // The height follows the aspect ratio, so if dpToPx yields 40 px, a 1.5 ratio gives
            // round(26.67) = 27 px.
            int height = Math.round(width / aspectRatio);

            // The false filter flag scales without bilinear smoothing.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
            // Only the scaled copy is kept, so a separate full-size decode is recycled.
            if (scaledBitmap != bitmap)
            {
                bitmap.recycle();
            }
            return new BitmapDrawable(context.getResources(), scaledBitmap);
        }
        else
        {
            return null;
        }
    }

    public int getFlagUds()
    {
        return flagUds;
    }

    public String getName()
    {
        return name;
    }

    public String getNationality()
    {
        return nationality;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public void setCodeISO3(String codeISO3)
    {
        this.codeISO3 = codeISO3;
    }

    public void setDialCode(String dialCode)
    {
        this.dialCode = dialCode;
    }

    public void setFlag(int flag)
    {
        this.flag = flag;
    }

    public void setFlagUds(int flagUds)
    {
        this.flagUds = flagUds;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setNationality(String nationality)
    {
        this.nationality = nationality;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.code);
        dest.writeString(this.codeISO3);
        dest.writeString(this.name);
        dest.writeString(this.dialCode);
        dest.writeString(this.nationality);
        // The two flag ids end the parcel; the Parcel constructor reads all seven values back in
        // this exact order.
        dest.writeInt(this.flag);
        dest.writeInt(this.flagUds);
    }

    protected Country(Parcel in)
    {
        this.code = in.readString();
        this.codeISO3 = in.readString();
        this.name = in.readString();
        this.dialCode = in.readString();
        this.nationality = in.readString();
        this.flag = in.readInt();
        this.flagUds = in.readInt();
    }

    public static final Parcelable.Creator<Country> CREATOR = new Parcelable.Creator<Country>()
    {
        @Override
        public Country createFromParcel(Parcel source)
        {
            return new Country(source);
        }

        @Override
        public Country[] newArray(int size)
        {
            return new Country[size];
        }
    };

    @Override
    public int compareTo(@NonNull Country o)
    {
        // Orders by name only through CompareUtils, so two countries that are equal by dial code
        // can still sort apart.
        return CompareUtils.compareStrings(this.name, o.name);
    }
}
