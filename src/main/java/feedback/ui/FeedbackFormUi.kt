package feedback.ui

import android.view.View
import android.widget.Button
import com.usabilla.sdk.ubform.sdk.banner.BannerConfigNavigation
import com.usabilla.sdk.ubform.sdk.field.model.common.FieldModel
import com.usabilla.sdk.ubform.sdk.form.model.UbInternalTheme
import org.json.JSONException

/**
 * UI contract of the feedback form.
 */
interface FeedbackFormUi {
    /** Applies the theme for the given form  */
    fun applyTheme(formId: String?, theme: UbInternalTheme?)

    /**
     * Unlike applyTheme, this takes no form id; wipeStateOnTransition is passed to the
     * implementation along with the theme.
     */
    fun setTheme(theme: UbInternalTheme?, wipeStateOnTransition: Boolean)

    /** Sets the progress  */
    fun setProgress(progress: Int)

    /** Creates a button with the given text and theme  */
    fun createButton(text: String?, theme: UbInternalTheme?): Button?

    /** Adds a header to the form  */
    fun addHeader(headerImage: Int, pageTitle: String?, theme: UbInternalTheme?)

    @Throws(JSONException::class)
    fun addFields(fields: List<FieldModel<*>>, isMultipage: Boolean)

    /** Creates a navigation button with the given text and theme  */
    fun createNavButton(text: String?, theme: UbInternalTheme?): Button?

    /** Create banner button  */
    fun createBannerButton(config: BannerConfigNavigation?, theme: UbInternalTheme?): Button?

    /** Adds a view to the form  */
    fun addView(view: View?)

    /** set page count  */
    fun setPageCount(pageCount: Int)

    /** Shows an error  */
    fun showError(error: String?)
}
