package com.torneren.android.app.feature_settings.ui.push

// permissions
const val KeySixGrandFinale = 403020
