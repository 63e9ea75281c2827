/*
 * String constants for the author details feature: social platform keys, empty text fallbacks, the
 * author picture description prefix, and messages for missing author info.
 */
package com.torneren.android.feature_author_details.utils

object AuthorDetailsConstants {
    const val PLATFORM_FACEBOOK = "facebook"
    const val PLATFORM_TWITTER = "twitter"
    const val PLATFORM_EMAIL = "email"

    const val EMPTY_STRING = ""
    const val EMPTY_TITLE = ""
    const val AUTHOR_IMAGE_CONTENT_DESCRIPTION_PREFIX = "Picture of "

    const val DEBUG_NO_AUTHOR_INFO = "No author info was passed."
    const val DEBUG_NO_UUID_PARTIAL_INFO = "Cannot fetch author details without a uuid. Showing partial info."
}
