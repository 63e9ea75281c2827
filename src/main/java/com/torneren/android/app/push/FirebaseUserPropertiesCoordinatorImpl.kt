package com.torneren.android.app.push

import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesCoordinator
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesManager
import com.torneren.android.app.utils.ContentMetaUtils
import com.torneren.android.app.utils.IamMetaTagParser
import com.torneren.android.app.utils.preferences.FirebaseUserPropertiesPreferences
import timber.log.Timber

/**
 * Implementation of FirebaseUserPropertiesCoordinator.
 *
 * Contains the business logic for persisting user properties to Firebase Analytics.
 */
class FirebaseUserPropertiesCoordinatorImpl(
    private val preferences: FirebaseUserPropertiesPreferences,
    private val firebaseManager: FirebaseUserPropertiesManager,
) : FirebaseUserPropertiesCoordinator {
    /**
     * Handle the first solicit selection from IAM HTML.
     */
    private fun handleFirstSolicit(solicitType: String) {
        Timber.tag(LOG_TAG).d("Handling first solicit: $solicitType")

        // Check if there's already a non-"none" value
        val currentValue = preferences.onboardingSolicitType
        // A stored "none" counts as unset, so the startup default never blocks a real solicit
        // type; only a real value, once flagged, is final.
        if (preferences.hasSetOnboardingSolicit && currentValue != "none") {
            Timber.tag(LOG_TAG).d(
                "onboarding_solicit_type already set to real value (${currentValue}), skipping",
            )
            return
        }

        // Firebase is written before the preferences, so if this call throws, nothing is persisted
        // and a later solicit can still retry.
        firebaseManager.setOnboardingSolicitType(solicitType)
        preferences.onboardingSolicitType = solicitType
        preferences.hasSetOnboardingSolicit = true
        Timber.tag(LOG_TAG).d("Set onboarding_solicit_type = $solicitType")
    }

    /**
     * Record first content type (only once the welcome gate has been shown).
     */
    private fun recordFirstContentType(contentType: String) {
        try {
            // Check if welcome gate IAM has been shown
            if (!preferences.hasShownWelcomeGate) {
                Timber.tag(LOG_TAG).d(
                    "Welcome gate not shown yet, skipping first_content_type",
                )
                return
            }

            // Check if already set
            if (preferences.hasSetFirstContentType) {
                Timber.tag(LOG_TAG).d("first_content_type already set, skipping")
                return
            }

            // Values are stored lowercased, so "article_Weather" and "article_weather" end up as
            // the same property value.
            val lowercaseType = contentType.lowercase()

            Timber.tag(LOG_TAG).d(
                "Setting first_content_type = $lowercaseType",
            )

            firebaseManager.setFirstContentType(lowercaseType)
            preferences.firstContentType = lowercaseType
            // The flag is set last, so a failure in either earlier write leaves it false and the
            // next click tries again.
            preferences.hasSetFirstContentType = true
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).e(e, "Error setting first_content_type")
        }
    }

    /**
     * Handle IAM dismissed event - check for welcome gate and/or solicit type.
     */
    override suspend fun handleInAppMessageDismissed(html: String?) {
        try {
            Timber.tag(LOG_TAG).d("Processing IAM")

            val iamData = IamMetaTagParser.parse(html)
            if (iamData == null) {
                Timber.tag(LOG_TAG).w(null as Throwable?, "Failed to parse IAM HTML")
                return
            }

            Timber.tag(LOG_TAG).d(
                "Parsed IAM - welcomeGate=${iamData.isWelcomeGate}, solicitType=${iamData.solicitType}",
            )

            // Check for welcome gate
            if (iamData.isWelcomeGate) {
                Timber.tag(LOG_TAG).d("Welcome gate detected")
                // The gate flag is set before the solicit is handled, so one message can both open
                // first-content tracking and set the solicit type.
                preferences.hasShownWelcomeGate = true
            }

            // Handle solicit type from the parsed data
            iamData.solicitType?.let { solicitType ->
                handleFirstSolicit(solicitType)
            } ?: run {
                Timber.tag(LOG_TAG).d("No solicit type found in IAM")
            }
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).e(e, "Error handling IAM")
        }
    }

    /**
     * Initialize all properties at startup if not already set.
     */
    override suspend fun initializeAtStartup() {
        try {
            // Initialize onboarding_solicit_type to "none" if not set
            if (!preferences.hasSetOnboardingSolicit &&
                preferences.onboardingSolicitType == null
            ) {
                Timber.tag(LOG_TAG).d("Setting default onboarding_solicit_type = none")
                // "none" marks "no solicit yet", and handleFirstSolicit may overwrite it later.
                firebaseManager.setOnboardingSolicitType("none")
                preferences.onboardingSolicitType = "none"
                preferences.hasSetOnboardingSolicit = true
            } else {
                Timber.tag(LOG_TAG).d("onboarding_solicit_type already set, skipping default")
            }
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).e(e, "Error in initializeAtStartup")
        }
    }

    /**
     * Track first content type from article click.
     */
    override fun trackFirstContentArticle(
        meta: Meta?,
        coid: Int,
    ) {
        val category =
            if (meta != null) {
                val extractedCategory = with(ContentMetaUtils) { meta.extractCategory() }
                extractedCategory
            } else {
                null
            }

        if (category != null) {
            // With category "weather" this records "article_weather"; when there is no category,
            // nothing is recorded and a later click can still set the value.
            recordFirstContentType("article_$category")
        } else {
            Timber.tag(LOG_TAG).d("Cannot track article - no category found for coid=$coid")
        }
    }

    /**
     * Track first content type from current conditions click.
     */
    override fun trackFirstContentCurrentConditions() {
        recordFirstContentType("current_conditions")
    }

    /**
     * Track first content type from forecast video click.
     */
    override fun trackFirstContentForecastVideo() {
        recordFirstContentType("forecast_video")
    }

    /**
     * Track first content type from live news click.
     */
    override fun trackFirstContentLiveNews() {
        recordFirstContentType("live_news")
    }

    /**
     * Track first content type from radar click.
     */
    override fun trackFirstContentRadar() {
        recordFirstContentType("radar")
    }

    /**
     * Track first content type from traffic click.
     */
    override fun trackFirstContentTraffic() {
        recordFirstContentType("traffic")
    }

    /**
     * Track first content type from VOD news click.
     */
    override fun trackFirstContentVodNews() {
        recordFirstContentType("vod_news")
    }

    /**
     * Update enabled push/location properties synchronously (y/n format).
     */
    override fun updatePermissionProperties(
        hasPush: Boolean,
        hasLoc: Boolean,
    ) {
        // Firebase gets "y" or "n" rather than a boolean, so true, false becomes push "y", loc
        // "n".
        val pushValue = if (hasPush) "y" else "n"
        val locValue = if (hasLoc) "y" else "n"

        try {
            Timber.tag(LOG_TAG).d("Updating permission properties - push=$pushValue, loc=$locValue")
            // These are sent on every call without comparing to a stored value, so repeat calls
            // just rewrite the same value.
            firebaseManager.setEnabledPush(pushValue)
            firebaseManager.setEnabledLoc(locValue)
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).e(e, "Error updating permission properties")
        }
    }

    /**
     * Update shared_email property synchronously (y/n format).
     */
    override fun updateSharedEmail(hasEmail: Boolean) {
        try {
            val value = if (hasEmail) "y" else "n"
            Timber.tag(LOG_TAG).d("Updating shared_email = $value")
            firebaseManager.setSharedEmail(value)
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).e(e, "Error updating shared email")
        }
    }
}
