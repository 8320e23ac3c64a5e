/*
 * Callbacks a feedback form invokes to remove itself from view, send broadcasts before showing, on
 * closing and with entries, and show a store dialog or toast.
 */
package feedback

import com.usabilla.sdk.ubform.sdk.entity.FeedbackResult
import com.usabilla.sdk.ubform.sdk.form.c_2

interface FeedbackFormCallback {

    fun removeFormFromView()

    fun sendBeforeCampaignShowBroadcast(form: c_2)

    fun sendFormClosingBroadcast(feedbackResult: FeedbackResult)

    fun sendEntriesBroadcast(userEntryJson: String)

    fun showPlayStoreDialog(feedbackResult: FeedbackResult, feedbackId: String)

    fun showToast(resultMessage: String?)

}
