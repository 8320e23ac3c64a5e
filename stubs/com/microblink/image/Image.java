// Stand-in for Microblink BlinkID's camera Image.
package com.microblink.image;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import com.microblink.hardware.orientation.Orientation;

public class Image implements Parcelable {
  private Bitmap bitmap;
  private Orientation imageOrientation = Orientation.ORIENTATION_UNKNOWN;

  public Image(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  public Bitmap convertToBitmap() {
    return bitmap;
  }

  public Orientation getImageOrientation() {
    return imageOrientation;
  }

  public void setImageOrientation(Orientation orientation) {
    imageOrientation = orientation;
  }

  @Override
  public Image clone() {
    // The copy shares the original's Bitmap, whereas BlinkID's clone holds its own copy of the
    // pixels.
    Image copy = new Image(bitmap);
    copy.imageOrientation = imageOrientation;
    return copy;
  }

  public void dispose() {
    // Only drops the reference without recycling the Bitmap, whereas BlinkID frees the image's
    // memory.
    bitmap = null;
  }

  public boolean isDisposed() {
    return bitmap == null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(bitmap, flags);
    dest.writeInt(imageOrientation.ordinal());
  }

  public static final Creator<Image> CREATOR = new Creator<Image>() {
    @Override
    public Image createFromParcel(Parcel in) {
      Image image = new Image(in.readParcelable(Bitmap.class.getClassLoader()));
      image.imageOrientation = Orientation.values()[in.readInt()];
      return image;
    }

    @Override
    public Image[] newArray(int size) {
      return new Image[size];
    }
  };
}
