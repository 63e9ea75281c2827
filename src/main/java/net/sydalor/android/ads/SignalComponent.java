/*
 * Builds one graph of ad signal objects and hands out its parts through the zzche accessors it
 * overrides. The constructor assigns every field in a single pass. Each field comes from a factory
 * that receives the constructor's modules and fields assigned on earlier lines, so the order of
 * those lines is also the order of their dependencies. Some accessors call zzb() on a zzhha field
 * and cast the result to the declared return type. The others create a new factory object and pass
 * it this component through self.
 */
package net.sydalor.android.ads;

import com.google.android.gms.ads.internal.util.zzcc;
import com.google.android.gms.ads.nonagon.signalgeneration.zzab;
import com.google.android.gms.ads.nonagon.signalgeneration.zzau;
import com.google.android.gms.ads.nonagon.signalgeneration.zzav;
import com.google.android.gms.ads.nonagon.signalgeneration.zzc;
import com.google.android.gms.ads.nonagon.signalgeneration.zze;
import com.google.android.gms.ads.nonagon.signalgeneration.zzg;
import com.google.android.gms.ads.nonagon.signalgeneration.zzr;
import com.google.android.gms.ads.nonagon.signalgeneration.zzv;
import com.google.android.gms.ads.nonagon.signalgeneration.zzy;
import com.google.android.gms.ads.nonagon.util.logging.csi.CsiParamDefaults_Factory;
import com.google.android.gms.ads.nonagon.util.logging.csi.CsiUrlBuilder_Factory;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.internal.ads.zzazh;
import com.google.android.gms.internal.ads.zzbek;
import com.google.android.gms.internal.ads.zzbzh;
import com.google.android.gms.internal.ads.zzchb;
import com.google.android.gms.internal.ads.zzche;
import com.google.android.gms.internal.ads.zzchh;
import com.google.android.gms.internal.ads.zzchi;
import com.google.android.gms.internal.ads.zzchj;
import com.google.android.gms.internal.ads.zzchk;
import com.google.android.gms.internal.ads.zzchl;
import com.google.android.gms.internal.ads.zzchm;
import com.google.android.gms.internal.ads.zzchn;
import com.google.android.gms.internal.ads.zzcho;
import com.google.android.gms.internal.ads.zzchp;
import com.google.android.gms.internal.ads.zzchq;
import com.google.android.gms.internal.ads.zzchr;
import com.google.android.gms.internal.ads.zzchs;
import com.google.android.gms.internal.ads.zzcht;
import com.google.android.gms.internal.ads.zzchu;
import com.google.android.gms.internal.ads.zzchv;
import com.google.android.gms.internal.ads.zzchw;
import com.google.android.gms.internal.ads.zzchx;
import com.google.android.gms.internal.ads.zzchy;
import com.google.android.gms.internal.ads.zzchz;
import com.google.android.gms.internal.ads.zzcia;
import com.google.android.gms.internal.ads.zzcib;
import com.google.android.gms.internal.ads.zzcic;
import com.google.android.gms.internal.ads.zzcih;
import com.google.android.gms.internal.ads.zzcjt;
import com.google.android.gms.internal.ads.zzcju;
import com.google.android.gms.internal.ads.zzcjv;
import com.google.android.gms.internal.ads.zzcjw;
import com.google.android.gms.internal.ads.zzcjx;
import com.google.android.gms.internal.ads.zzcke;
import com.google.android.gms.internal.ads.zzckf;
import com.google.android.gms.internal.ads.zzckg;
import com.google.android.gms.internal.ads.zzckh;
import com.google.android.gms.internal.ads.zzcki;
import com.google.android.gms.internal.ads.zzckk;
import com.google.android.gms.internal.ads.zzckp;
import com.google.android.gms.internal.ads.zzclb;
import com.google.android.gms.internal.ads.zzclc;
import com.google.android.gms.internal.ads.zzcof;
import com.google.android.gms.internal.ads.zzcor;
import com.google.android.gms.internal.ads.zzcpw;
import com.google.android.gms.internal.ads.zzctg;
import com.google.android.gms.internal.ads.zzctm;
import com.google.android.gms.internal.ads.zzcyv;
import com.google.android.gms.internal.ads.zzddd;
import com.google.android.gms.internal.ads.zzdge;
import com.google.android.gms.internal.ads.zzdha;
import com.google.android.gms.internal.ads.zzdjw;
import com.google.android.gms.internal.ads.zzdoa;
import com.google.android.gms.internal.ads.zzdor;
import com.google.android.gms.internal.ads.zzdpy;
import com.google.android.gms.internal.ads.zzdqa;
import com.google.android.gms.internal.ads.zzdqf;
import com.google.android.gms.internal.ads.zzdsj;
import com.google.android.gms.internal.ads.zzdsk;
import com.google.android.gms.internal.ads.zzdst;
import com.google.android.gms.internal.ads.zzdsv;
import com.google.android.gms.internal.ads.zzdsx;
import com.google.android.gms.internal.ads.zzdtt;
import com.google.android.gms.internal.ads.zzduo;
import com.google.android.gms.internal.ads.zzdur;
import com.google.android.gms.internal.ads.zzdvi;
import com.google.android.gms.internal.ads.zzdvj;
import com.google.android.gms.internal.ads.zzdvk;
import com.google.android.gms.internal.ads.zzdvl;
import com.google.android.gms.internal.ads.zzdvm;
import com.google.android.gms.internal.ads.zzdvn;
import com.google.android.gms.internal.ads.zzdvo;
import com.google.android.gms.internal.ads.zzdvr;
import com.google.android.gms.internal.ads.zzdwf;
import com.google.android.gms.internal.ads.zzdwj;
import com.google.android.gms.internal.ads.zzecb;
import com.google.android.gms.internal.ads.zzecl;
import com.google.android.gms.internal.ads.zzeco;
import com.google.android.gms.internal.ads.zzejv;
import com.google.android.gms.internal.ads.zzely;
import com.google.android.gms.internal.ads.zzenc;
import com.google.android.gms.internal.ads.zzenp;
import com.google.android.gms.internal.ads.zzeoc;
import com.google.android.gms.internal.ads.zzeog;
import com.google.android.gms.internal.ads.zzeon;
import com.google.android.gms.internal.ads.zzepd;
import com.google.android.gms.internal.ads.zzepe;
import com.google.android.gms.internal.ads.zzepf;
import com.google.android.gms.internal.ads.zzepg;
import com.google.android.gms.internal.ads.zzeph;
import com.google.android.gms.internal.ads.zzepi;
import com.google.android.gms.internal.ads.zzepj;
import com.google.android.gms.internal.ads.zzepl;
import com.google.android.gms.internal.ads.zzepn;
import com.google.android.gms.internal.ads.zzepo;
import com.google.android.gms.internal.ads.zzepp;
import com.google.android.gms.internal.ads.zzepq;
import com.google.android.gms.internal.ads.zzepr;
import com.google.android.gms.internal.ads.zzeps;
import com.google.android.gms.internal.ads.zzept;
import com.google.android.gms.internal.ads.zzert;
import com.google.android.gms.internal.ads.zzesb;
import com.google.android.gms.internal.ads.zzesr;
import com.google.android.gms.internal.ads.zzets;
import com.google.android.gms.internal.ads.zzeuk;
import com.google.android.gms.internal.ads.zzeuo;
import com.google.android.gms.internal.ads.zzeus;
import com.google.android.gms.internal.ads.zzevf;
import com.google.android.gms.internal.ads.zzevw;
import com.google.android.gms.internal.ads.zzewi;
import com.google.android.gms.internal.ads.zzexa;
import com.google.android.gms.internal.ads.zzeyo;
import com.google.android.gms.internal.ads.zzfaf;
import com.google.android.gms.internal.ads.zzfbt;
import com.google.android.gms.internal.ads.zzfdb;
import com.google.android.gms.internal.ads.zzfdl;
import com.google.android.gms.internal.ads.zzfdn;
import com.google.android.gms.internal.ads.zzfdq;
import com.google.android.gms.internal.ads.zzfdv;
import com.google.android.gms.internal.ads.zzfdy;
import com.google.android.gms.internal.ads.zzfdz;
import com.google.android.gms.internal.ads.zzfeh;
import com.google.android.gms.internal.ads.zzfez;
import com.google.android.gms.internal.ads.zzffo;
import com.google.android.gms.internal.ads.zzffq;
import com.google.android.gms.internal.ads.zzffu;
import com.google.android.gms.internal.ads.zzffw;
import com.google.android.gms.internal.ads.zzffy;
import com.google.android.gms.internal.ads.zzfgb;
import com.google.android.gms.internal.ads.zzfgd;
import com.google.android.gms.internal.ads.zzfhe;
import com.google.android.gms.internal.ads.zzfhf;
import com.google.android.gms.internal.ads.zzfhk;
import com.google.android.gms.internal.ads.zzfhx;
import com.google.android.gms.internal.ads.zzfjr;
import com.google.android.gms.internal.ads.zzfjz;
import com.google.android.gms.internal.ads.zzfkd;
import com.google.android.gms.internal.ads.zzfkj;
import com.google.android.gms.internal.ads.zzfkk;
import com.google.android.gms.internal.ads.zzfkm;
import com.google.android.gms.internal.ads.zzfkq;
import com.google.android.gms.internal.ads.zzflf;
import com.google.android.gms.internal.ads.zzhgq;
import com.google.android.gms.internal.ads.zzhgr;
import com.google.android.gms.internal.ads.zzhgs;
import com.google.android.gms.internal.ads.zzhha;
import com.google.android.gms.internal.ads.zzhhc;
import com.google.android.gms.internal.ads.zzhhd;
import com.google.android.gms.internal.ads.zzhhe;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * All fields are public and final and are assigned once in the constructor, so the wiring of an
 * instance cannot change after it is built.
 */
public final class SignalComponent extends zzche {
    /**
     * Always the same object as this. The accessors below pass it to each factory object they
     * create.
     */
    public final SignalComponent self;
    /**
     * The zzchh module as given. The constructor also passes it to many factories, for example for
     * contextHolder, settings, httpClient and adStateMachine.
     */
    public final zzchh module;
    /**
     * Fields typed zzhha hold objects that accessors resolve by calling zzb(). Fields with a
     * concrete zz type hold a factory object that is passed straight into other factories and is
     * never resolved here.
     */
    public final zzhha backgroundExecutor;
    public final zzhha blockingExecutor;
    public final zzhha scheduledExecutor;
    public final zzhha randomSource;
    public final zzhha clock;
    /**
     * Built from module without the zzhgq.zzc wrapper, and passed to more factories than any other
     * field, so nearly every later line depends on it.
     */
    public final zzchl contextHolder;
    public final zzhha prefsProvider;
    public final zzhha signalStore;
    public final zzchz settings;
    public final zzhha csiReporter;
    public final zzhha signalRunner;
    public final zzhha threadPoolSource;
    public final zzhha signalSourceHub;
    public final zzhha networkInfo;
    public final zzhha serverTimeProvider;
    public final zzhha pingSource;
    public final zzhha adRequestBuilder;
    public final zzhha signalExecutorHolder;
    public final zzhha timeoutConfig;
    public final zzhha headerSupplier;
    public final zzhha signalBuilder;
    public final zzhha signalGatherer;
    public final zzhha cacheManager;
    public final zzhha requestParamsBuilder;
    public final zzhha ticketFactory;
    public final zzhha tokenFactory;
    public final zzhha adsStatusProvider;
    public final zzhha signalProviderSet;
    public final zzhha inventoryFactory;
    public final zzchq loggerInstance;
    public final zzhha signalFetcher;
    public final zzhha adInfoSupplier;
    public final zzhha signalSource;
    public final zzhha fetchHelper;
    public final zzhha configLoader;
    public final zzhha cookieStore;
    public final zzhha signalFacade;
    /**
     * Created from this while the constructor is still running, so at that moment the fields
     * assigned after it are still null.
     */
    public final zzhgr lazyComponent;
    public final zzhha preferenceFactory;
    public final zzhha sharedPrefs;
    public final zzcju executorOptions;
    public final zzhha executorFactory;
    public final zzhha idGenerator;
    public final zzhha urlBuilder;
    public final zzhha requestDispatcher;
    public final zzhha dispatchRunner;
    public final zzhha eventSink;
    public final zzhha signalCollector;
    public final zzhha deviceInfo;
    public final zzhha tokenGenerator;
    public final zzhha batchSender;
    public final zzhha signalHandler;
    public final zzhha sessionProvider;
    public final zzhha queueFactory;
    public final zzhha rateLimiter;
    public final zzhha httpClient;
    public final zzcic signalReporter;
    public final zzhha stateProvider;
    public final zzchi errorReporter;
    public final zzhha logProvider;
    public final zzhha eventLogger;
    public final zzhha jsonSignalSource;
    public final zzhha idProvider;
    public final zzesr requestSigner;
    public final zzhha signalPolicy;
    public final zzhha bundleFactory;
    public final zzeog signalClient;
    public final zzhha timeoutSignal;
    public final zzets gateway;
    public final zzhha hashedSignal;
    public final zzeus authSignal;
    public final zzhha locationSignal;
    public final zzhha deviceSignal;
    public final zzesb networkSignal;
    public final zzhha appSignal;
    public final zzhha languageSignal;
    public final zzenp cookieSignal;
    public final zzhha timeZoneSignal;
    public final zzely batterySignal;
    public final zzhha screenSignal;
    public final zzeoc networkStateSource;
    public final zzhha orientationSignal;
    public final zzhha sdkVersionSource;
    public final zzert memorySignal;
    public final zzhha storageSignal;
    public final zzhha tracker;
    public final zzhha adStateMachine;
    public final zzhha sensorSignal;
    public final zzckh clientStateHolder;
    public final zzhha consentState;
    public final zzhha flagSource;
    public final zzcjv permissionProvider;
    public final zzhha cacheStore;
    public final zzchw bootstrapper;
    public final zzcih adRequestReporter;
    public final zzhha defaultDescriptor;
    public final zzcjw tracingProvider;
    public final zzhha scopeProvider;
    public final zzcjx timingProvider;
    public final zzcor scheduledCollector;
    public final zzhha attestationProvider;
    public final zzhha pixelDetector;
    public final zzhha pathResolver;
    public final zzhha cacheLimiter;
    public final zzhha uuidProvider;
    public final zzhha signalTimer;
    public final zzhha signalCombiner;
    public final zzhha diagnosticsSink;

    /**
     * Of the five modules, clockModule only feeds clock, and scopeModule only feeds scopeProvider.
     * paramsModule feeds signalParams and cacheManager, and optionsModule feeds executorOptions,
     * permissionProvider, tracingProvider and timingProvider. module and the fields built from it
     * feed the rest.
     */
    public SignalComponent(zzchh module, zzcjt optionsModule, zzfhe scopeModule, zzckg paramsModule, zzfdy clockModule) {
        // Assigned first, so self is set before any later step and before any accessor can be
        // called.
        this.self = this;
        this.module = module;
        // Wire the provider graph; zzhgq.zzc caches each provider as a singleton.
        backgroundExecutor = zzhgq.zzc(zzffo.zza());
        blockingExecutor = zzhgq.zzc(zzfgd.zza());
        // scheduledExecutor takes blockingExecutor, so blockingExecutor must be assigned first.
        // Java does not let code read a blank final field by its simple name before it is
        // definitely assigned, so a reordering that breaks this fails to compile instead of
        // passing null.
        scheduledExecutor = zzhgq.zzc(zzfgb.zza(blockingExecutor));
        randomSource = zzhgq.zzc(zzffq.zza());
        clock = zzhgq.zzc(zzfdz.zza(clockModule));
        contextHolder = zzchl.zzd(module);
        prefsProvider = zzhgq.zzc(zzchy.zza(module));
        // Wrapped by zzhhe.zza rather than zzhgq.zzc. csiReporter, requestDispatcher and
        // dispatchRunner receive this object, so a change to the wrapper here reaches all three.
        signalStore = zzhhe.zza(zzckk.zza(contextHolder, prefsProvider));
        settings = zzchz.zzd(module);
        // Local because csiReporter on the next line is its only consumer.
        CsiParamDefaults_Factory factory = CsiParamDefaults_Factory.create(contextHolder, settings);
        // csiReporter is shared downstream by signalRunner, adRequestBuilder, tokenGenerator,
        // signalTasks, signalHandler and sessionProvider, so it must be built before all of them.
        csiReporter = zzhgq.zzc(zzdst.zza(zzffu.zza(), signalStore, factory, CsiUrlBuilder_Factory.create(), contextHolder));
        // signalRunner is passed to most of the signal factories further down. zzi returns it
        // directly, and zze resolves it on each call.
        signalRunner = zzhgq.zzc(zzdsk.zza(csiReporter, zzffu.zza()));
        // A local, not a field, and used twice: by signalSourceHub and later by signalSource.
        zzckp signalParams = zzckp.zza(paramsModule, contextHolder);
        threadPoolSource = zzhgq.zzc(zzdpy.zza());
        signalSourceHub = zzhgq.zzc(zzdqa.zza(signalParams, threadPoolSource));
        networkInfo = zzhgq.zzc(zzchu.zza(module, signalSourceHub));
        serverTimeProvider = zzhgq.zzc(zzejv.zza(zzffu.zza()));
        // A local passed only to signalGatherer and inventoryFactory.
        zzchm moduleInfo = zzchm.zza(module);
        pingSource = zzhgq.zzc(zzchx.zza(module));
        adRequestBuilder = zzhgq.zzc(zzdsv.zza(pingSource, csiReporter));
        signalExecutorHolder = zzhgq.zzc(zzdur.zza());
        timeoutConfig = zzhgq.zzc(zzchs.zza(signalExecutorHolder, zzffu.zza()));
        // Builds a set that holds just timeoutConfig, wraps it as listenerSet and hands it to
        // signalGatherer. Any further member must be added with zza before zzc() is called.
        zzhhc setBuilder = zzhhd.zza(0, 1);
        setBuilder.zza(timeoutConfig);
        zzddd listenerSet = zzddd.zzc(setBuilder.zzc());
        headerSupplier = zzhgq.zzc(zzchb.zza());
        // The two INSTANCE providers are static singletons rather than graph fields. signalBuilder
        // is later passed to signalGatherer, adInfoSupplier, signalSource, requestDispatcher,
        // adRequestReporter and scopeProvider, and zzy returns it.
        signalBuilder = zzhgq.zzc(zzfhk.zza(contextHolder, settings, threadPoolSource, SignalConfigProvider.INSTANCE, SignalFlagProvider.INSTANCE, headerSupplier));
        // Takes ten inputs, so every field it names, down to listenerSet and signalBuilder, must
        // already be assigned.
        signalGatherer = zzhgq.zzc(zzduo.zza(backgroundExecutor, contextHolder, moduleInfo, zzffu.zza(), signalSourceHub, scheduledExecutor, adRequestBuilder, settings, listenerSet, signalBuilder));
        cacheManager = zzhgq.zzc(zzclc.zza(paramsModule));
        requestParamsBuilder = zzhgq.zzc(zzdqf.zza(zzffu.zza()));
        ticketFactory = zzhgq.zzc(zzdvm.zza(contextHolder, settings));
        tokenFactory = zzhgq.zzc(zzdvo.zza(contextHolder));
        adsStatusProvider = zzhgq.zzc(zzdvj.zza(contextHolder));
        signalProviderSet = zzhgq.zzc(zzdvk.zza(signalGatherer, threadPoolSource));
        inventoryFactory = zzhgq.zzc(zzdvn.zza(contextHolder, moduleInfo, ticketFactory, zzdwj.zza(), zzffu.zza()));
        loggerInstance = zzchq.zza(module, contextHolder);
        // zzdvr.zza() is passed twice as two separate arguments, and loggerInstance is the factory
        // object from the line before rather than a zzhha field.
        signalFetcher = zzhgq.zzc(zzdvl.zza(ticketFactory, tokenFactory, adsStatusProvider, contextHolder, settings, signalProviderSet, inventoryFactory, zzdvr.zza(), zzdvr.zza(), loggerInstance));
        zzchn appInfo = zzchn.zzc(module);
        adInfoSupplier = zzhgq.zzc(zzctm.zza(contextHolder, signalBuilder, settings, zzffu.zza()));
        // signalSource, returned by zzb, is built from fourteen inputs. Almost the whole graph
        // above this line feeds it, so it has to come after every one of them.
        signalSource = zzhgq.zzc(zzckf.zza(contextHolder, settings, signalSourceHub, networkInfo, serverTimeProvider, signalGatherer, cacheManager, requestParamsBuilder, signalFetcher, appInfo, signalBuilder, signalParams, adInfoSupplier, signalRunner));
        fetchHelper = zzhgq.zzc(zzflf.zza(contextHolder, settings, scheduledExecutor, clock));
        // One reportSink is shared by configLoader and cookieStore. Both also receive fetchHelper,
        // contextHolder and clock.
        zzfkm reportSink = zzfkm.zzc(signalRunner, contextHolder);
        configLoader = zzhgq.zzc(zzfkq.zza(fetchHelper, reportSink, contextHolder, clock));
        cookieStore = zzhgq.zzc(zzfkd.zza(fetchHelper, reportSink, contextHolder, clock));
        // Combines the configLoader and cookieStore from the two lines above. zzz returns it.
        signalFacade = zzhgq.zzc(zzfkk.zza(configLoader, cookieStore));
        // lazyComponent is passed to signalHandler and bootstrapper further down.
        lazyComponent = zzhgs.zza(this);
        preferenceFactory = zzhgq.zzc(zzcho.zza(module));
        sharedPrefs = zzhgq.zzc(zzchp.zza(module, preferenceFactory));
        executorOptions = zzcju.zzd(optionsModule);
        executorFactory = zzhgq.zzc(zzecb.zza(contextHolder, zzffu.zza()));
        idGenerator = zzhgq.zzc(zzffw.zza());
        urlBuilder = zzhgq.zzc(zzfjr.zza(executorFactory));
        requestDispatcher = zzhgq.zzc(zzfjz.zza(contextHolder, zzffu.zza(), idGenerator, signalStore, urlBuilder, signalBuilder));
        dispatchRunner = zzhgq.zzc(zzeco.zza(contextHolder, executorFactory, signalStore, signalRunner));
        eventSink = zzhgq.zzc(zzfdb.zza(sharedPrefs));
        // The only consumer of executorOptions, eventSink, requestDispatcher and
        // CollectorModeProvider.INSTANCE. It also needs dispatchRunner and signalRunner from
        // earlier lines.
        signalCollector = zzhgq.zzc(zzdoa.zza(contextHolder, backgroundExecutor, sharedPrefs, settings, executorOptions, CollectorModeProvider.INSTANCE, executorFactory, requestDispatcher, signalRunner, dispatchRunner, eventSink));
        // deviceInfo wraps signalCollector, and zzx returns it.
        deviceInfo = zzhgq.zzc(zzcib.zza(signalCollector, zzffu.zza()));
        tokenGenerator = zzhgq.zzc(zzr.zza(contextHolder, csiReporter, zzffu.zza()));
        batchSender = zzhgq.zzc(zzg.zza(contextHolder, BatchConfigProvider.INSTANCE, zzepn.zza(), settings));
        // signalTasks is a local that bundles scheduledExecutor, tokenGenerator, batchSender and
        // csiReporter. signalHandler on the next line also receives tokenGenerator and batchSender
        // as separate arguments.
        zzbek signalTasks = zzbek.zzc(scheduledExecutor, tokenGenerator, batchSender, csiReporter);
        // signalHandler is one of the two consumers of lazyComponent. zzp returns it.
        signalHandler = zzhgq.zzc(zzav.zza(lazyComponent, contextHolder, sharedPrefs, deviceInfo, zzffu.zza(), scheduledExecutor, csiReporter, requestDispatcher, settings, signalTasks, eventSink, tokenGenerator, batchSender));
        sessionProvider = zzhgq.zzc(zzy.zza(csiReporter));
        queueFactory = zzhgq.zzc(zzfdn.zza());
        rateLimiter = zzhgq.zzc(zzcc.zza(contextHolder));
        httpClient = zzhgq.zzc(zzchj.zza(module));
        signalReporter = zzcic.zzc(module, httpClient);
        stateProvider = zzhgq.zzc(zzdsx.zza(clock));
        errorReporter = zzchi.zzc(module, httpClient);
        logProvider = zzhgq.zzc(zzchk.zza(contextHolder));
        eventLogger = zzhgq.zzc(zzchv.zza(contextHolder, logProvider));
        // Starts a run of signal fields with one shape: a zzep* factory takes a source object,
        // clock, zzffu.zza() and signalRunner. The source object is either built inline or
        // assigned on the line just above.
        jsonSignalSource = zzhgq.zzc(zzepf.zza(zzeuo.zzc(zzffu.zza(), contextHolder), clock, zzffu.zza(), signalRunner));
        idProvider = zzhgq.zzc(zzenc.zza());
        requestSigner = zzesr.zzc(logProvider, eventLogger, contextHolder);
        signalPolicy = zzhgq.zzc(zzepr.zza(requestSigner, clock, zzffu.zza(), signalRunner));
        bundleFactory = zzhgq.zzc(zzepl.zza());
        signalClient = zzeog.zzc(zzffu.zza(), contextHolder);
        timeoutSignal = zzhgq.zzc(zzepj.zza(signalClient, clock, zzffu.zza(), signalRunner));
        gateway = zzets.zzc(zzffu.zza(), contextHolder, settings, loggerInstance);
        hashedSignal = zzhgq.zzc(zzeps.zza(gateway, clock, zzffu.zza(), signalRunner));
        authSignal = zzeus.zzc(zzffu.zza(), contextHolder);
        locationSignal = zzhgq.zzc(zzept.zza(authSignal, clock, zzffu.zza(), signalRunner));
        deviceSignal = zzhgq.zzc(zzepd.zza(zzeon.zzc(zzffu.zza(), contextHolder), clock, zzffu.zza(), signalRunner));
        networkSignal = zzesb.zza(zzffu.zza());
        appSignal = zzhgq.zzc(zzepp.zza(networkSignal, clock, zzffu.zza(), signalRunner));
        // The one member of that run built without a source object and without zzffu.zza(). It
        // takes only clock and signalRunner.
        languageSignal = zzhgq.zzc(zzepq.zza(clock, signalRunner));
        cookieSignal = zzenp.zzc(zzffu.zza(), httpClient);
        timeZoneSignal = zzhgq.zzc(zzeph.zza(cookieSignal, clock, zzffu.zza(), signalRunner));
        batterySignal = zzely.zzc(contextHolder);
        screenSignal = zzhgq.zzc(zzepg.zza(batterySignal, clock, zzffu.zza(), signalRunner));
        networkStateSource = zzeoc.zzc(settings, zzffu.zza());
        orientationSignal = zzhgq.zzc(zzepi.zza(networkStateSource, clock, zzffu.zza(), signalRunner));
        sdkVersionSource = zzhgq.zzc(zzchr.zza(module));
        // memorySignal depends on sdkVersionSource from the line above, and storageSignal on the
        // next line takes memorySignal as its source.
        memorySignal = zzert.zzc(contextHolder, sdkVersionSource);
        storageSignal = zzhgq.zzc(zzepo.zza(memorySignal, clock, zzffu.zza(), signalRunner));
        tracker = zzhgq.zzc(zzctg.zza());
        adStateMachine = zzhgq.zzc(zzcia.zza(module));
        sensorSignal = zzhgq.zzc(zzepe.zza(zzeuk.zzc(contextHolder, zzffu.zza()), clock, zzffu.zza(), signalRunner));
        clientStateHolder = zzckh.zzc(contextHolder);
        consentState = zzhgq.zzc(zzfdq.zza());
        flagSource = zzhgq.zzc(zzffy.zza());
        permissionProvider = zzcjv.zza(optionsModule);
        cacheStore = zzhgq.zzc(zzcht.zza(module, signalSourceHub));
        // The second consumer of lazyComponent, built from module like many other fields.
        bootstrapper = zzchw.zza(module, lazyComponent);
        adRequestReporter = zzcih.zzc(contextHolder, signalBuilder);
        // A static INSTANCE provider wrapped by zzhgq.zzc directly, with no dependencies.
        defaultDescriptor = zzhgq.zzc(DescriptorProvider.INSTANCE);
        tracingProvider = zzcjw.zza(optionsModule);
        scopeProvider = zzhgq.zzc(zzfhf.zza(scopeModule, contextHolder, settings, signalBuilder));
        timingProvider = zzcjx.zza(optionsModule);
        // Built with zzcor.zza from the three fields. zze instead calls zzcor.zzd with the values
        // those fields yield at call time, and does not use this field.
        scheduledCollector = zzcor.zza(scheduledExecutor, clock, signalRunner);
        attestationProvider = zzhgq.zzc(zzfeh.zza());
        pixelDetector = zzhgq.zzc(zzfez.zza());
        pathResolver = zzhgq.zzc(zzcki.zza(contextHolder));
        cacheLimiter = zzhgq.zzc(zzdjw.zza(signalRunner));
        uuidProvider = zzhgq.zzc(zzazh.zza());
        signalTimer = zzhgq.zzc(zze.zza(contextHolder));
        // signalCombiner takes signalTimer from the line above along with adStateMachine,
        // eventLogger and scheduledExecutor, so those four must stay ahead of this line.
        signalCombiner = zzhgq.zzc(zzc.zza(contextHolder, adStateMachine, eventLogger, signalTimer, scheduledExecutor));
        // The last field assigned. Once this line runs, every accessor below can be called.
        diagnosticsSink = zzhgq.zzc(zzevw.zza(contextHolder));
    }

    /**
     * Yields whatever backgroundExecutor produces, cast to Executor. If the object is not an
     * Executor, the cast throws ClassCastException when this accessor is called, not during
     * construction.
     */
    @Override
    public final Executor zzA() {
        return (Executor)backgroundExecutor.zzb();
    }

    /**
     * Yields what scheduledExecutor produces, cast to ScheduledExecutorService, which is the same
     * type zze passes to zzcor.zzd.
     */
    @Override
    public final ScheduledExecutorService zzB() {
        return (ScheduledExecutorService)scheduledExecutor.zzb();
    }

    /**
     * Reads no field of this component, so its result does not depend on how the constructor was
     * wired.
     */
    @Override
    public final zzbzh zzC() {
        return zzclb.zza();
    }

    /**
     * Resolves signalSource, the field with the most inputs in the constructor.
     */
    @Override
    public final zzcke zzb() {
        return (zzcke)signalSource.zzb();
    }

    /**
     * Creates a new ComponentFactory on each call with index 0. zzh builds the same class with
     * index 1 and returns it as zzdor.
     */
    @Override
    public final zzcof zzc() {
        ComponentFactory componentFactory = new ComponentFactory(this.self, 0);
        return componentFactory;
    }

    @Override
    public final zzcpw zzd() {
        StateFactory stateFactory = new StateFactory(this.self);
        return ((zzcpw)stateFactory);
    }

    /**
     * Resolves scheduledExecutor, clock and signalRunner on each call and builds the result with
     * zzcor.zzd, so the scheduledCollector field is not used here.
     */
    @Override
    public final zzcyv zze() {
        return zzcor.zzd(((ScheduledExecutorService)scheduledExecutor.zzb()), ((Clock)clock.zzb()), ((zzdsj)signalRunner.zzb()));
    }

    /**
     * Uses the no-argument constructor and then sets owner directly, so a caller always gets an
     * object whose owner is already self.
     */
    @Override
    public final zzdge zzf() {
        DescriptorBuilder descriptorBuilder = new DescriptorBuilder();
        descriptorBuilder.owner = this.self;
        return descriptorBuilder;
    }

    /**
     * Creates a new HandlerFactory on each call, with self as its only argument.
     */
    @Override
    public final zzdha zzg() {
        HandlerFactory handlerFactory = new HandlerFactory(this.self);
        return handlerFactory;
    }

    /**
     * Same class as zzc but with index 1, returned as zzdor instead of zzcof.
     */
    @Override
    public final zzdor zzh() {
        ComponentFactory componentFactory = new ComponentFactory(this.self, 1);
        return ((zzdor)componentFactory);
    }

    /**
     * Returns the same signalRunner provider result that the signal fields and zze depend on.
     */
    @Override
    public final zzdsj zzi() {
        return ((zzdsj)signalRunner.zzb());
    }

    /**
     * Creates a new IndexedFactory with index 6 on each call. zzo uses index 7 and returns it as
     * zzab.
     */
    @Override
    public final zzdtt zzj() {
        net.sydalor.android.common.IndexedFactory indexedFactory = new net.sydalor.android.common.IndexedFactory(this.self, 6);
        return ((zzdtt)indexedFactory);
    }

    /**
     * Resolves signalFetcher, which was built from ticketFactory, tokenFactory, adsStatusProvider,
     * signalProviderSet, inventoryFactory and loggerInstance.
     */
    @Override
    public final zzdvi zzk() {
        return ((zzdvi)signalFetcher.zzb());
    }

    /**
     * Resolves inventoryFactory, which signalFetcher also takes as one of its inputs.
     */
    @Override
    public final zzdwf zzl() {
        return ((zzdwf)inventoryFactory.zzb());
    }

    /**
     * Resolves dispatchRunner, which signalCollector also receives during construction.
     */
    @Override
    public final zzecl zzm() {
        return ((zzecl)dispatchRunner.zzb());
    }

    /**
     * Resolves sessionProvider, built from csiReporter alone.
     */
    @Override
    public final zzv zzn() {
        return ((zzv)sessionProvider.zzb());
    }

    /**
     * IndexedFactory again with index 7. Each call creates a new object.
     */
    @Override
    public final zzab zzo() {
        net.sydalor.android.common.IndexedFactory indexedFactory = new net.sydalor.android.common.IndexedFactory(this.self, 7);
        return ((zzab)indexedFactory);
    }

    /**
     * Resolves signalHandler, the field wired to lazyComponent and signalTasks.
     */
    @Override
    public final zzau zzp() {
        return ((zzau)signalHandler.zzb());
    }

    /**
     * The only accessor that takes an argument. request goes, with self, into a new RequestFactory
     * on each call.
     */
    @Override
    public final zzevf zzr(zzewi request) {
        return new RequestFactory(this.self, request);
    }

    /**
     * Creates a new ReportFactory on each call, returned as zzexa. zzv returns the same class as
     * zzfbt.
     */
    @Override
    public final zzexa zzs() {
        ReportFactory reportFactory = new ReportFactory(this.self);
        return ((zzexa)reportFactory);
    }

    /**
     * Creates a new ListenerFactory on each call, returned as zzeyo. zzu returns the same class as
     * zzfaf.
     */
    @Override
    public final zzeyo zzt() {
        ListenerFactory listenerFactory = new ListenerFactory(this.self);
        return ((zzeyo)listenerFactory);
    }

    /**
     * Same ListenerFactory construction as zzt, returned as zzfaf.
     */
    @Override
    public final zzfaf zzu() {
        ListenerFactory listenerFactory = new ListenerFactory(this.self);
        return ((zzfaf)listenerFactory);
    }

    /**
     * Same ReportFactory construction as zzs, returned as zzfbt.
     */
    @Override
    public final zzfbt zzv() {
        ReportFactory reportFactory = new ReportFactory(this.self);
        return ((zzfbt)reportFactory);
    }

    /**
     * Resolves queueFactory, built with no dependencies.
     */
    @Override
    public final zzfdl zzw() {
        return ((zzfdl)queueFactory.zzb());
    }

    /**
     * Resolves deviceInfo, which wraps signalCollector and is also passed into signalHandler.
     */
    @Override
    public final zzfdv zzx() {
        return ((zzfdv)deviceInfo.zzb());
    }

    /**
     * Resolves signalBuilder, the provider shared by many fields in the constructor.
     */
    @Override
    public final zzfhx zzy() {
        return ((zzfhx)signalBuilder.zzb());
    }

    /**
     * Resolves signalFacade, built from configLoader and cookieStore, which share fetchHelper and
     * reportSink.
     */
    @Override
    public final zzfkj zzz() {
        return ((zzfkj)signalFacade.zzb());
    }
}
