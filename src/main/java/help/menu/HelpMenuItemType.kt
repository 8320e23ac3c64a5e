/*
 * Gives each help menu entry a fixed integer id, 0 to 3, which the menu uses to match clicks.
 */
package help.menu

@Suppress("UndocumentedPublicProperty")
enum class HelpMenuItemType(val id: Int) {
    FAQ(id = 0),
    CONTACT_US(id = 1),
    ACCESSIBILITY(id = 2),
    APP_FEEDBACK(id = 3)
}
