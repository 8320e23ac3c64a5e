/*
 * Parses a dotted version string into major, minor and patch integers and compares versions by
 * those numbers. Missing or empty parts count as 0, so "2" and "2.0.0" are equal. Any non-numeric
 * part makes construction log an error and throw a VersionedFailure wrapping the cause and the raw
 * string.
 */
package app.model

import com.usabilla.sdk.ubform.Logger
import network.error.WrappedFailure

class AppVersion(private val version: String) {

    private val major: Int
    private val minor: Int
    private val patch: Int

    init {
        try {
            val parts = version.split(".")

            // Support at major, at minor and at patch-level
            major = if (parts[0].isEmpty()) 0 else parts[0].toInt()
            // The size checks keep short strings from indexing past the list, and empty segments
            // become 0, so "1..5" gives 1, 0, 5.
            minor = if (parts.size >= 2) (if (parts[1].isEmpty()) 0 else parts[1].toInt()) else 0
            patch = if (parts.size >= 3) (if (parts[2].isEmpty()) 0 else parts[2].toInt()) else 0

            Logger.logInfo("major version is $major and minor is $minor and patch $patch")
        } catch (e: ArrayIndexOutOfBoundsException) {
            Logger.logError("Invalid App Version $version")
            throw WrappedFailure.VersionedFailure(e, version)
        } catch (e: NumberFormatException) {
            Logger.logError("Invalid App Version $version")
            throw WrappedFailure.VersionedFailure(e, version)
        } catch (e: IndexOutOfBoundsException) {
            Logger.logError("Invalid App Version $version")
            throw WrappedFailure.VersionedFailure(e, version)
        }
    }

    /**
     * Compares major first, then minor, then patch: 2.1.0 against 2.0.9 is newer because minor 1 >
     * 0. Equal versions return false.
     */
    fun isNewerThan(target: AppVersion): Boolean {
        return major > target.major
                || major == target.major && minor > target.minor
                || major == target.major && minor == target.minor && patch > target.patch
    }

    override fun equals(other: Any?): Boolean {

        if (other == null) return false

        // The exact-class check means an instance of any other class is never equal.
        if (other.javaClass != this.javaClass) return false

        val _app = other as AppVersion

        return _app.major == major
                && _app.minor == minor
                && _app.patch == patch
    }

    /**
     * Hashes the same three fields equals uses, so equal versions hash alike; 1.2.3 gives 31 * (31
     * * 1 + 2) + 3 = 1026.
     */
    override fun hashCode(): Int = 31 * (31 * major + minor) + patch

    /**
     * Shows the raw string, so equal versions such as "2" and "2.0.0" print differently.
     */
    override fun toString(): String = "AppVersion(version=$version)"
}
