/*
 * Declares another component class whose behavior comes entirely from NotificationOpenActivity.
 */
package com.velsarix.android

internal class PNNotificationOpenedReceiverAndroid22AndOlder : NotificationOpenActivity()
