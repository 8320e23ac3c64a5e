package views

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged

/** Text hooks of the app's edit fields. */
object EditTextUtils {
    /** Runs the action after each change of the field's text. */
    fun setOnTextChanged(editText: EditText, action: () -> Unit) {
        editText.doAfterTextChanged { action() }
    }
}
