/*
 * View contract for a feedback form that adds form reset, screenshot attachment, message display
 * and access to its FormModel on top of ResultView.
 */
package app.form

import com.usabilla.sdk.ubform.sdk.UbScreenshot
import com.usabilla.sdk.ubform.sdk.form.model.FormModel
import feedback.ResultView

interface UbFormView : ResultView<FormPagerView> {
    fun clearForm()
    fun addScreenshot(ubScreenshot: UbScreenshot)
    fun showMessage(message: String)
    fun getFormModel(): FormModel
}
