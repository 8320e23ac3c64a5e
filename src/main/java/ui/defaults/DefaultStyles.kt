/*
 * Holds two shared Style instances built with default arguments.
 */
package ui.defaults

import style.Style

object DefaultStyles {

    val primaryStyle = Style()

    val secondaryStyle = Style()

}
