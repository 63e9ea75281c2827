@file:JvmName("FirebaseAnalyticsManagerKt")

package com.torneren.android.app.ads_analytics.firebase

/*
Analytics messages should be set with a timezone of UTC using standard TZDatabase format.
Analytics messages should be send with seconds. Milliseconds will be removed.
 */
const val DATE_TIMEZONE = "UTC"
/**
 * Quoted 'T' is a literal separator; no zone suffix is written, so readers must assume
 * DATE_TIMEZONE.
 */
const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
