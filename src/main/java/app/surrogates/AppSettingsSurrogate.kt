/*
 * Describes an app's settings for serialization: required URLs, categories and integer flags, plus
 * GDPR, TCF and GPP consent blocks that default to empty instances and optional device, version
 * and connection fields.
 */
package app.surrogates

import kotlinx.serialization.Serializable

@Serializable
data class AppSettingsSurrogate(
    val domainURL: String,
    val storeURL: String,
    val appCategories: List<String>,
    val appPrivacyPolicy: Int,
    val appIsPaid: Int,
    val appPageURL: String,
    val useContentOnlyDomain: Boolean? = null,
    val usPrivacyString: String? = null,
    val cmp: GDPRInfo = GDPRInfo(),
    val tcf: TCFInfo = TCFInfo(),
    val gpp: GppInfo = GppInfo(),
    val deviceID: String? = null,
    val bundleID: String? = null,
    val appVersion: String? = null,
    val sdkVersion: String? = null,
    val reactNativeSdkVersion: String? = null,
    val flutterSdkVersion: String? = null,
    val connectionType: Int? = null
) {
    /**
     * An empty companion object lets other code attach extension members to the type.
     */
    companion object
}
