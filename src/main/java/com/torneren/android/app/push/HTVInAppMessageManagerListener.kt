/*
 * Hooks into Braze in-app messages to log each display stage, pass the message text to the
 * Firebase user-properties coordinator when a message closes or is dismissed, and open deep-link
 * buttons through the notification router. The listener is its own coroutine scope on the
 * background dispatcher, so coordinator calls run off the caller's thread. The button handler is
 * the only callback here that can return true and take over a click.
 */
package com.torneren.android.app.push

import android.content.Intent
import android.net.Uri
import android.view.View
import com.braze.enums.inappmessage.ClickAction
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.MessageButton
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.InAppMessageOperation
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesCoordinator
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.notification_router.NotificationRouterActivity
import com.torneren.android.app.support.events.IForeground
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.DeeplinkSolver
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

class HTVInAppMessageManagerListener(
       val deeplinkSolver: DeeplinkSolver,
       val firebaseUserPropertiesCoordinator: FirebaseUserPropertiesCoordinator,
       val foreground: IForeground,
       dispatchers: CoroutineDispatcherProvider,
) : IInAppMessageManagerListener, CoroutineScope {
       /**
        * The SupervisorJob keeps one failed coordinator launch from cancelling the scope, so later
        * launches still run.
        */
       private val supervisedBgContext = SupervisorJob() + dispatchers.bg

       override val coroutineContext: CoroutineContext
              get() = supervisedBgContext

       override fun afterInAppMessageViewClosed(inAppMessage: IInAppMessage) {
              Timber.tag(LOG_TAG).i("afterInAppMessageViewClosed")

              // The text is read before launching, so the coroutine captures only this value and
              // not the message object.
              val message = inAppMessage.message
              launch {
                     // Both afterInAppMessageViewClosed and onInAppMessageDismissed send the text
                     // to this same coordinator method.
                     firebaseUserPropertiesCoordinator.handleInAppMessageDismissed(message)
              }
       }

       override fun afterInAppMessageViewOpened(inAppMessageView: View, inAppMessage: IInAppMessage) {
              Timber.tag(LOG_TAG).i("afterInAppMessageViewOpened")
       }

       override fun beforeInAppMessageDisplayed(inAppMessage: IInAppMessage): InAppMessageOperation {
              Timber.tag(LOG_TAG).i("beforeInAppMessageDisplayed")
              return InAppMessageOperation.DISPLAY_NOW
       }

       override fun beforeInAppMessageViewClosed(inAppMessageView: View, inAppMessage: IInAppMessage) {
              Timber.tag(LOG_TAG).i("beforeInAppMessageViewClosed")
       }

       override fun beforeInAppMessageViewOpened(inAppMessageView: View, inAppMessage: IInAppMessage) {
              Timber.tag(LOG_TAG).i("beforeInAppMessageViewOpened")
       }

       override fun onInAppMessageButtonClicked(inAppMessage: IInAppMessage, button: MessageButton): Boolean {
              Timber.tag(LOG_TAG).i("onInAppMessageButtonClicked")
              val uri: Uri? = button.uri
              // All three must hold: a non-null URI, the URI click action, and a link the solver
              // accepts as a deep link. Otherwise the method returns false and leaves the click to
              // Braze.
              if (uri != null && button.clickAction == ClickAction.URI && deeplinkSolver.isDeeplink(uri)) {
                     val activeActivity: HTVActivity? = foreground.activeActivity
                     // If the app is in the background or no activity is tracked, a valid deep
                     // link still falls through to false.
                     if (foreground.isForeground() && activeActivity != null) {
                            // route the deep link through the notification router
                            val intent = Intent(activeActivity, NotificationRouterActivity::class.java)
                            intent.data = uri
                            activeActivity.startActivity(intent)

                            // Disabling the exit animation before hiding makes the message
                            // disappear at once while the router activity starts.
                            inAppMessage.animateOut = false

                            // close the in-app message that is currently shown
                            BrazeInAppMessageManager
                                  .getInstance()
                                  .hideCurrentlyDisplayingInAppMessage(false)

                            // True tells Braze the click was handled here, after the router was
                            // started and the message hidden.
                            return true
                     }
              }
              return false
       }

       override fun onInAppMessageClicked(inAppMessage: IInAppMessage): Boolean {
              Timber.tag(LOG_TAG).i("onInAppMessageClicked")
              return false
       }

       override fun onInAppMessageDismissed(inAppMessage: IInAppMessage) {
              Timber.tag(LOG_TAG).i("onInAppMessageDismissed")

              val message = inAppMessage.message
              launch {
                     firebaseUserPropertiesCoordinator.handleInAppMessageDismissed(message)
              }
       }
}
