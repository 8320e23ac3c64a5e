/*
 * Function object that takes no arguments and always returns zero when invoked.
 */
package com.sendbird.calls

internal object DirectCallImplActiveCallCount1 : Function0<Int> {
    override fun invoke(): Int = 0
}
