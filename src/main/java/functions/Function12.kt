/*
 * Has twelve parameter types and a result R, but declares no invoke operator of its own.
 */
package functions

import common.FunctionDelegate

interface Function12<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, R> : FunctionDelegate<R>
