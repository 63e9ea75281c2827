/*
 * Builds an OpenWrapConfig from the app config's prebid node. It returns Either.Left with an
 * IllegalStateException when the app config or its prebid node is null, or when header bidding is
 * not set to the combined OpenWrap mode.
 */
package com.torneren.android.app.videoplayer.openwrap

import com.elnefen.android.hub.Either
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.torneren.android.app.application.appconfig.AppConfigManager
import timber.log.Timber

class GetOpenWrapConfig(
    private val appConfigManager: AppConfigManager
) {

    fun execute(): Either<Throwable, OpenWrapConfig> {
        val appConfig = appConfigManager.appConfig
            ?: return Either.Left(
                IllegalStateException("Could not get OpenWrap request params because appconfig is null!")
            )

        val prebidConfig = appConfig.prebid
            ?: return Either.Left(
                IllegalStateException("Could not get OpenWrap request params because appconfig.prebid node is null!")
            )

        // Only the exact value "openWrapAndAmazon" enables the request; any other value, including
        // null, yields Left.
        if (prebidConfig.ima_header_bidding != "openWrapAndAmazon") {
            return Either.Left(IllegalStateException("OpenWrap prebid is disabled in Magnum."))
        }

        // Missing string fields fall back to empty strings instead of failing, so a Right result
        // can still carry blank IDs.
        val publisherId: String = prebidConfig.openwrap_publisherid ?: ""
        val adUnitId: String = prebidConfig.android_openwrap_adunit_video ?: ""
        val playStoreUrl: String = prebidConfig.core_android_appstoreurl ?: ""
        // A missing or non-numeric profile id, such as "12a", becomes 0.
        val profileId: Int = prebidConfig.openwrap_profileid_video?.toIntOrNull() ?: 0

        // The ad size is fixed at 640 by 480 whatever the config says.
        val adSize: Pair<Int, Int> = 640 to 480

        val openWrapConfig = OpenWrapConfig(
            publisherId = publisherId,
            profileId = profileId,
            adUnitId = adUnitId,
            adSize = adSize,
            playStoreUrl = playStoreUrl
        )


        Timber.tag(LOG_TAG).d("openWrapConfig: $openWrapConfig")

        return Either.Right(openWrapConfig)
    }
}
