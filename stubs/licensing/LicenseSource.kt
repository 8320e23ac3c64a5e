// Stand-in for the face-liveness SDK's LicenseSource (absent from the tree): where the license is read from, a
// raw resource or a file.
package licensing

sealed class LicenseSource {
    class RawSource(val resId: Int) : LicenseSource()
    class FileSource(val path: String) : LicenseSource()
}
