/*
 * Lists service states as Gson reads them, each with a numeric value, a color resource and a
 * string resource from the app's R class for display.
 */
package com.dalnevan.uae.model;

import com.google.gson.annotations.SerializedName;
import com.dalnevan.uae.R;

public enum ServiceStatus {

	@SerializedName("Failed") FAILED(1, R.color.home_notification_error, R.string.s19_6_Roaming_RoamPassCard_Label_StatusIdle),
	@SerializedName("Active") Active(2, R.color.home_notification_success, R.string.s19_6_Roaming_RoamPassCard_Label_StatusActive),
	@SerializedName("Idle") Idle(3, R.color.home_notification_warning, R.string.s19_6_Roaming_RoamPassCard_Label_StatusIdle),
	@SerializedName("NotActive") NotActive(4, R.color.GRAY, R.string.s19_6_Roaming_RoamPassCard_Label_StatusInactive),
	@SerializedName("Scheduled") Scheduled(5, R.color.GRAY, R.string.s19_6_Roaming_RoamPassCard_Label_StatusScheduled),
	UNKNOWN(Integer.MAX_VALUE, R.color.GRAY, 0);

	protected final int id;
	protected final int colorResId;
	protected final int stringResId;

	ServiceStatus(int id, int colorResId, int stringResId) {
		this.id = id;
		this.colorResId = colorResId;
		this.stringResId = stringResId;
	}

	public int getColorResId() {
		return this.colorResId;
	}

	public int getStringResId() {
		return this.stringResId;
	}

	public int getValue() {
		return this.id;
	}
}
