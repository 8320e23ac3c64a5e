/*
 * Defines the callbacks and state accessors of a feedback form view. It extends ResultView with
 * FormElementRenderer as its type argument.
 */
package ui.form

import com.usabilla.sdk.ubform.sdk.UbScreenshot
import com.usabilla.sdk.ubform.sdk.rule.RuleFieldModel
import feedback.ResultView

internal interface FormView : ResultView<FormElementRenderer> {

  fun onFormLoaded()

  fun showScreenshot(screenshot: UbScreenshot)

  fun onFormSubmitted()

  fun getCurrentPage(): Int

  /**
   * Values are keyed by field id, and each id holds a list of strings. setFieldValues replaces the
   * list for one id.
   */
  fun getFieldValues(): Map<String, List<String>>

  fun getFieldModels(): Map<String, RuleFieldModel>

  fun setFieldValues(id: String, values: List<String>)

  fun onFormClosed()
}
