package com.sydalor.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The wire keys "dfpParams" and "dfpTestMode" are pinned by SerialName, so renaming the Kotlin
 * properties leaves decoding intact, but changing the annotations breaks existing payloads. The
 * four properties without defaults must be present in the input, while the rest fall back to the
 * values shown. In loadJSFormatString the first %s takes the request url and the second takes
 * loadJSTrackingAttr or an empty string.
 */
@Serializable
data class CoreConfig(
    @SerialName("dfpParams")
    val gamParams: GAMParameters,
    @SerialName("dfpTestMode")
    val gamTestValues: GAMTest,
    val url: UrlConfiguration,

    // TEST AD CONFIGURATION
    val testAds: TestAdConfiguration,

    // ENGAGEMENT
    val timeOnContentActionType: Int = 34,
    val userEngagementActionType: Int = 38,
    val userEngagementTimeDelayMS: Int = 5000,

    // FEATURES
    val enableErrorReporting: Boolean = true,
    val enableOMTracking: Boolean = true,
    val enableOMTesting: Boolean = false,
    val omServiceUrl: String = "https://s3-us-west-2.amazonaws.com/adserver-sdk/omsdk-v1.js",
    val omVerificationUrl: String = "https://s3-us-west-2.amazonaws.com/adserver-sdk/omid-validation-verification-script-v1-jad.js",
    val enableVAST: Boolean = true,

    //Used to create a javascript string that adds a script resource which
    //loads in the ad library.  Two substitutable string args are required.
    //The first is the request url and the second is for the
    //optional tracking attribute.
    val loadJSFormatString: String = "javascript:(function() { " +
            "var parent = document.getElementsByTagName('head').item(0); " +
            "var script = document.createElement('script'); " +
            "script.type = 'text/javascript'; " +
            "script.src = 'https://s.adserver.example/serve/load.js'; " +
            "script.setAttribute('ntv-request-url','%s'); " +
            "%s " +
            "script.async = true; " +
            "parent.appendChild(script) })()",
    //optional tracking attribute for the load.js script tag.
    val loadJSTrackingAttr: String = "script.setAttribute('data-ntv-sdk','true');",

    //generic configs
    val dateFormat: String = "yyyy-MM-dd hh:mm:ss",
    val imageUrlBase: String = "//images.adserver.example/image/upload/",
    val rtbImageUrlBase: String = "//images.adserver.example/image/fetch/",
    val adCacheLimit: Int = 2,
    val adCacheTimeout: Long = 3_600_000, // 1 hour in milliseconds
    val isiMinWidth: Int = 150,
    val isiHeight: Int = 55,
) {
    // This empty companion lets extension functions be declared as CoreConfig.name() calls.
    companion object
}
