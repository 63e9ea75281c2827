/*
 * Shows the Play Store in-app review prompt when a feed or article-detail activity resumes, at
 * most once per foreground session, and only while a preference allows it. startMonitoring
 * registers this object for activity lifecycle callbacks and collects foreground events, which set
 * checkPending back to true. onActivityResumed clears the flag, asks the injected manager factory
 * for a review flow, and launches that flow on the resumed activity once the request succeeds.
 * Request failures and the flow's completion are logged. The companion builds either a real
 * instance or one backed by FakeReviewManager.
 */
package com.torneren.android.app.utils

import android.app.Activity
import android.app.Application
import com.torneren.android.app.feed.BaseFeedActivity
import com.torneren.android.app.support.events.IForeground
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.preferences.PermissionsPreferences
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import kotlin.coroutines.CoroutineContext
import net.sydalor.android.alias.MultiLambda

class StoreRatingsPopupVerifier(
  private val app: com.torneren.android.app.application.Application,
  private val buildReviewManager: (Activity) -> ReviewManager
): Application.ActivityLifecycleCallbacks by DefaultActivityLifecycleCallbacks(), KoinComponent, CoroutineScope {
  private val dispatchers: CoroutineDispatcherProvider by inject()
  /**
   * Reading the injected dispatchers here means Koin must already be started when the object is
   * built. SupervisorJob keeps one failed child coroutine from cancelling the foreground
   * collector.
   */
  override val coroutineContext: CoroutineContext = dispatchers.ui + SupervisorJob()

  internal val permissionsPreferences: PermissionsPreferences by inject()

  // The popup check runs at most once per foreground session; it is re-armed by foreground events.
  private var checkPending = true


  private val foregroundTracker: IForeground by inject()

  override fun onActivityResumed(activity: Activity) {
    // Only these two activity types trigger the check. The flag is cleared before the preference
    // is read, so a session where the preference is off still uses up its check.
    if ( (activity is BaseFeedActivity || activity is ArticleDetailActivity) && checkPending) {
      checkPending = false
      Timber.tag(LOG_TAG).d("Checking if we should launch PlayStore ratings popup.")

      // Comparing with true makes a null value count as disabled.
      if (permissionsPreferences.showStoreRatingsPopup == true) {
        Timber.tag(LOG_TAG).i("Trying to launch PlayStore review UI")
        val manager = buildReviewManager(activity)
        manager.requestReviewFlow()
          .addOnFailureListener(::reviewRequestFailed)
          .addOnSuccessListener {
            // The ReviewInfo returned by the request is passed straight into the launch, together
            // with the activity that was just resumed.
            manager.launchReviewFlow(activity, it)
              .addOnCompleteListener(::reviewComplete)
              .addOnSuccessListener { MultiLambda(this, 19).invoke(it) }
          }
      }
    }

  }

  /**
   * A successful task is logged as the review UI closing. A failed task that carries no exception
   * logs nothing.
   */
  private fun reviewComplete(it: Task<Void>) {
    val taskException = it.exception
    if (it.isSuccessful) {
      Timber.tag(LOG_TAG).i("Review UI closed")
    } else if (taskException != null) {
      Timber.tag(LOG_TAG)
        .e(
          taskException,
          "Failed to start PlayStore review link in Activity#onResumed: ${taskException.message}"
        )
    }
  }

  private fun reviewRequestFailed(it: Exception) {
    Timber.tag(LOG_TAG)
      .e(it, "failed to request review flow: " + it.message )
  }

  /**
   * Call this once after construction, or resumes will never trigger a check.
   */
  fun startMonitoring() {
    app.registerActivityLifecycleCallbacks(this)
    // The collector runs in this object's scope on the UI dispatcher.
    foregroundTracker.events.onEach {
      // first read on new app launch is to have checkPending set to true
      // this is going to be the same when coming back from background
      checkPending = true
    }.launchIn(this)

  }

  companion object {
    fun getInstance(application: com.torneren.android.app.application.Application): StoreRatingsPopupVerifier = StoreRatingsPopupVerifier(
      app = application,
      buildReviewManager = ReviewManagerCreator.createReviewManager
    )

    fun createTestInstance(application: com.torneren.android.app.application.Application): StoreRatingsPopupVerifier = StoreRatingsPopupVerifier(
      app = application,
      buildReviewManager = { FakeReviewManager(it) }
    )
  }
}
