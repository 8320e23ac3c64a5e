/*
 * Accepts zip entries whose names end in lowercase json, so "rules.json" passes but "x.JSON"
 * fails.
 */
package podium2

import java.util.zip.ZipEntry

object JsonEntryFilter : Function1<ZipEntry, Boolean> {
    override fun invoke(arg1: ZipEntry): Boolean {
        return arg1.name.endsWith("json")
    }
}
