/*
 * Declares a separate component class whose behavior comes entirely from NotificationOpenActivity.
 */
package com.velsarix.android

internal class PNNotificationOpenedReceiver : NotificationOpenActivity()
