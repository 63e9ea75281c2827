/*
 * Builds the object graph behind one native ad and hands out its emitters and helpers through the
 * overridden accessors. The constructor takes two components and two modules, wraps each factory
 * with zzhgq.zzc, and gathers listener providers into sets (zzhhd.zza, then zza and zzb calls,
 * then zzc). Each set becomes the input of one emitter provider. Several sources, namely the
 * loader, tracker, session, mediation, renderer and viewability tracker, each put listeners into
 * more than one set, so a single object hears several event streams. Every provider field is final
 * and set in the constructor; the accessors read instances through each provider's zzb, and zzg
 * also combines them with values read straight from the modules and components.
 */
package net.sydalor.android.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbzs;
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
import com.google.android.gms.internal.ads.zzdeg;
import com.google.android.gms.internal.ads.zzdei;
import com.google.android.gms.internal.ads.zzdey;
import com.google.android.gms.internal.ads.zzdez;
import com.google.android.gms.internal.ads.zzdfb;
import com.google.android.gms.internal.ads.zzdfc;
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
import com.google.android.gms.internal.ads.zzdgb;
import com.google.android.gms.internal.ads.zzdgc;
import com.google.android.gms.internal.ads.zzdgd;
import com.google.android.gms.internal.ads.zzdgi;
import com.google.android.gms.internal.ads.zzdgk;
import com.google.android.gms.internal.ads.zzdgn;
import com.google.android.gms.internal.ads.zzdgp;
import com.google.android.gms.internal.ads.zzdgr;
import com.google.android.gms.internal.ads.zzdgs;
import com.google.android.gms.internal.ads.zzdgt;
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
import com.google.android.gms.internal.ads.zzeip;
import com.google.android.gms.internal.ads.zzeiv;
import com.google.android.gms.internal.ads.zzezo;
import com.google.android.gms.internal.ads.zzfca;
import com.google.android.gms.internal.ads.zzfcd;
import com.google.android.gms.internal.ads.zzfcn;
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

/**
 * Component graph that wires the providers and listener sets of a native ad.
 */
public final class ComponentGraph extends zzdfc {
    /**
     * Both components stay reachable after construction: zzg reads several of their providers
     * again, and zzj and zzk take the video event provider from adServiceComponent rather than
     * from this graph.
     */
    public final SignalComponent signalComponent;
    public final AdServiceComponent adServiceComponent;
    /**
     * Read while wiring and again on every zzg call, which pulls the response, config, ad unit id
     * and request options from it.
     */
    public final zzcrq adModule;
    /**
     * Passed into most native-specific listeners below, and read again by zzg for the web view,
     * the three asset listeners and the native options.
     */
    public final zzdff nativeAdModule;
    /**
     * Built from the ad service context, the ad config and the signal component's defaults; it
     * feeds two listeners made through listenerModule, one in the event set and one in the loaded
     * set.
     */
    public final zzhha configProvider;
    public final zzhha configListenerProvider;
    public final zzhha clientFactoryProvider;
    public final zzhha requestParamsProvider;
    /**
     * Built from client info, request params and zzdgk.zza(); clientWrapperProvider and
     * clientListenerProvider both read it, and both of those feed sessionProvider.
     */
    public final zzhha clientProvider;
    public final zzhha clientWrapperProvider;
    public final zzhha clientListenerProvider;
    /**
     * Combines the client factory, client wrapper, client listener, background executor and clock;
     * four listeners wrap it (event, click, open and unload sets), and the signal pipeline also
     * takes it directly.
     */
    public final zzhha sessionProvider;
    public final zzhha sessionListenerProvider;
    /**
     * Fed by the five-listener event set; emitterBridgeProvider is built from it, and zzd and zzg
     * read it.
     */
    public final zzhha eventEmitterProvider;
    /**
     * Takes no inputs. Seven tracker listeners pair it with the background executor provider, one
     * in each of the ad, load, click, failure, visibility, open and show sets.
     */
    public final zzhha trackerProvider;
    public final zzhha trackerListenerProvider;
    public final zzhha contextSignalProvider;
    public final zzhha signalCollectorProvider;
    public final zzhha signalSourceProvider;
    /**
     * Built after signalSourceProvider because its factory takes the signal source; it is then one
     * of the loader's inputs.
     */
    public final zzhha requestSignalsProvider;
    public final zzhha trackerLoadListenerProvider;
    public final zzhha loadEmitterProvider;
    public final zzhha responseInfoProvider;
    /**
     * Seven listeners wrap the loader, one in each of the ad, click, impression, failure, app
     * event, loaded and show sets.
     */
    public final zzhha loaderProvider;
    public final zzhha metadataProvider;
    /**
     * Five listeners wrap this provider, in the click, impression, failure, video and
     * mediation-only show sets.
     */
    public final zzhha mediationProvider;
    public final zzhha mediationClickListenerProvider;
    public final zzhha trackerClickListenerProvider;
    public final zzhha sessionClickListenerProvider;
    /**
     * Feeds viewabilityTrackerProvider and is returned as is by zzl.
     */
    public final zzhha viewabilityProvider;
    /**
     * Three native listeners pair it with nativeAdModule, in the click, loaded and open sets.
     */
    public final zzhha viewabilityTrackerProvider;
    public final zzhha clickEmitterProvider;
    public final zzhha mediationImpressionListenerProvider;
    public final zzhha impressionEmitterProvider;
    /**
     * Needs the click and impression emitters, so both sets are finished before it; its instance
     * then feeds ad, video, show and unload listeners and the first asset listener in zzg.
     */
    public final zzhha adRendererProvider;
    public final zzhha assetLoaderProvider;
    /**
     * Feeds stateProvider and the signal pipeline, and is read by zzj and zzk.
     */
    public final zzhha adListenerEmitterProvider;
    public final zzhha mediationFailureListenerProvider;
    public final zzhha trackerFailureListenerProvider;
    public final zzhha playerProvider;
    public final zzhha playerListenerProvider;
    public final zzhha failedToLoadEmitterProvider;
    public final zzhha appEventEmitterProvider;
    public final zzhha rewardSourceProvider;
    public final zzhha rewardEmitterProvider;
    public final zzhha trackerVisibilityListenerProvider;
    public final zzhha visibilityEmitterProvider;
    public final zzhha configLoadListenerProvider;
    public final zzhha loadedEmitterProvider;
    /**
     * Wraps the ad listener emitter; stateOpenListener puts it into the open set, and zzg reads it
     * for the native ad it builds.
     */
    public final zzhha stateProvider;
    public final zzhha trackerOpenListenerProvider;
    public final zzhha sessionOpenListenerProvider;
    public final zzhha openEmitterProvider;
    public final zzhha closeEmitterProvider;
    public final zzhha mediationVideoListenerProvider;
    public final zzhha videoEmitterProvider;
    public final zzhha trackerShowListenerProvider;
    public final zzhha measurementProvider;
    public final zzhha mediationShowListenerProvider;
    /**
     * Takes the main show set and the mediation-only show set as two separate inputs, plus the
     * scheduled executor.
     */
    public final zzhha showEmitterProvider;
    public final zzhha emitterBridgeProvider;
    public final zzhha clickConfirmationEmitterProvider;
    /**
     * Combines the open emitter with the click confirmation emitter and is returned by zzh.
     */
    public final zzhha interactionProvider;
    public final zzhha sessionUnloadListenerProvider;
    public final zzhha unloadEmitterProvider;
    public final zzhha viewStateProvider;
    public final zzhha mediaStateProvider;
    public final zzhha adapterEmitterProvider;
    /**
     * Assigned last because it takes the unload, media state, view state and adapter emitters
     * created just before it.
     */
    public final zzhha signalPipelineProvider;

    /**
     * The steps follow the dependencies: every argument is assigned on an earlier line, so any
     * reordering has to keep a step below all of its inputs. Locals such as configSource,
     * requestParams, emitter, tracker, session, loader and renderer hold the same references as
     * the matching fields and only shorten the calls.
     */
    public ComponentGraph(SignalComponent signalComponent, AdServiceComponent adServiceComponent, zzcrq adModule, zzdff nativeAdModule) {
        this.signalComponent = signalComponent;
        this.adServiceComponent = adServiceComponent;
        // One instance shared by three listeners: the config listener, the config load listener
        // and the state open listener.
        zzctn listenerModule = new zzctn();
        zzdpt signalModule = new zzdpt();
        this.adModule = adModule;
        this.nativeAdModule = nativeAdModule;
        // Created here but used only near the end, for the media state and view state providers.
        zzcti mediaModule = new zzcti();
        zzcvt viewModule = new zzcvt();
        // Derived once from adModule and passed to fourteen providers; adResponse, adRequest and
        // adFormat below come from adModule the same way.
        zzcrr adConfig = zzcrr.zza(adModule);
        this.configProvider = zzhgq.zzc(zzcux.zza(adServiceComponent.contextProvider, adConfig, signalComponent.configDefaultsProvider));
        configListenerProvider = zzhgq.zzc(zzcud.zza(listenerModule, this.configProvider));
        clientFactoryProvider = zzhgq.zzc(zzcns.zza(signalComponent.clientSettingsProvider));
        this.requestParamsProvider = zzhgq.zzc(zzcny.zza(adConfig));
        zzchz clientInfo = signalComponent.clientInfoFactory;
        this.clientProvider = zzhgq.zzc(zzcnr.zza(clientInfo, this.requestParamsProvider, zzdgk.zza()));
        zzchl contextFactory = signalComponent.contextFactory;
        this.clientWrapperProvider = zzhgq.zzc(zzcnk.zza(contextFactory, this.clientProvider));
        clientListenerProvider = zzhgq.zzc(zzcnp.zza(this.clientProvider, clientFactoryProvider, zzffs.zza()));
        // The later local loaderExecutor reads this same signal component field, so
        // trackerClickListenerProvider gets the same executor provider as the other tracker
        // listeners.
        zzhha backgroundExecutor = signalComponent.backgroundExecutorProvider;
        this.sessionProvider = zzhgq.zzc(zzcno.zza(clientFactoryProvider, this.clientWrapperProvider, backgroundExecutor, clientListenerProvider, signalComponent.clockProvider));
        sessionListenerProvider = zzhgq.zzc(zzcnt.zza(this.sessionProvider, zzffu.zza(), this.requestParamsProvider));
        zzhha configSource = this.configProvider;
        // Derived from nativeAdModule and used by the signal listener, the loader, the viewability
        // provider and the viewability tracker.
        zzdga moduleConfig = zzdga.zzc(nativeAdModule);
        zzdpu signalListener = zzdpu.zza(signalModule, zzdps.zzc(moduleConfig));
        zzhha requestParams = this.requestParamsProvider;
        // In every set built here, the first argument of zzhhd.zza equals the number of zzb calls
        // that follow and the second the number of zza calls. Here there are two zzb calls (config
        // and signal listeners) and three zza calls. Adding a listener keeps that pairing only if
        // the matching count is raised.
        zzhhc eventListeners = zzhhd.zza(2, 3);
        eventListeners.zza(adServiceComponent.eventListenerProvider);
        eventListeners.zza(adServiceComponent.eventListenerSetProvider);
        eventListeners.zzb(configListenerProvider);
        eventListeners.zza(sessionListenerProvider);
        eventListeners.zzb(signalListener);
        // The emitter takes the finished set; zzc is called only after all five entries are added.
        this.eventEmitterProvider = zzhgq.zzc(zzcwy.zza(eventListeners.zzc()));
        this.trackerProvider = zzhgq.zzc(zzdao.zza());
        this.trackerListenerProvider = zzhgq.zzc(zzctp.zza(this.trackerProvider, backgroundExecutor));
        zzcru adResponse = zzcru.zza(adModule);
        zzcrt adRequest = zzcrt.zza(adModule);
        zzchl signalContext = signalComponent.contextFactory;
        zzedj contextSignalSource = zzedj.zza(signalContext);
        zzhha emitter = this.eventEmitterProvider;
        // Wraps the context signal source so the signal source provider below can take it as a
        // provider.
        contextSignalProvider = zzhgq.zzc(contextSignalSource);
        this.signalCollectorProvider = zzhgq.zzc(zzdpq.zza());
        zzhha collector = this.signalCollectorProvider;
        // Combines the context signal, collector, signal options, signal cache and scheduled
        // executor; it feeds the request signals factory and, through the signalSource alias, the
        // pipeline.
        this.signalSourceProvider = zzhgq.zzc(zzcmr.zza(signalContext, signalComponent.signalOptionsProvider, contextSignalProvider, collector, zzffu.zza(), signalComponent.signalCacheProvider, signalComponent.scheduledExecutorProvider));
        zzhha sdkVersion = signalComponent.sdkVersionProvider;
        zzhha appInfo = signalComponent.appInfoProvider;
        zzhha requestInfo = adServiceComponent.requestInfoProvider;
        zzhha tracker = this.trackerProvider;
        zzhha trackerListener = this.trackerListenerProvider;
        zzhha session = this.sessionProvider;
        zzfdj requestSignalsFactory = zzfdj.zza(sdkVersion, appInfo, adConfig, adRequest, this.signalSourceProvider, requestInfo);
        zzhha signalSource = this.signalSourceProvider;
        requestSignalsProvider = zzhgq.zzc(requestSignalsFactory);
        zzdfz nativeAssets = zzdfz.zza(nativeAdModule);
        trackerLoadListenerProvider = zzhgq.zzc(zzctw.zza(tracker, backgroundExecutor));
        // One external load listener plus the tracker load listener; the emitter built from this
        // set also takes adConfig and adResponse.
        zzhhc loadEventListeners = zzhhd.zza(1, 1);
        loadEventListeners.zza(adServiceComponent.loadListenerProvider);
        loadEventListeners.zzb(trackerLoadListenerProvider);
        this.loadEmitterProvider = zzhgq.zzc(zzcyj.zza(loadEventListeners.zzc(), adConfig, adResponse));
        // Derived from adResponse; the loader takes it, and zzg reads it for the ad data.
        responseInfoProvider = zzhgq.zzc(zzcuv.zza(adResponse));
        zzchl loaderContext = signalComponent.contextFactory;
        zzhha loadEmitter = this.loadEmitterProvider;
        zzffu executorFactory = zzffu.zza();
        zzhha loaderExecutor = signalComponent.backgroundExecutorProvider;
        // The loader takes seventeen inputs, among them the load emitter and response info built
        // just above, which is why those two come first.
        this.loaderProvider = zzhgq.zzc(zzcnd.zza(loaderContext, executorFactory, loaderExecutor, signalComponent.scheduledExecutorProvider, adResponse, adConfig, adServiceComponent.loaderSettingsProvider, requestSignalsProvider, nativeAssets, moduleConfig, signalComponent.flagsProvider, adServiceComponent.loaderOptionsProvider, signalComponent.loaderConfigProvider, adServiceComponent.requestInfoProvider,
                adServiceComponent.loaderTimeoutProvider, loadEmitter, responseInfoProvider));
        // Each loader listener below pairs the loader with zzffu.zza(); they are added to
        // different sets rather than kept as fields.
        zzcsu loaderAdListener = zzcsu.zza(this.loaderProvider, zzffu.zza());
        metadataProvider = zzhgq.zzc(zzcmt.zza(adConfig, signalComponent.metadataSettingsProvider));
        zzcum metadataAdListener = zzcum.zza(metadataProvider, zzffu.zza());
        zzhha mediationRegistry = signalComponent.mediationRegistryProvider;
        zzhha requestQueue = signalComponent.requestQueueProvider;
        zzhha adapterFactory = signalComponent.adapterFactoryProvider;
        zzdgk clientOptions = zzdgk.zza();
        zzhha loader = this.loaderProvider;
        // Uses the same context, request queue, response and config as the loader, plus the
        // mediation registry and adapter factory.
        this.mediationProvider = zzhgq.zzc(zzdro.zza(loaderContext, mediationRegistry, requestQueue, adResponse, adConfig, adapterFactory, clientOptions));
        mediationClickListenerProvider = zzhgq.zzc(zzcub.zza(this.mediationProvider, zzffu.zza()));
        trackerClickListenerProvider = zzhgq.zzc(zzcts.zza(tracker, loaderExecutor));
        zzcrx loadClickListener = zzcrx.zza(loadEmitter, zzffu.zza());
        zzcsw loaderClickListener = zzcsw.zza(loader, zzffu.zza());
        sessionClickListenerProvider = zzhgq.zzc(zzcnq.zza(session, zzffu.zza(), requestParams));
        viewabilityProvider = zzhgq.zzc(zzedg.zza(loaderContext, clientInfo, adConfig, moduleConfig, requestQueue));
        viewabilityTrackerProvider = zzhgq.zzc(zzdgp.zza(loaderContext, moduleConfig, adConfig, clientInfo, viewabilityProvider));
        zzdfn viewabilityClickListener = zzdfn.zza(nativeAdModule, viewabilityTrackerProvider);
        // Seven zzb and three zza calls: four entries from adServiceComponent, then mediation,
        // tracker, load emitter, loader, session and viewability listeners, ten in all.
        zzhhc clickListeners = zzhhd.zza(7, 3);
        clickListeners.zzb(adServiceComponent.clickListenersProvider);
        clickListeners.zzb(adServiceComponent.clickSubscribersProvider);
        clickListeners.zza(adServiceComponent.clickListenerProvider);
        clickListeners.zza(adServiceComponent.clickSubscriberProvider);
        clickListeners.zzb(mediationClickListenerProvider);
        clickListeners.zzb(trackerClickListenerProvider);
        clickListeners.zzb(loadClickListener);
        clickListeners.zzb(loaderClickListener);
        clickListeners.zza(sessionClickListenerProvider);
        clickListeners.zzb(viewabilityClickListener);
        clickEmitterProvider = zzhgq.zzc(zzcwr.zza(clickListeners.zzc()));
        zzcrs adFormat = zzcrs.zza(adModule);
        mediationImpressionListenerProvider = zzhgq.zzc(zzctx.zza(this.mediationProvider, zzffu.zza()));
        zzcsy loaderImpressionListener = zzcsy.zza(loader, zzffu.zza());
        // One external impression listener via zza, and the mediation and loader listeners via
        // zzb.
        zzhhc impressionListeners = zzhhd.zza(2, 1);
        impressionListeners.zza(adServiceComponent.impressionListenerProvider);
        impressionListeners.zzb(mediationImpressionListenerProvider);
        impressionListeners.zzb(loaderImpressionListener);
        impressionEmitterProvider = zzhgq.zzc(zzcyn.zza(impressionListeners.zzc()));
        // Reads the finished click and impression emitters, plus adConfig, the scheduled executor
        // and adFormat.
        adRendererProvider = zzhgq.zzc(zzcus.zza(clickEmitterProvider, adConfig, signalComponent.scheduledExecutorProvider, zzffu.zza(), adFormat, impressionEmitterProvider));
        zzdfr rendererAdListener = zzdfr.zza(nativeAdModule, adRendererProvider);
        zzcvp viewFactory = adServiceComponent.viewFactory;
        // Built from nativeAdModule, the context factory and the ad service component's view
        // factory; the asset loader adds the image loader, asset options and zzdgi.zza().
        zzdft assetSource = zzdft.zzc(nativeAdModule, contextFactory, viewFactory);
        zzhha renderer = adRendererProvider;
        zzdfk assetOptions = zzdfk.zzc(nativeAdModule);
        assetLoaderProvider = zzhgq.zzc(zzdgt.zza(assetSource, contextFactory, signalComponent.imageLoaderProvider, assetOptions, zzdgi.zza()));
        zzdfv assetAdListener = zzdfv.zza(nativeAdModule, assetLoaderProvider, zzffu.zza());
        // Four external entries plus the tracker, loader, metadata, renderer and asset listeners:
        // six zzb and three zza calls.
        zzhhc adListeners = zzhhd.zza(6, 3);
        adListeners.zzb(adServiceComponent.adListenersProvider);
        adListeners.zza(adServiceComponent.adListenerProvider);
        adListeners.zza(adServiceComponent.adSubscriberProvider);
        adListeners.zzb(adServiceComponent.adSubscribersProvider);
        adListeners.zzb(trackerListener);
        adListeners.zzb(loaderAdListener);
        adListeners.zzb(metadataAdListener);
        adListeners.zza(rendererAdListener);
        adListeners.zzb(assetAdListener);
        adListenerEmitterProvider = zzhgq.zzc(zzcxg.zza(adListeners.zzc()));
        mediationFailureListenerProvider = zzhgq.zzc(zzcua.zza(this.mediationProvider, zzffu.zza()));
        trackerFailureListenerProvider = zzhgq.zzc(zzcto.zza(tracker, backgroundExecutor));
        // Built from the player factory and the view factory; its only listener goes into the
        // failure set.
        playerProvider = zzhgq.zzc(zzctb.zza(signalComponent.playerFactoryProvider, viewFactory));
        zzhha adListenerEmitter = adListenerEmitterProvider;
        playerListenerProvider = zzhgq.zzc(zzcty.zza(playerProvider, zzffu.zza()));
        zzcst loaderFailureListener = zzcst.zza(loader, zzffu.zza());
        zzhha mediation = this.mediationProvider;
        // Four external entries plus mediation, tracker, player and loader listeners: five zzb and
        // three zza calls.
        zzhhc failureListeners = zzhhd.zza(5, 3);
        failureListeners.zzb(adServiceComponent.failureListenersProvider);
        failureListeners.zzb(adServiceComponent.failureSubscribersProvider);
        failureListeners.zza(adServiceComponent.failureListenerProvider);
        failureListeners.zza(adServiceComponent.failureSubscriberProvider);
        failureListeners.zzb(mediationFailureListenerProvider);
        failureListeners.zzb(trackerFailureListenerProvider);
        failureListeners.zza(playerListenerProvider);
        failureListeners.zzb(loaderFailureListener);
        failedToLoadEmitterProvider = zzhgq.zzc(zzcvx.zza(failureListeners.zzc()));
        zzcsz loaderAppEventListener = zzcsz.zza(loader, zzffu.zza());
        zzhhc appEventListeners = zzhhd.zza(1, 1);
        appEventListeners.zza(adServiceComponent.appEventListenerProvider);
        appEventListeners.zzb(loaderAppEventListener);
        appEventEmitterProvider = zzhgq.zzc(zzddt.zza(appEventListeners.zzc()));
        // Built from adConfig and the SDK version; its listener joins the external reward listener
        // in the reward set.
        rewardSourceProvider = zzhgq.zzc(zzdei.zza(adConfig, signalComponent.sdkVersionProvider));
        zzcss rewardSourceListener = zzcss.zza(rewardSourceProvider, zzffu.zza());
        zzhhc rewardListeners = zzhhd.zza(1, 1);
        rewardListeners.zza(adServiceComponent.rewardListenerProvider);
        rewardListeners.zzb(rewardSourceListener);
        rewardEmitterProvider = zzhgq.zzc(zzdeg.zza(rewardListeners.zzc()));
        trackerVisibilityListenerProvider = zzhgq.zzc(zzcuc.zza(tracker, backgroundExecutor));
        zzhhc visibilityListeners = zzhhd.zza(1, 1);
        visibilityListeners.zza(adServiceComponent.visibilityListenerProvider);
        visibilityListeners.zzb(trackerVisibilityListenerProvider);
        visibilityEmitterProvider = zzhgq.zzc(zzdec.zza(visibilityListeners.zzc()));
        // configSource is the same provider as configProvider, so this listener and the event-set
        // config listener share one config source and one listenerModule.
        configLoadListenerProvider = zzhgq.zzc(zzcue.zza(listenerModule, configSource));
        zzcsx loaderLoadedListener = zzcsx.zza(loader, zzffu.zza());
        zzdfo viewabilityLoadedListener = zzdfo.zza(nativeAdModule, viewabilityTrackerProvider);
        zzhha failedToLoadEmitter = failedToLoadEmitterProvider;
        zzhha adContext = adServiceComponent.contextProvider;
        zzhha visibilityEmitter = visibilityEmitterProvider;
        zzdfm viewLoadedListener = zzdfm.zza(nativeAdModule, adContext, clientInfo, adConfig, viewFactory);
        // Nine external entries plus the config load, loader, viewability and view listeners: nine
        // zzb and four zza calls, thirteen entries.
        zzhhc loadedListeners = zzhhd.zza(9, 4);
        loadedListeners.zzb(adServiceComponent.loadedListenersProvider);
        loadedListeners.zza(adServiceComponent.loadedListenerProvider);
        loadedListeners.zzb(adServiceComponent.loadedSubscribersProvider);
        loadedListeners.zzb(adServiceComponent.loadedObserversProvider);
        loadedListeners.zza(adServiceComponent.loadedSubscriberProvider);
        loadedListeners.zza(adServiceComponent.loadedObserverProvider);
        loadedListeners.zza(adServiceComponent.loadedHandlerProvider);
        loadedListeners.zzb(adServiceComponent.loadedHandlersProvider);
        loadedListeners.zzb(adServiceComponent.loadedCallbacksProvider);
        loadedListeners.zzb(configLoadListenerProvider);
        loadedListeners.zzb(loaderLoadedListener);
        loadedListeners.zzb(viewabilityLoadedListener);
        loadedListeners.zzb(viewLoadedListener);
        loadedEmitterProvider = zzhgq.zzc(zzcxl.zza(loadedListeners.zzc()));
        // Built from the ad listener emitter, which must already exist.
        stateProvider = zzhgq.zzc(zzcrw.zza(adListenerEmitter));
        zzctv stateOpenListener = zzctv.zza(listenerModule, stateProvider);
        trackerOpenListenerProvider = zzhgq.zzc(zzctu.zza(tracker, backgroundExecutor));
        sessionOpenListenerProvider = zzhgq.zzc(zzcnv.zza(session, zzffu.zza(), requestParams));
        zzdfp viewabilityOpenListener = zzdfp.zza(nativeAdModule, viewabilityTrackerProvider);
        // External open listener and session open listener via zza; state, tracker and viewability
        // listeners via zzb.
        zzhhc openListeners = zzhhd.zza(3, 2);
        openListeners.zza(adServiceComponent.openListenerProvider);
        openListeners.zzb(stateOpenListener);
        openListeners.zzb(trackerOpenListenerProvider);
        openListeners.zza(sessionOpenListenerProvider);
        openListeners.zzb(viewabilityOpenListener);
        openEmitterProvider = zzhgq.zzc(zzcyf.zza(openListeners.zzc()));
        // Only the external close listener, so the zzb count is zero.
        zzhhc closeListeners = zzhhd.zza(0, 1);
        closeListeners.zza(adServiceComponent.closeListenerProvider);
        closeEmitterProvider = zzhgq.zzc(zzdez.zza(closeListeners.zzc()));
        mediationVideoListenerProvider = zzhgq.zzc(zzctz.zza(mediation, zzffu.zza()));
        zzdfl rendererVideoListener = zzdfl.zza(nativeAdModule, renderer);
        // Mediation video listener via zzb and renderer video listener via zza.
        zzhhc videoListeners = zzhhd.zza(1, 1);
        videoListeners.zzb(mediationVideoListenerProvider);
        videoListeners.zza(rendererVideoListener);
        videoEmitterProvider = zzhgq.zzc(zzdaw.zza(videoListeners.zzc()));
        trackerShowListenerProvider = zzhgq.zzc(zzctr.zza(tracker, backgroundExecutor));
        zzcsv loaderShowListener = zzcsv.zza(loader, zzffu.zza());
        zzdfg rendererShowListener = zzdfg.zza(nativeAdModule, renderer);
        measurementProvider = zzhgq.zzc(zzfhh.zza(contextFactory, adServiceComponent.requestInfoProvider));
        zzdfh measurementShowListener = zzdfh.zza(nativeAdModule, measurementProvider);
        // External and renderer show listeners via zza; tracker, loader and measurement listeners
        // via zzb.
        zzhhc showListeners = zzhhd.zza(3, 2);
        showListeners.zza(adServiceComponent.showListenerProvider);
        showListeners.zzb(trackerShowListenerProvider);
        showListeners.zzb(loaderShowListener);
        showListeners.zza(rendererShowListener);
        showListeners.zzb(measurementShowListener);
        // The main show set is wrapped on its own here, and the mediation show listener goes into
        // a separate set below.
        zzcwm showListenerSet = zzcwm.zzc(showListeners.zzc());
        mediationShowListenerProvider = zzhgq.zzc(zzctq.zza(mediation, zzffu.zza()));
        zzhhc mediationShowListeners = zzhhd.zza(1, 0);
        mediationShowListeners.zzb(mediationShowListenerProvider);
        showEmitterProvider = zzhgq.zzc(zzcwn.zza(showListenerSet, mediationShowListeners.zzc(), zzffu.zza(), signalComponent.scheduledExecutorProvider));
        // The bridge reads the event emitter, and its listener becomes the first entry of the
        // click confirmation set.
        emitterBridgeProvider = zzhgq.zzc(zzdgr.zza(emitter));
        zzdfx bridgeListener = zzdfx.zza(emitterBridgeProvider);
        zzdfj measurementClickListener = zzdfj.zza(nativeAdModule, measurementProvider);
        // Bridge listener via zza and measurement click listener via zzb.
        zzhhc confirmationListeners = zzhhd.zza(1, 1);
        confirmationListeners.zza(bridgeListener);
        confirmationListeners.zzb(measurementClickListener);
        clickConfirmationEmitterProvider = zzhgq.zzc(zzddq.zza(confirmationListeners.zzc()));
        interactionProvider = zzhgq.zzc(zzdgd.zza(openEmitterProvider, clickConfirmationEmitterProvider));
        sessionUnloadListenerProvider = zzhgq.zzc(zzcnu.zza(session, zzffu.zza(), requestParams));
        zzdfs rendererUnloadListener = zzdfs.zza(nativeAdModule, renderer);
        // Three zza entries and no zzb entries: the external, session and renderer unload
        // listeners.
        zzhhc unloadListeners = zzhhd.zza(0, 3);
        unloadListeners.zza(adServiceComponent.unloadListenerProvider);
        unloadListeners.zza(sessionUnloadListenerProvider);
        unloadListeners.zza(rendererUnloadListener);
        // Besides the listener set, the unload emitter takes the ad context and adConfig.
        unloadEmitterProvider = zzhgq.zzc(zzddy.zza(adContext, unloadListeners.zzc(), adConfig));
        // The view state provider must come first because the media state provider takes it.
        viewStateProvider = zzhgq.zzc(zzcvu.zza(viewModule, adContext, clientInfo, adConfig, signalComponent.viewStateSettingsProvider));
        mediaStateProvider = zzhgq.zzc(zzctj.zza(mediaModule, adContext, viewStateProvider));
        zzdfy executorAdapterListener = zzdfy.zza(nativeAdModule, backgroundExecutor);
        zzhhc adapterListeners = zzhhd.zza(1, 1);
        adapterListeners.zza(adServiceComponent.adapterListenerProvider);
        adapterListeners.zzb(executorAdapterListener);
        adapterEmitterProvider = zzhgq.zzc(zzdar.zza(adapterListeners.zzc()));
        // Eighteen inputs, drawn from this graph's emitters and session, the signal source and
        // collector, and both components; it is the final step of the constructor.
        signalPipelineProvider = zzhgq.zzc(zzdpk.zza(failedToLoadEmitter, adListenerEmitter, adServiceComponent.pipelineListenerProvider, openEmitterProvider, adServiceComponent.videoEventProvider, signalComponent.backgroundExecutorProvider, unloadEmitterProvider, session, mediaStateProvider, viewStateProvider, signalComponent.flagsProvider, adapterEmitterProvider, signalComponent.adapterFactoryProvider, signalComponent.sdkVersionProvider, signalComponent.requestQueueProvider, visibilityEmitter, signalSource,
                collector));
    }

    /**
     * Like the other one-line accessors, this reads the provider's instance through zzb and casts
     * it; the cast throws ClassCastException if that provider's factory yields another type.
     */
    @Override
    public final zzcye zza() {
        return (zzcye) openEmitterProvider.zzb();
    }

    @Override
    public final zzcvw zzb() {
        return (zzcvw) failedToLoadEmitterProvider.zzb();
    }

    @Override
    public final zzcwq zzc() {
        return (zzcwq) clickEmitterProvider.zzb();
    }

    @Override
    public final zzcwx zzd() {
        return (zzcwx) eventEmitterProvider.zzb();
    }

    // This graph does not hand out this emitter on its own.
    @Override
    public final zzcxf zze() {
        // throw null raises a NullPointerException, so any call to zze fails at once.
        throw null;
    }

    @Override
    public final zzdef zzf() {
        return (zzdef) rewardEmitterProvider.zzb();
    }

    /**
     * Assembles a native ad from many parts. Each call creates new zzcvr, zzcqz and zzddh objects
     * and new lists, while the emitters, tracker, state and helpers come from provider zzb calls.
     */
    @Override
    public final zzdfb zzg() {
        zzcrq adModule = this.adModule;
        // Response and config come from static helpers on adModule, not from the providers built
        // in the constructor.
        zzfcn response = zzcru.zzd(adModule);
        zzfca config = zzcrr.zzd(adModule);
        zzcwx eventEmitter = (zzcwx) eventEmitterProvider.zzb();
        zzcxk loadedEmitter = (zzcxk) loadedEmitterProvider.zzb();
        AdServiceComponent adServiceComponent = this.adServiceComponent;
        zzezo request = adServiceComponent.requestProvider.zzb();
        // Repeats the zzcrr.zzd(adModule) call used for config; whether both calls return the same
        // object depends on zzd.
        zzfca requestConfig = zzcrr.zzd(adModule);
        String adUnitId = adModule.zzd();
        zzedr signalToken = (zzedr) adServiceComponent.signalTokenProvider.zzb();
        zzfcd requestOptions = adModule.zzb();
        String requestId = (String) adServiceComponent.requestIdProvider.zzb();
        // Request info joins the second config, the ad unit id, the signal token, the request
        // options and the request id.
        zzcvr requestInfo = new zzcvr(requestConfig, adUnitId, signalToken, requestOptions, requestId);
        zzdam tracker = (zzdam) trackerProvider.zzb();
        // Sized for two entries and given exactly two: the request provider itself, passed without
        // calling zzb, and the reporting value paired with zzffu.zzc().
        zzfyu listenerBuilder = zzfyv.zzj(2);
        listenerBuilder.zzh(zzdcj.zzc(adServiceComponent.requestProvider));
        listenerBuilder.zzf(zzdux.zza((zzduw) adServiceComponent.reportingProvider.zzb(), zzffu.zzc()));
        zzcxo listenerEmitter = zzcxp.zzc(listenerBuilder.zzi());
        zzdds appEventEmitter = (zzdds) appEventEmitterProvider.zzb();
        zzcuu responseInfo = (zzcuu) responseInfoProvider.zzb();
        // The ad data joins ten parts in this order; the two emitters and tracker are the same
        // kind of values the accessors return.
        zzcqz adData = new zzcqz(response, config, eventEmitter, loadedEmitter, request, requestInfo, tracker, listenerEmitter, appEventEmitter, responseInfo);
        Context context = (Context) adServiceComponent.contextProvider.zzb();
        zzdff nativeAdModule = this.nativeAdModule;
        zzcfg webView = nativeAdModule.zzc();
        // Sized for three entries and given three, each pairing nativeAdModule with one provider's
        // value: the renderer, the asset loader and the measurement provider.
        zzfyu assetBuilder = zzfyv.zzj(3);
        assetBuilder.zzh(zzdfw.zza(nativeAdModule, (zzcur) adRendererProvider.zzb()));
        assetBuilder.zzf(zzdfu.zza(nativeAdModule, (zzdgs) assetLoaderProvider.zzb()));
        assetBuilder.zzf(zzdfi.zza(nativeAdModule, (zzfhg) measurementProvider.zzb()));
        zzfyv assetListeners = assetBuilder.zzi();
        zzddh assetEmitter = new zzddh(assetListeners);
        zzdgn nativeOptions = nativeAdModule.zze();
        zzcrv state = (zzcrv) stateProvider.zzb();
        SignalComponent signalComponent = this.signalComponent;
        // The last argument is the result of zzh on the utils value, not the utils object itself.
        return zzdgb.zza(adData, context, webView, assetEmitter, nativeOptions, state, (zzfot) signalComponent.eventLoggerProvider.zzb(), (zzcwl) showEmitterProvider.zzb(),
                ((zzbzs) signalComponent.utilsProvider.zzb()).zzh());
    }

    @Override
    public final zzdgc zzh() {
        return (zzdgc) interactionProvider.zzb();
    }

    @Override
    public final zzdpi zzi() {
        return (zzdpi) signalPipelineProvider.zzb();
    }

    /**
     * Gathers ten emitters, nine from this graph and the video event value from
     * adServiceComponent, and wraps them in a new zzeip on each call.
     */
    @Override
    public final zzeip zzj() {
        return new zzeip(
                (zzcvw) failedToLoadEmitterProvider.zzb(),
                (zzdeb) visibilityEmitterProvider.zzb(),
                (zzcwq) clickEmitterProvider.zzb(),
                (zzcxf) adListenerEmitterProvider.zzb(),
                (zzcxk) loadedEmitterProvider.zzb(),
                (zzdaz) adServiceComponent.videoEventProvider.zzb(),
                (zzcye) openEmitterProvider.zzb(),
                (zzdey) closeEmitterProvider.zzb(),
                (zzdav) videoEmitterProvider.zzb(),
                (zzcwl) showEmitterProvider.zzb()
        );
    }

    /**
     * Passes the same ten values in the same order as zzj; only the wrapping class differs.
     */
    @Override
    public final zzeiv zzk() {
        return new zzeiv(
                (zzcvw) failedToLoadEmitterProvider.zzb(),
                (zzdeb) visibilityEmitterProvider.zzb(),
                (zzcwq) clickEmitterProvider.zzb(),
                (zzcxf) adListenerEmitterProvider.zzb(),
                (zzcxk) loadedEmitterProvider.zzb(),
                (zzdaz) adServiceComponent.videoEventProvider.zzb(),
                (zzcye) openEmitterProvider.zzb(),
                (zzdey) closeEmitterProvider.zzb(),
                (zzdav) videoEmitterProvider.zzb(),
                (zzcwl) showEmitterProvider.zzb()
        );
    }

    /**
     * Returns the viewability instance that viewabilityTrackerProvider was also built from.
     */
    @Override
    public final zzedf zzl() {
        return (zzedf) viewabilityProvider.zzb();
    }
}
