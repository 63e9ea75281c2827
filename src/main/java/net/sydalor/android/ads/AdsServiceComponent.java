/*
 * Builds and holds a graph of ad-service providers from three inputs: a core component, a parent
 * component, and a config module together with an ad config and an app module. The constructor
 * creates each provider in dependency order, wraps its factory with zzhgq.zzc, and stores the
 * result in a final field or a local that later factories read. Sets of providers are gathered
 * through zzhhd builders before being handed to set-consuming factories. An empty zzhgp holder
 * lets several providers refer to one object whose delegate is filled in last. The overridden
 * accessors then hand out values drawn from this graph, and zzh builds a fresh object on every
 * call.
 */
package net.sydalor.android.ads;

import com.google.android.gms.internal.ads.zzchi;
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
import com.google.android.gms.internal.ads.zzcvp;
import com.google.android.gms.internal.ads.zzcvs;
import com.google.android.gms.internal.ads.zzcvw;
import com.google.android.gms.internal.ads.zzcvx;
import com.google.android.gms.internal.ads.zzcwq;
import com.google.android.gms.internal.ads.zzcwr;
import com.google.android.gms.internal.ads.zzcwx;
import com.google.android.gms.internal.ads.zzcwy;
import com.google.android.gms.internal.ads.zzcxf;
import com.google.android.gms.internal.ads.zzcxg;
import com.google.android.gms.internal.ads.zzcxl;
import com.google.android.gms.internal.ads.zzcxp;
import com.google.android.gms.internal.ads.zzcyf;
import com.google.android.gms.internal.ads.zzcyj;
import com.google.android.gms.internal.ads.zzdao;
import com.google.android.gms.internal.ads.zzdcu;
import com.google.android.gms.internal.ads.zzddt;
import com.google.android.gms.internal.ads.zzddy;
import com.google.android.gms.internal.ads.zzdec;
import com.google.android.gms.internal.ads.zzdef;
import com.google.android.gms.internal.ads.zzdei;
import com.google.android.gms.internal.ads.zzdgz;
import com.google.android.gms.internal.ads.zzdhg;
import com.google.android.gms.internal.ads.zzdho;
import com.google.android.gms.internal.ads.zzdhp;
import com.google.android.gms.internal.ads.zzdhq;
import com.google.android.gms.internal.ads.zzdhr;
import com.google.android.gms.internal.ads.zzdhs;
import com.google.android.gms.internal.ads.zzdht;
import com.google.android.gms.internal.ads.zzdhu;
import com.google.android.gms.internal.ads.zzdhv;
import com.google.android.gms.internal.ads.zzdhw;
import com.google.android.gms.internal.ads.zzdhx;
import com.google.android.gms.internal.ads.zzdhy;
import com.google.android.gms.internal.ads.zzdhz;
import com.google.android.gms.internal.ads.zzdia;
import com.google.android.gms.internal.ads.zzdic;
import com.google.android.gms.internal.ads.zzdio;
import com.google.android.gms.internal.ads.zzdip;
import com.google.android.gms.internal.ads.zzdir;
import com.google.android.gms.internal.ads.zzdiu;
import com.google.android.gms.internal.ads.zzdja;
import com.google.android.gms.internal.ads.zzdjf;
import com.google.android.gms.internal.ads.zzdjg;
import com.google.android.gms.internal.ads.zzdji;
import com.google.android.gms.internal.ads.zzdjj;
import com.google.android.gms.internal.ads.zzdjk;
import com.google.android.gms.internal.ads.zzdjl;
import com.google.android.gms.internal.ads.zzdjm;
import com.google.android.gms.internal.ads.zzdju;
import com.google.android.gms.internal.ads.zzdka;
import com.google.android.gms.internal.ads.zzdki;
import com.google.android.gms.internal.ads.zzdkq;
import com.google.android.gms.internal.ads.zzdkv;
import com.google.android.gms.internal.ads.zzdmt;
import com.google.android.gms.internal.ads.zzdmv;
import com.google.android.gms.internal.ads.zzdna;
import com.google.android.gms.internal.ads.zzdnc;
import com.google.android.gms.internal.ads.zzdne;
import com.google.android.gms.internal.ads.zzdnh;
import com.google.android.gms.internal.ads.zzdnj;
import com.google.android.gms.internal.ads.zzdnk;
import com.google.android.gms.internal.ads.zzdnu;
import com.google.android.gms.internal.ads.zzdnz;
import com.google.android.gms.internal.ads.zzdod;
import com.google.android.gms.internal.ads.zzdof;
import com.google.android.gms.internal.ads.zzdpq;
import com.google.android.gms.internal.ads.zzdro;
import com.google.android.gms.internal.ads.zzedj;
import com.google.android.gms.internal.ads.zzeip;
import com.google.android.gms.internal.ads.zzeiv;
import com.google.android.gms.internal.ads.zzfdj;
import com.google.android.gms.internal.ads.zzffs;
import com.google.android.gms.internal.ads.zzffu;
import com.google.android.gms.internal.ads.zzhgp;
import com.google.android.gms.internal.ads.zzhgq;
import com.google.android.gms.internal.ads.zzhha;
import com.google.android.gms.internal.ads.zzhhc;
import com.google.android.gms.internal.ads.zzhhd;

/**
 * Overrides the accessors zza through zzl of zzdiu. Five of them (zza, zzg, zzh, zzi, zzl) hand
 * out objects taken from the graph wired in the constructor. Every field is final and assigned
 * once during construction, so an instance is fully wired as soon as the constructor returns.
 */
public final class AdsServiceComponent extends zzdiu {
   /**
    * Kept as a field because zzh reads its rendererConfig on every call. The constructor also
    * pulls many other providers and listeners directly from it.
    */
   public final AdComponentFactory parentComponent;
   /**
    * Read again by zzh through zzdjm.zzc. The constructor derives configGateA, configGateB and
    * adConfigGate from the same object through other factories.
    */
   public final zzdjf adConfig;
   /**
    * Read again by zzh through zzdhu.zzd. The constructor derives appModuleFactory, appBinding,
    * appRegistry, appBinder, handlerLink, clockFactory and timerFactory from this module.
    */
   public final zzdhp appModule;
   public final zzhha contextHolder;
   public final zzhha schedulerHolder;
   public final zzhha executorHolder;
   public final zzhha sharedClock;
   public final zzhha networkClient;
   public final zzhha httpProvider;
   public final zzhha requestBuilder;
   public final zzhha responseParser;
   public final zzhha cacheAccess;
   public final zzhha cacheStore;
   public final zzhha metadataSet;
   public final zzhha singletonHolder;
   public final zzhha pageLoader;
   public final zzhha frameCache;
   public final zzhha poolHolder;
   public final zzhha streamFactory;
   public final zzhha assetResolver;
   public final zzhha viewProvider;
   public final zzhha sessionFactory;
   public final zzhha signalProcessor;
   public final zzhha timeoutPolicy;
   public final zzhha mediaLoader;
   public final zzhha eventQueue;
   public final zzhha bundleFactory;
   public final zzhha renderer;
   public final zzhha rendererBinding;
   public final zzhha tokenProvider;
   public final zzhha keyStore;
   public final zzhha keyProvider;
   public final zzhha headerBuilder;
   public final zzhha requestQueue;
   public final zzhha dispatchQueue;
   public final zzhha sizeProvider;
   public final zzhha logSink;
   public final zzhha routeTable;
   public final zzhha stateMachine;
   public final zzhha labelProvider;
   public final zzhha tagResolver;
   public final zzhha scopeProvider;
   public final zzhha maskProvider;
   public final zzhha flagSet;
   public final zzhha watcherFactory;
   public final zzhha flagProvider;
   public final zzhha priorityProvider;
   public final zzhha textRenderer;
   public final zzhha pathProvider;
   public final zzhha resultCollector;
   public final zzhha channelFactory;
   public final zzhha parserFactory;
   public final zzhha eventSetProvider;
   public final zzhha clockFactory;
   public final zzhha timerFactory;
   public final zzhha handlerFactory;
   public final zzhha settingsProvider;
   public final zzhha linkProvider;
   public final zzhha stackProvider;
   /**
    * Created with no delegate and passed to five factories before zzhgp.zza supplies one at the
    * end of the constructor. zza reads it through zzb, so that read depends on the assignment
    * having already run.
    */
   public final zzhgp deferredHolder;
   public final zzhha writerFactory;
   public final zzhha readerFactory;
   public final zzhha codecProvider;
   public final zzhha buildProvider;
   public final zzhha sinkProvider;
   public final zzhha panelProvider;
   public final zzhha moduleContextProvider;
   public final zzhha iconProvider;
   public final zzhha overlayProvider;

   /**
    * Each factory below receives fields and locals that were assigned on earlier lines. A provider
    * therefore has to stay after every provider it reads; moving it above one would hand its
    * factory a value that is not yet set. Inputs come from signalComponent, parentComponent,
    * configModule, adConfig and appModule.
    */
   public AdsServiceComponent(AdsCoreComponent signalComponent, AdComponentFactory parentComponent, zzcrq configModule, zzdjf adConfig, zzdhp appModule) {
      this.parentComponent = parentComponent;
      // This single zzctn object goes to cacheStore, maskProvider and observerGate, so all three
      // are built around the same instance.
      zzctn cache = new zzctn();
      this.adConfig = adConfig;
      this.appModule = appModule;
      this.contextHolder = zzhgq.zzc(zzcns.zza(signalComponent.scopeProvider));
      // primaryModule, and later secondaryModule, tertiaryModule and configSource, are each made
      // from the same configModule by a different factory. They are reused by many providers
      // further down.
      zzcrr primaryModule = zzcrr.zza(configModule);
      zzdhr appModuleFactory = zzdhr.zza(appModule);
      // schedulerHolder has to exist before appBinding, because appBinding takes it. appBinding
      // then feeds executorHolder, logSink, linkHolder and the deferred delegate.
      this.schedulerHolder = zzhgq.zzc(zzdja.zza(primaryModule, appModuleFactory));
      zzdhs appBinding = zzdhs.zza(appModule, this.schedulerHolder);
      this.executorHolder = zzhgq.zzc(zzdhq.zza(appModule, appBinding));
      // This starts a chain. executorHolder feeds sharedClock, and sharedClock feeds networkClient
      // and httpProvider. Those, together with contextHolder, feed requestBuilder two steps later.
      this.sharedClock = zzhgq.zzc(zzcnr.zza(signalComponent.settings, this.executorHolder, zzdhg.zza()));
      this.networkClient = zzhgq.zzc(zzcnk.zza(signalComponent.contextHolder, this.sharedClock));
      this.httpProvider = zzhgq.zzc(zzcnp.zza(this.sharedClock, this.contextHolder, zzffs.zza()));
      zzhha backgroundExecutor = signalComponent.backgroundExecutor;
      zzhha clock = signalComponent.clock;
      this.requestBuilder = zzhgq.zzc(zzcno.zza(this.contextHolder, this.networkClient, backgroundExecutor, this.httpProvider, clock));
      // responseParser is the first of three providers built the same way from requestBuilder,
      // zzffu.zza() and executorHolder. requestQueue and parserFactory, built later, follow the
      // same pattern.
      this.responseParser = zzhgq.zzc(zzcnt.zza(this.requestBuilder, zzffu.zza(), this.executorHolder));
      // cacheAccess must precede cacheStore and maskProvider; cacheAccessRef keeps the same
      // reference for the later maskProvider call.
      this.cacheAccess = zzhgq.zzc(zzcux.zza(parentComponent.cookieProvider, primaryModule, signalComponent.tracingProvider));
      this.cacheStore = zzhgq.zzc(zzcud.zza(cache, this.cacheAccess));
      zzhha cacheAccessRef = this.cacheAccess;
      // The two numbers match the later call counts: the first equals the number of zzb calls and
      // the second the number of zza calls. Here zza(1, 3) is followed by three zza calls and one
      // zzb call.
      zzhhc builder1 = zzhhd.zza(1, 3);
      builder1.zza(parentComponent.metadataSet);
      builder1.zza(parentComponent.cacheStore);
      builder1.zza(this.responseParser);
      builder1.zzb(this.cacheStore);
      // The set built just above mixes two parent providers with responseParser and cacheStore.
      // The resulting metadataSet is later handed to pipeline as metadataRef.
      this.metadataSet = zzhgq.zzc(zzcwy.zza(builder1.zzc()));
      // singletonHolder is shared by pageLoader, viewProvider, tokenProvider, sizeProvider,
      // tagResolver, flagProvider, pathProvider and pipeline, always through singletonRef or
      // directly.
      this.singletonHolder = zzhgq.zzc(zzdao.zza());
      this.pageLoader = zzhgq.zzc(zzctp.zza(this.singletonHolder, backgroundExecutor));
      zzcru secondaryModule = zzcru.zza(configModule);
      zzcrt tertiaryModule = zzcrt.zza(configModule);
      zzchl signalContext = signalComponent.contextHolder;
      // frameCache and poolHolder both feed streamFactory. poolRef also reaches handlerFactory
      // later.
      this.frameCache = zzhgq.zzc(zzedj.zza(signalContext));
      this.poolHolder = zzhgq.zzc(zzdpq.zza());
      zzhha poolRef = this.poolHolder;
      // streamFactory is reused through streamRef by assetResolver, panelProvider, iconProvider
      // and overlayProvider.
      this.streamFactory = zzhgq.zzc(zzcmr.zza(signalContext, signalComponent.errorReporter, this.frameCache, poolRef, zzffu.zza(), signalComponent.flagSource, signalComponent.scheduledExecutor));
      zzhha dispatcherRef = signalComponent.requestDispatcher;
      zzhha urlBuilderRef = signalComponent.urlBuilder;
      zzhha componentConfigRef = parentComponent.configurationProvider;
      zzhha metadataRef = this.metadataSet;
      zzhha singletonRef = this.singletonHolder;
      zzhha pageLoaderRef = this.pageLoader;
      zzhha streamRef = this.streamFactory;
      this.assetResolver = zzhgq.zzc(zzfdj.zza(dispatcherRef, urlBuilderRef, primaryModule, tertiaryModule, streamRef, componentConfigRef));
      // configGateA and configGateB are consumed only by mediaLoader below.
      zzdjl configGateA = zzdjl.zza(adConfig);
      zzdjg configGateB = zzdjg.zza(adConfig);
      this.viewProvider = zzhgq.zzc(zzctw.zza(singletonRef, backgroundExecutor));
      zzdji sessionHolder = zzdji.zza();
      zzhha requestBuilderRef = this.requestBuilder;
      // sessionFactory wraps the zzdji factory directly. sessionGate joins the signalProcessor
      // set, and sessionRef reaches the deferred delegate.
      this.sessionFactory = zzhgq.zzc(sessionHolder);
      zzhha assetRef = this.assetResolver;
      zzdjj sessionGate = zzdjj.zza(this.sessionFactory, zzffu.zza());
      zzhha sessionRef = this.sessionFactory;
      zzhha executorRef = this.executorHolder;
      // One zza entry from the parent and two zzb entries, viewProvider and sessionGate, matching
      // zza(2, 1).
      zzhhc builder6 = zzhhd.zza(2, 1);
      builder6.zza(parentComponent.signalListenerProvider);
      builder6.zzb(this.viewProvider);
      builder6.zzb(sessionGate);
      // signalProcessor is later reused as signalRef by mediaLoader, signalGate, handlerFactory
      // and the deferred delegate.
      this.signalProcessor = zzhgq.zzc(zzcyj.zza(builder6.zzc(), primaryModule, secondaryModule));
      this.timeoutPolicy = zzhgq.zzc(zzcuv.zza(secondaryModule));
      zzhha signalRef = this.signalProcessor;
      zzchl signalContextB = signalComponent.contextHolder;
      zzhha timeoutRef = this.timeoutPolicy;
      // mediaLoader takes seventeen inputs, including signalRef and timeoutRef, so it must follow
      // signalProcessor and timeoutPolicy. Six different gates are later made from it, each paired
      // with zzffu.zza().
      this.mediaLoader = zzhgq.zzc(zzcnd.zza(signalContextB, zzffu.zza(), signalComponent.backgroundExecutor, signalComponent.scheduledExecutor, secondaryModule, primaryModule, parentComponent.rendererBridgeProvider, assetRef, configGateA, configGateB, signalComponent.sharedPrefs, parentComponent.mediaContextProvider, signalComponent.permissionProvider, parentComponent.configurationProvider, parentComponent.mediaSettingsProvider, signalRef, timeoutRef));
      zzcsu mediaGate = zzcsu.zza(this.mediaLoader, zzffu.zza());
      this.eventQueue = zzhgq.zzc(zzcmt.zza(primaryModule, signalComponent.signalReporter));
      zzcum eventGate = zzcum.zza(this.eventQueue, zzffu.zza());
      // Four zzb entries (bundleListenerSet, pageLoaderRef, mediaGate, eventGate) and two zza
      // entries (storeHelper, logHelper).
      zzhhc builder10 = zzhhd.zza(4, 2);
      builder10.zzb(parentComponent.bundleListenerSet);
      builder10.zza(parentComponent.storeHelper);
      builder10.zza(parentComponent.logHelper);
      builder10.zzb(pageLoaderRef);
      builder10.zzb(mediaGate);
      builder10.zzb(eventGate);
      this.bundleFactory = zzhgq.zzc(zzcxg.zza(builder10.zzc()));
      zzchl signalContextC = signalComponent.contextHolder;
      zzhha consentRef = signalComponent.consentState;
      zzhha signalRunnerRef = signalComponent.signalRunner;
      zzhha executorFactoryRef = signalComponent.executorFactory;
      zzdhg defaultSource = zzdhg.zza();
      zzhha bundleRef = this.bundleFactory;
      // renderer feeds four providers built with zzffu.zza(): rendererBinding, dispatchQueue,
      // textRenderer and resultCollector.
      this.renderer = zzhgq.zzc(zzdro.zza(signalContextC, consentRef, signalRunnerRef, secondaryModule, primaryModule, executorFactoryRef, defaultSource));
      this.rendererBinding = zzhgq.zzc(zzcua.zza(this.renderer, zzffu.zza()));
      this.tokenProvider = zzhgq.zzc(zzcto.zza(singletonRef, backgroundExecutor));
      // keyStore must precede keyProvider, which enters the header set below.
      this.keyStore = zzhgq.zzc(zzctb.zza(signalComponent.tracker, parentComponent.requestContext));
      this.keyProvider = zzhgq.zzc(zzcty.zza(this.keyStore, zzffu.zza()));
      zzcst mediaGateB = zzcst.zza(this.mediaLoader, zzffu.zza());
      // Eight entries: five zzb (two parent sets, rendererBinding, tokenProvider, mediaGateB) and
      // three zza (headerSource, headerExtra, keyProvider).
      zzhhc builder17 = zzhhd.zza(5, 3);
      builder17.zzb(parentComponent.headerSourceSet);
      builder17.zzb(parentComponent.headerExtraSet);
      builder17.zza(parentComponent.headerSource);
      builder17.zza(parentComponent.headerExtra);
      builder17.zzb(this.rendererBinding);
      builder17.zzb(this.tokenProvider);
      builder17.zza(this.keyProvider);
      builder17.zzb(mediaGateB);
      // headerBuilder is later read as headerRef by handlerFactory, panelProvider and
      // overlayProvider.
      this.headerBuilder = zzhgq.zzc(zzcvx.zza(builder17.zzc()));
      this.requestQueue = zzhgq.zzc(zzcnq.zza(requestBuilderRef, zzffu.zza(), executorRef));
      this.dispatchQueue = zzhgq.zzc(zzcub.zza(this.renderer, zzffu.zza()));
      this.sizeProvider = zzhgq.zzc(zzcts.zza(singletonRef, backgroundExecutor));
      zzcrx signalGate = zzcrx.zza(signalRef, zzffu.zza());
      zzhha headerRef = this.headerBuilder;
      zzcsw mediaGateC = zzcsw.zza(this.mediaLoader, zzffu.zza());
      zzdjm adConfigGate = zzdjm.zzd(adConfig);
      // logSink needs adConfigGate and appBinding. appBinder, built next, wraps appModule with
      // logSink, so logSink has to be built first.
      this.logSink = zzhgq.zzc(zzdkv.zza(adConfigGate, appBinding, backgroundExecutor, zzffu.zza()));
      zzdhy appBinder = zzdhy.zza(appModule, this.logSink);
      // Ten entries: seven zzb and three zza, among them appBinder and mediaGateC.
      zzhhc builder26 = zzhhd.zza(7, 3);
      builder26.zzb(parentComponent.routeSourceSet);
      builder26.zzb(parentComponent.routeExtraSet);
      builder26.zza(parentComponent.routeSource);
      builder26.zza(parentComponent.routeExtra);
      builder26.zza(this.requestQueue);
      builder26.zzb(this.dispatchQueue);
      builder26.zzb(this.sizeProvider);
      builder26.zzb(signalGate);
      builder26.zzb(mediaGateC);
      builder26.zzb(appBinder);
      // routeTable later reaches handlerFactory as routeRef.
      this.routeTable = zzhgq.zzc(zzcwr.zza(builder26.zzc()));
      zzcsz mediaGateD = zzcsz.zza(this.mediaLoader, zzffu.zza());
      zzhhc builder37 = zzhhd.zza(1, 1);
      builder37.zza(parentComponent.stateListener);
      builder37.zzb(mediaGateD);
      this.stateMachine = zzhgq.zzc(zzddt.zza(builder37.zzc()));
      this.labelProvider = zzhgq.zzc(zzdei.zza(primaryModule, signalComponent.requestDispatcher));
      zzcss labelGate = zzcss.zza(this.labelProvider, zzffu.zza());
      zzhhc builder40 = zzhhd.zza(1, 1);
      builder40.zza(parentComponent.labelListener);
      builder40.zzb(labelGate);
      builder40.zzc();
      this.tagResolver = zzhgq.zzc(zzcuc.zza(singletonRef, backgroundExecutor));
      zzhhc builder43 = zzhhd.zza(1, 1);
      builder43.zza(parentComponent.scopeListener);
      builder43.zzb(this.tagResolver);
      this.scopeProvider = zzhgq.zzc(zzdec.zza(builder43.zzc()));
      // Built from the same cache and cacheAccessRef that cacheStore received.
      this.maskProvider = zzhgq.zzc(zzcue.zza(cache, cacheAccessRef));
      zzcsx mediaGateE = zzcsx.zza(this.mediaLoader, zzffu.zza());
      // Eleven entries: seven zzb ending with maskProvider and mediaGateE, and four zza taken from
      // parent providers.
      zzhhc builder46 = zzhhd.zza(7, 4);
      builder46.zzb(parentComponent.flagSourceSet);
      builder46.zza(parentComponent.flagSource);
      builder46.zzb(parentComponent.flagExtraSet);
      builder46.zzb(parentComponent.flagDefaultsSet);
      builder46.zza(parentComponent.schedulerProvider);
      builder46.zza(parentComponent.flagExtra);
      builder46.zza(parentComponent.flagDefaults);
      builder46.zzb(parentComponent.assetHelper);
      builder46.zzb(parentComponent.flagOverrideSet);
      builder46.zzb(this.maskProvider);
      builder46.zzb(mediaGateE);
      this.flagSet = zzhgq.zzc(zzcxl.zza(builder46.zzc()));
      // watcherFactory reads bundleFactory. observerGate pairs it with the shared cache and enters
      // the priorityProvider set.
      this.watcherFactory = zzhgq.zzc(zzcrw.zza(bundleRef));
      zzctv observerGate = zzctv.zza(cache, this.watcherFactory);
      this.flagProvider = zzhgq.zzc(zzctu.zza(singletonRef, backgroundExecutor));
      zzhha routeRef = this.routeTable;
      zzhhc builder58 = zzhhd.zza(2, 1);
      builder58.zza(parentComponent.priorityListener);
      builder58.zzb(observerGate);
      builder58.zzb(this.flagProvider);
      this.priorityProvider = zzhgq.zzc(zzcyf.zza(builder58.zzc()));
      zzhhc builder62 = zzhhd.zza(0, 1);
      builder62.zza(parentComponent.textListener);
      builder62.zzc();
      this.textRenderer = zzhgq.zzc(zzctz.zza(this.renderer, zzffu.zza()));
      zzhhc builder64 = zzhhd.zza(1, 0);
      builder64.zzb(this.textRenderer);
      builder64.zzc();
      this.pathProvider = zzhgq.zzc(zzctr.zza(singletonRef, backgroundExecutor));
      zzcsv mediaGateF = zzcsv.zza(this.mediaLoader, zzffu.zza());
      zzhhc builder66 = zzhhd.zza(2, 1);
      builder66.zza(parentComponent.pathListener);
      builder66.zzb(this.pathProvider);
      builder66.zzb(mediaGateF);
      builder66.zzc();
      this.resultCollector = zzhgq.zzc(zzctq.zza(this.renderer, zzffu.zza()));
      zzhhc builder70 = zzhhd.zza(1, 0);
      builder70.zzb(this.resultCollector);
      builder70.zzc();
      zzcrs configSource = zzcrs.zza(configModule);
      // sessionSource and ruleSet exist only to feed pipeline below.
      zzcvs sessionSource = zzcvs.zzc(primaryModule, configSource, parentComponent.sessionContextProvider, tertiaryModule, parentComponent.sessionOptionsProvider);
      zzhhc builder72 = zzhhd.zza(1, 1);
      builder72.zza(parentComponent.ruleProvider);
      builder72.zzb(parentComponent.ruleSetProvider);
      zzcxp ruleSet = zzcxp.zzd(builder72.zzc());
      zzdcu keyboardRef = parentComponent.keyboardProvider;
      zzhha priorityRef = this.priorityProvider;
      zzhha scopeRef = this.scopeProvider;
      // pipeline is not wrapped by zzhgq.zzc here and is consumed only by the deferred delegate.
      // It needs flagSet, stateMachine and metadataRef, so it comes after all three.
      zzcth pipeline = zzcth.zzc(secondaryModule, primaryModule, metadataRef, this.flagSet, keyboardRef, sessionSource, singletonRef, ruleSet, this.stateMachine, timeoutRef);
      // appRegistry is shared by channelFactory, handlerFactory, linkSource and linkSink.
      zzdhu appRegistry = zzdhu.zza(appModule);
      this.channelFactory = zzhgq.zzc(zzdka.zza(appRegistry, clock));
      this.parserFactory = zzhgq.zzc(zzcnu.zza(requestBuilderRef, zzffu.zza(), executorRef));
      zzhhc builder75 = zzhhd.zza(0, 2);
      builder75.zza(parentComponent.linkedListener);
      builder75.zza(this.parserFactory);
      zzhhd linkedSet = builder75.zzc();
      zzhha cookieRef = parentComponent.cookieProvider;
      // eventSetProvider receives linkedSet, the two-entry set that includes parserFactory.
      this.eventSetProvider = zzhgq.zzc(zzddy.zza(cookieRef, linkedSet, primaryModule));
      this.clockFactory = zzhgq.zzc(zzdhw.zza(appModule));
      this.timerFactory = zzhgq.zzc(zzdhz.zza(appModule));
      zzdgz rendererTypeRef = parentComponent.rendererType;
      zzhha sharedPrefsRef = signalComponent.sharedPrefs;
      zzchz settingsRef = signalComponent.settings;
      zzcvp requestContextRef = parentComponent.requestContext;
      zzhha clockRef = signalComponent.clock;
      // Takes twenty-four inputs. It must come after routeTable, headerBuilder, scopeProvider,
      // channelFactory, eventSetProvider, clockFactory and timerFactory. handlerLink then wraps it
      // with appModule for linkSource and the deferred delegate.
      this.handlerFactory = zzhgq.zzc(zzdho.zza(cookieRef, rendererTypeRef, appModuleFactory, appRegistry, adConfigGate, sharedPrefsRef, routeRef, headerRef, scopeRef, primaryModule, settingsRef, requestContextRef, requestBuilderRef, this.channelFactory, clockRef, this.eventSetProvider, signalComponent.requestDispatcher, parentComponent.configurationProvider, signalComponent.dispatchRunner, poolRef, signalComponent.cacheLimiter, signalRef, this.clockFactory, this.timerFactory));
      zzdht handlerLink = zzdht.zza(appModule, this.handlerFactory);
      this.settingsProvider = zzhgq.zzc(zzdhx.zza(settingsRef, zzdhg.zza()));
      zzhha backgroundRef = signalComponent.backgroundExecutor;
      // linkProvider depends on settingsProvider. It is reused by linkSource and iconProvider.
      this.linkProvider = zzhgq.zzc(zzdia.zza(this.settingsProvider, backgroundRef, cookieRef, clockRef));
      zzhha stackRef = parentComponent.stackSource;
      zzdki linkSource = zzdki.zza(stackRef, appRegistry, this.linkProvider, handlerLink);
      zzdkq linkSink = zzdkq.zza(stackRef, appRegistry);
      this.stackProvider = zzhgq.zzc(zzdir.zza(zzdic.zzc(adConfigGate)));
      zzchi errorReporterRef = signalComponent.errorReporter;
      zzffu executorSource = zzffu.zza();
      zzhha stackProviderRef = this.stackProvider;
      // linkHolder combines linkSource and linkSink with stackProviderRef. It is passed to
      // sinkProvider and to the deferred delegate.
      zzdju linkHolder = zzdju.zzc(errorReporterRef, requestContextRef, appBinding, adConfigGate, linkSource, linkSink, backgroundRef, executorSource, stackProviderRef);
      // Delegate is set below, after the providers that depend on it are created.
      this.deferredHolder = new zzhgp();
      // writerFactory, readerFactory, codecProvider, buildProvider and sinkProvider all receive
      // deferredHolder while it still has no delegate.
      this.writerFactory = zzhgq.zzc(zzdne.zza(configSource, this.deferredHolder, adConfigGate));
      this.readerFactory = zzhgq.zzc(zzdnc.zza(configSource, this.deferredHolder, adConfigGate));
      this.codecProvider = zzhgq.zzc(zzdnj.zza(configSource, this.deferredHolder, adConfigGate, signalComponent.signalRunner));
      this.buildProvider = zzhgq.zzc(zzdna.zza(this.deferredHolder, adConfigGate));
      zzchl signalContextD = signalComponent.contextHolder;
      this.sinkProvider = zzhgq.zzc(zzdnh.zza(signalContextD, adConfigGate, linkHolder, this.deferredHolder));
      // This closes the cycle. The delegate factory takes the five providers that were built with
      // deferredHolder, so the holder must exist before them and can only receive its delegate
      // after them.
      zzhgp.zza(this.deferredHolder, zzhgq.zzc(zzdip.zza(pipeline, backgroundRef, adConfigGate, handlerLink, linkHolder, appBinding, rendererTypeRef, this.writerFactory, this.readerFactory, this.codecProvider, this.buildProvider, this.sinkProvider, zzdjk.zzc(adConfig, signalContextD, requestContextRef), sharedPrefsRef, settingsRef, signalContextD, stackProviderRef, sessionRef, signalComponent.uuidProvider)));
      zzhha bannerRef = parentComponent.bannerProvider;
      zzhha overlaySourceRef = parentComponent.overlaySource;
      // panelProvider and overlayProvider share headerRef, bundleRef, bannerRef, priorityRef,
      // overlaySourceRef and streamRef. overlayProvider additionally takes scopeRef and three
      // signalComponent providers.
      this.panelProvider = zzhgq.zzc(zzdnz.zza(headerRef, bundleRef, bannerRef, priorityRef, overlaySourceRef, primaryModule, tertiaryModule, streamRef));
      this.moduleContextProvider = zzhgq.zzc(zzdhv.zza(parentComponent.cookieProvider, primaryModule));
      // iconProvider needs linkProvider and moduleContextProvider, so it must follow both.
      this.iconProvider = zzhgq.zzc(zzdmv.zza(backgroundExecutor, this.linkProvider, this.moduleContextProvider, streamRef));
      this.overlayProvider = zzhgq.zzc(zzdof.zza(headerRef, bundleRef, bannerRef, priorityRef, overlaySourceRef, scopeRef, signalComponent.signalRunner, signalComponent.requestDispatcher, signalComponent.executorFactory, streamRef));
   }

   /**
    * Returns whatever deferredHolder.zzb yields, cast to zzdio. That comes from the zzdip-built
    * delegate assigned at the end of the constructor.
    */
   @Override
   public final zzdio zza() {
      return (zzdio)this.deferredHolder.zzb();
   }

   @Override
   public final zzcvw zzb() {
      throw null;
   }

   @Override
   public final zzcwq zzc() {
      throw null;
   }

   @Override
   public final zzcwx zzd() {
      throw null;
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
    * Returns the value from iconProvider, which combines backgroundExecutor, linkProvider,
    * moduleContextProvider and streamRef.
    */
   @Override
   public final zzdmt zzg() {
      return (zzdmt)this.iconProvider.zzb();
   }

   /**
    * Builds a new zzdnk on each call from parentComponent.rendererConfig, adConfig and appModule.
    * Unlike the other accessors, it passes sinkProvider through zzhgq.zza instead of reading it
    * with zzb.
    */
   @Override
   public final zzdnk zzh() {
      return new zzdnk(zzdgz.zzd(this.parentComponent.rendererConfig), zzdjm.zzc(this.adConfig), zzdhu.zzd(this.appModule), zzhgq.zza(this.sinkProvider));
   }

   /**
    * Returns the value from panelProvider, cast to zzdnu.
    */
   @Override
   public final zzdnu zzi() {
      return (zzdnu)this.panelProvider.zzb();
   }

   @Override
   public final zzeip zzj() {
      throw null;
   }

   @Override
   public final zzeiv zzk() {
      throw null;
   }

   /**
    * Returns the value from overlayProvider, cast to zzdod.
    */
   @Override
   public final zzdod zzl() {
      return (zzdod)this.overlayProvider.zzb();
   }
}
