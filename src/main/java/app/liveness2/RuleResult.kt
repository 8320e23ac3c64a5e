/*
 * Closed set of states a rule can report, so a when over them can be exhaustive; Hint carries a
 * message resource id and an optional icon, Restart an optional rule, Failure the error and
 * OneShotSuccess a bitmap.
 */
package app.liveness2

import android.graphics.Bitmap
import app.settings2.Icon

sealed class RuleResult {
    object Loading : RuleResult()

    data class Hint(
        val messageResId: Int,
        val icon: Icon? = null
    ) : RuleResult()

    object Completed : RuleResult()

    data class Restart(
        val rule: Rule? = null
    ) : RuleResult()

    data class Failure(val throwable: Throwable) : RuleResult()

    object Timeout : RuleResult()

    object Cancelled : RuleResult()

    object Skipped : RuleResult()

    object Idle : RuleResult()

    object Stopped : RuleResult()

    object Pending : RuleResult()

    data class OneShotSuccess(val bitmap: Bitmap) : RuleResult()
}
