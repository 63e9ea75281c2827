/*
 * Connects the IMA SDK to the inherited video player. It acts as the VideoAdPlayer that IMA
 * drives, and it sends the player's own state, progress, load and error events back to every
 * registered IMA callback. The constructor builds the loader and display container, registers the
 * on-screen controls as friendly obstructions and wires the listeners. loadCurrentSource then
 * sends an ad request built from the ad data's VAST URL or inline tag. After the manager loads, it
 * is initialised and started on LOADED, and IMA calls loadAd and playAd to feed media into the
 * player. Failures are logged and, when adDataRef still returns ad data, mark that ad data
 * invalid.
 */
package net.sydalor.sdk.video;

import androidx.annotation.NonNull;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.FriendlyObstruction;
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.sydalor.core.CoreCompositeError;
import com.sydalor.core.CoreErrorReporting;
import com.sydalor.core.Log;

import java.util.ArrayList;
import java.util.Arrays;

import androidx.media3.common.MediaItem;
import net.sydalor.sdk.NtvAdData;
import net.sydalor.sdk.injectable.NtvVideoAdInjectable;

public class VastVideoPlayer extends VideoPlayer implements VideoAdPlayer {

    public static final int DEFAULT_VALUE = 0;

    /**
     * IMA callbacks that receive every forwarded player event. The same callback added twice
     * receives each event twice.
     */
    public final ArrayList<VideoAdPlayerCallback> callbacks = new ArrayList<>();
    /**
     * Created once in the constructor and released in release; every ad request goes through it.
     */
    public final AdsLoader adsLoader;
    /**
     * Tells the first Play state apart from later ones. It is reset for each ad in loadAd, so
     * every Play after the first one of an ad is reported as a resume.
     */
    public boolean firstPlay = true;
    /**
     * Set by loadAd. While it is null, videoEventListener forwards nothing, so player events
     * before the first loadAd reach no callback.
     */
    public AdMediaInfo currentAdMediaInfo;
    /**
     * Null until the ads-loaded listener stores it, and null again after release, which is why
     * each use is null-checked.
     */
    public AdsManager adsManager;

    /**
     * Kept as one field so release can remove the same listener instance that was added to the
     * manager.
     */
    public final AdEvent.AdEventListener adEventListener = adEvent -> onAdEvent(adEvent);

    /**
     * Errors from the loader and the manager are received here, logged, and mark the ad data
     * invalid.
     */
    public final AdErrorEvent.AdErrorListener adErrorListener = adErrorEvent -> {
        Log.e("Vast ad error", adErrorEvent.getError());
        NtvAdData erroredAdData = adDataRef.get();
        if (erroredAdData != null) {
            erroredAdData.setInvalid();
        }
    };

    /**
     * Registered on the base player in the constructor; it turns player events into IMA callback
     * calls for the current ad.
     */
    public final VideoEventListener videoEventListener = new VideoEventListener() {

        @Override
        public void onVideoLearnMore(VideoPlayer videoPlayer) {

        }

        @Override
        public void onVideoProgress(long currentPosition, VideoPlayer videoPlayer) {
            if (currentAdMediaInfo != null) {
                for (VideoAdPlayerCallback vpc : callbacks) {
                    vpc.onAdProgress(currentAdMediaInfo,
                            new VideoProgressUpdate(currentPosition, videoPlayer.getDuration()));
                }
            }
        }

        @Override
        public void onVideoStateChange(VideoState videoState, VideoPlayer videoPlayer) {
            if (currentAdMediaInfo != null) {
                switch (videoState) {
                    case Play:
                        if(firstPlay) {
                            for (VideoAdPlayerCallback vpc : callbacks) {
                                vpc.onPlay(currentAdMediaInfo);
                            }
                            firstPlay = false;
                        } else {
                            for (VideoAdPlayerCallback vpc : callbacks) {
                                vpc.onResume(currentAdMediaInfo);
                            }
                        }
                        break;
                    case Pause:
                        for (VideoAdPlayerCallback vpc : callbacks) {
                            vpc.onPause(currentAdMediaInfo);
                        }
                        break;
                    // Each callback gets onEnded and then onContentComplete, so two callbacks
                    // receive four calls in that order.
                    case Finished:
                        for (VideoAdPlayerCallback vpc : callbacks) {
                            vpc.onEnded(currentAdMediaInfo);
                            vpc.onContentComplete();
                        }
                        break;
                    case Buffering:
                        for (VideoAdPlayerCallback vpc : callbacks) {
                            vpc.onBuffering(currentAdMediaInfo);
                        }
                        break;
                }
            }
        }

        @Override
        public void onVideoFullscreen(VideoPlayer videoPlayer) {
            // reports the fullscreen tap to IMA as an ad click
            if (adsManager != null) {
                adsManager.clicked();
            }
        }

        @Override
        public void onVideoExitFullscreen(VideoPlayer videoPlayer) {

        }

        // Only the media info reaches IMA; the playback error details are not passed on.
        @Override
        public void onVideoError(VideoPlaybackError videoPlaybackError, VideoPlayer videoPlayer) {
            if (currentAdMediaInfo != null) {
                for (VideoAdPlayerCallback vpc : callbacks) {
                    vpc.onError(currentAdMediaInfo);
                }
            }
        }

        @Override
        public void onVideoLoaded(VideoPlayer view) {
            if(currentAdMediaInfo != null) {
                for (VideoAdPlayerCallback vpc : callbacks) {
                    vpc.onLoaded(currentAdMediaInfo);
                }
            }
        }
    };

    /**
     * The injectable supplies the container, context view and buttons; only the progress bar is
     * checked for null.
     */
    public VastVideoPlayer(NtvAdData adData, NtvVideoAdInjectable injectable) {
        super(adData, injectable);

        final ImaSdkFactory sdkFactory = ImaSdkFactory.getInstance();
        final ImaSdkSettings sdkSettings = sdkFactory.createImaSdkSettings();
        // Passing this as the player makes IMA call loadAd, playAd, pauseAd and stopAd on this
        // object.
        final AdDisplayContainer adDisplayContainer = ImaSdkFactory.createAdDisplayContainer(injectable.getVideoContainer(), this);
        adsLoader = sdkFactory.createAdsLoader(injectable.getView().getContext(), sdkSettings, adDisplayContainer);

        FriendlyObstruction playObstruction = sdkFactory.createFriendlyObstruction(injectable.getPlayButton(), FriendlyObstructionPurpose.VIDEO_CONTROLS, "play button");
        FriendlyObstruction restartObstruction = sdkFactory.createFriendlyObstruction(injectable.getRestartButton(), FriendlyObstructionPurpose.VIDEO_CONTROLS, "restart button");
        FriendlyObstruction muteObstruction = sdkFactory.createFriendlyObstruction(getMutedImageView(), FriendlyObstructionPurpose.VIDEO_CONTROLS, "mute indicator");

        adDisplayContainer.registerFriendlyObstruction(playObstruction);
        adDisplayContainer.registerFriendlyObstruction(restartObstruction);
        adDisplayContainer.registerFriendlyObstruction(muteObstruction);

        // The progress bar is optional, so it is registered only when present.
        if (injectable.getProgressBar() != null) {
            FriendlyObstruction progressObstruction = sdkFactory.createFriendlyObstruction(injectable.getProgressBar(), FriendlyObstructionPurpose.VIDEO_CONTROLS, "progress bar");
            adDisplayContainer.registerFriendlyObstruction(progressObstruction);
        }

        // All listeners are attached here, before loadCurrentSource can call requestAds, so no
        // loaded or error event is missed.
        addEventListener(videoEventListener);
        adsLoader.addAdErrorListener(adErrorListener);
        // Runs after a request succeeds. A failure while getting, wiring or initialising the
        // manager is caught below, reported with the VAST tag, and invalidates the ad.
        adsLoader.addAdsLoadedListener(adsManagerLoadedEvent -> {
            try {
                // Ads were successfully loaded, so gets the AdsManager instance. AdsManager has
                // events for ad playback and errors.
                adsManager = adsManagerLoadedEvent.getAdsManager();

                // Attach event and error event listeners.
                adsManager.addAdErrorListener(adErrorListener);
                adsManager.addAdEventListener(adEventListener);

                // After init, IMA sends LOADED, which onAdEvent answers by calling start.
                adsManager.init();
            } catch (Exception e) {
                NtvAdData loadedAdData = adDataRef.get();
                if (loadedAdData != null) {
                    Log.e("Failed to init Vast video", e);
                    CoreErrorReporting.recordError(new CoreCompositeError(e, "Failed to init Vast video. VastTag: " + loadedAdData.getVastTag()));
                    loadedAdData.setInvalid();
                }
            }
        });
    }

    /**
     * Only LOADED and TAPPED are acted on; every other event type is ignored.
     */
    public final void onAdEvent(AdEvent adEvent) {
        switch (adEvent.getType()) {
            case LOADED:
                Log.i("Vast Ad Loading");
                // Release may already have cleared the manager, so start is skipped in that case.
                if (adsManager != null) {
                    adsManager.start();
                }
                break;
            case TAPPED:
                NtvAdData adData = adDataRef.get();
                if (adData != null) {
                    // A tap on the ad opens the full-screen view for the same ad data.
                    VideoPlayer.FullScreenCompanion.showFullScreen(adData);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void addCallback(@NonNull VideoAdPlayerCallback vpc) {
        this.callbacks.add(vpc);
    }

    /**
     * A non-empty URL wins over the tag: with both set, only the URL is sent; with neither, the
     * exception below invalidates the ad. If adDataRef returns null, nothing is requested or
     * reported.
     */
    @Override
    public final void loadCurrentSource() {
        try {
            NtvAdData adData = adDataRef.get();
            if (adData != null) {
                String videoUrl = adData.getVastUrl();
                String videoTag = adData.getVastTag();
                final ImaSdkFactory sdkFactory = ImaSdkFactory.getInstance();
                final AdsRequest request = sdkFactory.createAdsRequest();
                if (videoUrl != null && !videoUrl.isEmpty()) {
                    request.setAdTagUrl(videoUrl);
                } else if (videoTag != null && !videoTag.isEmpty()) {
                    request.setAdsResponse(videoTag);
                } else {
                    throw new Exception("No VAST URL or VAST Tag found");
                }

                // Scroll-to-play ads are declared to IMA as autoplaying and muted.
                if (adData.getAdType() == NtvAdData.AdType.VIDEO_SCROLL_TO_PLAY) {
                    request.setAdWillAutoPlay(true);
                    request.setAdWillPlayMuted(true);
                }
                adsLoader.requestAds(request);
            }
        } catch (Exception e) {
            NtvAdData adData = adDataRef.get();
            if (adData != null) {
                Log.e("Failed to load Vast video", e);
                // Both sources go into the report as one list string, for example "[url, null]"
                // when only a URL was set.
                CoreErrorReporting.recordError(new CoreCompositeError(e, "Failed to load Vast video. AdId: " + adData.getAdID(), Arrays.asList(adData.getVastUrl(), adData.getVastTag()).toString()));
                adData.setInvalid();
            }
        }
    }

    @Override
    @NonNull
    public VideoProgressUpdate getAdProgress() {
        // Before the player has loaded, or once it is invalid, IMA gets the not-ready marker
        // instead of reading positions.
        switch (getVideoState()) {
            case Init:
            case Invalid:
                return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
            default:
                return new VideoProgressUpdate(player.getCurrentPosition(), player.getDuration());
        }
    }

    /**
     * Returns the volume of the player on a scale of 0-100 (0 = muted).
     *
     * @return an integer between 0 and 100 (inclusive).
     */
    @Override
    public int getVolume() {
        // The player's 0.0 to 1.0 volume is scaled and truncated, so 0.5 gives 50 and 0.999 gives
        // 99.
        return (int) (player.getVolume() * 100.0F);
    }

    @Override
    public void loadAd(AdMediaInfo adMediaInfo, @NonNull AdPodInfo adPodInfo) {
        // Set before preparing, so load and state events from this media are reported with this
        // ad's info.
        currentAdMediaInfo = adMediaInfo;
        // Resets the flag so the first Play of this ad is reported as onPlay and not as a resume.
        firstPlay = true;
        String url = adMediaInfo.getUrl();
        try {
            player.setMediaItem(MediaItem.fromUri(url));
            // Prepares the media without starting it; playback begins when IMA calls playAd.
            player.prepare();
        } catch (Exception e) {
            NtvAdData adData = adDataRef.get();
            Log.e("Failed to load Vast video", e);
            // The failure is logged even when adDataRef returns null, but it is reported and
            // invalidated only when ad data exists.
            if (adData != null) {
                CoreErrorReporting.recordError(new CoreCompositeError(e, "Failed to load Vast video. AdId: " + adData.getAdID(), url));
                adData.setInvalid();
            }
        }
    }

    @Override
    public void pauseAd(@NonNull AdMediaInfo adMediaInfo) {
        pause();
    }

    @Override
    public void playAd(@NonNull AdMediaInfo adMediaInfo) {
        play();
    }

    @Override
    public void release() {
        try {
            // The field is cleared before the manager is destroyed, so onAdEvent and the
            // fullscreen click see null and skip the destroyed manager.
            AdsManager releasedManager = adsManager;
            adsManager = null;
            if (releasedManager != null) {
                releasedManager.removeAdErrorListener(adErrorListener);
                releasedManager.removeAdEventListener(adEventListener);
                releasedManager.destroy();
            }
            // The loader is released even if no manager was ever loaded.
            adsLoader.release();
        } catch (Exception e) {
            Log.e("Failed to release Vast video", e);
            NtvAdData adData = adDataRef.get();
            if (adData != null) {
                CoreErrorReporting.recordError(new CoreCompositeError(e, "Failed to release Vast video. AdId: " + adData.getAdID()));
                adData.setInvalid();
            }
        }
    }

    @Override
    public void removeCallback(@NonNull VideoAdPlayerCallback vpc) {
        // ArrayList.remove drops only the first matching entry, so a callback added twice still
        // gets events once more.
        this.callbacks.remove(vpc);
    }

    @Override
    public void stopAd(@NonNull AdMediaInfo adMediaInfo) {
        // Stopping only pauses, as pauseAd does; the prepared media item stays in place.
        pause();
    }
}
