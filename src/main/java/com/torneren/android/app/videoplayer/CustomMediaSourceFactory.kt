/*
 * Builds media sources from one shared data source factory, choosing by the type inferred from the
 * item's URI. HLS streams get an HLS source and other files get a progressive one. DRM and
 * load-error settings are accepted but not kept, so created sources use the inner factories'
 * defaults.
 */
package com.torneren.android.app.videoplayer

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

@UnstableApi
class CustomMediaSourceFactory(
    mediaDataSourceFactory: DataSource.Factory
) : MediaSource.Factory {

    private val dataSourceFactory: DataSource.Factory = mediaDataSourceFactory

    override fun setDrmSessionManagerProvider(drmSessionManagerProvider: DrmSessionManagerProvider): MediaSource.Factory = this

    override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy): MediaSource.Factory = this

    override fun getSupportedTypes(): IntArray = intArrayOf(C.TYPE_HLS, C.TYPE_OTHER)

    override fun createMediaSource(mediaItem: MediaItem): MediaSource {
        // A media item without localConfiguration has no URI to inspect, so creation fails here.
        if (mediaItem.localConfiguration == null) throw Exception("Null localConfiguration")

        // For example, a URI ending in .m3u8 infers as HLS, while a DASH manifest infers another
        // type and reaches the throwing branch.
        return when (val type = Util.inferContentType(mediaItem.localConfiguration!!.uri)) {
            C.TYPE_OTHER -> ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(mediaItem)
            C.TYPE_HLS ->
                HlsMediaSource.Factory(dataSourceFactory)
                    .setAllowChunklessPreparation(false)
                    .createMediaSource(mediaItem)
            else -> throw IllegalStateException("Unsupported type: $type")
        }
    }
}
