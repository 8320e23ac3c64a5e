/*
 * Public callback that receives per-id user counts by key, user lists and analysis results.
 */
package chat.callbacks

import model.AnalysisRequestRunner
import model.CurrentUser

interface StatsListener {
    fun onStats(id: Int, userCounts: Map<String, Int>)
    fun onList(users: List<CurrentUser>)
    fun onResult(result: AnalysisRequestRunner)
}
