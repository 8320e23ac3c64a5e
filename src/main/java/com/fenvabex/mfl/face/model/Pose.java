/*
 * Carries yaw, roll and pitch angles as floats and lets them pass through an Android Parcel in
 * that order.
 */
package com.fenvabex.mfl.face.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class Pose implements Parcelable {
  /** Rotation of the face in the y-axis. */
  public float yaw;

  /** Rotation of the face in the z-axis. */
  public float roll;

  /**
   * Starts at -1.0F. The no-argument and two-argument constructors leave it there; only the
   * three-argument and parcel constructors replace it.
   */
  public float pitch = -1.0F;

  public static final Creator<Pose> CREATOR = new Creator<Pose>() {
    public Pose createFromParcel(Parcel in) {
      return new Pose(in);
    }

    public Pose[] newArray(int size) {
      return new Pose[size];
    }
  };

  public Pose() {
  }

  public Pose(float yaw, float roll) {
    this.yaw = yaw;
    this.roll = roll;
  }

  public Pose(float yaw, float roll, float pitch) {
    this.yaw = yaw;
    this.roll = roll;
    this.pitch = pitch;
  }

  /**
   * Reads in the same order that writeToParcel writes: yaw, roll, pitch.
   */
  public Pose(Parcel in) {
    this.yaw = in.readFloat();
    this.roll = in.readFloat();
    this.pitch = in.readFloat();
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel dest, int flags) {
    dest.writeFloat(this.yaw);
    dest.writeFloat(this.roll);
    dest.writeFloat(this.pitch);
  }
}
