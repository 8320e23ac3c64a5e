/*
 * Declares what the form's presenter offers its view: field values and rule field models keyed by
 * string, a per-key value setter, the current page index, and submit, loading, dismiss and
 * screenshot actions.
 */
package feedback.ui

import com.usabilla.sdk.ubform.sdk.UbScreenshot
import com.usabilla.sdk.ubform.sdk.rule.RuleFieldModel
import presenter.BasePresenter

/**
 * Presenter contract of the feedback form, bound to a [FeedbackFormUi].
 */
interface FeedbackView : BasePresenter<FeedbackFormUi?> {
    fun getFieldValues(): Map<String, List<String>>

    fun getRuleFields(): Map<String, RuleFieldModel>

    fun setFieldValue(key: String?, values: List<String>)

    val pageIndex: Int
    fun submit()

    fun showLoading()
    fun dismiss()
    fun showScreenshot(ubScreenshot: UbScreenshot?)
}
