package com.velsarix.android.models

/**
 * The plain map form of a model, as handed to the app and to webview bridges.
 */
typealias SimpleObject = Map<String, Any?>
