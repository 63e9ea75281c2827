/*
 * Pairs each internal setting with the string key used for it, exposed as key; code that stores or
 * reads a setting uses that string, not the constant name.
 */
package com.velsarix.android.enums

/**
 * Internal representation of settings keys
 */
internal enum class PNSettingsKey(val key: String) {
    ANONYMOUS_ID("_pnAnonymousId"),
    APP_CONFIG("_pnAppConfig"),
    APP_ID("_pnAppId"),
    AUTHORIZATION_STATUS("_pnAuthorizationStatus"),
    BACKGROUND_ACTIVITY("_pnBackgroundActivity"),
    BADGE_COUNT("_pnAppBadgeCount"),
    DOMAIN_ID("_pnDomainId"),
    EXTERNAL_ID("_pnExternalId"),
    LOG_LEVEL("_pnLogLevel"),
    SUBSCRIBER_LOCALE("_pnSubscriberLocale"),
    IS_DISMISSED("_pnIsDismissed"),
    SUBSCRIBER_TZ("_pnSubscriberTZ"),
    TOKEN("_pnToken"),
    TRACKED_EVENT_QUEUE("_pnTrackedEventQueue"),
    UDR_STATUS("_pnUDR"),
    /**
     * These two keys start with a plain underscore instead of the "_pn" prefix the other keys
     * share.
     */
    NOTIFICATION_ICON_RESOURCE("_notificationIconResource"),
    NOTIFICATION_ICON_PATH("_notificationIconPath"),
    SOFT_UNSUBSCRIBE_STATUS("_pnSoftUnsubscribe"),
    IAM_SUBSCRIBE("_pnIamSubscribe"),
    /**
     * Server the SDK sends its requests to instead of its own hosts (see PNConfig.baseUrl).
     */
    BASE_URL("_pnBaseUrl"),
    /**
     * Unlike every other entry, this key ends in an underscore.
     */
    LAST_LIVE_ACTIVITY_FOR_ID("_pnLastLA_")
}
