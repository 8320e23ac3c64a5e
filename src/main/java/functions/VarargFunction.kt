/*
 * Takes any number of nullable arguments; as a FunctionBase, implementers must also provide arity.
 */
package functions

import common.FunctionDelegate
import kotlin.jvm.internal.FunctionBase

interface VarargFunction<R> : FunctionDelegate<R>, FunctionBase<R> {

    operator fun invoke(vararg parameters: Any?): R
}
