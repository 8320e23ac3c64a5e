/*
 * Settings needed to create a session manager; SendbirdAuth caches managers by appId and uses
 * provider to build them.
 */
package com.sendbird.android.auth

import android.content.Context
import meta.SdkInfo

data class SendbirdAuthInitParams(
    val context: Context,
    val appId: String,
    val appVersion: String?,
    val useLocalCache: Boolean,
    val useDnsFallback: Boolean,
    val mainSdkInfo: SdkInfo,
    val provider: AuthManagerFactory
)
