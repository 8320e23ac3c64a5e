/*
 * Picasso load callback whose success and error handlers are both empty, so the exception passed
 * to onError is discarded.
 */
package com.dalnevan.uae.ui.chat

import com.squareup.picasso.Callback

class PicassoCallback : Callback {
    override fun onSuccess() {}
    override fun onError(e: Exception) {}
}
