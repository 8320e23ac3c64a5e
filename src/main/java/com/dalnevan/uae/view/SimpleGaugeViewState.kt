/*
 * Holds a gauge's progress, range, colors and label as saved view state that can be written to a
 * Parcel, starting from an empty superstate.
 */
package com.dalnevan.uae.view

import android.os.Parcel
import android.view.AbsSavedState
import android.view.View

class SimpleGaugeViewState protected constructor() : View.BaseSavedState(AbsSavedState.EMPTY_STATE) {
    private var progress = 0
    private var maxValue = 0
    private var minValue = 0
    private var strokeColor = 0
    private var trackColor = 0
    private var textColor = 0
    private var label: String? = null

    /**
     * Writes the superclass state first, then six ints in declaration order and the nullable label
     * last; reading must follow the same sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeInt(this.progress)
        out.writeInt(this.maxValue)
        out.writeInt(this.minValue)
        out.writeInt(this.strokeColor)
        out.writeInt(this.trackColor)
        out.writeInt(this.textColor)
        out.writeString(this.label)
    }
}
