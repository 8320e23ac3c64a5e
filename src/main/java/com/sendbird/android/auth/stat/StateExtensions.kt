/*
 * Helpers that name a ConnectionState by the simple name of its runtime class and log that name on
 * a state change.
 */
package com.sendbird.android.auth.stat

import logging2.Logger

internal fun ConnectionState.getStateName() = this::class.java.simpleName

internal fun ConnectionState.logStateChanged(webSocketStatCollector: WebSocketStatCollector) {
    Logger.debug("${this.getStateName()} onStateChanged()")
}
