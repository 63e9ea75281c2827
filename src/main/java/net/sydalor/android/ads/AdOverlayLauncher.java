/*
 * Prepares and opens an ad overlay for the request held by this object. zza hands back the stored
 * request. zzb resolves the ad configuration and may swap in a freshly created web view. It then
 * builds overlay parameters from signals and the request and passes everything in an
 * AdOverlayInfoParcel to zzn.zza together with launcher. All fields are set once at construction
 * and never reassigned. spatialEnabled decides whether signals feed into the web view setup and
 * the overlay parameters.
 */
package net.sydalor.android.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzn;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzl;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.internal.ads.zzbde;
import com.google.android.gms.internal.ads.zzbki;
import com.google.android.gms.internal.ads.zzbkx;
import com.google.android.gms.internal.ads.zzcak;
import com.google.android.gms.internal.ads.zzcfg;
import com.google.android.gms.internal.ads.zzcfs;
import com.google.android.gms.internal.ads.zzcwl;
import com.google.android.gms.internal.ads.zzdgn;
import com.google.android.gms.internal.ads.zzdoo;
import com.google.android.gms.internal.ads.zzdpj;
import com.google.android.gms.internal.ads.zzdpn;
import com.google.android.gms.internal.ads.zzdsd;
import com.google.android.gms.internal.ads.zzdsj;
import com.google.android.gms.internal.ads.zzecl;
import com.google.android.gms.internal.ads.zzeib;
import com.google.android.gms.internal.ads.zzfca;
import com.google.android.gms.internal.ads.zzfcf;
import com.google.android.gms.internal.ads.zzfcw;
import com.google.android.gms.internal.ads.zzgdn;

public final class AdOverlayLauncher implements zzdgn {

    public final Context context;
    public final zzdpj config;
    public final zzfcw requestInfo;
    public final VersionInfoParcel versionInfo;
    public final zzfca adRequest;
    public final zzcak adConfig;
    public final zzcfg webView;
    public final zzbki signals;
    public final boolean spatialEnabled;
    public final zzecl adLoader;
    public final zzdsd headerProvider;
    public final zzdsj launcher;

    public AdOverlayLauncher(Context context, zzdpj config, zzfcw requestInfo, VersionInfoParcel versionInfo, zzfca adRequest, zzcak adConfig, zzcfg webView, zzbki signals, boolean spatialEnabled, zzecl adLoader, zzdsd headerProvider, zzdsj launcher) {
        this.context = context;
        this.config = config;
        this.requestInfo = requestInfo;
        this.versionInfo = versionInfo;
        this.adRequest = adRequest;
        this.adConfig = adConfig;
        this.webView = webView;
        this.signals = signals;
        this.spatialEnabled = spatialEnabled;
        this.adLoader = adLoader;
        this.headerProvider = headerProvider;
        this.launcher = launcher;
    }

    @Override
    public zzfca zza() {
        return adRequest;
    }

    @Override
    public void zzb(boolean positionDebug, Context view, zzcwl listener) {
        // Unwraps adConfig through zzgdn.zzq and casts the result to zzdoo; this runs before the
        // try block, so it sits outside the catch below.
        zzdoo adOverlayConfig = (zzdoo) zzgdn.zzq(adConfig);
        // Any zzcfs thrown inside this block is logged by the catch, and the overlay is then not
        // opened.
        try {
            zzcfg adWebView = webView;
            boolean isAttached = adWebView.zzaG();
            boolean within = spatialEnabled;
            zzfcw requestInfo = this.requestInfo;
            zzfca adRequest = this.adRequest;
            zzbki signals = this.signals;
            // The web view is replaced only when zzaG() is true on the stored one and the
            // zzbde.zzbb flag read through zzbd.zzc() is true; otherwise the stored webView is the
            // one shown.
            if (isAttached) {
                if (((Boolean) zzbd.zzc().zzb(zzbde.zzbb)).booleanValue()) {
                    adWebView = config.zza(requestInfo.zze, null, null);
                    zzbkx.zzb(adWebView, adOverlayConfig.zzg());
                    zzdpn webViewObserver = new zzdpn();
                    webViewObserver.zza(context, adWebView.zzF());
                    // signals reaches the new web view only when spatialEnabled is true; otherwise
                    // null is passed, alongside the header provider's zza() value.
                    adOverlayConfig.zzl().zzi(adWebView, true, within ? signals : null, headerProvider.zza());
                    // Attaches the zzdpn created above through zzeib. createdWebView exists
                    // because the lambda needs an effectively final reference while adWebView is
                    // reassigned.
                    adWebView.zzN().zzC(new zzeib(webViewObserver, adWebView));
                    zzcfg createdWebView = adWebView;
                    adWebView.zzN().zzK(() -> createdWebView.zzaa());
                    zzfcf content = adRequest.zzs;
                    // Loads the request's zzs content into the new view, passing zzb before zza.
                    adWebView.zzae(content.zzb, content.zza, null);
                }
            }
            adWebView.zzaq(true);
            // Each signal-derived value falls back to false or 0.0f when spatialEnabled is false,
            // so signals is not touched in that case.
            boolean signalFlag = within ? signals.zze(false) : false;
            zzv.zzr();
            boolean contextFlag = zzs.zzJ(context);
            boolean signalsActive = within && signals.zzd();
            zzl overlayParams = new zzl(signalFlag, contextFlag, signalsActive, within ? signals.zza() : 0.0f, -1, positionDebug, adRequest.zzO, adRequest.zzP);
            // listener is optional; zzf() runs on it before the parcel is built, and the same
            // possibly null listener also goes into the parcel.
            if (listener != null) {
                listener.zzf();
            }
            zzv.zzj();
            // adLoader is included only when adRequest.zzb() is true. The parcel carries whichever
            // web view was chosen, new or stored.
            AdOverlayInfoParcel adOverlayInfoParcel = new AdOverlayInfoParcel(null, adOverlayConfig.zzh(),
                null, adWebView, adRequest.zzQ, versionInfo, adRequest.zzB, overlayParams, adRequest.zzs.zzb, adRequest.zzs.zza, requestInfo.zzf, listener, adRequest.zzb() ? adLoader : null, adWebView.zzr());
            zzn.zza(view, adOverlayInfoParcel, true, launcher);
        } catch (zzcfs e) {
            // The log message is empty, so only the exception identifies the failure.
            zzo.zzh("", e);
            return;
        }
    }

}
