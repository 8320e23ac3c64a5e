/*
 * Holds a composable lambda as a value; Content emits it when called.
 */
package app.solrivex

import androidx.compose.runtime.Composable

class ComposableWrapper(private val content: @Composable () -> Unit) {

    @Composable
    fun Content() {
        content()
    }
}
