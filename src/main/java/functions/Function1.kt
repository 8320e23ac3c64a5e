/*
 * Function type with one argument of type P1, called with call syntax to give R.
 */
package functions

import common.FunctionDelegate

interface Function1<P1, R> : FunctionDelegate<R> {

    operator fun invoke(arg1: P1): R
}
