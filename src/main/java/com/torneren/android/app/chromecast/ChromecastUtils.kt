/*
 * Builds Cast MediaInfo objects for on-demand and live streams and queries the shared CastContext
 * for device support, the connected remote client and what that client is playing. Both builders
 * return null for a null or empty stream URL or asset key. deviceSupportsChromecast turns any
 * exception from CastContext.getSharedInstance into false. isMediaAlreadyPlayingOnCast runs that
 * check before touching the session and reports false on any failure.
 */
package com.torneren.android.app.chromecast

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.VastAdsRequest
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.elnefen.magnumapi.network.model.content.support.VideoFlavor
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import org.json.JSONObject
import timber.log.Timber

@StabilityInferred(parameters = 1)
object ChromecastUtils{

    fun buildDefaultMediaInfo(title: String?,
                              subtitle: String?,
                              streamUrl: String?,
                              adsTag: String?,
                              videoType: String): MediaInfo? {
        if (streamUrl.isNullOrEmpty()){ return null }

        // A null ad tag becomes an empty string, so every MediaInfo returned here carries a VAST
        // request.
        val vastRequest = VastAdsRequest.Builder()
            .setAdTagUrl(adsTag ?: "")
            .build()


        // Only the M3U8 flavor is sent as HLS; any other videoType string, including unknown ones,
        // is labelled MP4.
        val mimeType = if (videoType == VideoFlavor.FORMAT_M3U8){
            "application/x-mpegURL"
        } else {
            "video/mp4"
        }

        // A missing title falls back to "Video" and a missing subtitle to an empty string;
        // buildLiveMediaInfo uses the same defaults.
        val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_GENERIC).run {
            putString(MediaMetadata.KEY_TITLE, title ?: "Video")
            putString(MediaMetadata.KEY_SUBTITLE, subtitle ?: "")
            this
        }

        val mediaInfoData = JSONObject().apply {
            put("contentUrl", streamUrl)
        }

        // The stream URL is the content ID, which isMediaAlreadyPlayingOnCast compares against,
        // and it is also copied into the custom data under contentUrl.
        return MediaInfo.Builder(streamUrl)
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setMetadata(movieMetadata)
            .setContentType(mimeType)
            .setVmapAdsRequest(vastRequest)
            .setCustomData(mediaInfoData)
            .build()

    }

    /**
     * Live items are keyed by asset key rather than URL, and get no content type and no ad
     * request.
     */
    fun buildLiveMediaInfo(title: String?,
                           subtitle: String?,
                           assetKey: String?): MediaInfo? {

        if (assetKey.isNullOrEmpty()){ return null }

        val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_GENERIC).apply {
            putString(MediaMetadata.KEY_TITLE, title ?: "Video")
            putString(MediaMetadata.KEY_SUBTITLE, subtitle ?: "")
        }

        val mediaInfoData = JSONObject().apply {
            put("assetKey", assetKey)
        }

        return MediaInfo.Builder(assetKey)
            .setStreamType(MediaInfo.STREAM_TYPE_LIVE)
            .setMetadata(metadata)
            .setCustomData(mediaInfoData)
            .build()
    }

    fun deviceSupportsChromecast(context: Context?): Boolean {

        if (context == null){ return false }

        return try{
            // The instance is fetched only as a probe; any exception, such as from missing or
            // outdated Play Services, means the device is reported as unsupported.
            CastContext.getSharedInstance(context)
            true
        } catch(exception: Exception){
            // Timber.tag applies to the next log call only, so it must come right before Timber.w.
            Timber.tag(LOG_TAG)
            Timber.w(exception, "Device does not support chromecast. Check if your Google Play Services is updated.")
            false
        }
    }

    /**
     * Unlike deviceSupportsChromecast, this does not catch exceptions from getSharedInstance; they
     * reach the caller.
     */
    fun getRemoteMediaClient(context: Context): RemoteMediaClient? {
        val castSession = CastContext.getSharedInstance(context)
            ?.sessionManager
            ?.currentCastSession

        val remoteMediaClient = castSession?.remoteMediaClient
        // Yields null when there is no session, no client, or a session that is not yet connected,
        // for example one still connecting.
        if (remoteMediaClient != null && castSession.isConnected){
            return remoteMediaClient
        }
        return null    }


    fun isMediaAlreadyPlayingOnCast(context: Context?, mediaUrl: String): Boolean {
        context ?: return false
        if (deviceSupportsChromecast(context)){
            try{
                // Get the current cast session and check if url is already playing
                val castSession = CastContext.getSharedInstance(context)
                    ?.sessionManager
                    ?.currentCastSession

                if (castSession != null && castSession.isConnected) {
                    val mediaInfo = castSession.remoteMediaClient?.mediaInfo
                    // Exact string match against contentId. For items from buildDefaultMediaInfo
                    // that is the stream URL; for live items it is the asset key.
                    return mediaInfo != null && mediaInfo.contentId != null &&
                            mediaInfo.contentId == mediaUrl
                }
            } catch(ignored: Exception){
                Timber.tag(LOG_TAG)
                Timber.e(ignored, "media url: $mediaUrl")
            }
        }

        return false
    }

    fun launchPlayerActivity(context: Context) {
        context.startActivity(Intent(context, ExpandedCastControlsActivity::class.java))
    }
}
