/*
 * Describes one SIM line: its account linkage, owner fields and status flags come from JSON, and
 * an optional SIMExtendedDetails carries its product, numbers and scheduled action. The derived
 * queries answer status questions from the flowStatusFlags map, the blocked-status list and the
 * scheduled action code, returning null, false or an empty string when that data is absent.
 * selected and renaming are view state kept with the record and written to the parcel. isSingle is
 * never parceled, so it is false again after unparceling. Parcel reads must follow the same order
 * as writeToParcel.
 */
package com.dalnevan.uae.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.dalnevan.uae.R;
import com.dalnevan.uae.model.enums.AccountLinkType;
import com.dalnevan.uae.model.enums.BlockingType;
import com.dalnevan.uae.model.enums.CustomerSegment;

import java.util.ArrayList;
import java.util.HashMap;

public class SIMDetails implements Parcelable {
	
	@SerializedName("AccountType") 
	protected AccountLinkType accountType;
	@SerializedName("ProductCategory") 
	protected CustomerSegment productCategory;
	@SerializedName("AccountNumber") 
	protected String accountNumber;
	@SerializedName("BlockedStatuses") 
	protected ArrayList<BlockingType> blockedSimStatuses;
	@SerializedName("Email") 
	protected String email;
	@SerializedName("MSISDN")
	protected MobileNumber mobileNumber;
	@SerializedName("Name")
	protected String name;
	/**
	 * Values are typed as Object, but every reader here casts them to boolean, so the flags that
	 * are read must hold Boolean values.
	 */
	@SerializedName("SubFlowStatus") 
	protected HashMap<String, Object> flowStatusFlags;
	@SerializedName("IsTerminationScheduled") 
	protected boolean terminationScheduled;

	protected SIMExtendedDetails simExtendedDetails;
	protected boolean selected;
	protected boolean renaming;
	/**
	 * Only affects isPrimary for MERGED accounts. It is not written to the parcel, so a copy
	 * rebuilt from a parcel loses a true value.
	 */
	protected boolean isSingle = false;

	public SIMDetails(AccountLinkType accountType, String accountNumber, MobileNumber mobileNumber, String name, SIMExtendedDetails simExtendedDetails) {
		this.accountType = accountType;
		this.mobileNumber = mobileNumber;
		this.name = name;
		this.simExtendedDetails = simExtendedDetails;
		this.accountNumber = accountNumber;
	}
	
	/**
	 * Reports a single status by fixed priority: BLOCKED_A, then BLOCKED_B, then BLOCKED_TRA. For
	 * example, a list holding BLOCKED_TRA and BLOCKED_A returns BLOCKED_A. It returns null when
	 * the list is null or holds none of these three.
	 */
	public BlockingType getBlockedSimStatus() {
		if (blockedSimStatuses != null) {
			if (blockedSimStatuses.contains(BlockingType.BLOCKED_A))
				return BlockingType.BLOCKED_A;
			else if (blockedSimStatuses.contains(BlockingType.BLOCKED_B))
				return BlockingType.BLOCKED_B;
			else if (blockedSimStatuses.contains(BlockingType.BLOCKED_TRA))
				return BlockingType.BLOCKED_TRA;
		}
		return null;
	}

	/**
	 * Matches entries to this SIM's mobile number string, ignoring case. The loop does not stop at
	 * a match, so the last matching entry wins. It returns null when there are no extended
	 * details, no numbers or no match.
	 */
	public NumberDetails getNumberDetails() {
		NumberDetails numberDetails = null;
		if (simExtendedDetails != null
			&& simExtendedDetails.getNumbers() != null) {
			for (NumberDetails number : simExtendedDetails.getNumbers()) {
				// Requires non-null mobile numbers, both on each entry and on this SIM.
				if (number.getMobileNumber().getNumber().equalsIgnoreCase(getMobileNumber().getNumber()))
				{
					numberDetails = number;
				}
			}
		}
			
		return numberDetails;
	}

	/**
	 * Picks a string resource from the flow flags and resolves it with the given context. It
	 * returns an empty string when the map is null. Each flag that a branch reads must be present,
	 * because unboxing a missing value throws.
	 */
	public String getStatusTitle(Context context) {  
        int statusDesc = 0;
        if (flowStatusFlags != null) {
        	if ((boolean) flowStatusFlags.get("is_sim_activated")) {
        		// SIM is activated.
        		statusDesc = R.string.label_sim_status_activated;
        	} else if ((boolean) flowStatusFlags.get("is_delivery_in_progress") || (boolean) flowStatusFlags.get("has_delivery_arrived")) {
        		// SIM isn't activated and the order delivery is in progress or has arrived.
				statusDesc = R.string.label_sim_status_delivery_in_progress;
			} else {
        		if ((boolean) flowStatusFlags.get("is_plan_paid")) {
					// SIM isn't activated, no delivery is in progress and the plan has been paid.
					statusDesc = R.string.label_sim_status_plan_paid;
				} else {
					// SIM isn't activated, no delivery is in progress and the plan hasn't been paid.
					statusDesc = R.string.label_sim_status_plan_not_paid;
				}
			}
        } 
	
        // statusDesc stays 0 only when no branch chose a resource, and that case maps to an empty
        // string.
        return statusDesc > 0 ? context.getString(statusDesc) : ""; 
	} 

	/**
	 * Unlike getStatusTitle, this checks that the key is present, so a missing flag gives false
	 * instead of throwing.
	 */
	public boolean isActivated() {
		return flowStatusFlags != null 
				&& flowStatusFlags.get("is_sim_activated") != null
				&& (boolean)flowStatusFlags.get("is_sim_activated");
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.accountNumber);
		dest.writeString(this.email);
		dest.writeParcelable(this.mobileNumber, flags);
		dest.writeString(this.name);
		// The map is written with Java serialization, so every value it holds must be
		// Serializable.
		dest.writeSerializable(this.flowStatusFlags);
		dest.writeParcelable(this.simExtendedDetails, flags);
		dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
		dest.writeByte(this.renaming ? (byte) 1 : (byte) 0);
		dest.writeList(this.blockedSimStatuses);
		dest.writeInt(this.accountType == null ? -1 : this.accountType.ordinal());
		dest.writeInt(this.productCategory != null ? this.productCategory.ordinal() : -1); 
		dest.writeByte(this.terminationScheduled ? (byte) 1 : (byte) 0);
	}

	protected SIMDetails(Parcel in) {
		this.accountNumber = in.readString();
		this.email = in.readString();
		this.mobileNumber = in.readParcelable(MobileNumber.class.getClassLoader());
		this.name = in.readString();
		// Unchecked cast of the object that writeSerializable stored. It comes back as the HashMap
		// written above, or as null.
		this.flowStatusFlags = (HashMap<String, Object>) in.readSerializable();
		this.simExtendedDetails = in.readParcelable(SIMExtendedDetails.class.getClassLoader());
		this.selected = in.readByte() != 0;
		this.renaming = in.readByte() != 0;
		// A null status list written by writeList reads back as this empty list.
		this.blockedSimStatuses = new ArrayList<>();
		in.readList(this.blockedSimStatuses, BlockingType.class.getClassLoader());
		int tmpAccountType = in.readInt();
		this.accountType = tmpAccountType == -1 ? null : AccountLinkType.values()[tmpAccountType];
		int tmpProductCategory = in.readInt();
		this.productCategory = tmpProductCategory == -1 ? null : CustomerSegment.values()[tmpProductCategory];
		this.terminationScheduled = in.readByte() != 0;
	}

	public static final Creator<SIMDetails> CREATOR = new Creator<SIMDetails>() {
		@Override
		public SIMDetails createFromParcel(Parcel source) {
			return new SIMDetails(source);
		}

		@Override
		public SIMDetails[] newArray(int size) {
			return new SIMDetails[size];
		}
	};
	
	@Override
	public int describeContents() {
		return 0;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public AccountLinkType getAccountType() {
		return accountType;
	}

	public String getEmail() {
		return email;
	}

	public HashMap<String, Object> getFlowStatusFlags() {
		return flowStatusFlags;
	}

	public MobileNumber getMobileNumber() {
		return mobileNumber;
	}

	public String getName() {
		return name;
	}
 
	/**
	 * Null-safe shortcut. It returns null when extended details are absent, and otherwise whatever
	 * product they hold.
	 */
	public Product getProduct() {
		return simExtendedDetails != null 
			? simExtendedDetails.getProduct() 
			: null; 
	}

	public CustomerSegment getProductCategory() {
		return productCategory == null ? CustomerSegment.UNKNOWN : productCategory;
	}

	public ScheduledAction getScheduledAction() {
		return simExtendedDetails != null 
				? simExtendedDetails.getScheduledAction()
				: null; 
	}

	public SIMExtendedDetails getSimExtendedDetails() {
		return simExtendedDetails;
	}

	public boolean isMerged() {
		return accountType == AccountLinkType.MERGED;
	}

	/**
	 * Unlike isPendingTermination, a hibernation needs no scheduled date.
	 */
	public boolean isPendingHibernation() {
		// Scheduled action 2 marks a pending hibernation.
		return simExtendedDetails != null 
			&& simExtendedDetails.getScheduledAction() != null
			&& simExtendedDetails.getScheduledAction().getScheduledAction() == 2;
	} 

	/**
	 * Either the server flag or a scheduled action with code 1 and a date counts. A code 1 action
	 * without a date alone does not count.
	 */
	public boolean isPendingTermination() {
		// Scheduled action 1 marks a pending termination.
		return terminationScheduled 
			|| (simExtendedDetails != null
				&& simExtendedDetails.getScheduledAction() != null
				&& simExtendedDetails.getScheduledAction().getScheduledAction() == 1
				&& simExtendedDetails.getScheduledAction().getScheduledActionDate() != null);
	}

	/**
	 * A MERGED account counts as primary only after setSingle(true).
	 */
	public boolean isPrimary() { 
		return accountType == AccountLinkType.PRIMARY
				|| (accountType == AccountLinkType.MERGED
					&& isSingle);
	}

	public boolean isRenaming() {
		return renaming;
	}

	public boolean isSelected() {
		return selected;
	} 

	public boolean isSingle() {
		return isSingle;
	}

	public boolean isTerminationScheduled() {
		return terminationScheduled;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRenaming(boolean renaming) {
		this.renaming = renaming;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setSimExtendedDetails(SIMExtendedDetails simExtendedDetails) {
		this.simExtendedDetails = simExtendedDetails;
	}

	public void setSingle(boolean single) {
		isSingle = single;
	}
}
