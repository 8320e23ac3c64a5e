/*
 * Holds the progress of one liveness challenge (its check, timeout, elapsed time and engine
 * status) and lets it pass through an Android Parcel. writeToParcel and the private parcel
 * constructor must stay in step: int, byte, float, int. Each enum is sent as its ordinal, and null
 * is sent as -1.
 */
package com.fenvabex.mfl.face.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.fenvabex.mfl.face.liveness.LivenessCheck;

@Keep
public class LivenessCheckState implements Parcelable {
  /** The current state of the of the liveness challenge. */
  public LivenessCheck code;

  /** The timeout period of this challenge. */
  public byte timeoutSec;

  /** The elapsed time of this challenge. */
  public float elapsedSec;

  /** The engine state. */
  public ProcessStatus status;

  public static final Creator<LivenessCheckState> CREATOR =
      new Creator<LivenessCheckState>() {
        public LivenessCheckState createFromParcel(Parcel in) { return new LivenessCheckState(in); }

        public LivenessCheckState[] newArray(int size) { return new LivenessCheckState[size]; }
      };

  public LivenessCheckState(LivenessCheck code, byte timeoutSec, float elapsedSec, ProcessStatus status) {
    this.code = code;
    this.timeoutSec = timeoutSec;
    this.elapsedSec = elapsedSec;
    this.status = status;
  }

  private LivenessCheckState(Parcel in) {
    int codeOrdinal = in.readInt();
    // Relies on LivenessCheck having the same constant order on the writing and reading sides. An
    // ordinal outside values() throws ArrayIndexOutOfBoundsException.
    code = (LivenessCheck)(codeOrdinal == -1 ? null : LivenessCheck.values()[codeOrdinal]);
    timeoutSec = in.readByte();
    elapsedSec = in.readFloat();
    int statusOrdinal = in.readInt();
    status = (ProcessStatus)(statusOrdinal == -1 ? null : ProcessStatus.values()[statusOrdinal]);
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel out, int flags) {
    // -1 is the null marker that the reading constructor checks for.
    out.writeInt(this.code == null ? -1 : this.code.ordinal());
    out.writeByte(this.timeoutSec);
    out.writeFloat(this.elapsedSec);
    out.writeInt(this.status == null ? -1 : status.ordinal());
  }
}
