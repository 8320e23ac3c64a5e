package com.dalnevan.uae.util

import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.ui.mnp.mnptimeline.UserType

/**
 * The number-porting (MNP) values of the current session, and the start checks' flags: whether
 * the first launch was handled (kept across launches) and whether the SIM-limit screen was shown
 * in this run.
 */
object MnpHelper {
    private const val PREF_FIRST_LAUNCH_HANDLED = "PREF_FIRST_LAUNCH_HANDLED"
    private var simOverLimitShown = false

    /** The timeline flow the porting screens were opened for. */
    @JvmStatic fun getFlow(): UserType? = MnpSessionState.timeline

    /** The number the porting timeline was opened with. */
    @JvmStatic fun getSource(): NumberDetails? = MnpSessionState.numberDetails

    /** The porting request of this session; none is kept yet, so the server cancels by number. */
    @JvmStatic fun getRequestId(): String? = null

    @JvmStatic fun setFirstLaunchHandled(handled: Boolean) {
        PrefsHelper.getDefaultPrefs().edit().putBoolean(PREF_FIRST_LAUNCH_HANDLED, handled).apply()
    }

    @JvmStatic fun isSimOverLimitShown(): Boolean = simOverLimitShown

    @JvmStatic fun setSimOverLimitShown(shown: Boolean) {
        simOverLimitShown = shown
    }
}
