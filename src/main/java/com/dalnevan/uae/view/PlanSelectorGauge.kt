/*
 * Nests a gauge view's saved-state type, which flattens six integers and an optional string into a
 * Parcel after the base view state.
 */
package com.dalnevan.uae.view

import android.os.Parcel
import android.view.AbsSavedState
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred

class PlanSelectorGauge {

	@StabilityInferred(parameters = 0)
	protected class SimpleGaugeViewState protected constructor() : View.BaseSavedState(AbsSavedState.EMPTY_STATE) {
		private var intState1 = 0
		private var intState2 = 0
		private var intState3 = 0
		private var intState4 = 0
		private var intState5 = 0
		private var intState6 = 0
		private var stringState: String? = null

		override fun writeToParcel(out: Parcel, flags: Int) {
			// Base state goes first, so a reader must consume the fields in this exact order.
			super.writeToParcel(out, flags)
			out.writeInt(intState1)
			out.writeInt(intState2)
			out.writeInt(intState3)
			out.writeInt(intState4)
			out.writeInt(intState5)
			out.writeInt(intState6)
			out.writeString(stringState)
		}
	}
}
