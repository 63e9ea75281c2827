/*
 * Requests one combined ad from Google Ad Manager through an AdLoader that can return a banner
 * view, a NativeAd or a NativeCustomFormatAd, and reports the outcome to a POBBannerEventListener.
 * requestAd builds the loader from the listeners and options configured beforehand, copies the bid
 * targeting from the listener's bids provider into the request, and loads it. When a banner view
 * arrives and bid targeting was sent, the handler waits up to 400 ms for an app event named
 * "pubmaticdm": that event makes the OpenWrap partner the winner, and the timeout makes the ad
 * server the winner. The shared winDecided flag lets only the first of these two paths report a
 * result. Native loads skip the win decision and go to the configured native listeners, and
 * HandlerAdListener routes click, open, close and impression events to whichever ad is held.
 */
package com.pubmatic.sdk.openwrap.eventhandler.dfp;

import android.content.Context;
import android.os.Trace;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AppEventListener;
import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.OnAdManagerAdViewLoadedListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.pubmatic.sdk.common.POBAdSize;
import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.common.base.POBBidsProvider;
import com.pubmatic.sdk.common.log.POBLog;
import com.pubmatic.sdk.common.utility.POBTimeoutHandler;
import com.pubmatic.sdk.common.utility.POBUtils;
import com.pubmatic.sdk.openwrap.banner.POBBannerEvent;
import com.pubmatic.sdk.openwrap.banner.POBBannerEventListener;
import com.pubmatic.sdk.openwrap.core.POBBid;

import java.util.Map;

import net.sydalor.android.koin.MixedUtils;

/**
 * GAMNativeBannerEventHandler is used to fetch native + banner ads from Google Admanager for overridden native template under
 * Open Wrap SDK.
 */

public class GAMNativeBannerEventHandler extends POBBannerEvent implements AppEventListener, OnAdManagerAdViewLoadedListener, NativeAd.OnNativeAdLoadedListener, NativeCustomFormatAd.OnCustomFormatAdLoadedListener {

    @NonNull
    private final String adUnitId;

    @NonNull
    private final Context context;

    /**
     * Stored as passed to the varargs constructor; the same array is handed to forAdManagerAdView
     * and converted by requestedAdSizes.
     */
    @NonNull
    private final AdSize[] adSizes;

    @Nullable
    private NativeAdOptions nativeAdOptions;

    @Nullable
    private AdManagerAdViewOptions adManagerAdViewOptions;

    /**
     * Set in onAdManagerAdViewLoaded and cleared by destroyAds; this is the view passed to
     * onAdServerWin and returned by getAdServerView.
     */
    @Nullable
    private AdManagerAdView adManagerAdView;

    @Nullable
    private POBBannerEventListener eventListener;

    /**
     * Set by onNativeAdLoaded; while it is non-null and a native listener exists,
     * HandlerAdListener sends its events to nativeAdListener ahead of the custom format and banner
     * paths.
     */
    @Nullable
    private NativeAd nativeAd;

    @Nullable
    private NativeAdListener nativeAdListener;

    @Nullable
    private NativeCustomFormatAd customFormatAd;

    /**
     * The custom format is requested only when this is non-null and non-empty and a custom format
     * listener is also set.
     */
    @Nullable
    private String templateId;

    @Nullable
    private NativeCustomFormatAdListener customFormatAdListener;

    @Nullable
    private GAMAppEventListener appEventListener;

    @Nullable
    private GAMConfigListener configListener;

    @Nullable
    private NativeCustomFormatAd.OnCustomClickListener customClickListener;

    /**
     * Timer for the pending app-event wait; null when no wait is running.
     */
    private POBTimeoutHandler timeoutHandler;

    /**
     * True only when the last request carried at least one targeting pair; it decides whether a
     * loaded banner waits for an app event or wins at once.
     */
    private boolean hasBidTargeting;

    /**
     * Reset to false before each load; whichever of the timeout or the "pubmaticdm" app event
     * comes first sets it, and the later one is then ignored.
     */
    private boolean winDecided;

    static {
        // Runs once, when the class is initialised, not once per handler.
        POBLog.debug("GAMNativeBannerHandler", "%s version is %s", "GAMNativeBannerEventHandler", "5.0.1");
    }

    /**
     * Called only from the two native load callbacks.
     */
    private void notifyExecutionComplete() {
        if (eventListener != null) {
            eventListener.onAdExecutionComplete();
        }
    }

    /**
     * When the banner view is missing at decision time, the listener gets error 1009 instead of a
     * win. The flag is set even when no listener is attached, so the decision is still used up.
     */
    private void notifyAdServerWin() {
        if (!winDecided) {
            winDecided = true;
            if (eventListener != null) {
                if (adManagerAdView != null) {
                    POBLog.info("GAMNativeBannerHandler", "Ad Server Won.");
                    eventListener.onAdServerWin(adManagerAdView);
                } else {
                    eventListener.onFailed(new POBError(1009, "Ad Server view is not available"));
                }
            }
        }
    }

    /**
     * Clearing the reference makes repeated calls harmless and lets waitForAppEvent tell that no
     * timer is running.
     */
    private void cancelTimeout() {
        if (timeoutHandler != null) {
            timeoutHandler.cancel();
        }
        timeoutHandler = null;
    }

    /**
     * Any earlier timer is cancelled first, so only one wait runs. For example, if the app event
     * arrives at 250 ms, onAppEvent cancels this timer and the partner wins; if nothing arrives by
     * 400 ms, onTimeout declares the ad server the winner.
     */
    private void waitForAppEvent() {
        POBLog.info("GAMNativeBannerHandler", "Waiting GAM onAppEvent notification.");
        cancelTimeout();
        timeoutHandler = new POBTimeoutHandler(new POBTimeoutHandler.POBTimeoutHandlerListener() {
            @Override
            public void onTimeout() {
                notifyAdServerWin();
            }
        });
        timeoutHandler.start(400L);
    }

    /**
     * Destroys and clears each of the three ads it holds, so a new request, the click routing and
     * getAdServerView never see an ad left from an earlier load.
     */
    private void destroyAds() {
        if (adManagerAdView != null) {
            adManagerAdView.destroy();
            adManagerAdView = null;
        }

        if (customFormatAd != null) {
            customFormatAd.destroy();
            customFormatAd = null;
        }

        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    /**
     * Errors are dropped silently when no event listener is set.
     */
    private void notifyFailed(@NonNull POBError error) {
        if (eventListener != null) {
            eventListener.onFailed(error);
        }
    }

    /**
     * Public constructor of GAMNativeBannerEventHandler.
     *
     * @param context     Context of the application.
     * @param adUnitId    Ad unit id configured on the GAM console.
     * @param admobSizes  Ad sizes configured on the GAM console for banner.
     */
    public GAMNativeBannerEventHandler(@NonNull Context context, @NonNull String adUnitId, @NonNull com.google.android.gms.ads.AdSize... admobSizes) {
        // No validation happens here; requestAd checks the context and ad unit id and reports
        // error 1001 if either is invalid.
        this.adUnitId = adUnitId;
        this.context = context;
        this.adSizes = admobSizes;
    }

    @Override
    public void onAdManagerAdViewLoaded(@NonNull AdManagerAdView adManagerAdView) {
        POBLog.info("GAMNativeBannerHandler", "onAdManagerAdViewLoaded");
        this.adManagerAdView = adManagerAdView;
        if (hasBidTargeting) {
            waitForAppEvent();
            adManagerAdView.setAppEventListener(this);
        } else {
            notifyAdServerWin();
        }
    }

    @Override
    public void onCustomFormatAdLoaded(@NonNull NativeCustomFormatAd nativeCustomFormatAd) {
        // Ends the trace section the request opened for the native-format loads.
        Trace.endSection();
        POBLog.debug("GAMNativeBannerHandler", "onCustomFormatAdLoaded : " + nativeCustomFormatAd);
        // Keeping the ad makes HandlerAdListener route later click, open, close and impression
        // events to customFormatAdListener.
        customFormatAd = nativeCustomFormatAd;
        // Native results end the execution without any win decision; the ad then goes straight to
        // the app's listener.
        notifyExecutionComplete();
        if (customFormatAdListener != null) {
            customFormatAdListener.onAdReceived(nativeCustomFormatAd);
        }
    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        Trace.endSection();
        POBLog.debug("GAMNativeBannerHandler", "onNativeAdLoaded : " + nativeAd);
        this.nativeAd = nativeAd;
        notifyExecutionComplete();
        if (nativeAdListener != null) {
            nativeAdListener.onAdReceived(nativeAd);
        }
    }

    /**
     * Must be called before requestAd to have effect; a null listener means native ads are not
     * requested at all.
     */
    public void configureNativeAd(@Nullable NativeAdListener nativeAdListener) {
        this.nativeAdListener = nativeAdListener;
    }

    /**
     * Takes effect on the next requestAd; the custom format is requested only when both the
     * template id and the listener are given.
     */
    public void configureNativeCustomFormatAd(@Nullable String templateId,
            @Nullable NativeCustomFormatAdListener nativeCustomFormatAdListener,
            @Nullable NativeCustomFormatAd.OnCustomClickListener customClickListener) {
        this.templateId = templateId;
        this.customFormatAdListener = nativeCustomFormatAdListener;
        this.customClickListener = customClickListener;
    }

    @Override
    public void requestAd(@Nullable POBBid pobBid) {
        if (eventListener != null) {
            if (context != null && !POBUtils.isNullOrEmpty(adUnitId)) {
                // Resetting the flag, timer and held ads keeps a new request from inheriting the
                // decision state of the last one.
                hasBidTargeting = false;
                cancelTimeout();
                destroyAds();
                POBLog.debug("GAMNativeBannerHandler", "GAM Native+Banner Combo Ad unit :" + adUnitId);

                AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);

                if (nativeAdListener != null) {
                    builder.forNativeAd(this);
                } else {
                    POBLog.debug("GAMNativeBannerHandler", "NativeAd is not configured.");
                }

                if (customFormatAdListener != null) {
                    if (templateId == null || templateId.isEmpty()) {
                        POBLog.debug("GAMNativeBannerHandler",
                                "Unable to setup custom format ad as template id is not available");
                    } else {
                        builder.forCustomFormatAd(templateId, this, customClickListener);
                    }
                } else {
                    POBLog.debug("GAMNativeBannerHandler", "NativeCustomFormatAd is not configured.");
                }

                if (nativeAdOptions != null) {
                    builder.withNativeAdOptions(nativeAdOptions);
                } else {
                    POBLog.debug("GAMNativeBannerHandler", "No NativeAd options specified.");
                }

                if (adManagerAdViewOptions != null) {
                    builder.withAdManagerAdViewOptions(adManagerAdViewOptions);
                } else {
                    POBLog.debug("GAMNativeBannerHandler", "No AdManagerAdView options specified.");
                }

                // The banner format is always requested, whichever native formats were configured.
                builder.forAdManagerAdView(this, adSizes);

                AdLoader adLoader = builder.withAdListener(new HandlerAdListener()).build();

                AdManagerAdRequest.Builder adRequestBuilder = new AdManagerAdRequest.Builder();

                // The app's configuration runs before the bid targeting is added, so the bid keys
                // are added after anything the app set.
                if (configListener != null) {
                    configListener.configure(adRequestBuilder, pobBid);
                }

                // Targeting is added only when a bid is passed and the provider returns a
                // non-empty map. For example, two pairs from the provider are both added and
                // hasBidTargeting becomes true, so a loaded banner then waits for the app event;
                // an empty or null map leaves it false.
                if (pobBid != null) {
                    @Nullable
                    POBBidsProvider bidsProvider = eventListener.getBidsProvider();
                    if (bidsProvider != null) {
                        Map<String, String> targetingInfo = bidsProvider.getTargetingInfo();
                        if (!(targetingInfo == null || targetingInfo.isEmpty())) {
                            hasBidTargeting = true;
                            for (Map.Entry<String, String> entry : targetingInfo.entrySet()) {
                                adRequestBuilder.addCustomTargeting(entry.getKey(), entry.getValue());
                                POBLog.debug("GAMNativeBannerHandler", "Targeting param [%s] = %s", entry.getKey(),
                                        entry.getValue());
                            }
                        }
                    }
                }
                winDecided = false;
                // Opens a trace section that is closed in onAdFailedToLoad, on an OpenWrap win, or
                // once in the native load callbacks.
                Trace.beginSection("POB DFP Request Ad Native Banner");
                AdManagerAdRequest adRequest = adRequestBuilder.build();
                POBLog.debug("GAMNativeBannerHandler",
                        "Targeting sent in ad server request: " + adRequest.getCustomTargeting());
                adLoader.loadAd((AdRequest) adRequest);

            } else {
                // Error 1001 is reported through the listener, and no request is made.
                eventListener.onFailed(new POBError(1001,
                        "Invalid handler input params, please provide valid context or adUnitId."));
            }
        } else {
            Trace.endSection();
            POBLog.warn("GAMNativeBannerHandler", "Can not call load, Event listener is not available.");
        }
    }

    @Nullable
    @Override
    public View getAdServerView() {
        // Null before a banner has loaded and after destroy.
        return adManagerAdView;
    }

    @Override
    public void destroy() {
        destroyAds();
        cancelTimeout();
    }

    @Override
    public void setEventListener(@NonNull POBBannerEventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Nullable
    @Override
    public POBAdSize[] requestedAdSizes() {
        // Converts the sizes given to the constructor, not the size of the loaded view.
        return ContextHelper.convertAdSizes(adSizes);
    }

    @Nullable
    @Override
    public POBAdSize getAdSize() {
        // Null until a banner view has loaded, and again after destroy.
        if (adManagerAdView != null) {
            return ContextHelper.getAdSize(adManagerAdView);
        } else {
            return null;
        }
    }

    @Override
    public void onAppEvent(@NonNull String name, @NonNull String data) {
        POBLog.info("GAMNativeBannerHandler", "On app event received");
        if (adManagerAdView != null) {
            POBLog.debug("GAMNativeBannerHandler", "GAM Banner Ad size :" + adManagerAdView.getAdSize());
        }
        POBLog.debug("GAMNativeBannerHandler", MixedUtils.concatStrings("GAM callback partner name: ", name, "bid id: ", data));
        if ("pubmaticdm".equals(name)) {
            // A duplicate event, or one that arrives after the timeout has already decided, is
            // only logged. When no event listener is set, the flag is still taken and the timer
            // keeps running, but its later notifyAdServerWin does nothing.
            if (!winDecided) {
                winDecided = true;
                if (eventListener != null) {
                    cancelTimeout();
                    POBLog.info("GAMNativeBannerHandler", "OpenWrap Partner Won.");
                    Trace.endSection();
                    eventListener.onOpenWrapPartnerWin(data);
                }
            } else {
                POBLog.debug("GAMNativeBannerHandler", "App event is called unexpectedly");
            }
        }

        // Forwarding happens whether or not the event decided the win.
        if (appEventListener != null) {
            appEventListener.onAppEvent(name, data);
        }
    }

    /**
     * Configure an {@link AdManagerAdViewOptions} to request a GAM banner ad.
     *
     * @param adManagerAdViewOptions GAM banner ad options.
     */
    public void setAdManagerOptions(@Nullable AdManagerAdViewOptions adManagerAdViewOptions) {
        this.adManagerAdViewOptions = adManagerAdViewOptions;
    }

    /**
     * Configure to pass GAM appEventListener to custom event handler.
     *
     * @param appEventListener listener for GAM banner ad.
     */
    public void setAppEventListener(@Nullable GAMAppEventListener appEventListener) {
        this.appEventListener = appEventListener;
    }

    /**
     * Sets the listener used to configure the GAM ad request.
     *
     * @param configListener GAM configuration listener.
     */
    public void setConfigListener(@Nullable GAMConfigListener configListener) {
        this.configListener = configListener;
    }

    /**
     * Configure to pass {@link NativeAdOptions} to custom event handler.
     *
     * @param nativeAdOptions configuration of native ad assets.
     */
    public void setNativeAdOptions(@Nullable NativeAdOptions nativeAdOptions) {
        this.nativeAdOptions = nativeAdOptions;
    }

    /**
     * Routes each event by priority: the native ad first, then the custom format ad, then the
     * banner, and each route needs both the ad and its listener to be non-null.
     */
    public class HandlerAdListener extends AdListener {

        private HandlerAdListener() {
        }

        @Override
        public void onAdClicked() {
            if (nativeAd != null && nativeAdListener != null) {
                nativeAdListener.onAdClicked(nativeAd);
            } else if (customFormatAd != null && customFormatAdListener != null) {
                customFormatAdListener.onAdClicked(customFormatAd);
            } else if (adManagerAdView != null && eventListener != null) {
                eventListener.onAdClick();
            }
        }

        @Override
        public void onAdClosed() {
            if (nativeAd != null && nativeAdListener != null) {
                nativeAdListener.onAdClosed(nativeAd);
            } else if (customFormatAd != null && customFormatAdListener != null) {
                customFormatAdListener.onAdClosed(customFormatAd);
            } else if (adManagerAdView != null && eventListener != null) {
                eventListener.onAdClosed();
            }
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            POBLog.info("GAMNativeBannerHandler", "Ad failed to load");
            Trace.endSection();
            notifyFailed(ContextHelper.convertToPOBError(loadAdError));
        }

        @Override
        public void onAdImpression() {
            // Unlike the other events, the banner branch here does not check that a banner view is
            // held; any remaining case goes to the event listener.
            POBLog.info("GAMNativeBannerHandler", "GAM ad recorded the impression");
            if (nativeAd != null && nativeAdListener != null) {
                nativeAdListener.onAdImpression(nativeAd);
            } else if (customFormatAd != null && customFormatAdListener != null) {
                customFormatAdListener.onAdImpression(customFormatAd);
            } else if (eventListener != null) {
                eventListener.onAdImpression();
            }

        }

        @Override
        public void onAdOpened() {
            if (nativeAd != null && nativeAdListener != null) {
                nativeAdListener.onAdOpened(nativeAd);
            } else if (customFormatAd != null && customFormatAdListener != null) {
                customFormatAdListener.onAdOpened(customFormatAd);
            } else if (adManagerAdView != null && eventListener != null) {
                eventListener.onAdOpened();
            }
        }
    }

    /**
     * Only onAdReceived must be implemented; the other callbacks do nothing unless overridden.
     */
    public abstract static class NativeAdListener {

        public void onAdClicked(@NonNull NativeAd nativeAd) {
        }

        public abstract void onAdReceived(@NonNull NativeAd nativeAd);

        public void onAdClosed(@NonNull NativeAd nativeAd) {
        }

        public void onAdOpened(@NonNull NativeAd nativeAd) {
        }

        public void onAdImpression(@NonNull NativeAd nativeAd) {
        }
    }

    /**
     * As with NativeAdListener, only onAdReceived is abstract; the click, close, open and
     * impression callbacks do nothing unless overridden.
     */
    public abstract static class NativeCustomFormatAdListener {

        public abstract void onAdReceived(@NonNull NativeCustomFormatAd nativeCustomFormatAd);

        public void onAdClicked(@NonNull NativeCustomFormatAd nativeCustomFormatAd) {
        }

        public void onAdClosed(@NonNull NativeCustomFormatAd nativeCustomFormatAd) {
        }

        public void onAdOpened(@NonNull NativeCustomFormatAd nativeCustomFormatAd) {
        }

        public void onAdImpression(@NonNull NativeCustomFormatAd nativeCustomFormatAd) {
        }
    }
}
