/*
 * Sorts LicenseSource.Active values after all others, because compareValues ranks false before
 * true.
 */
package app.license

import app.source.LicenseSource

class ActiveFirstComparator<T> : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return compareValues(o1 is LicenseSource.Active, o2 is LicenseSource.Active)
    }
}
