package com.quadator.connatixplayersdk.external.models

import app.surrogates.AppSettingsSerializer
import app.surrogates.GDPRInfo
import app.surrogates.GppInfo
import app.surrogates.TCFInfo
import kotlinx.serialization.Serializable

/**
 * App Settings.
 *
 * Represents configuration settings for an application, including domain URLs, store information,
 * categories, and various flags.
 */
@Serializable(with = AppSettingsSerializer::class)
data class AppSettings(
    /** The base URL of the application's domain */
    val domainURL: String,

    /** The URL to the app's store page */
    val storeURL: String,

    /** List of the app's categories */
    val appCategories: List<String>,

    /** Flag indicating if the app has a published privacy policy */
    val hasPrivacyPolicy: Boolean,

    /** Flag indicating if the app is paid */
    val isPaid: Boolean,

    /** The URL of the app's page */
    val appPageURL: String,

    /** Flag indicating whether to use the content-only domain for the app */
    val useContentOnlyDomain: Boolean? = null,

    ) {
    /**
     * Body properties are outside the primary constructor, so data-class equals, hashCode,
     * toString and copy ignore them, and a copy starts with these reset to their defaults.
     */
    internal var appVersion: String? = null
    internal var bundleID: String? = null
    internal var connectionType: ConnectionType? = null
    internal var deviceID: String? = null
    internal var reactNativeSdkVersion: String? = null
    internal var flutterSdkVersion: String? = null
    internal var sdkVersion: String? = null
    internal var usPrivacyString: String? = null
    /**
     * The consent holders start as empty default instances rather than null, so callers can read
     * them without a null check.
     */
    internal var cmp = GDPRInfo()
    internal var tcf = TCFInfo()
    internal var gpp = GppInfo()

}
