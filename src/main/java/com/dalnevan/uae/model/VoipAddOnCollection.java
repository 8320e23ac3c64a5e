/*
 * Holds a list of add-ons, an id and a status field, and works out from the list which add-on is
 * active or failed, the overall line status and which position to select. getStatus writes the
 * status field while reading it, so its answer depends on earlier calls and on setStatus.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnevan.uae.model.enums.LineStatus;

import java.util.ArrayList;

public class VoipAddOnCollection implements Parcelable {

	private LineStatus status;

	private int id;

	private ArrayList<AddOn> addOns;

	public VoipAddOnCollection() {
		status = LineStatus.AVAILABLE;
		addOns = new ArrayList<AddOn>();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		return super.equals(o);
	}

	/**
	 * Returns the first add-on that is ACTIVE or SCHEDULE_TO_TERMINATE, or null if there is none.
	 */
	public AddOn getActivePack() {
		AddOn addOn = null;
		for (AddOn _addOn : addOns) {
			if (_addOn.getStatus() == LineStatus.ACTIVE
					|| _addOn.getStatus() == LineStatus.SCHEDULE_TO_TERMINATE) {
				addOn = _addOn;
			}

			if (addOn != null) {
				break;
			}
		}
		return addOn;
	}

	public ArrayList<AddOn> getAddOns() {
		return addOns;
	}

	public AddOn getFaildPack() {
		AddOn addOn = null;
		for (AddOn _addOn : addOns) {
			if (_addOn.getStatus() == LineStatus.FAILED) {
				addOn = _addOn;
			}

			if (addOn != null) {
				break;
			}
		}
		return addOn;
	}

	public int getId() {
		return this.id;
	}

	/**
	 * Sets status from the first add-on that is ACTIVE, SCHEDULE_TO_TERMINATE, PENDING or FAILED,
	 * then stops; statuses [other, PENDING, ACTIVE] give PENDING. If status is already not
	 * AVAILABLE, the loop stops after the first add-on. An empty list returns the field unchanged.
	 */
	public LineStatus getStatus() {
		for (AddOn addon : addOns) {
			if (addon.getStatus() == LineStatus.ACTIVE) {
				status = LineStatus.ACTIVE;
			} else if (addon.getStatus() == LineStatus.SCHEDULE_TO_TERMINATE) {
				status = LineStatus.SCHEDULE_TO_TERMINATE;
			}

			if (addon.getStatus() == LineStatus.PENDING) {
				status = LineStatus.PENDING;
			} else if (addon.getStatus() == LineStatus.FAILED) {
				status = LineStatus.FAILED;
			}

			if (status != LineStatus.AVAILABLE) {
				break;
			}
		}
		return status;
	}

	/**
	 * An ACTIVE add-on gives its own index, but a SCHEDULE_TO_TERMINATE one found first gives the
	 * last index. For example, three add-ons whose second is SCHEDULE_TO_TERMINATE yield 2; the
	 * result is -1 when neither status appears.
	 */
	public int getToSelectPackPosition() {
		for (AddOn addon : addOns) {
			if (addon.getStatus() == LineStatus.ACTIVE) {
				return addOns.indexOf(addon);
			} else if (addon.getStatus() == LineStatus.SCHEDULE_TO_TERMINATE) {
				return (addOns.size() - 1);
			}
		}
		return -1;
	}

	public boolean hasActivePlan() {
		if (this.addOns == null) {
			return false;
		}

		for (AddOn addOn : this.addOns) {
			if (addOn.getStatus() == LineStatus.ACTIVE) {
				return true;
			}
		}

		return false;
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	public void setAddOns(ArrayList<AddOn> addOns) {
		this.addOns = addOns;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setStatus(LineStatus status) {
		this.status = status;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.status == null ? -1 : this.status.ordinal());
		dest.writeInt(this.id);
		dest.writeTypedList(this.addOns);
	}

	protected VoipAddOnCollection(Parcel in) {
		int tmpStatus = in.readInt();
		// Maps the ordinal back through LineStatus.values(), so the writer and the reader must
		// share the same constant order.
		this.status = tmpStatus == -1 ? null : LineStatus.values()[tmpStatus];
		this.id = in.readInt();
		this.addOns = in.createTypedArrayList(AddOn.CREATOR);
	}

	public static final Parcelable.Creator<VoipAddOnCollection> CREATOR = new Parcelable.Creator<VoipAddOnCollection>() {
		@Override
		public VoipAddOnCollection createFromParcel(Parcel source) {
			return new VoipAddOnCollection(source);
		}

		@Override
		public VoipAddOnCollection[] newArray(int size) {
			return new VoipAddOnCollection[size];
		}
	};

}
