/*
 * Maps a form field model to the presenter that drives it, choosing by the value fieldModel.b()
 * returns and giving every presenter the same FormView. Several values share one presenter class.
 * Any value not listed raises JSONException, which @Throws declares so Java callers must handle
 * it.
 */
package ui

import com.usabilla.sdk.ubform.sdk.field.model.CheckboxModel
import com.usabilla.sdk.ubform.sdk.field.model.EmailModel
import com.usabilla.sdk.ubform.sdk.field.model.HeaderModel
import com.usabilla.sdk.ubform.sdk.field.model.MoodModel
import com.usabilla.sdk.ubform.sdk.field.model.ParagraphModel
import com.usabilla.sdk.ubform.sdk.field.model.PickerModel
import com.usabilla.sdk.ubform.sdk.field.model.RadioModel
import com.usabilla.sdk.ubform.sdk.field.model.ScreenshotModel
import com.usabilla.sdk.ubform.sdk.field.model.SliderModel
import com.usabilla.sdk.ubform.sdk.field.model.StarModel
import com.usabilla.sdk.ubform.sdk.field.model.TextBoxModel
import com.usabilla.sdk.ubform.sdk.field.model.common.FieldModel
import com.usabilla.sdk.ubform.sdk.field.presenter.CheckboxPresenter
import com.usabilla.sdk.ubform.sdk.field.presenter.EmailPresenter
import com.usabilla.sdk.ubform.sdk.field.presenter.HeaderPresenter
import com.usabilla.sdk.ubform.sdk.field.presenter.MoodPresenter
import com.usabilla.sdk.ubform.sdk.field.presenter.ParagraphPresenter
import com.usabilla.sdk.ubform.sdk.field.presenter.PickerPresenter
import com.usabilla.sdk.ubform.sdk.field.presenter.RadioPresenter
import com.usabilla.sdk.ubform.sdk.field.presenter.ScreenshotPresenter
import com.usabilla.sdk.ubform.sdk.field.presenter.SliderPresenter
import com.usabilla.sdk.ubform.sdk.field.presenter.StarPresenter
import com.usabilla.sdk.ubform.sdk.field.presenter.TextBoxPresenter
import com.usabilla.sdk.ubform.sdk.field.view.common.c_2
import ui.form.FormView
import org.json.JSONException

/**
 * Factory to get a field presenter based on models type
 */
@Throws(JSONException::class)
fun createPresenter(fieldModel: FieldModel<*>, pagePresenter: FormView): FieldPresenter<*, *> {
    // b() is read once to choose a branch and again only for the error message. Each branch casts
    // the model with as, so a model whose b() value does not match its class fails with
    // ClassCastException, not JSONException.
    return when (fieldModel.b()) {
        c_2.CHOICE -> PickerPresenter(fieldModel as PickerModel, pagePresenter)
        c_2.EMAIL -> EmailPresenter(fieldModel as EmailModel, pagePresenter)
        c_2.HEADER -> HeaderPresenter(fieldModel as HeaderModel, pagePresenter)
        // Both values build a TextBoxPresenter, so a model of either kind must be a TextBoxModel.
        c_2.TEXT, c_2.TEXT_AREA -> TextBoxPresenter(fieldModel as TextBoxModel, pagePresenter)
        // NPS and RATING both build a SliderPresenter and need a SliderModel.
        c_2.NPS, c_2.RATING -> SliderPresenter(fieldModel as SliderModel, pagePresenter)
        c_2.MOOD -> MoodPresenter(fieldModel as MoodModel, pagePresenter)
        c_2.CHECKBOX -> CheckboxPresenter(fieldModel as CheckboxModel, pagePresenter)
        c_2.RADIO -> RadioPresenter(fieldModel as RadioModel, pagePresenter)
        // Both paragraph values build a ParagraphPresenter from a ParagraphModel.
        c_2.PARAGRAPH, c_2.PARAGRAPH_WITH_TITLE -> ParagraphPresenter(fieldModel as ParagraphModel, pagePresenter)
        c_2.STAR -> StarPresenter(fieldModel as StarModel, pagePresenter)
        c_2.SCREENSHOT -> ScreenshotPresenter(fieldModel as ScreenshotModel, pagePresenter)
        else -> throw JSONException("Unknown field type: " + fieldModel.b().b())
    }
}
