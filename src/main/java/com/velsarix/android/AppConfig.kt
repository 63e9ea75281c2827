package com.velsarix.android

import android.app.Application

/**
 * What the app passes to setConfiguration: its key and its Application.
 */
internal data class AppConfig(val appKey: String, val application: Application)
