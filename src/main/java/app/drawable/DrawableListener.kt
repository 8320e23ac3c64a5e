/*
 * Callbacks for a drawable being shown, hidden or changed, each annotated for the main thread.
 */
package app.drawable

import android.graphics.drawable.Drawable

import androidx.annotation.MainThread

interface DrawableListener {
    @MainThread
    fun onShown(drawable: Drawable)

    @MainThread
    fun onHidden(drawable: Drawable)

    @MainThread
    fun onChanged(drawable: Drawable)
}
