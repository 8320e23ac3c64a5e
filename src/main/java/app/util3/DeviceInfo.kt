/*
 * Collects device and build properties into request payloads for license activation and for
 * uploads. Both builders include a device UID that is kept in AppPreferences. The first call
 * stores a random UUID, and later calls read that stored value back, so the UID stays stable for
 * as long as those preferences survive.
 */
package app.util3

import android.os.Build
import api.licensing.LicenseActivationRequest
import api.licensing.UploadPayload
import app.async.SdkEntry
import java.util.UUID

internal object DeviceInfo {

    fun buildClientInfo(
        digest: String,
        key: String,
        salt: String
    ): LicenseActivationRequest {
        // An empty or "unknown" brand falls back to the manufacturer. For example, brand "unknown"
        // with manufacturer "Acme" and model "X1" gives the device name "Acme X1".
        val brand = getBrand().takeUnless { it.isEmpty() || it == "unknown" } ?: getManufacturer()
        // An empty model string becomes "unknown".
        val model = getModel().takeUnless { it.isEmpty() } ?: "unknown"

        return LicenseActivationRequest(
            platform = "android",
            a2sDigest = android.os.Build.VERSION.RELEASE,
            hwIdentifiers = "${getDeviceUid() + getDeviceUid()}",
            customerDeviceName = "$brand $model",
            customerDeviceId = getDeviceUid(),
            infoDigest = digest,
            infoKey = key,
            infoSalt = salt,
            sdkVersion = "8.7.4",
            packageId = getPackageName2().take(256),
            platformIndex = "android",
        )
    }

    fun getPackageName2(): String = SdkEntry.requireContext.packageName

    fun getManufacturer(): String {
        return Build.MANUFACTURER ?: ""
    }

    fun getModel(): String {
        return Build.MODEL ?: ""
    }

    fun getBrand(): String {
        return Build.BRAND ?: ""
    }

    fun getDisplay(): String {
        return Build.DISPLAY
    }

    /**
     * Reads the stored UID or else generates a new random UUID, then writes the result back on
     * every call, including when it was only read.
     */
    fun getDeviceUid(): String {
        return (AppPreferences.getString2("com.calnevia.live.KEY_DEVICE_UID")
            ?: UUID.randomUUID().toString())
                .also { AppPreferences.putValues("com.calnevia.live.KEY_DEVICE_UID" to it) }
    }

    fun buildDeviceDetails(): UploadPayload.MetaData.PhoneInfo =
        UploadPayload.MetaData.PhoneInfo(
            Build.MANUFACTURER.orEmpty(),
            Build.DEVICE.orEmpty(),
            Build.MODEL.orEmpty(),
            getDisplay(),
            "8.7.4",
            Build.VERSION.SDK_INT.toString(),
            getDeviceUid()
        )

    /**
     * The background flag is sent as the string "true" or "false", next to the device details and
     * the SDK version.
     */
    fun buildRequest(inBackground: Boolean): UploadPayload {
        val metaData = UploadPayload.MetaData(
            buildDeviceDetails(),
            null,
            isInBackground = inBackground.toString(),
            sdkVersion = SdkEntry.getSdkVersion(),
        )
        return UploadPayload(metaData = metaData)
    }
}
