package com.velsarix.android.exceptions

/**
 * App messages were requested while there is no subscriber to load them for.
 */
internal class PNSubscriberConflict : Exception("No subscriber available for app messages")
