/*
 * Usage categories, each with a fixed integer code from 0 to 2.
 */
package app.plandetails

enum class UsageCategory(val value: Int) {
    DATA(0),
    LOCAL(1),
    INT(2);

}
