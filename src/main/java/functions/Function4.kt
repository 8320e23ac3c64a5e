/*
 * Four-argument function type whose invoke operator maps P1 through P4 to R.
 */
package functions

import common.FunctionDelegate

interface Function4<P1, P2, P3, P4, R> : FunctionDelegate<R> {

    operator fun invoke(arg1: P1, arg2: P2, arg3: P3, arg4: P4): R
}
