package pr

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** A tab of a TabsView that shows styled (spanned) text. */
class RichTabView(context: Context) : AppCompatTextView(context) {
    fun setup(text: CharSequence) {
        gravity = Gravity.CENTER
        this.text = text
    }
}
