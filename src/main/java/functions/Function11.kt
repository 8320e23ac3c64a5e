/*
 * Eleven-argument function type extending FunctionDelegate of R, called through invoke with
 * arguments P1 to P11 in order.
 */
package functions

import common.FunctionDelegate

interface Function11<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, R> : FunctionDelegate<R> {

    operator fun invoke(arg1: P1, arg2: P2, arg3: P3, arg4: P4, arg5: P5, arg6: P6, arg7: P7, arg8: P8, arg9: P9, arg10: P10, arg11: P11): R
}
