// Stand-in for the PubMatic OpenWrap SDK (and its GAM event handler), which is not served:
// only the members the app calls; every auction and ad request answers "no ads available".
package com.pubmatic.sdk.openwrap.eventhandler.dfp;

import android.content.Context;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.pubmatic.sdk.common.POBAdSize;
import com.pubmatic.sdk.openwrap.core.POBBid;

/** Hands the ad request to a GAM banner; the app's config listener adds its key-values first. */
public class DFPBannerEventHandler {
    public interface DFPConfigListener {
        void configure(AdManagerAdView dfpBanner, AdManagerAdRequest.Builder request, POBBid bid);
    }

    private final Context context;
    private final String adUnitId;
    private final AdSize[] adSizes;
    private DFPConfigListener configListener;
    private AdManagerAdRequest lastRequest;

    public DFPBannerEventHandler(Context context, String adUnitId, AdSize... adSizes) {
        this.context = context; this.adUnitId = adUnitId; this.adSizes = adSizes;
    }

    public DFPBannerEventHandler(Context context, String adUnitId, AdSize adaptiveAdSize, POBAdSize[] owAdSizes) {
        this(context, adUnitId, adaptiveAdSize);
    }

    public void setConfigListener(DFPConfigListener listener) { this.configListener = listener; }

    public String getAdUnitId() { return adUnitId; }
    public AdManagerAdRequest getLastRequest() { return lastRequest; }

    /** Builds the GAM request the way the SDK does (config listener first); GAM answers no fill. */
    public AdManagerAdView requestAd(POBBid bid) {
        AdManagerAdView banner = new AdManagerAdView(context);
        banner.setAdUnitId(adUnitId);
        banner.setAdSizes(adSizes);
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        if (configListener != null) configListener.configure(banner, builder, bid);
        lastRequest = builder.build();
        banner.loadAd(lastRequest);
        return banner;
    }
}
