package extensions

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import app.extensions.setGone
import app.extensions.setVisible
import com.dalnevan.uae.util.HtmlUtils

/** Shows, hides and labels views; a null view is ignored. Hidden views take no space (GONE). */
object ViewVisibility {
    @JvmStatic fun show(view: View?) = view.setVisible()
    @JvmStatic fun hide(view: View?) = view.setGone()
    @JvmStatic fun setVisible(view: View?, visible: Boolean) = if (visible) show(view) else hide(view)

    /** Shows a hidden view and hides a shown one. */
    @JvmStatic fun toggle(view: View?) = setVisible(view, view?.visibility != View.VISIBLE)

    @JvmStatic fun setText(view: TextView?, text: String?) { view?.text = text }

    /** Sets HTML text whose links can be tapped. */
    @JvmStatic
    fun setLinkText(view: TextView?, html: String?) {
        view?.text = HtmlUtils.fromHtml(html)
        view?.movementMethod = LinkMovementMethod.getInstance()
    }
}
