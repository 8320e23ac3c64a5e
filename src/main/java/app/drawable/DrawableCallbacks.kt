/*
 * Each notify function ignores both its listener and its drawable and returns Unit. None of them
 * reach the listener's onShown, onHidden or onChanged.
 */
package app.drawable

import android.graphics.drawable.Drawable

import androidx.annotation.MainThread

// No-op default handlers for DrawableListener callbacks.
object DrawableCallbacks {
  @MainThread
  fun notifyShown(listener: DrawableListener, drawable: Drawable) = Unit

  @MainThread
  fun notifyHidden(listener: DrawableListener, drawable: Drawable) = Unit

  @MainThread
  fun notifyChanged(listener: DrawableListener, drawable: Drawable) = Unit
}
