/*
 * Fragment update callback that does nothing, for hosts needing no per-update setup.
 */
package app.cardactions

import androidx.fragment.app.Fragment

val NoopFragmentInit: (Fragment) -> Unit = {}
