/*
 * Wraps a fragment in a function that returns that same instance.
 */
package com.dalnevan.uae.ui.number_booking.plan_selection

import androidx.fragment.app.Fragment

internal fun FragmentProvider(
    fragment: Fragment
): () -> Fragment = { fragment }
