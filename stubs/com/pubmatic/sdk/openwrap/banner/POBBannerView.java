// Stand-in for the PubMatic OpenWrap SDK (and its GAM event handler), which is not served:
// only the members the app calls; every auction and ad request answers "no ads available".
package com.pubmatic.sdk.openwrap.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import com.pubmatic.sdk.common.POBAdSize;
import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.openwrap.core.POBBidEvent;
import com.pubmatic.sdk.openwrap.core.POBBidEventListener;
import com.pubmatic.sdk.openwrap.eventhandler.dfp.DFPBannerEventHandler;

/**
 * An OpenWrap banner slot. loadAd runs the (empty) auction: with a bid-event listener set the app
 * is told the bid failed and must call proceedToLoadAd; the ad server then answers no fill.
 */
public class POBBannerView extends FrameLayout implements POBBidEvent {

    public static abstract class POBBannerViewListener {
        public void onAdReceived(POBBannerView view) {}
        public void onAdFailed(POBBannerView view, POBError error) {}
        public void onAppLeaving(POBBannerView view) {}
        public void onAdOpened(POBBannerView view) {}
        public void onAdClosed(POBBannerView view) {}
        public void onAdClicked(POBBannerView view) {}
    }

    private final String publisherId;
    private final int profileId;
    private final String adUnitId;
    private final DFPBannerEventHandler eventHandler;
    private POBBannerViewListener listener;
    private POBBidEventListener bidEventListener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public POBBannerView(Context context, String publisherId, int profileId, String adUnitId, DFPBannerEventHandler eventHandler) {
        super(context);
        this.publisherId = publisherId; this.profileId = profileId; this.adUnitId = adUnitId; this.eventHandler = eventHandler;
    }

    public void setListener(POBBannerViewListener listener) { this.listener = listener; }
    public void setBidEventListener(POBBidEventListener listener) { this.bidEventListener = listener; }
    public String getAdUnitId() { return adUnitId; }
    public POBAdSize getCreativeSize() { return null; }

    public void loadAd() {
        final POBBidEventListener bidListener = bidEventListener;
        if (bidListener != null) {
            main.post(() -> bidListener.onBidFailed(this, new POBError(POBError.NO_ADS_AVAILABLE, "No ads available")));
        } else {
            proceedToLoadAd();
        }
    }

    @Override
    public boolean proceedToLoadAd() {
        if (eventHandler != null) eventHandler.requestAd(null);
        final POBBannerViewListener l = listener;
        if (l != null) main.post(() -> l.onAdFailed(this, new POBError(POBError.NO_ADS_AVAILABLE, "No ads available")));
        return true;
    }

    public void destroy() { listener = null; bidEventListener = null; }
}
