/*
 * Builds HelpContextMenuActions step by step. Each setter stores one value and returns the builder
 * so calls can be chained in any order, and build copies the current values into a new actions
 * object.
 */
package help.menu

@Suppress("TooManyFunctions")
class HelpContextMenuBuilder {

    /**
     * Defaults are an empty slug and callbacks that do nothing, so build works even when no
     * setters were called.
     */
    private var faqSlug = ""
    private var onFaqClicked: ((String) -> Unit) = {}
    private var onContactUsClicked: (() -> Unit) = {}
    private var onAccessibilityClicked: (() -> Unit) = {}
    private var onAppFeedbackClicked: (() -> Unit) = {}

    fun faqSlug(slug: String) = apply { faqSlug = slug }

    fun faqAction(action: (String) -> Unit) = apply {
        onFaqClicked = action
    }

    fun contactUsAction(action: () -> Unit) = apply {
        onContactUsClicked = action
    }

    fun accessibilityAction(action: () -> Unit) = apply {
        onAccessibilityClicked = action
    }

    fun appFeedbackAction(action: () -> Unit) = apply {
        onAppFeedbackClicked = action
    }

    /**
     * It can be called more than once; later setter calls do not change objects already built.
     */
    fun build() = HelpContextMenuActions(
        faqSlug = faqSlug,
        onFaqClicked = onFaqClicked,
        onContactUsClicked = onContactUsClicked,
        onAccessibilityClicked = onAccessibilityClicked,
        onAppFeedbackClicked = onAppFeedbackClicked,
    )
}
