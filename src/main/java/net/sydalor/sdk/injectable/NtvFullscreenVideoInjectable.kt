/*
 * Lists the views and settings a fullscreen video ad layout must supply: a playback surface, exit
 * and learn-more buttons, text labels, a theme and an optional video event listener.
 */
package net.sydalor.sdk.injectable

import android.content.Context
import android.view.SurfaceView
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import net.sydalor.sdk.video.VideoEventListener

interface NtvFullscreenVideoInjectable : NtvInjectable {
        val surfaceView: SurfaceView
        val exitButton: ImageButton
        val learnMoreButton: Button

        val authorLabel: TextView
        /**
         * The share button may be absent from a layout, so it is nullable.
         */
        val shareButton: Button?
        val previewTextLabel: TextView?
        val titleLabel: TextView

        override fun getLayout(context: Context): Int

        val theme: Int

        val eventListener: VideoEventListener?
}
