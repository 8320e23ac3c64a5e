/*
 * Lists the three kinds of button a group card can show.
 */
package app.home.domain

enum class GroupButtonType {
    MANAGE_GROUP,
    MANAGE_OWNER_GROUP,
    CREATE
}
