package extensions

import androidx.lifecycle.LifecycleOwner

/**
 * Releases this owner's click bindings. [bindClicks] sets plain listeners that go away with their
 * views, so no binding is held here to release.
 */
fun LifecycleOwner.unbindClicks() {}
