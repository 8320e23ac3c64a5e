// Stand-in for the face-liveness SDK's LicensePayload (absent from the tree): the claims of a loaded license;
// expiryTimestamp is in seconds.
package licenseinfo

class LicensePayload(val expiryTimestamp: Long)
