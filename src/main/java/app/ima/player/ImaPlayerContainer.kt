/*
 * Hosts an IMA ad inside a black relative layout: a full-size video view, a full-size frame for
 * the ad UI stacked above it, and the ad player bound to this container. AdProgressTask reads the
 * shared lists of ad media infos and callbacks on its timer. Whether an ad is shown is kept on the
 * controller held in delegate, not here.
 */
package app.ima.player

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import java.lang.ref.WeakReference
import java.util.Timer

class ImaPlayerContainer(context: Context) : RelativeLayout(context), AdPlayerContainer {
    var state: Int = 0
    
    /**
     * Held weakly so this view does not keep the controller alive; once it is collected, reads
     * report false and writes are dropped.
     */
    var delegate: WeakReference<ImaPlayerController> = WeakReference(null)
    var videoView: VideoPlayerView? = null
    var adPlayer: VideoAdPlayerImpl? = null
    var adUIFrame: FrameLayout? = null
    var progressTimer: Timer? = null
    /**
     * AdProgressTask pairs progress only with the first entry, so list order decides which ad gets
     * reported.
     */
    val adMediaInfos = ArrayList<AdMediaInfo>()
    val callbacks = ArrayList<VideoAdPlayer.VideoAdPlayerCallback>()

    val adUIContainer: ViewGroup?
        get() = adUIFrame

    val videoAdPlayer: VideoAdPlayer?
        get() = adPlayer

    init {
        initViews()
    }

    private fun initViews() {
        this.setBackgroundColor(Color.BLACK)
        this.state = 0

        val videoLP = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        videoLP.addRule(RelativeLayout.CENTER_HORIZONTAL, TRUE)
        videoLP.addRule(RelativeLayout.CENTER_VERTICAL, TRUE)
        videoView = VideoPlayerView(context)
        videoView!!.setDelegate(WeakReference(this))
        videoView!!.layoutParams = videoLP
        addView(videoView)

        // Overlay container for the ad UI.
        val uiLP = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        adUIFrame = FrameLayout(context)
        adUIFrame!!.layoutParams = uiLP
        // Added after the video view, so it draws above it and the ad UI stays on top.
        addView(adUIFrame)

        adPlayer = VideoAdPlayerImpl(this)
    }

    private fun setAdDisplayed(adDisplayed: Boolean) {
        delegate.get()?.adDisplayed = adDisplayed
    }

    fun isAdDisplayed(): Boolean {
        return delegate.get()?.adDisplayed ?: false
    }

    fun setVolume(value: Float) {
        videoView?.setVolume(value)
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }


}
