/*
 * Holds file-level constants for chat text pacing and the welcome event name.
 */
@file:JvmName("ChatManagerKt")

package com.torneren.android.feature_df_onboarding.presentation

private const val CHARACTERS_PER_SECOND = 52
/**
 * Integer division: 1000 / 52 gives 19 ms, not 19.23.
 */
private const val MILLISECONDS_PER_CHARACTER = 1000L / CHARACTERS_PER_SECOND

const val WELCOME_EVENT = "HTV_WELCOME"
