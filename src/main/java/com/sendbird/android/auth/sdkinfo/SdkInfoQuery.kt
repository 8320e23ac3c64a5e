/*
 * Builds the SDK-info query string. It lists the main SDK, the OS platform and version, the
 * comma-joined extension SDK infos, the auth SDK, and then every extraParams entry in insertion
 * order, joined as key=value pairs with '&'. The extension_sdk_info pair is left out entirely
 * while extensionSdkInfos is empty.
 */
package com.sendbird.android.auth.sdkinfo

import com.sendbird.android.auth.SendbirdAuth
import meta.Platform
import meta.Product
import meta.SdkInfo

internal class SdkInfoQuery(
    val mainSdkInfo: SdkInfo
) {
    private val osPlatform = "android"
    private val authSdkInfo = SdkInfo(Product.AUTH, Platform.ANDROID, SendbirdAuth.sdkVersion)
    val extensionSdkInfos = mutableMapOf<Product, SdkInfo>()

    val extraParams = mutableMapOf<String, String>()

    fun toQueryString() = buildList {
        add("main_sdk_info" to mainSdkInfo.toString())
        add("device_os_platform" to osPlatform)
        add("os_version" to SendbirdAuth.platformVersion)

        if (extensionSdkInfos.isNotEmpty()) {
            add("extension_sdk_info" to extensionSdkInfos.values.joinToString(",") { it.toString() })
        }

        add("auth_sdk_info" to authSdkInfo.toString())

        addAll(extraParams.toList())
    }.joinToString("&") { "${it.first}=${it.second}" }
}
