package com.torneren.android.app.feature_settings.ui
