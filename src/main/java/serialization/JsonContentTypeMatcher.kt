/*
 * Decides whether a content type counts as JSON for the d_2 interface.
 */
package serialization

import io.ktor.http.c_2
import io.ktor.http.d_2

internal class JsonContentTypeMatcher : d_2 {
    override fun a(contentType: c_2): Boolean {
        // If the g check on c_2.a_2.a.a() passes, true is returned without looking at the string
        // form.
        if (c_2.a_2.a.a().g(contentType)) return true
        val kind = contentType.i().toString()
        // "application/problem+json" matches, while "text/plain+json" fails the prefix check.
        return kind.startsWith(prefix = "application/") && kind.endsWith(suffix = "+json")
    }
}
