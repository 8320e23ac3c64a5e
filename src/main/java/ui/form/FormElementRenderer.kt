/*
 * Declares what a form view needs to build its UI: themed close, plain and navigation buttons,
 * page titles, page index, progress, messages, field views and extra views. Each themed method
 * takes an UbInternalTheme to style the element it creates or updates.
 */
package ui.form

import android.view.View
import android.widget.Button
import com.usabilla.sdk.ubform.sdk.banner.BannerConfigNavigation
import com.usabilla.sdk.ubform.sdk.field.model.common.FieldModel
import com.usabilla.sdk.ubform.sdk.form.model.UbInternalTheme
import org.json.JSONException

/**
 * [FormElementRenderer] handles the rendering of the different form elements.
 */
internal interface FormElementRenderer {

  fun createCloseButton(text: String, uiConfig: UbInternalTheme): Button

  fun createButton(title: String, uiConfig: UbInternalTheme): Button

  fun createNavigationButton(navigation: BannerConfigNavigation, uiConfig: UbInternalTheme): Button

  fun setTitle(page: Int, title: String, theme: UbInternalTheme)

  fun setPageIndex(index: Int)

  fun showMessage(message: String)

  fun setProgress(progress: Int)

  @Throws(JSONException::class)
  fun addFields(fields: List<FieldModel<*>>, isLast: Boolean)

  fun addView(view: View)

  fun applyButtonTheme(theme: UbInternalTheme, isEnabled: Boolean)

  fun applyTextTheme(text: String, theme: UbInternalTheme)
}
