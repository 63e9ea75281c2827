/*
 * Builds, inside one constructor, a graph of zzhha providers drawn from a SignalComponent, an
 * AdComponentFactory and three modules, then serves parts of it through the zzdiv methods it
 * overrides. Many providers are gathered by zzhhc builders into sets, and most sets go straight
 * into a zza call whose result zzhgq.zzc wraps and a field keeps. internalProvider with the
 * scheduler, and loaderProvider with zzffu.zza(), are each adapted once for every set they join.
 * The graph loops back through deferredProvider, bound only after its dependents exist, so the
 * accessors rely on the constructor having finished.
 */
package net.sydalor.android.ads;

import com.google.android.gms.internal.ads.zzchi;
import com.google.android.gms.internal.ads.zzchl;
import com.google.android.gms.internal.ads.zzchz;
import com.google.android.gms.internal.ads.zzcjv;
import com.google.android.gms.internal.ads.zzcmr;
import com.google.android.gms.internal.ads.zzcmt;
import com.google.android.gms.internal.ads.zzcnd;
import com.google.android.gms.internal.ads.zzcrq;
import com.google.android.gms.internal.ads.zzcrr;
import com.google.android.gms.internal.ads.zzcrs;
import com.google.android.gms.internal.ads.zzcrt;
import com.google.android.gms.internal.ads.zzcru;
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
import com.google.android.gms.internal.ads.zzcth;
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
import com.google.android.gms.internal.ads.zzcuv;
import com.google.android.gms.internal.ads.zzcux;
import com.google.android.gms.internal.ads.zzcvl;
import com.google.android.gms.internal.ads.zzcvp;
import com.google.android.gms.internal.ads.zzcvs;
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
import com.google.android.gms.internal.ads.zzcxp;
import com.google.android.gms.internal.ads.zzcye;
import com.google.android.gms.internal.ads.zzcyf;
import com.google.android.gms.internal.ads.zzcyj;
import com.google.android.gms.internal.ads.zzcyn;
import com.google.android.gms.internal.ads.zzdao;
import com.google.android.gms.internal.ads.zzdav;
import com.google.android.gms.internal.ads.zzdaw;
import com.google.android.gms.internal.ads.zzdaz;
import com.google.android.gms.internal.ads.zzddt;
import com.google.android.gms.internal.ads.zzdeb;
import com.google.android.gms.internal.ads.zzdec;
import com.google.android.gms.internal.ads.zzdef;
import com.google.android.gms.internal.ads.zzdei;
import com.google.android.gms.internal.ads.zzdey;
import com.google.android.gms.internal.ads.zzdez;
import com.google.android.gms.internal.ads.zzdhg;
import com.google.android.gms.internal.ads.zzdic;
import com.google.android.gms.internal.ads.zzdio;
import com.google.android.gms.internal.ads.zzdip;
import com.google.android.gms.internal.ads.zzdir;
import com.google.android.gms.internal.ads.zzdiv;
import com.google.android.gms.internal.ads.zzdiz;
import com.google.android.gms.internal.ads.zzdjf;
import com.google.android.gms.internal.ads.zzdjg;
import com.google.android.gms.internal.ads.zzdji;
import com.google.android.gms.internal.ads.zzdjj;
import com.google.android.gms.internal.ads.zzdjk;
import com.google.android.gms.internal.ads.zzdjl;
import com.google.android.gms.internal.ads.zzdjm;
import com.google.android.gms.internal.ads.zzdju;
import com.google.android.gms.internal.ads.zzdkx;
import com.google.android.gms.internal.ads.zzdky;
import com.google.android.gms.internal.ads.zzdkz;
import com.google.android.gms.internal.ads.zzdla;
import com.google.android.gms.internal.ads.zzdlb;
import com.google.android.gms.internal.ads.zzdlc;
import com.google.android.gms.internal.ads.zzdld;
import com.google.android.gms.internal.ads.zzdle;
import com.google.android.gms.internal.ads.zzdlf;
import com.google.android.gms.internal.ads.zzdlg;
import com.google.android.gms.internal.ads.zzdna;
import com.google.android.gms.internal.ads.zzdnc;
import com.google.android.gms.internal.ads.zzdne;
import com.google.android.gms.internal.ads.zzdnh;
import com.google.android.gms.internal.ads.zzdnj;
import com.google.android.gms.internal.ads.zzdoj;
import com.google.android.gms.internal.ads.zzdpq;
import com.google.android.gms.internal.ads.zzdro;
import com.google.android.gms.internal.ads.zzedj;
import com.google.android.gms.internal.ads.zzeip;
import com.google.android.gms.internal.ads.zzeiv;
import com.google.android.gms.internal.ads.zzfdj;
import com.google.android.gms.internal.ads.zzffu;
import com.google.android.gms.internal.ads.zzhgp;
import com.google.android.gms.internal.ads.zzhgq;
import com.google.android.gms.internal.ads.zzhha;
import com.google.android.gms.internal.ads.zzhhc;
import com.google.android.gms.internal.ads.zzhhd;

public final class RewardedAdComponent extends zzdiv {
   /**
    * The only factory member read outside the constructor is its lifecycleProvider, which zzj and
    * zzk resolve on each call.
    */
   public final AdComponentFactory factory;
   /**
    * Each zzhha field is assigned once in the constructor, to zzhgq.zzc applied to the result of a
    * zza call.
    */
   public final zzhha adstateProvider;
   public final zzhha slotProvider;
   public final zzhha adunitProvider;
   public final zzhha internalProvider;
   public final zzhha nonceListenerProvider;
   public final zzhha rawSourceProvider;
   public final zzhha rawOptionsProvider;
   public final zzhha rawProvider;
   public final zzhha rendererProvider;
   public final zzhha utilProvider;
   public final zzhha mediaresolverProvider;
   public final zzhha trackerProvider;
   public final zzhha fetchergenericProvider;
   public final zzhha loaderProvider;
   public final zzhha sinkProvider;
   public final zzhha nonceProvider;
   public final zzhha externalProvider;
   public final zzhha fetcherExternalProvider;
   public final zzhha fetcherInternalProvider;
   public final zzhha timerProvider;
   public final zzhha fetcherTimerProvider;
   public final zzhha fetchersignalsProvider;
   public final zzhha telemetryExternalProvider;
   public final zzhha telemetryInternalProvider;
   public final zzhha telemetryProvider;
   public final zzhha eventSetProvider;
   public final zzhha eventSourceProvider;
   public final zzhha consentInternalProvider;
   public final zzhha consentProvider;
   public final zzhha mediaStateProvider;
   public final zzhha mediaProvider;
   public final zzhha nonceWrapperProvider;
   public final zzhha bannerInternalProvider;
   public final zzhha bannerstateProvider;
   public final zzhha urlbuilderProvider;
   public final zzhha reportingExternalProvider;
   public final zzhha responseExternalProvider;
   public final zzhha responseProvider;
   public final zzhha advertProvider;
   public final zzhha reportingProvider;
   public final zzhha resultInternalProvider;
   public final zzhha resultExternalProvider;
   public final zzhha resultProvider;
   public final zzhha fetchStateProvider;
   public final zzhha fetchConfigProvider;
   /**
    * Unlike the zzhha fields, this zzhgp starts empty and receives its target only in the
    * constructor's last statement.
    */
   public final zzhgp deferredProvider;
   public final zzhha deferredRenderProvider;
   public final zzhha deferredBindProvider;
   public final zzhha deferredSignalProvider;
   public final zzhha deferredStateProvider;
   public final zzhha deferredTaskProvider;

   /**
    * Statement order follows data flow: each provider is created before any later call receives
    * it, and locals such as adstate, internal or tracker are only second references to fields
    * already set.
    */
   public RewardedAdComponent(SignalComponent component, AdComponentFactory factory, zzcrq rewardedAdModule, zzdjf fetchModule, zzdky advertModule) {
      this.factory = factory;
      // One zzctn per component, shared by the slot, media-state and banner nonce providers
      // (zzcud, zzcue, zzctv).
      zzctn listenerModule = new zzctn();
      // rewardedAdModule gets four views: this zzcrr one, used by most providers, plus zzcru and
      // zzcrt just below and zzcrs near the end.
      zzcrr moduleProvider = zzcrr.zza(rewardedAdModule);
      // Comes first because slotProvider and mediaStateProvider both take it; it joins the
      // factory's ad host with the module and the component's context.
      this.adstateProvider = zzhgq.zzc(zzcux.zza(factory.adHostProvider, moduleProvider, component.contextProvider));
      slotProvider = zzhgq.zzc(zzcud.zza(listenerModule, this.adstateProvider));
      // In every zzhhc builder here the first count matches the zzb calls and the second the zza
      // calls, e.g. 1 and 2 for one zzb and two zza, so keep both numbers in step when adding or
      // removing a call.
      zzhhc adunitSet = zzhhd.zza(1, 2);
      adunitSet.zza(factory.adunitListenersProvider);
      adunitSet.zza(factory.adunitExtraListenersProvider);
      adunitSet.zzb(slotProvider);
      // Resolved by zzd and also passed to the impression handler as the adunit alias.
      this.adunitProvider = zzhgq.zzc(zzcwy.zza(adunitSet.zzc()));
      // Takes no inputs; with the scheduler it is adapted seven times (zzctp, zzctw, zzcto, zzcts,
      // zzcuc, zzctu, zzctr), each result joining a different set, and it is also passed bare to
      // the impression handler.
      this.internalProvider = zzhgq.zzc(zzdao.zza());
      zzhha scheduler = component.schedulerProvider;
      this.nonceListenerProvider = zzhgq.zzc(zzctp.zza(this.internalProvider, scheduler));
      zzcru moduleConfigProvider = zzcru.zza(rewardedAdModule);
      zzcrt moduleRequestProvider = zzcrt.zza(rewardedAdModule);
      zzchl appModule = component.appModule;
      // rawSourceProvider depends only on appModule and rawOptionsProvider on nothing; both must
      // exist before rawProvider, which also takes the SDK module, client and executor.
      rawSourceProvider = zzhgq.zzc(zzedj.zza(appModule));
      rawOptionsProvider = zzhgq.zzc(zzdpq.zza());
      this.rawProvider = zzhgq.zzc(zzcmr.zza(appModule, component.sdkModule, rawSourceProvider, rawOptionsProvider, zzffu.zza(), component.clientProvider, component.executorProvider));
      zzhha binding = component.bindingProvider;
      zzhha request = component.requestProvider;
      zzhha session = factory.sessionProvider;
      zzhha adstate = this.adstateProvider;
      // Ties binding and request to both module views, rawProvider and the session; it reaches the
      // rest of the graph only through loaderProvider.
      this.rendererProvider = zzhgq.zzc(zzfdj.zza(binding, request, moduleProvider, moduleRequestProvider, this.rawProvider, session));
      // fetchModule is read through zzdjl and zzdjg here and later through zzdjm.zzd and
      // zzdjk.zzc; these first two go only to loaderProvider.
      zzdjl fetchConfig = zzdjl.zza(fetchModule);
      zzdjg fetchOptions = zzdjg.zza(fetchModule);
      this.utilProvider = zzhgq.zzc(zzctw.zza(this.internalProvider, scheduler));
      this.mediaresolverProvider = zzhgq.zzc(zzdji.zza());
      zzhha renderer = this.rendererProvider;
      // Not wrapped by zzhgq.zzc and used only inside trackerSet, whereas mediaresolverProvider
      // itself also reaches the final zzdip call.
      zzdjj mediaresolverListener = zzdjj.zza(this.mediaresolverProvider, zzffu.zza());
      zzhha mediaresolver = this.mediaresolverProvider;
      zzhha nonceListener = this.nonceListenerProvider;
      zzhha adunit = this.adunitProvider;
      // Two zzb entries (utilProvider and the media resolver listener) and one zza entry (the
      // factory's tracker listeners), hence 2 and 1.
      zzhhc trackerSet = zzhhd.zza(2, 1);
      trackerSet.zza(factory.trackerListenersProvider);
      trackerSet.zzb(this.utilProvider);
      trackerSet.zzb(mediaresolverListener);
      // Must precede loaderProvider and the zzcrx telemetry listener, which both take it.
      this.trackerProvider = zzhgq.zzc(zzcyj.zza(trackerSet.zzc(), moduleProvider, moduleConfigProvider));
      // Depends only on the module config view and goes to loaderProvider and the impression
      // handler.
      this.fetchergenericProvider = zzhgq.zzc(zzcuv.zza(moduleConfigProvider));
      zzhha fetchergeneric = this.fetchergenericProvider;
      zzchl loaderAppModule = component.appModule;
      zzffu loaderClock = zzffu.zza();
      zzhha loaderScheduler = component.schedulerProvider;
      zzhha loaderExecutor = component.executorProvider;
      zzhha loaderConfig = factory.loaderConfigProvider;
      zzhha loaderSettings = component.configProvider;
      zzhha loaderOptions = factory.loaderOptionsProvider;
      zzcjv loaderLogger = component.loggerModule;
      zzhha loaderSession = factory.sessionProvider;
      zzcvl loaderCallbacks = factory.loaderCallbacks;
      zzhha tracker = this.trackerProvider;
      zzhha internal = this.internalProvider;
      // Seventeen inputs, including the renderer, the tracker and both early fetch views; the
      // result is adapted with zzffu.zza() by zzcsu, zzcst, zzcsw, zzcsz, zzcsx, zzcsy and zzcsv
      // for the nonce, fetcher, telemetry, event, media, response and result sets, so it has to
      // exist before all seven.
      loaderProvider = zzhgq.zzc(zzcnd.zza(loaderAppModule, loaderClock, loaderScheduler, loaderExecutor, moduleConfigProvider, moduleProvider, loaderConfig, renderer, fetchConfig, fetchOptions, loaderSettings, loaderOptions, loaderLogger, loaderSession, loaderCallbacks, tracker, fetchergeneric));
      zzcsu loaderNonceListener = zzcsu.zza(loaderProvider, zzffu.zza());
      // Built from the module view and storage, then adapted by zzcum into an entry of the nonce
      // set.
      sinkProvider = zzhgq.zzc(zzcmt.zza(moduleProvider, component.storageProvider));
      zzcum sinkNonceListener = zzcum.zza(sinkProvider, zzffu.zza());
      // Six entries: four single providers through zzb and the two factory listener inputs through
      // zza.
      zzhhc nonceSet = zzhhd.zza(4, 2);
      nonceSet.zzb(factory.nonceDefaultListenerProvider);
      nonceSet.zza(factory.nonceListenersProvider);
      nonceSet.zza(factory.nonceExtraListenersProvider);
      nonceSet.zzb(nonceListener);
      nonceSet.zzb(loaderNonceListener);
      nonceSet.zzb(sinkNonceListener);
      // Read again by nonceWrapperProvider and by zzj and zzk, so the nonce set is complete before
      // the banner set is built.
      this.nonceProvider = zzhgq.zzc(zzcxg.zza(nonceSet.zzc()));
      // Seven inputs; the result is adapted with zzffu.zza() five times (zzcua, zzcub, zzctz,
      // zzctx, zzctq) for the fetcher, telemetry, reporting, response and result-external sets.
      this.externalProvider = zzhgq.zzc(zzdro.zza(component.appModule, component.httpProvider, component.threadProvider, moduleConfigProvider, moduleProvider, component.pairProvider, zzdhg.zza()));
      fetcherExternalProvider = zzhgq.zzc(zzcua.zza(this.externalProvider, zzffu.zza()));
      fetcherInternalProvider = zzhgq.zzc(zzcto.zza(internal, scheduler));
      // Combines the component clock with the factory's ad configuration and reaches the fetcher
      // set only through the zzcty adapter.
      timerProvider = zzhgq.zzc(zzctb.zza(component.clockProvider, factory.adConfiguration));
      fetcherTimerProvider = zzhgq.zzc(zzcty.zza(timerProvider, zzffu.zza()));
      zzcst loaderFetcherListener = zzcst.zza(loaderProvider, zzffu.zza());
      // Eight entries counted 5 and 3; fetcherTimerProvider goes in through zza like the factory's
      // listener inputs, while the other local providers use zzb.
      zzhhc fetcherSet = zzhhd.zza(5, 3);
      fetcherSet.zzb(factory.fetcherDefaultListenerProvider);
      fetcherSet.zzb(factory.fetcherExtraListenerProvider);
      fetcherSet.zza(factory.fetcherListenersProvider);
      fetcherSet.zza(factory.fetcherExtraListenersProvider);
      fetcherSet.zzb(fetcherExternalProvider);
      fetcherSet.zzb(fetcherInternalProvider);
      fetcherSet.zza(fetcherTimerProvider);
      fetcherSet.zzb(loaderFetcherListener);
      // Read by advertProvider and by zzj and zzk.
      this.fetchersignalsProvider = zzhgq.zzc(zzcvx.zza(fetcherSet.zzc()));
      telemetryExternalProvider = zzhgq.zzc(zzcub.zza(this.externalProvider, zzffu.zza()));
      telemetryInternalProvider = zzhgq.zzc(zzcts.zza(internal, scheduler));
      zzcrx trackerTelemetryListener = zzcrx.zza(tracker, zzffu.zza());
      zzcsw loaderTelemetryListener = zzcsw.zza(loaderProvider, zzffu.zza());
      // Eight entries counted 6 and 2, drawing on the external and internal providers, the tracker
      // and the loader.
      zzhhc telemetrySet = zzhhd.zza(6, 2);
      telemetrySet.zzb(factory.telemetryDefaultListenerProvider);
      telemetrySet.zzb(factory.telemetryExtraListenerProvider);
      telemetrySet.zza(factory.telemetryListenersProvider);
      telemetrySet.zza(factory.telemetryExtraListenersProvider);
      telemetrySet.zzb(telemetryExternalProvider);
      telemetrySet.zzb(telemetryInternalProvider);
      telemetrySet.zzb(trackerTelemetryListener);
      telemetrySet.zzb(loaderTelemetryListener);
      // Needed by advertProvider, passed there as the telemetry alias, and by zzj and zzk.
      this.telemetryProvider = zzhgq.zzc(zzcwr.zza(telemetrySet.zzc()));
      zzcsz loaderEventListener = zzcsz.zza(loaderProvider, zzffu.zza());
      // Factory event listeners plus the loader adapter; the built provider reaches the impression
      // handler as events.
      zzhhc eventSet = zzhhd.zza(1, 1);
      eventSet.zza(factory.eventListenersProvider);
      eventSet.zzb(loaderEventListener);
      eventSetProvider = zzhgq.zzc(zzddt.zza(eventSet.zzc()));
      eventSourceProvider = zzhgq.zzc(zzdei.zza(moduleProvider, component.bindingProvider));
      zzcss eventSourceListener = zzcss.zza(eventSourceProvider, zzffu.zza());
      zzhhc eventSourceSet = zzhhd.zza(1, 1);
      eventSourceSet.zza(factory.eventSourceListenersProvider);
      eventSourceSet.zzb(eventSourceListener);
      eventSourceSet.zzc();
      consentInternalProvider = zzhgq.zzc(zzcuc.zza(internal, scheduler));
      // Joins the factory's consent listeners with an internal adapter; the result is an input of
      // advertProvider and of zzj and zzk.
      zzhhc consentSet = zzhhd.zza(1, 1);
      consentSet.zza(factory.consentListenersProvider);
      consentSet.zzb(consentInternalProvider);
      consentProvider = zzhgq.zzc(zzdec.zza(consentSet.zzc()));
      // Reuses the shared listenerModule with the ad state and ends up as one zzb entry of the
      // media set.
      mediaStateProvider = zzhgq.zzc(zzcue.zza(listenerModule, adstate));
      zzcsx loaderMediaListener = zzcsx.zza(loaderProvider, zzffu.zza());
      zzhha nonce = this.nonceProvider;
      zzhha fetchersignals = this.fetchersignalsProvider;
      // Largest set: eleven entries, nine from the factory plus the media state and loader
      // adapter, counted as 7 zzb and 4 zza calls.
      zzhhc mediaSet = zzhhd.zza(7, 4);
      mediaSet.zzb(factory.mediaDefaultListenerProvider);
      mediaSet.zza(factory.mediaDefaultListenersProvider);
      mediaSet.zzb(factory.mediaSharedListenerProvider);
      mediaSet.zzb(factory.mediaCustomListenerProvider);
      mediaSet.zza(factory.mediaSharedListenersProvider);
      mediaSet.zza(factory.mediaCustomListenersProvider);
      mediaSet.zza(factory.mediaExtraListenersProvider);
      mediaSet.zzb(factory.mediaExtraListenerProvider);
      mediaSet.zzb(factory.mediaGlobalListenerProvider);
      mediaSet.zzb(mediaStateProvider);
      mediaSet.zzb(loaderMediaListener);
      // Used by the impression handler through the media alias and by zzj and zzk.
      mediaProvider = zzhgq.zzc(zzcxl.zza(mediaSet.zzc()));
      // Wraps the finished nonce provider; zzctv then pairs it with listenerModule to form a
      // banner set entry.
      nonceWrapperProvider = zzhgq.zzc(zzcrw.zza(nonce));
      zzctv bannerNonceListener = zzctv.zza(listenerModule, nonceWrapperProvider);
      bannerInternalProvider = zzhgq.zzc(zzctu.zza(internal, scheduler));
      zzhha media = mediaProvider;
      // Counts 2 and 1: the nonce-derived listener and bannerInternalProvider via zzb, the
      // factory's banner listeners via zza.
      zzhhc bannerSet = zzhhd.zza(2, 1);
      bannerSet.zza(factory.bannerListenersProvider);
      bannerSet.zzb(bannerNonceListener);
      bannerSet.zzb(bannerInternalProvider);
      bannerstateProvider = zzhgq.zzc(zzcyf.zza(bannerSet.zzc()));
      // This zzdjm view of fetchModule is the most shared one: the URL listener,
      // fetchConfigProvider, the fetch handler, all five deferred providers and the final zzdip
      // call take it.
      zzdjm fetchModuleProvider = zzdjm.zzd(fetchModule);
      // Built from advertModule, the zzdoj wrap of the fetch view and the scheduler; it is the
      // single zzb entry of the URL set.
      zzdlg urlListener = zzdlg.zza(advertModule, zzdoj.zzc(fetchModuleProvider), scheduler);
      zzhhc urlSet = zzhhd.zza(1, 1);
      urlSet.zza(factory.urlListenersProvider);
      urlSet.zzb(urlListener);
      urlbuilderProvider = zzhgq.zzc(zzdez.zza(urlSet.zzc()));
      // Created ahead of advertProvider but added to the reporting set only after it, since that
      // set also needs the advert-based listener.
      reportingExternalProvider = zzhgq.zzc(zzctz.zza(this.externalProvider, zzffu.zza()));
      // Content, layout and state views of advertModule feed only advertProvider; its events and
      // options views come later for the fetch handler.
      zzdla advertContent = zzdla.zza(advertModule);
      zzhha telemetry = this.telemetryProvider;
      zzdlb advertLayout = zzdlb.zza(advertModule);
      zzdlf advertState = zzdlf.zzc(advertModule);
      responseExternalProvider = zzhgq.zzc(zzctx.zza(this.externalProvider, zzffu.zza()));
      zzcsy loaderResponseListener = zzcsy.zza(loaderProvider, zzffu.zza());
      // Counts 2 and 1: external and loader adapters via zzb, the factory's response listeners via
      // zza.
      zzhhc responseSet = zzhhd.zza(2, 1);
      responseSet.zza(factory.responseListenersProvider);
      responseSet.zzb(responseExternalProvider);
      responseSet.zzb(loaderResponseListener);
      responseProvider = zzhgq.zzc(zzcyn.zza(responseSet.zzc()));
      zzhha adHost = factory.adHostProvider;
      zzchz deviceModule = component.deviceModule;
      zzcvp adConfiguration = factory.adConfiguration;
      zzhha external = this.externalProvider;
      zzhha events = eventSetProvider;
      // Eleven inputs, four of them finished sets (telemetry, response, fetcher signals, consent),
      // so those must be built first; advertProvider in turn feeds the reporting listener and
      // advertRenderer.
      advertProvider = zzhgq.zzc(zzdkx.zza(advertContent, advertLayout, advertState, telemetry, responseProvider, fetchersignals, consentProvider, adHost, moduleProvider, deviceModule, adConfiguration));
      zzdle advertReportingListener = zzdle.zza(advertModule, advertProvider);
      // One of two sets with no factory input: the external provider enters through zzb and the
      // advert listener through zza, matching 1 and 1.
      zzhhc reportingSet = zzhhd.zza(1, 1);
      reportingSet.zzb(reportingExternalProvider);
      reportingSet.zza(advertReportingListener);
      reportingProvider = zzhgq.zzc(zzdaw.zza(reportingSet.zzc()));
      resultInternalProvider = zzhgq.zzc(zzctr.zza(internal, scheduler));
      zzcsv loaderResultListener = zzcsv.zza(loaderProvider, zzffu.zza());
      // Counts 2 and 1; the built set goes through zzcwm.zzc without zzhgq.zzc and serves only as
      // an input to resultProvider.
      zzhhc resultSet = zzhhd.zza(2, 1);
      resultSet.zza(factory.resultListenersProvider);
      resultSet.zzb(resultInternalProvider);
      resultSet.zzb(loaderResultListener);
      zzcwm resultListeners = zzcwm.zzc(resultSet.zzc());
      resultExternalProvider = zzhgq.zzc(zzctq.zza(external, zzffu.zza()));
      // Counts 1 and 0: a single zzb entry and no zza call.
      zzhhc resultExternalSet = zzhhd.zza(1, 0);
      resultExternalSet.zzb(resultExternalProvider);
      // Joins the listener set, the one-entry external set, zzffu.zza() and the executor; zzj and
      // zzk read the result.
      resultProvider = zzhgq.zzc(zzcwn.zza(resultListeners, resultExternalSet.zzc(), zzffu.zza(), component.executorProvider));
      // Fourth view of rewardedAdModule, used by the presentation input and by the render, bind
      // and signal deferred providers.
      zzcrs moduleSourceProvider = zzcrs.zza(rewardedAdModule);
      zzcvs presentation = zzcvs.zzc(moduleProvider, moduleSourceProvider, factory.presentationProvider, moduleRequestProvider, factory.presentationOptionsProvider);
      // Counts 1 and 1; like the result listeners, this set is passed on through zzcxp.zzd without
      // zzhgq.zzc.
      zzhhc rewardSet = zzhhd.zza(1, 1);
      rewardSet.zza(factory.rewardListenersProvider);
      rewardSet.zzb(factory.rewardListenerProvider);
      zzcxp rewardListeners = zzcxp.zzd(rewardSet.zzc());
      // Ten inputs, including the adunit, media, event and reward providers and the bare internal
      // provider; not wrapped, and used only by the final zzdip call.
      zzcth impressionHandler = zzcth.zzc(moduleConfigProvider, moduleProvider, adunit, media, factory.impressionProvider, presentation, internal, rewardListeners, events, fetchergeneric);
      zzdkz advertRenderer = zzdkz.zza(advertModule, advertProvider);
      // Depends on the module view only; read by the fetch handler and the final zzdip call.
      fetchStateProvider = zzhgq.zzc(zzdiz.zza(moduleProvider));
      zzdlc advertEvents = zzdlc.zza(advertModule);
      zzdld advertOptions = zzdld.zza(advertModule);
      // Its result reaches the fetch handler and the final call under the fetchConfigState alias.
      fetchConfigProvider = zzhgq.zzc(zzdir.zza(zzdic.zzc(fetchModuleProvider)));
      zzchi sdkModule = component.sdkModule;
      zzcvp fetchConfiguration = factory.adConfiguration;
      zzhha fetchScheduler = component.schedulerProvider;
      zzffu fetchClock = zzffu.zza();
      zzhha fetchConfigState = fetchConfigProvider;
      zzhha fetchState = fetchStateProvider;
      // Nine inputs, among them the advert events and options views; the handler is shared by
      // deferredTaskProvider and the final zzdip call.
      zzdju fetchHandler = zzdju.zzc(sdkModule, fetchConfiguration, fetchState, fetchModuleProvider, advertEvents, advertOptions, fetchScheduler, fetchClock, fetchConfigState);
      // Handed to five providers before it has a target, so resolving any of them before the
      // closing binding would reach an empty deferredProvider.
      deferredProvider = new zzhgp();
      deferredRenderProvider = zzhgq.zzc(zzdne.zza(moduleSourceProvider, deferredProvider, fetchModuleProvider));
      deferredBindProvider = zzhgq.zzc(zzdnc.zza(moduleSourceProvider, deferredProvider, fetchModuleProvider));
      deferredSignalProvider = zzhgq.zzc(zzdnj.zza(moduleSourceProvider, deferredProvider, fetchModuleProvider, component.threadProvider));
      deferredStateProvider = zzhgq.zzc(zzdna.zza(deferredProvider, fetchModuleProvider));
      zzchl nativeAppModule = component.appModule;
      deferredTaskProvider = zzhgq.zzc(zzdnh.zza(nativeAppModule, fetchModuleProvider, fetchHandler, deferredProvider));
      // Unlike the other fetch views, this one takes the raw fetchModule, together with the app
      // module and ad configuration.
      zzdjk fetchReporter = zzdjk.zzc(fetchModule, nativeAppModule, fetchConfiguration);
      // Completes the cycle: the deferred provider is bound only after its dependents were built.
      zzhgp.zza(deferredProvider, zzhgq.zzc(zzdip.zza(impressionHandler, fetchScheduler, fetchModuleProvider, advertRenderer, fetchHandler, fetchState, factory.assetProvider, deferredRenderProvider, deferredBindProvider, deferredSignalProvider, deferredStateProvider, deferredTaskProvider, fetchReporter, component.configProvider, component.deviceModule, nativeAppModule, fetchConfigState, mediaresolver, component.accountProvider)));
   }

   /**
    * Returns what the provider bound into deferredProvider at the end of the constructor yields,
    * cast to zzdio.
    */
   @Override
   public final zzdio zza() {
      return (zzdio)deferredProvider.zzb();
   }

   @Override
   public final zzcvw zzb() {
      throw null;
   }

   @Override
   public final zzcwq zzc() {
      throw null;
   }

   /**
    * Resolves adunitProvider, built from two factory listener inputs and slotProvider, cast to
    * zzcwx.
    */
   @Override
   public final zzcwx zzd() {
      return (zzcwx)adunitProvider.zzb();
   }

   @Override
   public final zzcxf zze() {
      throw null;
   }

   @Override
   public final zzdef zzf() {
      throw null;
   }

   /**
    * Makes a new zzeip per call from ten resolved values, nine from this component's providers and
    * one from the factory's lifecycleProvider; each cast must match what its provider yields or
    * the call throws ClassCastException.
    */
   @Override
   public final zzeip zzj() {
      return new zzeip((zzcvw)fetchersignalsProvider.zzb(), (zzdeb)consentProvider.zzb(), (zzcwq)telemetryProvider.zzb(), (zzcxf)nonceProvider.zzb(), (zzcxk)mediaProvider.zzb(), (zzdaz)factory.lifecycleProvider.zzb(), (zzcye)bannerstateProvider.zzb(), (zzdey)urlbuilderProvider.zzb(), (zzdav)reportingProvider.zzb(), (zzcwl)resultProvider.zzb());
   }

   /**
    * Takes the same ten arguments in the same order as zzj but builds a zzeiv.
    */
   @Override
   public final zzeiv zzk() {
      return new zzeiv((zzcvw)fetchersignalsProvider.zzb(), (zzdeb)consentProvider.zzb(), (zzcwq)telemetryProvider.zzb(), (zzcxf)nonceProvider.zzb(), (zzcxk)mediaProvider.zzb(), (zzdaz)factory.lifecycleProvider.zzb(), (zzcye)bannerstateProvider.zzb(), (zzdey)urlbuilderProvider.zzb(), (zzdav)reportingProvider.zzb(), (zzcwl)resultProvider.zzb());
   }
}
