/*
 * The UIMediaController is created in onCreateView, gets its views bound in onViewCreated and is
 * disposed in onDestroy. The view binding exists only from onCreateView until onDestroyView.
 * onCreate finishes the host activity when there is no current cast session. onActivityCreated
 * puts the receiving device's name in the subtitle and the current item's title in the action bar.
 * A ContextHelper built from this fragment is registered as the controller's post
 * remote-media-client listener and is cleared before disposal.
 */
package com.torneren.android.app.chromecast

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.R
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController
import com.torneren.android.app.application.HTVFragment
import torneren.android.feature_common.databinding.FragmentCastExpandedControlsBinding
import net.sydalor.android.cr.ContextHelper

/**
 * Expanded cast controller screen whose views are bound to the current cast session through a
 * [UIMediaController]. Hosted by [ExpandedCastControlsActivity].
 */
@StabilityInferred(parameters = 0)
class ExpandedCastControlsFragment : HTVFragment() {

    /**
     * Assigned in onCreateView; onViewCreated and onDestroy both assume it has been set.
     */
    lateinit var mUIMediaController : UIMediaController


    /**
     * Created along with the fragment but attached to the controller only in onCreateView.
     */
    private val remoteMediaClientListener = ContextHelper(this)

    private var binding: FragmentCastExpandedControlsBinding? = null
    /**
     * The binding is non-null only between onCreateView and onDestroyView; outside that window
     * this throws IllegalArgumentException.
     */
    private fun getBinding(): FragmentCastExpandedControlsBinding {
        return binding ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * Reads the connected device's friendly name and formats it with the Cast framework's
     * casting-to-device string.
     */
    private fun updateCastingSubtitle() {
        val sessionManager: SessionManager = CastContext.getSharedInstance(requireContext()).sessionManager
        val session = sessionManager.currentCastSession

        val castDevice = session?.castDevice

        val deviceName = if (castDevice != null) castDevice.friendlyName else ""

        // Clears the subtitle when there is no session, no device, or a null or empty name, so
        // stale text never remains.
        if (castDevice == null || deviceName.isNullOrEmpty()) {
            getBinding().expandedControlsSubtitleTV.text = ""
        } else {
            getBinding().expandedControlsSubtitleTV.text = resources
                .getString(R.string.cast_casting_to_device, deviceName)
        }
    }

    /**
     * Returns quietly when the fragment is detached or there is no connected client. The title
     * changes only when a media session exists and its metadata has a title; otherwise the current
     * title stays. The cast assumes the host is an AppCompatActivity.
     */
    internal fun updateTitle() {
        val androidContext = context
        val remoteMediaClient = androidContext?.let { ChromecastUtils.getRemoteMediaClient(context = it) } ?: return

        if (remoteMediaClient.hasMediaSession()) {

            remoteMediaClient.mediaInfo?.metadata
                ?.getString(MediaMetadata.KEY_TITLE)?.let {
                    (activity as AppCompatActivity).supportActionBar?.title = it
                }

        }
    }

    /**
     * Runs after the host activity has set its support action bar, which updateTitle writes to.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        updateCastingSubtitle()
        updateTitle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sessionManager: SessionManager = CastContext.getSharedInstance(requireContext())
            .sessionManager
        val session = sessionManager.currentCastSession
        // Only a missing session closes the screen here; a disconnected session is handled by the
        // activity's onResume.
        if (session == null) {
            activity?.finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCastExpandedControlsBinding.inflate(inflater, container, false)
        mUIMediaController = UIMediaController(activity as Activity)
        mUIMediaController.setPostRemoteMediaClientListener(remoteMediaClientListener)
        return getBinding().root
    }

    override fun onDestroy() {
        mUIMediaController.setPostRemoteMediaClientListener(null)
        mUIMediaController.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Releasing the binding stops the fragment from holding views after they are destroyed,
        // while the controller lives on until onDestroy.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Shows the current item's image, with the gradient drawable as placeholder.
        mUIMediaController.bindImageViewToImageOfCurrentItem(getBinding().expandedControlsBgIV,
            -1,
            torneren.android.feature_common.R.drawable.bg_gallery_gradient)
        mUIMediaController.bindViewToLoadingIndicator(getBinding().expandedControlsLoadingBar)
        mUIMediaController.bindTextViewToStreamPosition(getBinding().expandedControlsCurrentTimeTV, true)
        mUIMediaController.bindTextViewToStreamDuration(getBinding().expandedControlsDurationTV)
        mUIMediaController.bindSeekBar(getBinding().expandedControlsSeekbar)
        // Each icon lookup throws if the drawable cannot be loaded, rather than binding a null
        // icon.
        val pause = AppCompatResources.getDrawable(
            requireActivity(),
            torneren.android.feature_common.R.drawable.vector_pause_circle
        )
            ?: throw java.lang.IllegalArgumentException("Required value was null.")
        val play = AppCompatResources.getDrawable(
            requireActivity(),
            torneren.android.feature_common.R.drawable.vector_play_circle
        )
            ?: throw java.lang.IllegalArgumentException("Required value was null.")
        val stop = AppCompatResources.getDrawable(
            requireActivity(),
            torneren.android.feature_common.R.drawable.vector_stop_circle
        )
            ?: throw java.lang.IllegalArgumentException("Required value was null.")
        // Arguments are play, pause and stop icons, no separate loading view, and false, so the
        // button stays visible while loading.
        mUIMediaController.bindImageViewToPlayPauseToggle(
            getBinding().expandedControlsPlayPauseBt, play, pause, stop, null, false
        )
        mUIMediaController.bindViewToClosedCaption(getBinding().expandedControlsCCBt)
        // Rewind and forward use 30000 ms, the same step the notification uses in
        // CastOptionsProvider.
        mUIMediaController.bindViewToRewind(getBinding().expandedControlsRewindBt, 30000)
        mUIMediaController.bindViewToForward(getBinding().expandedControlsForwardBt, 30000)
        // INVISIBLE hides the volume button but keeps its space in the layout.
        getBinding().expandedControlsVolumeBt.visibility = View.INVISIBLE
    }
}
