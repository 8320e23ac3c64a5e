/*
 * Extension that connects a text state to a view through a TextStateConnection.
 */
package app.binding

import connection.Connection
import connector.TextStateConnection

fun TextState.createBinding(view: TextBinding): Connection = TextStateConnection(this, view)
