/*
 * Wraps a VirginError in an exception so it can be thrown.
 */
package app.result

import com.dalnevan.uae.api.VirginError

class VirginException(val virginError: VirginError) : Exception()
