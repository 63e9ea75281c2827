package com.torneren.android.feature_df_onboarding.ui

/**
 * Value is in milliseconds, so 1_000L is one second.
 */
private const val SCROLL_TO_END_DELAY = 1_000L
