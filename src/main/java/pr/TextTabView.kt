package pr

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** A tab of a TabsView that shows one line of text. */
class TextTabView(context: Context) : AppCompatTextView(context) {
    fun setup(text: String) {
        gravity = Gravity.CENTER
        this.text = text
    }
}
