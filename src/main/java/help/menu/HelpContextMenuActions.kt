/*
 * Holds the FAQ slug and the four callbacks that HelpContextMenu calls when its entries are
 * tapped.
 */
package help.menu

data class HelpContextMenuActions(
    val faqSlug: String,
    val onFaqClicked: (String) -> Unit,
    val onContactUsClicked: () -> Unit,
    val onAccessibilityClicked: () -> Unit,
    val onAppFeedbackClicked: () -> Unit,
)
