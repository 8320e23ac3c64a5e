/*
 * Three-argument function type whose invoke maps P1, P2 and P3 to R.
 */
package functions

import common.FunctionDelegate

interface Function3<P1, P2, P3, R> : FunctionDelegate<R> {

    operator fun invoke(arg1: P1, arg2: P2, arg3: P3): R
}
