/*
 * Nine-argument function type; implementers supply an invoke that returns R for arguments P1
 * through P9.
 */
package functions

import common.FunctionDelegate

interface Function9<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> : FunctionDelegate<R> {

    operator fun invoke(arg1: P1, arg2: P2, arg3: P3, arg4: P4, arg5: P5, arg6: P6, arg7: P7, arg8: P8, arg9: P9): R
}
