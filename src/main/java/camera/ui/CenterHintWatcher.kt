/*
 * Shows the overlay's center hint while the watched text is non-empty and sets it to GONE when the
 * text is null or empty; the other two callbacks do nothing.
 */
package camera.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import overlay.HintOverlay

class CenterHintWatcher(@JvmField val overlay: HintOverlay) : TextWatcher {

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun afterTextChanged(text: Editable?) {
        overlay.centerHint.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
