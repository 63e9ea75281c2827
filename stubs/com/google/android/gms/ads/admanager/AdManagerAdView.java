// Stand-in for the Google Mobile Ads (GAM) public API of play-services-ads-api, which is not served:
// only the members the app calls; ad requests answer "no fill".
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

/** A banner slot that never fills: loadAd reports ERROR_CODE_NO_FILL to its listener. */
public final class AdManagerAdView extends ViewGroup {
    private String adUnitId;
    private AdSize[] adSizes;
    private AdListener adListener;
    private AdManagerAdRequest lastRequest;

    public AdManagerAdView(Context context) { super(context); }
    public AdManagerAdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdSizes(AdSize... adSizes) { this.adSizes = adSizes; }
    public AdSize[] getAdSizes() { return adSizes; }
    public AdSize getAdSize() { return adSizes == null || adSizes.length == 0 ? null : adSizes[0]; }
    public void setAdListener(AdListener listener) { this.adListener = listener; }
    public AdListener getAdListener() { return adListener; }
    public AdManagerAdRequest getLastRequest() { return lastRequest; }

    public void loadAd(AdManagerAdRequest request) {
        lastRequest = request;
        final AdListener listener = adListener;
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill", "com.google.android.gms.ads")));
    }

    public void pause() {}
    public void resume() {}
    public void destroy() { adListener = null; }

    /** As large as the ad it holds: an unfilled slot takes no room. */
    @Override protected void onMeasure(int widthSpec, int heightSpec) {
        int width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthSpec, heightSpec);
            width = Math.max(width, getChildAt(i).getMeasuredWidth());
            height = Math.max(height, getChildAt(i).getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width, widthSpec), resolveSize(height, heightSpec));
    }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).layout(0, 0, r - l, b - t);
    }
}
