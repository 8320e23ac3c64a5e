/*
 * Fixed integer codes that identify help menu entries as context-menu item ids.
 */
package app.help.menu

enum class HelpMenuItem(val code: Int) {
    FAQ(0),
    CONTACT_US(1),
    ACCESSIBILITY(2),
    APP_FEEDBACK(3)
}
