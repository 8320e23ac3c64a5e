/*
 * A ViewAction that carries no data, emitted by emitEmptyAction.
 */
package ui.viewmodel

import app.home.events.ViewAction

class EmptyViewAction : ViewAction
