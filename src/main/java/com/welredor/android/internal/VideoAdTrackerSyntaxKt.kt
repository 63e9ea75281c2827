/*
 * Event names that VideoAdTracker hands to AdTrackerImpl and uses in its logs.
 */
package com.welredor.android.internal

const val VIDEO_AD_VIEW = "VideoAdView"
const val VIDEO_AD_CLICKED = "VideoAdClicked"
const val VIDEO_AD_ENGAGEMENT = "VideoAdEngagement"
const val VIDEO_AD_COMPLETION = "VideoAdCompletion"
