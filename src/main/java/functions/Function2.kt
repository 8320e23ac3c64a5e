/*
 * Two-argument function type mapping P1 and P2 to R through operator invoke.
 */
package functions

import common.FunctionDelegate

interface Function2<P1, P2, R> : FunctionDelegate<R> {

    operator fun invoke(arg1: P1, arg2: P2): R
}
