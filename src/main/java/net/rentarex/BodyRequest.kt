/*
 * Request settings that always carry a ready-built request body.
 */
package net.rentarex

import okhttp3.RequestBody

interface BodyRequest : RequestConfig {
    val body: RequestBody
}
