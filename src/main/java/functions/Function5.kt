/*
 * Five-argument function type; instances are called directly, as f(a, b, c, d, e).
 */
package functions

import common.FunctionDelegate

interface Function5<P1, P2, P3, P4, P5, R> : FunctionDelegate<R> {

    operator fun invoke(arg1: P1, arg2: P2, arg3: P3, arg4: P4, arg5: P5): R
}
