/*
 * Shows the video player held in fullScreenAdData in a full-screen dialog, using a layout, theme
 * and views from a pluggable injectable class. onCreateView inflates and binds the injectable's
 * layout, and onCreateDialog sets window flags and hooks onShow, which marks fullscreen active and
 * wires the shared player to the bound views. The companion flags stateSaved and transitioning are
 * shared by every show and dismiss. They let onDismiss tell a close that releases the player from
 * one caused by saving state or a configuration change, after which the dialog is shown again.
 */
package net.sydalor.sdk.video.fullscreen

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets

import androidx.fragment.app.DialogFragment

import com.sydalor.core.CoreCompositeError
import com.sydalor.core.CoreErrorReporting
import com.sydalor.core.CoreRequestService
import com.sydalor.core.Log

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import net.sydalor.sdk.NtvAdData
import net.sydalor.sdk.injectable.NtvFullscreenVideoInjectable
import net.sydalor.sdk.video.VastVideoPlayer
import net.sydalor.sdk.video.VideoPlayer
import net.sydalor.sdk.video.VideoPlayer.FullScreenCompanion.fullScreenAdData
import net.sydalor.sdk.video.VideoPlayer.FullScreenCompanion.fullscreenActive
import net.sydalor.sdk.video.VideoPlayer.FullScreenCompanion.showFullScreen

internal class FullScreenVideoDialogFragment() : DialogFragment()
{
	companion object {

		/**
		 * Instantiated reflectively by the lazy injectable. It needs a no-argument constructor and
		 * must implement NtvFullscreenVideoInjectable, otherwise FullscreenVideoInjectable is used
		 * instead.
		 */
		var injectableClass: Class<*> = FullscreenVideoInjectable::class.java

		private var instance: FullScreenVideoDialogFragment? = null

		/**
		 * Set in onSaveInstanceState and cleared in onDismiss only after the player is released.
		 */
		internal var stateSaved = false
		/**
		 * Set on state save and on configuration change, cleared in onShow; while true, onDismiss
		 * leaves fullscreenActive set.
		 */
		internal var transitioning = false

		internal fun getInstance(): FullScreenVideoDialogFragment
		{
			if (instance == null) {
				instance = FullScreenVideoDialogFragment()
			}
			return instance!!
		}
	}

	/**
	 * Resolved on first use by getTheme, onCreateView or setupPlayer, so changing injectableClass
	 * later does not affect this instance.
	 */
	private val injectable: NtvFullscreenVideoInjectable by lazy {
		try {
			injectableClass.newInstance() as NtvFullscreenVideoInjectable
		} catch (e: Exception) {
			Log.d("Failed to instantiate $injectableClass. Fallback to ${FullscreenVideoInjectable::class.java}. Exception: $e")
			FullscreenVideoInjectable()
		}
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
	{
		val dialog = super.onCreateDialog(savedInstanceState)
		// If window setup throws, the error is logged and reported and the unmodified dialog is
		// still returned, so the dialog can still be shown.
		return try {
			dialog.apply {
				window?.attributes?.windowAnimations = android.R.style.Animation_Dialog
				window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN

				// The insets controller exists only on API 30 and above: landscape hides the
				// navigation bar, other orientations show it.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
					if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
						window?.insetsController?.hide(WindowInsets.Type.navigationBars())
					} else {
						window?.insetsController?.show(WindowInsets.Type.navigationBars())
					}
				}
				setOnShowListener {
					onShow(it)
				}
			}
		} catch (e: Exception) {
			Log.error("Failed to setup fullscreen video dialog. Exception: $e")
			CoreErrorReporting.recordError(
				CoreCompositeError(
					e,
					"Failed to setup fullscreen video dialog"
				)
			)
			dialog
		}
	}

	/**
	 * Order matters: the flag is set and views are wired before the player is told it launched,
	 * and transitioning is cleared last so that a later dismiss counts as a real close.
	 */
	private fun onShow(di: DialogInterface)
	{
		fullscreenActive = true
		setupPlayer()
		(fullScreenAdData.get())?.videoPlayer?.didLaunchFullscreen()
		transitioning = false
	}

	internal fun onExitClicked(view: View)
	{
		dismiss()
	}

	private fun onLearnMoreClicked(player: VideoPlayer, view: View)
	{
		player.learnMore()
	}

	/**
	 * Pauses playback before opening the chooser with the title and link as plain text, then sends
	 * the share tracking request only when that URL is non-empty.
	 */
	private fun onShareClicked(player: VideoPlayer, adData: NtvAdData, shareLink: String, view: View)
	{
		player.pause()
		val shareIntent = Intent().apply {
			action = Intent.ACTION_SEND
			type = "text/plain"
			putExtra(Intent.EXTRA_TITLE, adData.title)
			putExtra(Intent.EXTRA_TEXT, shareLink)
		}
		startActivity(Intent.createChooser(shareIntent, "Share Video"))

		val trackingURL = adData.trackShareLink
		if (trackingURL != null && trackingURL.isNotEmpty()) {
			CoreRequestService.request(trackingURL) { response ->
				CoreErrorReporting.reportHttpFailure(
					response,
					contextMsg = "Failed track share action",
					relatedUrl = trackingURL
				)
			}
		}
	}

	private fun setupPlayer()
	{
		try {
			// With no ad data nothing is wired; any exception, including the !! on a null
			// videoPlayer, is logged and swallowed below.
			val adData = fullScreenAdData.get() ?: return
			val player = adData.videoPlayer!!
			val layout = this.injectable

			// Add custom event listener
			layout.eventListener?.let {
				player.addEventListener(it)
			}

			// Populate the player title
			layout.titleLabel.text = adData.title

			// Populate the author label
			layout.authorLabel.text = adData.authorName

			// Populate the description label
			layout.previewTextLabel?.text = adData.previewText

			// Setup the exit button
			layout.exitButton.setOnClickListener {
				onExitClicked(it)
			}

			// Setup learn more button
			if (adData.vastTag == null && adData.vastUrl == null) {
				layout.learnMoreButton.visibility = View.VISIBLE
				layout.learnMoreButton.setOnClickListener {
					onLearnMoreClicked(player, it)
				}
			} else {
				layout.learnMoreButton.visibility = View.GONE
			}

			// Setup the share button, or remove it when there is no share link or the player is a VAST player
			val shareLink = adData.sponsoredArticleURL
			// Without a link, or for a VAST player, the share button is removed from its parent
			// rather than just hidden.
			if (shareLink != null && player !is VastVideoPlayer) {
				layout.shareButton?.let {
					it.visibility = View.VISIBLE
					it.setOnClickListener { view ->
						onShareClicked(player, adData, shareLink, view)
					}
				}
			} else {
				layout.shareButton?.let {
					(it.parent as ViewGroup?)?.removeView(layout.shareButton)
				}
			}

			// Prepare the surface for the player
			player.prepareSurface(layout.surfaceView)

			// Runs after the surface from the bound layout has been handed to the player.
			player.syncState()
		} catch (e: Exception) {
			Log.error("Failed to setup fullscreen video player: $e")
		}
	}

	override fun getTheme(): Int = injectable.theme

	/**
	 * Marks the dismiss as a transition so fullscreenActive stays true, then re-shows on the main
	 * thread with the same ad data; the !! throws if that data has been cleared.
	 */
	override fun onConfigurationChanged(newConfig: Configuration)
	{
		super.onConfigurationChanged(newConfig)

		transitioning = true

		dismiss()

		MainScope().launch {
			showFullScreen(fullScreenAdData.get()!!)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return context?.let {
			// Views are bound right after inflation so that setupPlayer and onDismiss can reach
			// them later through the injectable.
			val view = inflater.inflate(injectable.getLayout(it), container)
			injectable.bindViews(view)
			view
		} ?: run {
			Log.error("Failed to get context for full screen video player.")
			super.onCreateView(inflater, container, savedInstanceState)
		}
	}

	/**
	 * On every dismiss this detaches the listener, surface and click handler and notifies the
	 * player; releasePlayer runs only when stateSaved is true and transitioning is false.
	 */
	override fun onDismiss(dialog: DialogInterface)
	{
		super.onDismiss(dialog)

		if (!transitioning) {
			fullscreenActive = false
		}

		// Clean up the ad data and player
		((fullScreenAdData.get()))?.let { adData ->
			val player = adData.videoPlayer ?: run {
				return@let
			}

			// Remove custom event listener
			injectable.eventListener?.let {
				player.removeEventListener(it)
			}

			// Remove video player resources on exit
			val surfaceView = injectable.surfaceView

			player.cleanSurface()

			surfaceView.setOnClickListener(null)

			player.didCloseFullscreen()

			// If the fullscreen dialogue was actually dismissed then destroy its resources.
			// If it is simply saved, then this may be orientation.
			if (stateSaved && !transitioning) {
				player.releasePlayer()

				// If for some reason we leave the player without tearing down the video player
				// Make sure we reset it back to false
				stateSaved = false
			}
		}
	}

	override fun onSaveInstanceState(outState: Bundle)
	{
		// Both flags are set before super, so a dismissal that follows a state save is treated as
		// a transition.
		transitioning = true
		stateSaved = true
		super.onSaveInstanceState(outState)
	}
}
