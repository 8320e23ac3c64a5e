/*
 * Lists the panel kinds, each paired with a lowercase string value.
 */
package ui.panel

enum class PanelType(val value: String) {

    BANNER(value = "banner"),
    FORM(value = "form"),
    END(value = "end"),
    TOAST(value = "toast")
}
