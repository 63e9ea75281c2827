/*
 * Hosts an ElementsPlayer video player inside an article list row. setupView builds the player's
 * app settings and ids from the item's app config, stops any earlier player, clears the container
 * and adds the new player's view. While the row is attached, the holder observes the activity
 * lifecycle and forwards pause, resume and destroy events to the player. On detach it stops the
 * player and sets a flag, so the next attach rebuilds the player from the last content.
 */
package com.torneren.android.feature_article_details.ui.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.quadator.connatixplayersdk.external.ElementsPlayer
import com.quadator.connatixplayersdk.external.interfaces.SelvitoPlayerListener
import com.quadator.connatixplayersdk.external.models.AppSettings
import com.quadator.connatixplayersdk.external.models.ElementsConfig
import com.quadator.connatixplayersdk.external.models.PlayerEvent
import com.elnefen.android.hub.LOG_TAG
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.feature_article_details.databinding.ArticleDetailSelvitoBinding
import com.torneren.android.feature_article_details.domain.model.ArticleSelvitoPlayer

class SelvitoViewHolder( val selvitoBinding: ArticleDetailSelvitoBinding, val activity: HTVActivity): RecyclerView.ViewHolder(selvitoBinding.root), SelvitoPlayerListener, LifecycleEventObserver{
  companion object {
    fun create(parent: ViewGroup, activity: HTVActivity): SelvitoViewHolder {
      val binding = ArticleDetailSelvitoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return SelvitoViewHolder(binding, activity)
    }
  }

  init {
    // The observer is added while the item view is attached and removed when it is detached, so
    // only holders on screen receive activity events.
    itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View) {
        activity.lifecycle.addObserver(this@SelvitoViewHolder)
        // Only true when a detach stopped a player, so a holder that was never set up skips the
        // rebuild.
        if (stoppedOnDetach) {
          stoppedOnDetach = false
          lastContent?.let { setupView(it) }
        }
      }

      override fun onViewDetachedFromWindow(v: View) {
        activity.lifecycle.removeObserver(this@SelvitoViewHolder)
        // A holder without a player leaves stoppedOnDetach false, so the next attach will not try
        // to rebuild.
        if (player != null) {
          player?.stop()
          stoppedOnDetach = true
        }
      }
    })
  }

  override fun receivedSelvitoEvent(event: PlayerEvent) {
    println("$LOG_TAG D: 🔥 Selvito Event type: ${event.type.value}, payload: ${event.payload}")
  }

  private var player: ElementsPlayer? = null
  private var lastContent: ArticleSelvitoPlayer? = null
  private var stoppedOnDetach = false
  fun setupView(content: ArticleSelvitoPlayer) {
    lastContent = content
    // Cleared so that a rebuild pending from an earlier detach does not run setupView a second
    // time on the next attach.
    stoppedOnDetach = false
    val config = content.appConfig
    // Missing config values become empty strings, so the player settings never receive null.
    val domainUrl: String = config?.ccpa_appurldroid ?: ""
    val appPageUrl: String = config?.ccpa_appurl ?: ""
    val storeUrl: String = config?.prebid?.core_android_appstoreurl ?: ""
    val appCategory: List<String> = listOf("news")

    println("$LOG_TAG D: SelvitoViewHolder: domainUrl: $domainUrl, appPageUrl: $appPageUrl")
    println("$LOG_TAG D: SelvitoViewHolder: storeUrl: $storeUrl, appCategory: $appCategory")

    val appSettings = AppSettings(domainUrl, storeUrl, appCategory, true, false, appPageUrl)

    //detach prev player, if any
    player?.stop()
    // Clearing first ensures the container holds only the new player's view and not one left from
    // a previous setup.
    selvitoBinding.selvitoContainer.removeAllViews()


    val customerId: String = config?.selvito?.customer_id ?: ""
    val playerId: String = config?.selvito?.news_id ?: ""

    println("$LOG_TAG D: SelvitoViewHolder: customerId: $customerId, playerId: $playerId")

    val playerConfig = ElementsConfig(playerId, customerId, appSettings)

    // The holder passes itself as the listener, so events from the player arrive in
    // receivedSelvitoEvent once listenForAllEvents is called.
    player = ElementsPlayer(activity, playerConfig, this)
    val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
    player?.listenForAllEvents()
    player?.start()
    player?.layoutParams = params

    player?.view?.let {
      selvitoBinding.selvitoContainer.addView(it)
    }
  }

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    when(event) {
      Lifecycle.Event.ON_PAUSE -> {
        println("$LOG_TAG D: SelvitoViewHolder: ON_STOP")
        player?.prepareForOnPause()
      }
      Lifecycle.Event.ON_RESUME -> {
        println("$LOG_TAG D: SelvitoViewHolder: ON_RESUME")
        player?.prepareForOnResume()
      }
      // This event only reaches the holder while its row is attached, because the observer is
      // removed on detach.
      Lifecycle.Event.ON_DESTROY -> {
        println("$LOG_TAG D: SelvitoViewHolder: ON_DESTROY")
        player?.stop()
      }
      else -> println("$LOG_TAG D: SelvitoViewHolder: ${event.name}")
    }
  }
}
