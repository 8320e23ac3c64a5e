/*
 * Lists the prompt kinds, each paired with a lowercase string label.
 */
package ui2

enum class PromptType(val label: String) {
    BANNER("banner"),
    FORM("form"),
    END("end"),
    TOAST("toast")
}
