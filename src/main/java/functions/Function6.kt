/*
 * Six-argument function type whose invoke operator turns P1 to P6 into R.
 */
package functions

import common.FunctionDelegate

interface Function6<P1, P2, P3, P4, P5, P6, R> : FunctionDelegate<R> {

    operator fun invoke(arg1: P1, arg2: P2, arg3: P3, arg4: P4, arg5: P5, arg6: P6): R
}
