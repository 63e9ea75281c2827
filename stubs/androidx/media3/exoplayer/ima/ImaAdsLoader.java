// Stand-in for media3-exoplayer-ima's ImaAdsLoader (not served): only the members the app calls.
// No IMA ad server is reached: every ad request answers "no fill", so the content plays without ads.
package androidx.media3.exoplayer.ima;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.Nullable;
import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.AdViewProvider;
import androidx.media3.common.Player;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.source.ads.AdsLoader;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import java.io.IOException;

/** An ads loader whose ad tag request finds no ads: the media source gets an empty ad schedule. */
public final class ImaAdsLoader implements AdsLoader {
    /** The ad tag URIs requested through this loader, in order. */
    public final java.util.List<android.net.Uri> requestedAdTags = new java.util.ArrayList<>();
    @Nullable private Player player;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private ImaAdsLoader() {}

    public static final class Builder {
        public Builder(Context context) {}
        public Builder setMediaLoadTimeoutMs(int mediaLoadTimeoutMs) { return this; }
        public Builder setFocusSkipButtonWhenAvailable(boolean focusSkipButtonWhenAvailable) { return this; }
        public Builder setAdEventListener(AdEvent.AdEventListener adEventListener) { return this; }
        public ImaAdsLoader build() { return new ImaAdsLoader(); }
    }

    @Nullable public Player getPlayer() { return player; }
    @Override public void setPlayer(@Nullable Player player) { this.player = player; }
    @Override public void release() { player = null; }
    @Override public void setSupportedContentTypes(int... contentTypes) {}

    @Override
    public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId,
                      AdViewProvider adViewProvider, EventListener eventListener) {
        requestedAdTags.add(adTagDataSpec.uri);
        // No fill: an ad schedule without ad groups, so playback goes straight to the content; like
        // IMA's loader on an ad request error, the error is reported as a load error of all ads.
        handler.post(() -> {
            eventListener.onAdPlaybackState(new AdPlaybackState(adsId));
            eventListener.onAdLoadError(AdsMediaSource.AdLoadException.createForAllAds(new IOException("no fill")), adTagDataSpec);
        });
    }

    @Override public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) {
        handler.removeCallbacksAndMessages(null);
    }
    @Override public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) {}
    @Override public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup, IOException exception) {}
}
