/*
 * Wires a graph of zzhha providers. The constructor builds each provider from the four injected
 * modules and from providers made earlier. It wraps each one with zzhgq.zzc and stores it in a
 * final field. Most accessor overrides return one stored provider's value cast to the declared
 * type, while zzi and zzo assemble a new object on every call from several provider values plus
 * values read from contextHolder, adsDependencies and sessionModule. Some objects made in the
 * constructor, such as the zzctn and the zzdga built from sessionModule, go to several factories,
 * so those providers share them. Because later factories read earlier final fields, the order of
 * assignments follows the order of dependencies.
 */
package net.sydalor.android.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcfg;
import com.google.android.gms.internal.ads.zzchl;
import com.google.android.gms.internal.ads.zzchz;
import com.google.android.gms.internal.ads.zzcmr;
import com.google.android.gms.internal.ads.zzcmt;
import com.google.android.gms.internal.ads.zzcnd;
import com.google.android.gms.internal.ads.zzcnk;
import com.google.android.gms.internal.ads.zzcno;
import com.google.android.gms.internal.ads.zzcnp;
import com.google.android.gms.internal.ads.zzcnq;
import com.google.android.gms.internal.ads.zzcnr;
import com.google.android.gms.internal.ads.zzcns;
import com.google.android.gms.internal.ads.zzcnt;
import com.google.android.gms.internal.ads.zzcnu;
import com.google.android.gms.internal.ads.zzcnv;
import com.google.android.gms.internal.ads.zzcny;
import com.google.android.gms.internal.ads.zzcqz;
import com.google.android.gms.internal.ads.zzcrq;
import com.google.android.gms.internal.ads.zzcrr;
import com.google.android.gms.internal.ads.zzcrs;
import com.google.android.gms.internal.ads.zzcrt;
import com.google.android.gms.internal.ads.zzcru;
import com.google.android.gms.internal.ads.zzcrv;
import com.google.android.gms.internal.ads.zzcrw;
import com.google.android.gms.internal.ads.zzcrx;
import com.google.android.gms.internal.ads.zzcss;
import com.google.android.gms.internal.ads.zzcst;
import com.google.android.gms.internal.ads.zzcsu;
import com.google.android.gms.internal.ads.zzcsv;
import com.google.android.gms.internal.ads.zzcsw;
import com.google.android.gms.internal.ads.zzcsx;
import com.google.android.gms.internal.ads.zzcsy;
import com.google.android.gms.internal.ads.zzcsz;
import com.google.android.gms.internal.ads.zzctb;
import com.google.android.gms.internal.ads.zzcti;
import com.google.android.gms.internal.ads.zzctj;
import com.google.android.gms.internal.ads.zzctn;
import com.google.android.gms.internal.ads.zzcto;
import com.google.android.gms.internal.ads.zzctp;
import com.google.android.gms.internal.ads.zzctq;
import com.google.android.gms.internal.ads.zzctr;
import com.google.android.gms.internal.ads.zzcts;
import com.google.android.gms.internal.ads.zzctu;
import com.google.android.gms.internal.ads.zzctv;
import com.google.android.gms.internal.ads.zzctw;
import com.google.android.gms.internal.ads.zzctx;
import com.google.android.gms.internal.ads.zzcty;
import com.google.android.gms.internal.ads.zzctz;
import com.google.android.gms.internal.ads.zzcua;
import com.google.android.gms.internal.ads.zzcub;
import com.google.android.gms.internal.ads.zzcuc;
import com.google.android.gms.internal.ads.zzcud;
import com.google.android.gms.internal.ads.zzcue;
import com.google.android.gms.internal.ads.zzcum;
import com.google.android.gms.internal.ads.zzcur;
import com.google.android.gms.internal.ads.zzcus;
import com.google.android.gms.internal.ads.zzcuu;
import com.google.android.gms.internal.ads.zzcuv;
import com.google.android.gms.internal.ads.zzcux;
import com.google.android.gms.internal.ads.zzcvp;
import com.google.android.gms.internal.ads.zzcvr;
import com.google.android.gms.internal.ads.zzcvt;
import com.google.android.gms.internal.ads.zzcvu;
import com.google.android.gms.internal.ads.zzcvw;
import com.google.android.gms.internal.ads.zzcvx;
import com.google.android.gms.internal.ads.zzcwl;
import com.google.android.gms.internal.ads.zzcwm;
import com.google.android.gms.internal.ads.zzcwn;
import com.google.android.gms.internal.ads.zzcwq;
import com.google.android.gms.internal.ads.zzcwr;
import com.google.android.gms.internal.ads.zzcwx;
import com.google.android.gms.internal.ads.zzcwy;
import com.google.android.gms.internal.ads.zzcxf;
import com.google.android.gms.internal.ads.zzcxg;
import com.google.android.gms.internal.ads.zzcxk;
import com.google.android.gms.internal.ads.zzcxl;
import com.google.android.gms.internal.ads.zzcxo;
import com.google.android.gms.internal.ads.zzcxp;
import com.google.android.gms.internal.ads.zzcxs;
import com.google.android.gms.internal.ads.zzcye;
import com.google.android.gms.internal.ads.zzcyf;
import com.google.android.gms.internal.ads.zzcyj;
import com.google.android.gms.internal.ads.zzcyn;
import com.google.android.gms.internal.ads.zzdam;
import com.google.android.gms.internal.ads.zzdao;
import com.google.android.gms.internal.ads.zzdar;
import com.google.android.gms.internal.ads.zzdav;
import com.google.android.gms.internal.ads.zzdaw;
import com.google.android.gms.internal.ads.zzdaz;
import com.google.android.gms.internal.ads.zzdcj;
import com.google.android.gms.internal.ads.zzddh;
import com.google.android.gms.internal.ads.zzddq;
import com.google.android.gms.internal.ads.zzdds;
import com.google.android.gms.internal.ads.zzddt;
import com.google.android.gms.internal.ads.zzddy;
import com.google.android.gms.internal.ads.zzdeb;
import com.google.android.gms.internal.ads.zzdec;
import com.google.android.gms.internal.ads.zzdef;
import com.google.android.gms.internal.ads.zzdei;
import com.google.android.gms.internal.ads.zzdem;
import com.google.android.gms.internal.ads.zzden;
import com.google.android.gms.internal.ads.zzdey;
import com.google.android.gms.internal.ads.zzdez;
import com.google.android.gms.internal.ads.zzdff;
import com.google.android.gms.internal.ads.zzdfg;
import com.google.android.gms.internal.ads.zzdfh;
import com.google.android.gms.internal.ads.zzdfi;
import com.google.android.gms.internal.ads.zzdfj;
import com.google.android.gms.internal.ads.zzdfk;
import com.google.android.gms.internal.ads.zzdfl;
import com.google.android.gms.internal.ads.zzdfm;
import com.google.android.gms.internal.ads.zzdfn;
import com.google.android.gms.internal.ads.zzdfo;
import com.google.android.gms.internal.ads.zzdfp;
import com.google.android.gms.internal.ads.zzdfq;
import com.google.android.gms.internal.ads.zzdfr;
import com.google.android.gms.internal.ads.zzdfs;
import com.google.android.gms.internal.ads.zzdft;
import com.google.android.gms.internal.ads.zzdfu;
import com.google.android.gms.internal.ads.zzdfv;
import com.google.android.gms.internal.ads.zzdfw;
import com.google.android.gms.internal.ads.zzdfx;
import com.google.android.gms.internal.ads.zzdfy;
import com.google.android.gms.internal.ads.zzdfz;
import com.google.android.gms.internal.ads.zzdga;
import com.google.android.gms.internal.ads.zzdgc;
import com.google.android.gms.internal.ads.zzdgd;
import com.google.android.gms.internal.ads.zzdgn;
import com.google.android.gms.internal.ads.zzdgp;
import com.google.android.gms.internal.ads.zzdgr;
import com.google.android.gms.internal.ads.zzdgs;
import com.google.android.gms.internal.ads.zzdgt;
import com.google.android.gms.internal.ads.zzdol;
import com.google.android.gms.internal.ads.zzdon;
import com.google.android.gms.internal.ads.zzdoo;
import com.google.android.gms.internal.ads.zzdop;
import com.google.android.gms.internal.ads.zzdoq;
import com.google.android.gms.internal.ads.zzdow;
import com.google.android.gms.internal.ads.zzdpi;
import com.google.android.gms.internal.ads.zzdpk;
import com.google.android.gms.internal.ads.zzdpq;
import com.google.android.gms.internal.ads.zzdps;
import com.google.android.gms.internal.ads.zzdpt;
import com.google.android.gms.internal.ads.zzdpu;
import com.google.android.gms.internal.ads.zzdro;
import com.google.android.gms.internal.ads.zzduw;
import com.google.android.gms.internal.ads.zzdux;
import com.google.android.gms.internal.ads.zzedf;
import com.google.android.gms.internal.ads.zzedg;
import com.google.android.gms.internal.ads.zzedj;
import com.google.android.gms.internal.ads.zzedr;
import com.google.android.gms.internal.ads.zzehu;
import com.google.android.gms.internal.ads.zzehv;
import com.google.android.gms.internal.ads.zzeio;
import com.google.android.gms.internal.ads.zzeip;
import com.google.android.gms.internal.ads.zzeiv;
import com.google.android.gms.internal.ads.zzezo;
import com.google.android.gms.internal.ads.zzfca;
import com.google.android.gms.internal.ads.zzfcd;
import com.google.android.gms.internal.ads.zzfcn;
import com.google.android.gms.internal.ads.zzfcp;
import com.google.android.gms.internal.ads.zzfdj;
import com.google.android.gms.internal.ads.zzffs;
import com.google.android.gms.internal.ads.zzffu;
import com.google.android.gms.internal.ads.zzfhg;
import com.google.android.gms.internal.ads.zzfhh;
import com.google.android.gms.internal.ads.zzfot;
import com.google.android.gms.internal.ads.zzfyu;
import com.google.android.gms.internal.ads.zzfyv;
import com.google.android.gms.internal.ads.zzhgq;
import com.google.android.gms.internal.ads.zzhha;
import com.google.android.gms.internal.ads.zzhhc;
import com.google.android.gms.internal.ads.zzhhd;

// Dependency graph that builds and caches the ad pipeline providers.
public final class AdsComponent extends zzdoo {
    
    /**
     * Read throughout the constructor for settings, executors, contextHolder, urlBuilder and other
     * shared providers, and read again in zzi for pathResolver.
     */
    public final SignalComponent moduleConfig;
    /**
     * Besides feeding the constructor, this is read after construction: zzi takes its b, N, h, y,
     * K, U0 and c0 members and zzo its Q0 member.
     */
    public final com.google.android.gms.internal.ads.z adsDependencies;
    /**
     * Kept so that zzi can call zzcru.zzd, zzcrr.zzd, zzd and zzb on it at call time; the
     * constructor also wraps it with zzcrr, zzcru, zzcrt and zzcrs.
     */
    public final zzcrq contextHolder;
    /**
     * Read by zzi for zzc, zze and the three entries of its second builder, and in the constructor
     * as the source of every zzdf* helper.
     */
    public final zzdop sessionModule;

    /**
     * The constructor assigns each provider field below exactly once, always as the result of
     * zzhgq.zzc over a factory. Several fields, such as interstitialProvider, are read only by
     * other factories and never by an accessor.
     */
    public final zzhha contextProvider;
    public final zzhha cacheProvider;
    public final zzhha clockProvider;
    public final zzhha schedulerProvider;
    public final zzhha configProvider;
    public final zzhha bannerProvider;
    public final zzhha interstitialProvider;
    public final zzhha requestProvider;
    public final zzhha loaderProvider;
    public final zzhha adRendererProvider;
    public final zzhha signalsProvider;
    public final zzhha tokenProvider;
    public final zzhha networkProvider;
    public final zzhha executorProvider;
    public final zzhha cacheStoreProvider;
    public final zzhha sessionProvider;
    public final zzhha storageProvider;
    public final zzhha webViewProvider;
    public final zzhha viewabilityProvider;
    public final zzhha loadingProvider;
    public final zzhha signalProvider;
    public final zzhha adManagerProvider;
    public final zzhha bidderProvider;
    public final zzhha listenerProvider;
    public final zzhha timerProvider;
    public final zzhha eventProvider;
    public final zzhha dispatchProvider;
    public final zzhha formatProvider;
    public final zzhha renderProvider;
    public final zzhha parserProvider;
    public final zzhha assetProvider;
    public final zzhha fileProvider;
    public final zzhha displayProvider;
    public final zzhha imageProvider;
    public final zzhha urlProvider;
    public final zzhha pixelProvider;
    public final zzhha trackerProvider;
    public final zzhha mediaProvider;
    public final zzhha reporterProvider;
    public final zzhha dataProvider;
    public final zzhha userProvider;
    public final zzhha consentProvider;
    public final zzhha bannerCacheProvider;
    public final zzhha layoutProvider;
    public final zzhha resourceProvider;
    public final zzhha metadataProvider;
    public final zzhha sizeProvider;
    public final zzhha contentProvider;
    public final zzhha deviceProvider;
    public final zzhha scriptProvider;
    public final zzhha headerProvider;
    public final zzhha cookieProvider;
    public final zzhha fontProvider;
    public final zzhha jsonProvider;
    public final zzhha responseProvider;
    public final zzhha localeProvider;
    public final zzhha hostProvider;
    public final zzhha analyticsProvider;
    public final zzhha cryptoProvider;
    public final zzhha policyProvider;
    public final zzhha cacheKeyProvider;
    public final zzhha routerProvider;
    public final zzhha sessionStoreProvider;
    public final zzhha logProvider;
    public final zzhha pingProvider;
    public final zzhha dispatcherProvider;
    public final zzhha serviceProvider;

    /**
     * Returns the value of contentProvider cast to zzcye; a provider yielding another type would
     * make the cast throw ClassCastException.
     */
    @Override
    public final zzcye zza() {
        return (zzcye) this.contentProvider.zzb();
    }

    /**
     * Returns the value of mediaProvider, the provider built from the five-and-three entry builder
     * in the constructor.
     */
    @Override
    public final zzcvw zzb() {
        return (zzcvw) this.mediaProvider.zzb();
    }

    /**
     * Returns the value of formatProvider, the same provider that zzo, assetProvider and
     * serviceProvider also read.
     */
    @Override
    public final zzcwq zzc() {
        return (zzcwq) this.formatProvider.zzb();
    }

    /**
     * Returns the value of adRendererProvider, which zzi also reads as its tokenSource argument.
     */
    @Override
    public final zzcwx zzd() {
        return (zzcwx) this.adRendererProvider.zzb();
    }

    /**
     * Returns the value of displayProvider, which also feeds resourceProvider, cryptoProvider,
     * dispatcherProvider and serviceProvider.
     */
    @Override
    public final zzcxf zze() {
        return (zzcxf) this.displayProvider.zzb();
    }

    @Override
    public final zzdef zzf() {
        throw null;
    }

    /**
     * Returns the value of policyProvider, whose only input is the zzdfq helper built from
     * sessionModule and cryptoProvider.
     */
    @Override
    public final zzdem zzg() {
        return (zzdem) this.policyProvider.zzb();
    }

    /**
     * Returns the value of analyticsProvider, built from contentProvider and hostProvider.
     */
    @Override
    public final zzdgc zzh() {
        return (zzdgc) this.analyticsProvider.zzb();
    }

    /**
     * Builds a new zzdon on each call in two stages. First a zzcqz is made from ten values, then
     * zzdoq.zza combines it with a Context, two sessionModule values, a zzddh and further provider
     * outputs. The zzfcn, zzfca and zzfcd values and the string come straight from contextHolder
     * at call time rather than from a stored provider.
     */
    @Override
    public final zzdon zzi() {
        zzcrq contextHolder = this.contextHolder;
        // The same contextHolder was wrapped by zzcru.zza and zzcrr.zza in the constructor; here
        // zzd reads from it directly.
        zzfcn fcnValue = zzcru.zzd(contextHolder);
        zzfca fcaValue = zzcrr.zzd(contextHolder);
        zzcwx tokenSource = (zzcwx) adRendererProvider.zzb();
        zzcxk layoutValue = (zzcxk) layoutProvider.zzb();
        com.google.android.gms.internal.ads.z adsDependencies = this.adsDependencies;
        zzezo ezoValue = adsDependencies.b.zzb();

        // zzcrr.zzd is called again instead of reusing fcaValue, so the reporter gets the result
        // of its own call; the same happens once more for fcaFinal below.
        zzfca fcaCopy = zzcrr.zzd(contextHolder);
        String adUnitId = contextHolder.zzd();
        zzedr edrValue = (zzedr) adsDependencies.N.zzb();
        zzfcd fcdValue = contextHolder.zzb();
        String clientId = (String) adsDependencies.h.zzb();
        // The zzcvr is created new per call from five values: two read from contextHolder, one
        // more zzfca, and two taken from adsDependencies providers.
        zzcvr reporter = new zzcvr(fcaCopy, adUnitId, edrValue, fcdValue, clientId);

        zzdam damValue = (zzdam) signalsProvider.zzb();

        // The size 2 matches the two entries added next, one through zzh and one through zzf;
        // adding or removing an entry means changing this count too.
        zzfyu fyuBuilder = zzfyv.zzj(2);
        fyuBuilder.zzh(zzdcj.zzc(adsDependencies.b));
        fyuBuilder.zzf(zzdux.zza((zzduw) adsDependencies.y.zzb(), zzffu.zzc()));
        // zzi finishes the builder, and zzcxp.zzc turns the built zzfyv into the zzcxo passed to
        // zzcqz.
        zzcxo cxoValue = zzcxp.zzc(fyuBuilder.zzi());

        zzdds ddsValue = (zzdds) reporterProvider.zzb();
        zzcuu cuuValue = (zzcuu) viewabilityProvider.zzb();

        // All ten arguments are positional; swapping two whose declared types match would still
        // compile but wire the wrong value.
        zzcqz cqzValue = new zzcqz(fcnValue, fcaValue, tokenSource, layoutValue, ezoValue, reporter, damValue, cxoValue, ddsValue, cuuValue);

        Context context = (Context) adsDependencies.K.zzb();
        zzdff sessionModule = this.sessionModule;
        // Both values are read from sessionModule itself, not from a stored provider, so they
        // reflect that module at call time.
        zzcfg cfgValue = sessionModule.zzc();
        zzdgn dgnValue = sessionModule.zze();

        // Sized for three entries: the first added through zzh and the next two through zzf. Each
        // entry is made by a zzdf* factory from sessionModule and the value of assetProvider,
        // fileProvider or fontProvider.
        zzfyu fyuBuilder2 = zzfyv.zzj(3);
        fyuBuilder2.zzh(zzdfw.zza(sessionModule, (zzcur) assetProvider.zzb()));
        fyuBuilder2.zzf(zzdfu.zza(sessionModule, (zzdgs) fileProvider.zzb()));
        fyuBuilder2.zzf(zzdfi.zza(sessionModule, (zzfhg) fontProvider.zzb()));
        zzfyv fyvValue = fyuBuilder2.zzi();
        zzddh ddh = new zzddh(fyvValue);
        zzcwl responseValue = (zzcwl) responseProvider.zzb();
        zzcxs cxsValue = (zzcxs) adsDependencies.U0.zzb();
        zzcrv contentValue = (zzcrv) resourceProvider.zzb();
        zzfca fcaFinal = zzcrr.zzd(contextHolder);
        // pathResolver is the only moduleConfig member this method reads; the other values come
        // from adsDependencies, contextHolder, sessionModule or this component's providers.
        zzfot zzfotValue = (zzfot) moduleConfig.pathResolver.zzb();
        zzfcp fcpValue = (zzfcp) adsDependencies.c0.zzb();
        // The eleven arguments are positional; cqzValue carries the whole first stage, and
        // fcaFinal is the third separate zzcrr.zzd result taken in this call.
        return zzdoq.zza(cqzValue, context, cfgValue, dgnValue, ddh, responseValue, cxsValue, contentValue, fcaFinal, zzfotValue, fcpValue);
    }

    @Override
    public final zzeip zzj() {
        throw null;
    }

    @Override
    public final zzeiv zzk() {
        throw null;
    }

    @Override
    public final zzdpi zzl() {
        // Returns the value of dispatcherProvider, the provider with the most inputs in the graph,
        // which is assigned near the end of the constructor.
        return (zzdpi) this.dispatcherProvider.zzb();
    }

    @Override
    public final zzedf zzm() {
        // Returns the value of eventProvider, which is also the input to dispatchProvider.
        return (zzedf) this.eventProvider.zzb();
    }

    @Override
    public final zzehu zzn() {
        // Returns the value of serviceProvider, built by zzehv from the same eleven providers that
        // zzo reads, in the same order.
        return (zzehu) this.serviceProvider.zzb();
    }

    /**
     * Creates a new zzeio on each call from eleven provider values. The constructor passes the
     * same eleven providers, in the same order, to zzehv for serviceProvider, so a change to
     * either wiring needs matching in the other.
     */
    @Override
    public final zzeio zzo() {
        zzcvw zzcvwValue = (zzcvw) mediaProvider.zzb();
        zzdeb zzdebValue = (zzdeb) consentProvider.zzb();
        zzcwq zzcwqValue = (zzcwq) formatProvider.zzb();
        zzcxf zzcxfValue = (zzcxf) displayProvider.zzb();
        zzcxk zzcxkValue = (zzcxk) layoutProvider.zzb();
        zzcwl zzcwlValue = (zzcwl) responseProvider.zzb();
        // Q0 is the only value here taken from adsDependencies; the other ten come from this
        // component's own provider fields.
        zzdaz zzdazValue = (zzdaz) adsDependencies.Q0.zzb();
        zzdey zzdeyValue = (zzdey) deviceProvider.zzb();
        zzcye zzcyeValue = (zzcye) contentProvider.zzb();
        zzdem zzdemValue = (zzdem) policyProvider.zzb();
        zzdav zzdavValue = (zzdav) headerProvider.zzb();

        return new zzeio(zzcvwValue, zzdebValue, zzcwqValue, zzcxfValue, zzcxkValue, zzcwlValue, zzdazValue, zzdeyValue, zzcyeValue, zzdemValue, zzdavValue);
    }

    /**
     * Builds the graph in dependency order. Java rejects reading a final field through this before
     * it is assigned, so each provider must be built below every field it reads. Locals such as
     * contextRef, schedulerRef or displayRef only alias fields or module members that are already
     * set and hold the same references.
     */
    public AdsComponent(SignalComponent moduleConfig,
                 com.google.android.gms.internal.ads.z adsDependencies,
                 zzcrq contextHolder,
                 zzdop sessionModule) {
        
        this.moduleConfig = moduleConfig;
        this.adsDependencies = adsDependencies;
        
        // These four holders are made new for each component. sharedHolder goes to cacheProvider,
        // bannerCacheProvider and resourceHelper, so those three share it. taskHolder goes only to
        // taskWrapper, listHolder only to logProvider and cacheHolder only to
        // sessionStoreProvider.
        zzctn sharedHolder = new zzctn();
        zzdpt taskHolder = new zzdpt();
        this.contextHolder = contextHolder;
        this.sessionModule = sessionModule;
        
        zzcti listHolder = new zzcti();
        zzcvt cacheHolder = new zzcvt();

        // contextWrapper is passed unwrapped to many factories below, from contextProvider down to
        // dispatchProvider, routerProvider and sessionStoreProvider.
        zzcrr contextWrapper = zzcrr.zza(contextHolder);
        
        // Built from adsDependencies.K, contextWrapper and moduleConfig.tracingProvider;
        // cacheProvider reads it directly and bannerCacheProvider reads it later through
        // contextRef.
        this.contextProvider = zzhgq.zzc(zzcux.zza(adsDependencies.K, contextWrapper, moduleConfig.tracingProvider));
        this.cacheProvider = zzhgq.zzc(zzcud.zza(sharedHolder, this.contextProvider));
        this.clockProvider = zzhgq.zzc(zzcns.zza(moduleConfig.scopeProvider));
        this.schedulerProvider = zzhgq.zzc(zzcny.zza(contextWrapper));
        
        // The same settings value is passed again to eventProvider, dispatchProvider, urlHelper
        // and sessionStoreProvider.
        zzchz settings = moduleConfig.settings;
        this.configProvider = zzhgq.zzc(zzcnr.zza(settings, this.schedulerProvider, adsDependencies.f));
        
        zzchl contextSource = moduleConfig.contextHolder;
        this.bannerProvider = zzhgq.zzc(zzcnk.zza(contextSource, this.configProvider));
        // interstitialProvider is read only by requestProvider on the next lines.
        this.interstitialProvider = zzhgq.zzc(zzcnp.zza(this.configProvider, this.clockProvider, zzffs.zza()));
        
        zzhha backgroundExecutor = moduleConfig.backgroundExecutor;
        // requestProvider feeds loaderProvider here and, through requestRef, timerProvider,
        // sizeProvider, cacheKeyProvider and dispatcherProvider.
        this.requestProvider = zzhgq.zzc(zzcno.zza(this.clockProvider, this.bannerProvider, backgroundExecutor, this.interstitialProvider, moduleConfig.clock));
        this.loaderProvider = zzhgq.zzc(zzcnt.zza(this.requestProvider, zzffu.zza(), this.schedulerProvider));
        
        zzhha contextRef = this.contextProvider;
        // sessionHelper is one zzdga shared by taskWrapper, loadingProvider, eventProvider and
        // dispatchProvider.
        zzdga sessionHelper = zzdga.zzc(sessionModule);
        zzdpu taskWrapper = zzdpu.zza(taskHolder, zzdps.zzc(sessionHelper));
        zzhha schedulerRef = this.schedulerProvider;

        // The two counts match the calls that follow: two zzb calls (cacheProvider, taskWrapper)
        // and three zza calls (m0, n0, loaderProvider). Every builder in this constructor keeps
        // that pattern, first count for zzb and second for zza, so both must change when a call is
        // added or removed.
        zzhhc workerBuilder = zzhhd.zza(2, 3);
        workerBuilder.zza(adsDependencies.m0);
        workerBuilder.zza(adsDependencies.n0);
        workerBuilder.zzb(this.cacheProvider);
        workerBuilder.zza(this.loaderProvider);
        workerBuilder.zzb(taskWrapper);
        // adRendererProvider is later read by localeProvider through adRendererRef, and by zzd and
        // zzi.
        this.adRendererProvider = zzhgq.zzc(zzcwy.zza(workerBuilder.zzc()));
        
        // signalsProvider takes no inputs. It feeds tokenProvider directly and, through
        // signalsRef, storageProvider, listenerProvider, urlProvider, userProvider,
        // metadataProvider and cookieProvider; zzi reads it as well.
        this.signalsProvider = zzhgq.zzc(zzdao.zza());
        this.tokenProvider = zzhgq.zzc(zzctp.zza(this.signalsProvider, backgroundExecutor));
        
        // fetchHelper is passed to webViewProvider, viewabilityProvider, loadingProvider and
        // adManagerProvider, while timeHelper goes only to the zzfdj factory.
        zzcru fetchHelper = zzcru.zza(contextHolder);
        zzcrt timeHelper = zzcrt.zza(contextHolder);
        zzchl holderSource = moduleConfig.contextHolder;
        zzedj networkFactory = zzedj.zza(holderSource);
        
        zzhha adRendererRef = this.adRendererProvider;
        // networkFactory is wrapped once here and read afterwards only by cacheStoreProvider.
        this.networkProvider = zzhgq.zzc(networkFactory);
        this.executorProvider = zzhgq.zzc(zzdpq.zza());
        zzhha executorRef = this.executorProvider;
        // cacheStoreProvider must exist before the zzfdj factory below takes it;
        // dispatcherProvider reads it again at the end through cacheStoreRef.
        this.cacheStoreProvider = zzhgq.zzc(zzcmr.zza(holderSource, moduleConfig.analyticsProvider, this.networkProvider, executorRef, zzffu.zza(), moduleConfig.cryptoProvider, moduleConfig.scheduledExecutor));
        
        zzhha dispatcherRef = moduleConfig.requestDispatcher;
        zzhha urlRef = moduleConfig.urlBuilder;
        zzhha clockRef = adsDependencies.g;
        zzhha signalsRef = this.signalsProvider;
        zzhha tokenRef = this.tokenProvider;
        zzhha requestRef = this.requestProvider;
        zzfdj fetchFactory = zzfdj.zza(dispatcherRef, urlRef, contextWrapper, timeHelper, this.cacheStoreProvider, clockRef);
        zzhha cacheStoreRef = this.cacheStoreProvider;
        // sessionProvider wraps the zzfdj factory and is read by loadingProvider.
        this.sessionProvider = zzhgq.zzc(fetchFactory);
        
        zzdfz mediaHelper = zzdfz.zza(sessionModule);
        this.storageProvider = zzhgq.zzc(zzctw.zza(signalsRef, backgroundExecutor));
        
        zzhhc adsBuilder = zzhhd.zza(1, 1);
        adsBuilder.zza(adsDependencies.u0);
        adsBuilder.zzb(this.storageProvider);
        // webViewProvider combines the one-and-one builder with contextWrapper and fetchHelper,
        // and is read later as webViewRef by loadingProvider and storageHelper.
        this.webViewProvider = zzhgq.zzc(zzcyj.zza(adsBuilder.zzc(), contextWrapper, fetchHelper));
        
        this.viewabilityProvider = zzhgq.zzc(zzcuv.zza(fetchHelper));
        zzchl contextSource2 = moduleConfig.contextHolder;
        zzhha webViewRef = this.webViewProvider;
        zzffu helper = zzffu.zza();
        zzhha backgroundRef = moduleConfig.backgroundExecutor;
        // The seventeen arguments are positional, and several share the static type zzhha, so
        // swapping two of them still compiles but wires the wrong dependency. loadingProvider is
        // then read through loadingRef by settingsHelper, cacheHelper, cacheSource, parserHelper,
        // sessionReader and cookieHelper, and directly by cacheReader.
        this.loadingProvider = zzhgq.zzc(zzcnd.zza(contextSource2, helper, backgroundRef, moduleConfig.scheduledExecutor, fetchHelper, contextWrapper, adsDependencies.d0, this.sessionProvider, mediaHelper, sessionHelper, moduleConfig.cacheManager, adsDependencies.f0, moduleConfig.permissionProvider, adsDependencies.g, adsDependencies.t0, webViewRef, this.viewabilityProvider));
        
        zzcsu cacheReader = zzcsu.zza(this.loadingProvider, zzffu.zza());
        this.signalProvider = zzhgq.zzc(zzcmt.zza(contextWrapper, moduleConfig.signalReporter));
        zzcum storageReader = zzcum.zza(this.signalProvider, zzffu.zza());
        
        zzhha consentRef = moduleConfig.consentState;
        zzhha runnerRef = moduleConfig.signalRunner;
        zzhha factoryRef = moduleConfig.executorFactory;
        zzdow schedulerDep = adsDependencies.f;
        zzhha loadingRef = this.loadingProvider;
        // adManagerProvider feeds bidderProvider, renderProvider, imageProvider and jsonProvider,
        // and scriptProvider through adManagerRef.
        this.adManagerProvider = zzhgq.zzc(zzdro.zza(contextSource2, consentRef, runnerRef, fetchHelper, contextWrapper, factoryRef, schedulerDep));
        this.bidderProvider = zzhgq.zzc(zzcub.zza(this.adManagerProvider, zzffu.zza()));
        this.listenerProvider = zzhgq.zzc(zzcts.zza(signalsRef, backgroundRef));
        zzcrx storageHelper = zzcrx.zza(webViewRef, zzffu.zza());
        zzcsw settingsHelper = zzcsw.zza(loadingRef, zzffu.zza());
        this.timerProvider = zzhgq.zzc(zzcnq.zza(requestRef, zzffu.zza(), schedulerRef));
        
        // eventProvider must be assigned before dispatchProvider, which takes it; dispatchProvider
        // in turn feeds keyHelper, eventHelper and sizeHelper.
        this.eventProvider = zzhgq.zzc(zzedg.zza(contextSource2, settings, contextWrapper, sessionHelper, runnerRef));
        this.dispatchProvider = zzhgq.zzc(zzdgp.zza(contextSource2, sessionHelper, contextWrapper, settings, this.eventProvider));
        zzdfn keyHelper = zzdfn.zza(sessionModule, this.dispatchProvider);
        
        // Seven zzb calls (v0, w0, bidderProvider, listenerProvider, storageHelper,
        // settingsHelper, keyHelper) and three zza calls (x0, y0, timerProvider) match the counts
        // 7 and 3.
        zzhhc adFormatBuilder = zzhhd.zza(7, 3);
        adFormatBuilder.zzb(adsDependencies.v0);
        adFormatBuilder.zzb(adsDependencies.w0);
        adFormatBuilder.zza(adsDependencies.x0);
        adFormatBuilder.zza(adsDependencies.y0);
        adFormatBuilder.zzb(this.bidderProvider);
        adFormatBuilder.zzb(this.listenerProvider);
        adFormatBuilder.zzb(storageHelper);
        adFormatBuilder.zzb(settingsHelper);
        adFormatBuilder.zza(this.timerProvider);
        adFormatBuilder.zzb(keyHelper);
        // formatProvider is read by assetProvider, zzc, zzo and serviceProvider.
        this.formatProvider = zzhgq.zzc(zzcwr.zza(adFormatBuilder.zzc()));
        
        zzcrs networkHelper = zzcrs.zza(contextHolder);
        this.renderProvider = zzhgq.zzc(zzctx.zza(this.adManagerProvider, zzffu.zza()));
        zzcsy cacheHelper = zzcsy.zza(loadingRef, zzffu.zza());
        
        zzhhc cacheBuilder = zzhhd.zza(2, 1);
        cacheBuilder.zza(adsDependencies.z0);
        cacheBuilder.zzb(this.renderProvider);
        cacheBuilder.zzb(cacheHelper);
        // parserProvider must exist before assetProvider, the next provider, which takes it
        // together with formatProvider.
        this.parserProvider = zzhgq.zzc(zzcyn.zza(cacheBuilder.zzc()));
        // assetProvider feeds fileHelper directly and, through assetRef, contentHelper,
        // assetHelper and routerHelper; zzi also reads it.
        this.assetProvider = zzhgq.zzc(zzcus.zza(this.formatProvider, contextWrapper, moduleConfig.scheduledExecutor, zzffu.zza(), networkHelper, this.parserProvider));
        
        zzdfr fileHelper = zzdfr.zza(sessionModule, this.assetProvider);
        // providerDep is passed to fileLink, pixelProvider and urlHelper.
        zzcvp providerDep = adsDependencies.e;
        zzhha formatRef = this.formatProvider;
        zzdft fileLink = zzdft.zzc(sessionModule, contextSource, providerDep);
        zzhha assetRef = this.assetProvider;
        zzdfk fileSource = zzdfk.zzc(sessionModule);
        // fileProvider uses contextSource and moduleConfig.urlBuilder2, and is read by fileReader
        // here and by zzi.
        this.fileProvider = zzhgq.zzc(zzdgt.zza(fileLink, contextSource, moduleConfig.urlBuilder2, fileSource, adsDependencies.l));
        zzdfv fileReader = zzdfv.zza(sessionModule, this.fileProvider, zzffu.zza());
        
        zzhhc viewBuilder = zzhhd.zza(6, 3);
        viewBuilder.zzb(adsDependencies.o0);
        viewBuilder.zza(adsDependencies.p0);
        viewBuilder.zza(adsDependencies.q0);
        viewBuilder.zzb(adsDependencies.s0);
        viewBuilder.zzb(tokenRef);
        viewBuilder.zzb(cacheReader);
        viewBuilder.zzb(storageReader);
        viewBuilder.zza(fileHelper);
        viewBuilder.zzb(fileReader);
        // Six zzb calls and three zza calls match the counts 6 and 3; this mixes four
        // adsDependencies members with tokenRef, cacheReader, storageReader, fileHelper and
        // fileReader.
        this.displayProvider = zzhgq.zzc(zzcxg.zza(viewBuilder.zzc()));
        
        this.imageProvider = zzhgq.zzc(zzcua.zza(this.adManagerProvider, zzffu.zza()));
        this.urlProvider = zzhgq.zzc(zzcto.zza(signalsRef, backgroundExecutor));
        this.pixelProvider = zzhgq.zzc(zzctb.zza(moduleConfig.tracker, providerDep));
        zzhha displayRef = this.displayProvider;
        // trackerProvider reads pixelProvider, so pixelProvider has to be assigned first.
        this.trackerProvider = zzhgq.zzc(zzcty.zza(this.pixelProvider, zzffu.zza()));
        
        zzcst cacheSource = zzcst.zza(loadingRef, zzffu.zza());
        zzhha adManagerRef = this.adManagerProvider;
        zzhhc fetchBuilder = zzhhd.zza(5, 3);
        fetchBuilder.zzb(adsDependencies.A0);
        fetchBuilder.zzb(adsDependencies.B0);
        fetchBuilder.zza(adsDependencies.C0);
        fetchBuilder.zza(adsDependencies.D0);
        fetchBuilder.zzb(this.imageProvider);
        fetchBuilder.zzb(this.urlProvider);
        fetchBuilder.zza(this.trackerProvider);
        fetchBuilder.zzb(cacheSource);
        // Five zzb calls (A0, B0, imageProvider, urlProvider, cacheSource) and three zza calls
        // (C0, D0, trackerProvider) match the counts 5 and 3.
        this.mediaProvider = zzhgq.zzc(zzcvx.zza(fetchBuilder.zzc()));
        
        zzcsz parserHelper = zzcsz.zza(loadingRef, zzffu.zza());
        
        zzhhc parserBuilder = zzhhd.zza(1, 1);
        parserBuilder.zza(adsDependencies.E0);
        parserBuilder.zzb(parserHelper);
        // reporterProvider is read only by zzi, as the zzdds argument of zzcqz.
        this.reporterProvider = zzhgq.zzc(zzddt.zza(parserBuilder.zzc()));
        
        this.dataProvider = zzhgq.zzc(zzdei.zza(contextWrapper, moduleConfig.requestDispatcher));
        zzcss dataHelper = zzcss.zza(this.dataProvider, zzffu.zza());
        
        zzhhc dataBuilder = zzhhd.zza(1, 1);
        dataBuilder.zza(adsDependencies.F0);
        dataBuilder.zzb(dataHelper);
        dataBuilder.zzc();
        
        this.userProvider = zzhgq.zzc(zzcuc.zza(signalsRef, backgroundRef));
        
        zzhhc tokenBuilder = zzhhd.zza(1, 1);
        tokenBuilder.zza(adsDependencies.G0);
        tokenBuilder.zzb(this.userProvider);
        // consentProvider is read by zzo and, through consentRef2, by dispatcherProvider and
        // serviceProvider.
        this.consentProvider = zzhgq.zzc(zzdec.zza(tokenBuilder.zzc()));
        
        // Uses the same sharedHolder as cacheProvider and resourceHelper.
        this.bannerCacheProvider = zzhgq.zzc(zzcue.zza(sharedHolder, contextRef));
        
        zzcsx sessionReader = zzcsx.zza(loadingRef, zzffu.zza());
        zzdfo eventHelper = zzdfo.zza(sessionModule, this.dispatchProvider);
        zzhha mediaRef = this.mediaProvider;
        zzhha displayDep = adsDependencies.K;
        zzhha consentRef2 = this.consentProvider;
        // urlHelper is built from sessionModule, adsDependencies.K, settings, contextWrapper and
        // providerDep, and becomes the ninth zzb entry below.
        zzdfm urlHelper = zzdfm.zza(sessionModule, displayDep, settings, contextWrapper, providerDep);
        
        zzhhc sessionBuilder = zzhhd.zza(9, 4);
        sessionBuilder.zzb(adsDependencies.H0);
        sessionBuilder.zza(adsDependencies.I0);
        sessionBuilder.zzb(adsDependencies.J0);
        sessionBuilder.zzb(adsDependencies.K0);
        sessionBuilder.zza(adsDependencies.L0);
        sessionBuilder.zza(adsDependencies.M0);
        sessionBuilder.zza(adsDependencies.N0);
        sessionBuilder.zzb(adsDependencies.O0);
        sessionBuilder.zzb(adsDependencies.P0);
        sessionBuilder.zzb(this.bannerCacheProvider);
        sessionBuilder.zzb(sessionReader);
        sessionBuilder.zzb(eventHelper);
        sessionBuilder.zzb(urlHelper);
        // Nine zzb calls and four zza calls match the counts 9 and 4. layoutProvider is read by
        // zzi, zzo and serviceProvider.
        this.layoutProvider = zzhgq.zzc(zzcxl.zza(sessionBuilder.zzc()));
        
        this.resourceProvider = zzhgq.zzc(zzcrw.zza(displayRef));
        // resourceHelper reads resourceProvider, which was built one line above from displayRef,
        // and shares sharedHolder with cacheProvider and bannerCacheProvider.
        zzctv resourceHelper = zzctv.zza(sharedHolder, this.resourceProvider);
        this.metadataProvider = zzhgq.zzc(zzctu.zza(signalsRef, backgroundExecutor));
        this.sizeProvider = zzhgq.zzc(zzcnv.zza(requestRef, zzffu.zza(), schedulerRef));
        zzdfp sizeHelper = zzdfp.zza(sessionModule, this.dispatchProvider);
        zzhha layoutRef = this.layoutProvider;
        
        zzhhc renderBuilder = zzhhd.zza(3, 2);
        renderBuilder.zza(adsDependencies.R0);
        renderBuilder.zzb(resourceHelper);
        renderBuilder.zzb(this.metadataProvider);
        renderBuilder.zza(this.sizeProvider);
        renderBuilder.zzb(sizeHelper);
        // contentProvider is read by analyticsProvider, dispatcherProvider, serviceProvider, zza
        // and zzo.
        this.contentProvider = zzhgq.zzc(zzcyf.zza(renderBuilder.zzc()));
        
        // The counts 0 and 1 mean no zzb call and a single zza call.
        zzhhc linkBuilder = zzhhd.zza(0, 1);
        linkBuilder.zza(adsDependencies.S0);
        this.deviceProvider = zzhgq.zzc(zzdez.zza(linkBuilder.zzc()));
        
        this.scriptProvider = zzhgq.zzc(zzctz.zza(adManagerRef, zzffu.zza()));
        zzdfl assetHelper = zzdfl.zza(sessionModule, assetRef);
        zzhha deviceRef = this.deviceProvider;
        zzhhc assetBuilder = zzhhd.zza(1, 1);
        assetBuilder.zzb(this.scriptProvider);
        assetBuilder.zza(assetHelper);
        // headerProvider is read by zzo and, through headerRef, by serviceProvider.
        this.headerProvider = zzhgq.zzc(zzdaw.zza(assetBuilder.zzc()));
        
        this.cookieProvider = zzhgq.zzc(zzctr.zza(signalsRef, backgroundExecutor));
        zzcsv cookieHelper = zzcsv.zza(loadingRef, zzffu.zza());
        zzdfg contentHelper = zzdfg.zza(sessionModule, assetRef);
        this.fontProvider = zzhgq.zzc(zzfhh.zza(contextSource, adsDependencies.g));
        zzdfh fontHelper = zzdfh.zza(sessionModule, this.fontProvider);
        zzhha headerRef = this.headerProvider;
        
        zzhhc responseBuilder = zzhhd.zza(3, 2);
        responseBuilder.zza(adsDependencies.T0);
        responseBuilder.zzb(this.cookieProvider);
        responseBuilder.zzb(cookieHelper);
        responseBuilder.zza(contentHelper);
        responseBuilder.zzb(fontHelper);
        // responseHelper is not wrapped by zzhgq.zzc; it is passed as the first input of
        // responseProvider below.
        zzcwm responseHelper = zzcwm.zzc(responseBuilder.zzc());
        
        this.jsonProvider = zzhgq.zzc(zzctq.zza(adManagerRef, zzffu.zza()));
        
        zzhhc bannerBuilder = zzhhd.zza(1, 0);
        bannerBuilder.zzb(this.jsonProvider);
        // responseProvider joins responseHelper with a one-entry builder holding jsonProvider, and
        // is read by zzi, zzo and serviceProvider.
        this.responseProvider = zzhgq.zzc(zzcwn.zza(responseHelper, bannerBuilder.zzc(), zzffu.zza(), moduleConfig.scheduledExecutor));
        
        this.localeProvider = zzhgq.zzc(zzdgr.zza(adRendererRef));
        zzdfx localeHelper = zzdfx.zza(this.localeProvider);
        zzdfj hostHelper = zzdfj.zza(sessionModule, this.fontProvider);
        
        zzhhc rateBuilder = zzhhd.zza(1, 1);
        rateBuilder.zza(localeHelper);
        rateBuilder.zzb(hostHelper);
        // hostProvider must be assigned before analyticsProvider on the next line, which also
        // needs contentProvider.
        this.hostProvider = zzhgq.zzc(zzddq.zza(rateBuilder.zzc()));
        
        this.analyticsProvider = zzhgq.zzc(zzdgd.zza(this.contentProvider, this.hostProvider));
        // cryptoProvider is read only by storeHelper, which becomes the sole input of
        // policyProvider.
        this.cryptoProvider = zzhgq.zzc(zzdol.zza(displayRef, contextWrapper));
        
        zzdfq storeHelper = zzdfq.zza(sessionModule, this.cryptoProvider);
        zzhhc storeBuilder = zzhhd.zza(1, 0);
        storeBuilder.zzb(storeHelper);
        this.policyProvider = zzhgq.zzc(zzden.zza(storeBuilder.zzc()));
        
        this.cacheKeyProvider = zzhgq.zzc(zzcnu.zza(requestRef, zzffu.zza(), schedulerRef));
        zzdfs routerHelper = zzdfs.zza(sessionModule, assetRef);
        
        zzhhc routerBuilder = zzhhd.zza(0, 3);
        routerBuilder.zza(adsDependencies.V0);
        routerBuilder.zza(this.cacheKeyProvider);
        routerBuilder.zza(routerHelper);
        // routerProvider combines adsDependencies.K, a three-entry zza-only builder and
        // contextWrapper, and is read only by dispatcherProvider.
        this.routerProvider = zzhgq.zzc(zzddy.zza(displayDep, routerBuilder.zzc(), contextWrapper));
        
        // sessionStoreProvider is assigned before logProvider because logProvider takes it, and
        // dispatcherProvider reads both.
        this.sessionStoreProvider = zzhgq.zzc(zzcvu.zza(cacheHolder, displayDep, settings, contextWrapper, moduleConfig.sessionStoreSource));
        this.logProvider = zzhgq.zzc(zzctj.zza(listHolder, displayDep, this.sessionStoreProvider));
        
        zzdfy policyHelper = zzdfy.zza(sessionModule, backgroundExecutor);
        zzhhc policyBuilder = zzhhd.zza(1, 1);
        policyBuilder.zza(adsDependencies.W0);
        policyBuilder.zzb(policyHelper);
        // pingProvider is read only by dispatcherProvider.
        this.pingProvider = zzhgq.zzc(zzdar.zza(policyBuilder.zzc()));
        
        // These locals alias adsDependencies members, moduleConfig members and the contentProvider
        // field for the eighteen positional arguments of the next call.
        zzhha defaultRef = adsDependencies.U0;
        zzhha permissionRef = adsDependencies.Q0;
        zzhha backgroundCopy = moduleConfig.backgroundExecutor;
        zzhha sharedPrefsRef = moduleConfig.cacheManager;
        zzhha executorFactoryRef = moduleConfig.executorFactory;
        zzhha requestDispatcherRef = moduleConfig.requestDispatcher;
        zzhha signalRunnerRef = moduleConfig.signalRunner;
        zzhha contentRef = this.contentProvider;
        
        // dispatcherProvider is assigned near the end because it reads providers from every part
        // of the graph; zzl returns its value.
        this.dispatcherProvider = zzhgq.zzc(zzdpk.zza(mediaRef, displayRef, defaultRef, contentRef, permissionRef, backgroundCopy, this.routerProvider, requestRef, this.logProvider, this.sessionStoreProvider, sharedPrefsRef, this.pingProvider, executorFactoryRef, requestDispatcherRef, signalRunnerRef, consentRef2, cacheStoreRef, executorRef));
        
        // serviceProvider is the last assignment; its eleven inputs match those zzo reads, in the
        // same order.
        this.serviceProvider = zzhgq.zzc(zzehv.zza(mediaRef, consentRef2, formatRef, displayRef, layoutRef, this.responseProvider, permissionRef, deviceRef, contentRef, this.policyProvider, headerRef));
    }
}
