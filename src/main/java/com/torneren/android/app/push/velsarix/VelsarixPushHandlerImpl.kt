/*
 * Decides whether a Firebase message is a Velsarix push by looking for landing_url inside the JSON
 * string stored under pn_data. If one is found, the whole RemoteMessage is passed to PushSDK for
 * display. process returns true only on that path; empty data, missing pn_data, invalid JSON, a
 * missing or empty URL, or any exception all yield false.
 */
package com.torneren.android.app.push.velsarix

import com.google.firebase.messaging.RemoteMessage
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG as lOG_TAG
import com.torneren.android.app.utils.notification.INotificationCreator
import com.velsarix.android.PushSDK
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Forwards a message to the Velsarix SDK only when its payload carries a usable landing URL.
 */
class VelsarixPushHandlerImpl(private val notificationCreator: INotificationCreator) : VelsarixPushHandler {

    override fun process(remoteMessage: RemoteMessage): Boolean {
        try {
            val data: Map<String, String> = remoteMessage.data
            if (data.isNotEmpty()) {
                // Declared as var because it is assigned inside the let lambda below; it stays
                // null unless pn_data parses and holds the key.
                var landingUrl: String? = null
                data["pn_data"]?.let { pnData ->
                    try {
                        val jsonObject = JSONObject(pnData)
                        // getString throws JSONException when landing_url is absent; that is
                        // caught below and leaves landingUrl null.
                        landingUrl = jsonObject.getString("landing_url")
                    } catch (e: JSONException) {
                        Timber.tag(lOG_TAG).w(e, "Velsarix pn_data payload is not valid JSON")
                    }
                }

                if (!landingUrl.isNullOrEmpty()) {
                    Timber.tag(lOG_TAG).d("VelsarixPushHandler push notification with landingUrl: $landingUrl")
                    // Display is delegated to the Velsarix SDK; notificationCreator is not used on
                    // this path.
                    PushSDK.handleOnMessageReceived(remoteMessage)

                    return true
                } else {
                    Timber.tag(lOG_TAG).w("VelsarixPushHandler landingUrl is null")
                }

            }
        } catch (e: Exception) {
            Timber.tag(lOG_TAG).w("VelsarixPushHandler process exception: ${e.message}")
            return false
        }
        return false
    }
}
