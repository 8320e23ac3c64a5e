/*
 * Single-method callback interface; implementers receive a MinorsPlanSelectionDialog instance
 * through onSelected.
 */
package com.dalnevan.uae.ui.minors_plan;

public interface MinorsPlanSelectionListener {
    void onSelected(MinorsPlanSelectionDialog dialog);
}
