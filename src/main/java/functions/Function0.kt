/*
 * Function type that takes no arguments and returns R through an invoke operator.
 */
package functions

import common.FunctionDelegate

interface Function0<R> : FunctionDelegate<R> {

    operator fun invoke(): R
}
