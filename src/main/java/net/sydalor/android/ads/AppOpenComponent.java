/*
 * Builds and holds the object graph for app open ads, judging by the renderer keys it registers,
 * and exposes parts of that graph through six overrides of zzcog. The constructor takes a parent
 * AppContainer, several module objects, a config and two state arguments. It wires ads library
 * factories into one another in dependency order, storing most results in public final fields.
 * Signal sources, setting handlers, renderers and listener sets are gathered into collections that
 * converge on the renderer field. zzb, zzc and zzg read stored fields, zze delegates to the client
 * component, zzf derives a value from config, and zza builds a child AdaptiveBannerComponent that
 * shares the same parent and this instance.
 */
package net.sydalor.android.ads;

import com.google.android.gms.internal.ads.zzbem;
import com.google.android.gms.internal.ads.zzbkk;
import com.google.android.gms.internal.ads.zzclf;
import com.google.android.gms.internal.ads.zzclj;
import com.google.android.gms.internal.ads.zzcll;
import com.google.android.gms.internal.ads.zzcln;
import com.google.android.gms.internal.ads.zzclq;
import com.google.android.gms.internal.ads.zzcls;
import com.google.android.gms.internal.ads.zzclv;
import com.google.android.gms.internal.ads.zzclx;
import com.google.android.gms.internal.ads.zzclz;
import com.google.android.gms.internal.ads.zzcmb;
import com.google.android.gms.internal.ads.zzcmd;
import com.google.android.gms.internal.ads.zzcmf;
import com.google.android.gms.internal.ads.zzcod;
import com.google.android.gms.internal.ads.zzcoe;
import com.google.android.gms.internal.ads.zzcog;
import com.google.android.gms.internal.ads.zzcoi;
import com.google.android.gms.internal.ads.zzcok;
import com.google.android.gms.internal.ads.zzcol;
import com.google.android.gms.internal.ads.zzcre;
import com.google.android.gms.internal.ads.zzcrq;
import com.google.android.gms.internal.ads.zzcse;
import com.google.android.gms.internal.ads.zzcsf;
import com.google.android.gms.internal.ads.zzcsg;
import com.google.android.gms.internal.ads.zzcsh;
import com.google.android.gms.internal.ads.zzcsi;
import com.google.android.gms.internal.ads.zzcsj;
import com.google.android.gms.internal.ads.zzcsk;
import com.google.android.gms.internal.ads.zzcsl;
import com.google.android.gms.internal.ads.zzcsm;
import com.google.android.gms.internal.ads.zzcsn;
import com.google.android.gms.internal.ads.zzcso;
import com.google.android.gms.internal.ads.zzcsp;
import com.google.android.gms.internal.ads.zzcsr;
import com.google.android.gms.internal.ads.zzctd;
import com.google.android.gms.internal.ads.zzcug;
import com.google.android.gms.internal.ads.zzcuh;
import com.google.android.gms.internal.ads.zzcui;
import com.google.android.gms.internal.ads.zzcuk;
import com.google.android.gms.internal.ads.zzcut;
import com.google.android.gms.internal.ads.zzcvc;
import com.google.android.gms.internal.ads.zzcvh;
import com.google.android.gms.internal.ads.zzcvi;
import com.google.android.gms.internal.ads.zzcvj;
import com.google.android.gms.internal.ads.zzcvk;
import com.google.android.gms.internal.ads.zzcvl;
import com.google.android.gms.internal.ads.zzcvm;
import com.google.android.gms.internal.ads.zzcvn;
import com.google.android.gms.internal.ads.zzcvo;
import com.google.android.gms.internal.ads.zzcvp;
import com.google.android.gms.internal.ads.zzcvq;
import com.google.android.gms.internal.ads.zzcwa;
import com.google.android.gms.internal.ads.zzcxt;
import com.google.android.gms.internal.ads.zzcyz;
import com.google.android.gms.internal.ads.zzdba;
import com.google.android.gms.internal.ads.zzdbl;
import com.google.android.gms.internal.ads.zzdbp;
import com.google.android.gms.internal.ads.zzdbw;
import com.google.android.gms.internal.ads.zzdbx;
import com.google.android.gms.internal.ads.zzdby;
import com.google.android.gms.internal.ads.zzdbz;
import com.google.android.gms.internal.ads.zzdca;
import com.google.android.gms.internal.ads.zzdcb;
import com.google.android.gms.internal.ads.zzdcc;
import com.google.android.gms.internal.ads.zzdcd;
import com.google.android.gms.internal.ads.zzdce;
import com.google.android.gms.internal.ads.zzdcf;
import com.google.android.gms.internal.ads.zzdcg;
import com.google.android.gms.internal.ads.zzdch;
import com.google.android.gms.internal.ads.zzdci;
import com.google.android.gms.internal.ads.zzdck;
import com.google.android.gms.internal.ads.zzdcm;
import com.google.android.gms.internal.ads.zzdcn;
import com.google.android.gms.internal.ads.zzdco;
import com.google.android.gms.internal.ads.zzdcp;
import com.google.android.gms.internal.ads.zzdcq;
import com.google.android.gms.internal.ads.zzdcr;
import com.google.android.gms.internal.ads.zzdcs;
import com.google.android.gms.internal.ads.zzdct;
import com.google.android.gms.internal.ads.zzdcv;
import com.google.android.gms.internal.ads.zzdff;
import com.google.android.gms.internal.ads.zzdpl;
import com.google.android.gms.internal.ads.zzdqi;
import com.google.android.gms.internal.ads.zzdqj;
import com.google.android.gms.internal.ads.zzdqk;
import com.google.android.gms.internal.ads.zzdql;
import com.google.android.gms.internal.ads.zzdqm;
import com.google.android.gms.internal.ads.zzdqn;
import com.google.android.gms.internal.ads.zzdqo;
import com.google.android.gms.internal.ads.zzdqq;
import com.google.android.gms.internal.ads.zzdqs;
import com.google.android.gms.internal.ads.zzdqt;
import com.google.android.gms.internal.ads.zzdqz;
import com.google.android.gms.internal.ads.zzdrm;
import com.google.android.gms.internal.ads.zzdrq;
import com.google.android.gms.internal.ads.zzdru;
import com.google.android.gms.internal.ads.zzdrv;
import com.google.android.gms.internal.ads.zzdrw;
import com.google.android.gms.internal.ads.zzdry;
import com.google.android.gms.internal.ads.zzdsa;
import com.google.android.gms.internal.ads.zzdsc;
import com.google.android.gms.internal.ads.zzdse;
import com.google.android.gms.internal.ads.zzdsn;
import com.google.android.gms.internal.ads.zzdsy;
import com.google.android.gms.internal.ads.zzdsz;
import com.google.android.gms.internal.ads.zzdta;
import com.google.android.gms.internal.ads.zzdtb;
import com.google.android.gms.internal.ads.zzdtc;
import com.google.android.gms.internal.ads.zzdtd;
import com.google.android.gms.internal.ads.zzdte;
import com.google.android.gms.internal.ads.zzdtf;
import com.google.android.gms.internal.ads.zzdtg;
import com.google.android.gms.internal.ads.zzdth;
import com.google.android.gms.internal.ads.zzdtj;
import com.google.android.gms.internal.ads.zzduy;
import com.google.android.gms.internal.ads.zzduz;
import com.google.android.gms.internal.ads.zzdva;
import com.google.android.gms.internal.ads.zzdwp;
import com.google.android.gms.internal.ads.zzdwv;
import com.google.android.gms.internal.ads.zzdxa;
import com.google.android.gms.internal.ads.zzdxb;
import com.google.android.gms.internal.ads.zzdxd;
import com.google.android.gms.internal.ads.zzdxe;
import com.google.android.gms.internal.ads.zzdxf;
import com.google.android.gms.internal.ads.zzdxg;
import com.google.android.gms.internal.ads.zzdxh;
import com.google.android.gms.internal.ads.zzdxi;
import com.google.android.gms.internal.ads.zzdxk;
import com.google.android.gms.internal.ads.zzdxu;
import com.google.android.gms.internal.ads.zzdyc;
import com.google.android.gms.internal.ads.zzdyp;
import com.google.android.gms.internal.ads.zzdyr;
import com.google.android.gms.internal.ads.zzdyv;
import com.google.android.gms.internal.ads.zzdzk;
import com.google.android.gms.internal.ads.zzeac;
import com.google.android.gms.internal.ads.zzeak;
import com.google.android.gms.internal.ads.zzeal;
import com.google.android.gms.internal.ads.zzeam;
import com.google.android.gms.internal.ads.zzean;
import com.google.android.gms.internal.ads.zzeap;
import com.google.android.gms.internal.ads.zzeat;
import com.google.android.gms.internal.ads.zzeav;
import com.google.android.gms.internal.ads.zzeay;
import com.google.android.gms.internal.ads.zzebb;
import com.google.android.gms.internal.ads.zzebg;
import com.google.android.gms.internal.ads.zzebj;
import com.google.android.gms.internal.ads.zzedl;
import com.google.android.gms.internal.ads.zzedy;
import com.google.android.gms.internal.ads.zzeec;
import com.google.android.gms.internal.ads.zzeeg;
import com.google.android.gms.internal.ads.zzegn;
import com.google.android.gms.internal.ads.zzegs;
import com.google.android.gms.internal.ads.zzehe;
import com.google.android.gms.internal.ads.zzehj;
import com.google.android.gms.internal.ads.zzehk;
import com.google.android.gms.internal.ads.zzehl;
import com.google.android.gms.internal.ads.zzein;
import com.google.android.gms.internal.ads.zzeiu;
import com.google.android.gms.internal.ads.zzejr;
import com.google.android.gms.internal.ads.zzemf;
import com.google.android.gms.internal.ads.zzemj;
import com.google.android.gms.internal.ads.zzemo;
import com.google.android.gms.internal.ads.zzems;
import com.google.android.gms.internal.ads.zzemw;
import com.google.android.gms.internal.ads.zzend;
import com.google.android.gms.internal.ads.zzenh;
import com.google.android.gms.internal.ads.zzenl;
import com.google.android.gms.internal.ads.zzenv;
import com.google.android.gms.internal.ads.zzeny;
import com.google.android.gms.internal.ads.zzeoq;
import com.google.android.gms.internal.ads.zzeoy;
import com.google.android.gms.internal.ads.zzepc;
import com.google.android.gms.internal.ads.zzepn;
import com.google.android.gms.internal.ads.zzepu;
import com.google.android.gms.internal.ads.zzepv;
import com.google.android.gms.internal.ads.zzepw;
import com.google.android.gms.internal.ads.zzepx;
import com.google.android.gms.internal.ads.zzepy;
import com.google.android.gms.internal.ads.zzepz;
import com.google.android.gms.internal.ads.zzeqa;
import com.google.android.gms.internal.ads.zzeqb;
import com.google.android.gms.internal.ads.zzeqc;
import com.google.android.gms.internal.ads.zzeqd;
import com.google.android.gms.internal.ads.zzeqe;
import com.google.android.gms.internal.ads.zzeqf;
import com.google.android.gms.internal.ads.zzeqg;
import com.google.android.gms.internal.ads.zzeqh;
import com.google.android.gms.internal.ads.zzeqi;
import com.google.android.gms.internal.ads.zzeqj;
import com.google.android.gms.internal.ads.zzeqk;
import com.google.android.gms.internal.ads.zzeql;
import com.google.android.gms.internal.ads.zzeqm;
import com.google.android.gms.internal.ads.zzeqn;
import com.google.android.gms.internal.ads.zzeqo;
import com.google.android.gms.internal.ads.zzeqp;
import com.google.android.gms.internal.ads.zzeqq;
import com.google.android.gms.internal.ads.zzeqr;
import com.google.android.gms.internal.ads.zzeqs;
import com.google.android.gms.internal.ads.zzeqt;
import com.google.android.gms.internal.ads.zzequ;
import com.google.android.gms.internal.ads.zzeqv;
import com.google.android.gms.internal.ads.zzera;
import com.google.android.gms.internal.ads.zzere;
import com.google.android.gms.internal.ads.zzeri;
import com.google.android.gms.internal.ads.zzerm;
import com.google.android.gms.internal.ads.zzerx;
import com.google.android.gms.internal.ads.zzese;
import com.google.android.gms.internal.ads.zzesm;
import com.google.android.gms.internal.ads.zzesu;
import com.google.android.gms.internal.ads.zzesy;
import com.google.android.gms.internal.ads.zzetb;
import com.google.android.gms.internal.ads.zzetk;
import com.google.android.gms.internal.ads.zzeto;
import com.google.android.gms.internal.ads.zzetw;
import com.google.android.gms.internal.ads.zzeua;
import com.google.android.gms.internal.ads.zzeug;
import com.google.android.gms.internal.ads.zzeuz;
import com.google.android.gms.internal.ads.zzeyy;
import com.google.android.gms.internal.ads.zzezo;
import com.google.android.gms.internal.ads.zzezv;
import com.google.android.gms.internal.ads.zzfcr;
import com.google.android.gms.internal.ads.zzfcw;
import com.google.android.gms.internal.ads.zzfeb;
import com.google.android.gms.internal.ads.zzfec;
import com.google.android.gms.internal.ads.zzfee;
import com.google.android.gms.internal.ads.zzffu;
import com.google.android.gms.internal.ads.zzfga;
import com.google.android.gms.internal.ads.zzfgu;
import com.google.android.gms.internal.ads.zzfhc;
import com.google.android.gms.internal.ads.zzfhd;
import com.google.android.gms.internal.ads.zzfhu;
import com.google.android.gms.internal.ads.zzfhv;
import com.google.android.gms.internal.ads.zzfjv;
import com.google.android.gms.internal.ads.zzhgq;
import com.google.android.gms.internal.ads.zzhgr;
import com.google.android.gms.internal.ads.zzhgs;
import com.google.android.gms.internal.ads.zzhgu;
import com.google.android.gms.internal.ads.zzhgv;
import com.google.android.gms.internal.ads.zzhgx;
import com.google.android.gms.internal.ads.zzhgy;
import com.google.android.gms.internal.ads.zzhha;
import com.google.android.gms.internal.ads.zzhhc;
import com.google.android.gms.internal.ads.zzhhd;
import com.google.android.gms.internal.ads.zzhhe;

/**
 * Holds no mutable state: every field is final and assigned once in the constructor, and the six
 * overrides at the bottom only read those fields, the gateway or config.
 */
public final class AppOpenComponent extends zzcog {

   /**
    * Always refers to this same instance; zza passes it to each AdaptiveBannerComponent it
    * creates, which gives that child a path to the public fields below.
    */
   public final AppOpenComponent self;
   /**
    * Most factories below take their inputs from this container's fields, such as contextHolder,
    * clock, settings and scheduledExecutor, so those fields must already be set when this
    * constructor runs.
    */
   public final AppContainer parent;
   /**
    * Kept as given; contextHolder, deviceInfo, cookieJar, adRequest and several local sources are
    * derived from it, and zzf reads it again on every call.
    */
   public final zzcvh config;
   /**
    * The clientComponent argument; zze delegates to it, and many late fields such as locale,
    * connectivity and circuitBreaker are built from it through one-argument zza factories.
    */
   public final zzdbw gateway;
   /**
    * Built once from config by zzcvp.zza and passed unwrapped into many factories; zzf does not
    * use it but calls zzcvp.zzd on config directly.
    */
   public final zzcvp contextHolder;
   /**
    * Built only from parent.signalBuilder and shared by the request composer, signal composer,
    * reward source, rendering pipeline and network request source; zzg returns its zzb() value.
    */
   public final zzhha clientCache;
   public final zzhha analytics;
   public final zzhha rendererProvider;
   public final zzhha httpClient;
   public final zzhha loader;
   public final zzhha clock;
   public final zzhha scheduler;
   /**
    * Wraps the requestState argument with zzhgs.zzc; the executor factory and requestStateSignal
    * both read this same holder.
    */
   public final zzhgr logger1;
   public final zzhha executor;
   public final zzhha eventSink;
   public final zzhha networkClient;
   public final zzhha bidder;
   public final zzhha adFetcher;
   public final zzhha deviceInfo;
   public final zzhha measurementSource;
   public final zzhha measurementRunner;
   public final zzhha clientStore;
   public final zzhha webViewSource;
   public final zzhha topicsSource;
   public final zzhha cacheSource;
   public final zzhha cacheStore;
   public final zzhha signalsProvider;
   public final zzhha rendererSource;
   public final zzhha requestRunner;
   public final zzhha sessionStore;
   public final zzhha eventStore;
   public final zzhha tokenStore;
   public final zzhha tokenSource;
   public final zzhha eventFactory;
   public final zzhha cookieJar;
   public final zzhha contentOptOut;
   public final zzhha privacyConsent;
   public final zzhha adRequest;
   public final zzhha inspector;
   public final zzhha imageCache;
   public final zzhha responseParser;
   public final zzhha measurementSource1;
   public final zzhha validator;
   /**
    * Wraps the responseState argument; only responseStateSignal reads it, through zzeoq.zzc.
    */
   public final zzhgr logger;
   public final zzhha dataStore;
   public final zzhha gateKeeper;
   public final zzhha adLoader;
   public final zzhha renderer1;
   public final zzhha visibilitySource;
   public final zzhha pendingSource;
   public final zzhha responseChecker;
   /**
    * Built from clientComponent and the seven-entry listener set; zzc returns its zzb() value, and
    * the rendering pipeline receives this same field.
    */
   public final zzhha rendererFactory;
   public final zzhha timer;
   public final zzhha adReporter;
   /**
    * Holds this component itself, wrapped by zzhgs.zza; the first-party listener, first-party
    * renderer and third-party callback receive this holder rather than the component.
    */
   public final zzhgr selfHolder;
   public final zzhha rewardSource;
   public final zzhha rendererCatalog;
   public final zzhha interstitialLoader;
   public final zzhha rewardLoader;
   public final zzhha impressionSource;
   /**
    * A holder built from null by zzhgs.zzc, passed into the renderer factory in that argument
    * position.
    */
   public final zzhgr nullHolder;
   /**
    * Top of the graph: it takes the request composer, setting handlers, rendering pipeline,
    * impression source, native signal source, request factory and request sources, and zzb returns
    * its zzb() value.
    */
   public final zzhha renderer;
   /**
    * From here to the end of the list most fields hold factory objects directly, without the
    * zzhgq.zzc wrapping used above; only the zzhha-typed ones (rewardDispatcher, dispatcher,
    * adPresenter, mediator, parserRunner, analyticsSource, consentStore, pixelSource,
    * consentSource, queue) are wrapped.
    */
   public final zzdtb clientStore1;
   public final zzdby locale;
   public final zzcsi requestSpec;
   public final zzdsz webSource;
   public final zzdch adListenerSource;
   public final zzcvl contextSource;
   public final zzdcm locationSource;
   public final zzcsj sessionSource;
   public final zzhha rewardDispatcher;
   public final zzdtg logSource;
   public final zzdcg connectivity;
   public final zzdcb probeSource;
   public final zzcsh linkSource;
   public final zzhha dispatcher;
   public final zzdtf mediaSource;
   public final zzdcd adComposer;
   public final zzdcq jsCaller;
   public final zzdct fallbackSource;
   public final zzdcp logSource1;
   public final zzhha adPresenter;
   public final zzhha mediator;
   public final zzhha parserRunner;
   public final zzhha analyticsSource;
   public final zzdtc statusSource;
   public final zzdci circuitBreaker;
   public final zzdbz displaySource;
   public final zzhha consentStore;
   public final zzhha pixelSource;
   public final zzhha consentSource;
   public final zzdca diagnostics;
   public final zzdcv statsSource;
   public final zzdcf timeoutSource;
   public final zzhha queue;
   public final zzdcs screenSource;
   public final zzdcc contentSource;

/**
 * Wires the graph in dependency order: a blank final field cannot be read before it is definitely
 * assigned, so each field assignment must stay above every line that reads it, or the class stops
 * compiling. Locals that are not stored exist only as inputs for later steps. Arguments feed fixed
 * groups of factories: adModule always pairs with loader, parentBuilder with clientStore and
 * zzffu.zza(), loaderModule with networkClient or parent.mediationAdapters, while signalModule and
 * rendererModule are each used once.
 */
public AppOpenComponent(
        AppContainer parent,
        zzcsg adModule,
        zzfeb signalModule,
        zzcuh loaderModule,
        zzdsy parentBuilder,
        zzdbw clientComponent,
        zzcvh config,
        zzehk rendererModule,
        zzezv requestState,
        zzeyy responseState) {
    this.self = this;
    this.parent = parent;
    this.config = config;
    this.gateway = clientComponent;
    // Unlike most fields, contextHolder is not wrapped by zzhgq.zzc; analytics, rendererProvider
    // and httpClient read it just below, so it must be set before them.
    this.contextHolder = zzcvp.zza(config);
    // Depends only on the parent, so its one ordering tie is to come before its first reader, the
    // request composer.
    this.clientCache = zzhgq.zzc(zzfhv.zza(parent.signalBuilder));
    this.analytics = zzhgq.zzc(zzdxg.zza(contextHolder));
    // Combines parent sources with contextHolder and analytics, so both lines above must come
    // first; it later feeds measurementSource, sessionStore, the request composer, adFormatSignal,
    // firstPartyRenderer and the rendering pipeline.
    this.rendererProvider = zzhgq.zzc(zzdse.zza(parent.contextHolder, parent.csiReporter, parent.signalReporter, contextHolder, analytics, zzcok.zza(), parent.preferenceFactory));
    this.httpClient = zzhgq.zzc(zzcsn.zza(parent.clock, parent.signalReporter, contextHolder));
    // Depends on httpClient and is shared by every adModule-based factory (adSignalSource,
    // adFactory, requestSpec, sessionSource, linkSource, adPresenter) and by adFormatSource and
    // adFormatSignal.
    this.loader = zzhgq.zzc(zzcsr.zza(parent.clock, httpClient));
    zzcsl adSignalSource = zzcsl.zza(adModule, loader);
    // Kept local but used twice: by scheduler here and by requestFactory much later.
    zzdxh contextSignalSource = zzdxh.zza(parent.contextHolder);
    this.clock = zzhgq.zzc(zzdxk.zza());
    // Mixes parent state with clock; it feeds executorFactory, the stage listener and the renderer
    // catalog.
    this.scheduler = zzhgq.zzc(zzdqi.zza(parent.contextHolder, contextSignalSource, parent.settings, zzcoi.zza(), clock));
    this.logger1 = zzhgs.zzc(requestState);
    // Combines scheduler with the requestState holder; once wrapped as executor it backs
    // eventSink, responseParser, rewardLoader, rewardDispatcher, dispatcher and parserRunner.
    zzdqz executorFactory = zzdqz.zza(scheduler, logger1);
    this.executor = zzhgq.zzc(executorFactory);
    this.eventSink = zzhgq.zzc(zzdqo.zza(executor, zzffu.zza()));
    // Reads seven parent fields plus contextHolder; bidder on the next line is its only reader.
    this.networkClient = zzhgq.zzc(zzcug.zza(parent.contextHolder, contextHolder, parent.settings, parent.errorReporter, parent.adConfiguration, parent.signalBuilder, parent.inspectorSettings));
    this.bidder = zzhgq.zzc(zzcuk.zza(loaderModule, networkClient));
    this.adFetcher = zzhgq.zzc(zzcui.zza(loaderModule, parent.mediationAdapters));
    this.deviceInfo = zzhgq.zzc(zzcvn.zza(config));
    // Shared by three wrappers: measurementRunner here, measurementSource1 for the listener set,
    // and analyticsSource near the end.
    this.measurementSource = zzhgq.zzc(zzdrq.zza(rendererProvider, parent.csiReporter, deviceInfo));
    this.measurementRunner = zzhgq.zzc(zzdru.zza(measurementSource, zzffu.zza()));
    // Pairs with parentBuilder and zzffu.zza() in trackingSource, sessionTracker, audioSource and
    // in the clientStore1, webSource, logSource, mediaSource, statusSource and consentTracker
    // values at the end.
    this.clientStore = zzhgq.zzc(zzdtj.zza(parent.clientSettings, parent.sdkStateHolder));
    zzdtd trackingSource = zzdtd.zza(parentBuilder, clientStore, zzffu.zza());
    zzdcn clickUrl = zzdcn.zza(clientComponent);
    this.webViewSource = zzhgq.zzc(zzdva.zza(parent.inspectorSettings, contextHolder, analytics));
    zzduy webViewSignalSource = zzduy.zza(webViewSource, zzffu.zza());
    // Built by zzdyr.zzc rather than zza and consumed only by topicsSource.
    zzdyr topicsClient = zzdyr.zzc(parent.contextHolder, parent.deviceProperties);
    this.topicsSource = zzhgq.zzc(zzdxf.zza(topicsClient, zzffu.zza()));
    this.cacheSource = zzhgq.zzc(zzdwp.zza(parent.contextHolder, parent.network));
    zzdxb cacheFactory = zzdxb.zza(cacheSource);
    // cacheSource feeds two stored values: cacheStore here, through cacheFactory, and consentStore
    // near the end.
    this.cacheStore = zzhgq.zzc(cacheFactory);

    // The two counts given to zzhhd.zza match the calls that follow: eight zzb entries and two zza
    // entries (trackingSource and clickUrl), so adding or removing an entry means changing the
    // matching count. Every zzhhd.zza builder in this constructor keeps the same pairing, for
    // example (38, 2) for the request signal sources and (0, 1) for the visibility set.
    zzhhc signalSetBuilder = zzhhd.zza(8, 2);
    signalSetBuilder.zzb(adSignalSource);
    signalSetBuilder.zzb(eventSink);
    signalSetBuilder.zzb(bidder);
    signalSetBuilder.zzb(adFetcher);
    signalSetBuilder.zzb(measurementRunner);
    // trackingSource and clickUrl are unwrapped factories and go in through zza, while the wrapped
    // fields and the other locals use zzb; each call kind is counted by its own argument above.
    signalSetBuilder.zza(trackingSource);
    signalSetBuilder.zza(clickUrl);
    signalSetBuilder.zzb(webViewSignalSource);
    signalSetBuilder.zzb(topicsSource);
    signalSetBuilder.zzb(cacheStore);
    // Built once and shared by the request composer below and by requestSources at the end, so
    // both see the same ten entries.
    zzcyz signalSet = zzcyz.zzc(signalSetBuilder.zzc());
    // Gathers parent state, clientCache, rendererProvider, the two holder singletons and
    // signalSet; it is not stored but passed to the renderer factory as its first argument.
    zzdyc requestComposer = zzdyc.zzc(parent.sdkStateHolder, parent.contextHolder, parent.settings, contextHolder, zzffu.zza(), zzcok.zza(), clientCache, rendererProvider, SignalProviderHolder.INSTANCE, SignalListenerHolder.INSTANCE, parent.scheduledExecutor, parent.adConfigLoader, signalSet);

    this.signalsProvider = zzhgq.zzc(zzdqq.zza());
    this.rendererSource = zzhgq.zzc(zzdqs.zza());
    // zzhgv.zzc is given the number of entries that follow, here two keyed by zzfgu.SIGNALS and
    // zzfgu.RENDERER; the settings map below uses nine and the renderer map four.
    zzhgu stageMapBuilder = zzhgv.zzc(2);
    stageMapBuilder.zzb(zzfgu.SIGNALS, signalsProvider);
    stageMapBuilder.zzb(zzfgu.RENDERER, rendererSource);
    // Joins the two stage entries with scheduler; requestRunner wraps it and then enters the
    // tracker set through zza.
    zzdrm stageListener = zzdrm.zzc(scheduler, stageMapBuilder.zzc());
    this.requestRunner = zzhgq.zzc(zzdqt.zza(zzffu.zza(), stageListener));
    // Two zzb entries and no zza entries, so the second count is zero.
    zzhhc sessionListeners = zzhhd.zza(2, 0);
    sessionListeners.zzb(zzdsa.zza());
    sessionListeners.zzb(zzdsc.zza());
    // sessionStore feeds eventStore next, and both sit upstream of eventFactory through the
    // tracker set.
    this.sessionStore = zzhgq.zzc(zzdsn.zza(rendererProvider, sessionListeners.zzc(), parent.clock));
    this.eventStore = zzhgq.zzc(zzdry.zza(sessionStore, zzffu.zza()));
    zzdth sessionTracker = zzdth.zza(parentBuilder, clientStore, zzffu.zza());
    this.tokenStore = zzhgq.zzc(zzeay.zza());
    zzeat tokenClient = zzeat.zzc(zzeap.zzc(parent.contextHolder), parent.appInfo);
    // Nests three factories: tokenClient with errorReporter inside zzebb, that result with
    // tokenStore inside zzebj, then zzean; tokenStore and tokenClient are also handed separately
    // to pendingSource later.
    this.tokenSource = zzhgq.zzc(zzean.zza(zzebj.zzc(tokenStore, zzebb.zzc(tokenClient, parent.errorReporter)), zzffu.zza()));
    zzhhc trackerSetBuilder = zzhhd.zza(2, 2);
    trackerSetBuilder.zza(requestRunner);
    trackerSetBuilder.zzb(eventStore);
    trackerSetBuilder.zza(sessionTracker);
    trackerSetBuilder.zzb(tokenSource);
    // Holds two zza entries (requestRunner, sessionTracker) and two zzb entries (eventStore,
    // tokenSource), matching the (2, 2) counts.
    zzfhd trackerSet = zzfhd.zzc(trackerSetBuilder.zzc());
    // One of the most shared values: validator, requestFactory, rtbRenderer, thirdPartyRenderer,
    // the rendering pipeline and the renderer factory all take it, so it must stay above all of
    // them.
    this.eventFactory = zzhgq.zzc(zzfhc.zza(zzffu.zza(), parent.scheduledExecutor, trackerSet));

    // Handlers for settings keyed by their method names.
    zzcmb measurementNpaHandler = zzcmb.zza(parent.appMeasurementSource);
    zzcls inspectorDataHandler = zzcls.zza(parent.inspectorSettings);
    zzhgu earlySettingsBuilder = zzhgv.zzc(2);
    earlySettingsBuilder.zzb("setAppMeasurementNPA", measurementNpaHandler);
    earlySettingsBuilder.zzb("setInspectorServerData", inspectorDataHandler);
    // Kept as a separate map from the nine-entry one below; zzclf.zzc takes the two maps as
    // distinct arguments.
    zzhgv earlySettingHandlers = earlySettingsBuilder.zzc();
    // Derived from config and parent.contextHolder and reused widely: by the cookie handler,
    // validator, storageStateSignal, adReporter, the first-party listener, renderer catalog,
    // first-party renderer, third-party callback and cookieSignalSource.
    this.cookieJar = zzhgq.zzc(zzcvj.zza(config, parent.contextHolder));
    zzcmd cookieHandler = zzcmd.zza(cookieJar);
    zzclz renderInBrowserHandler = zzclz.zza(parent.browserSettings);
    // Stored as a field, while the vertical opt-out handler next to it stays local; both are built
    // from parent.errorReporter.
    this.contentOptOut = zzhgq.zzc(zzclj.zza(parent.errorReporter));
    zzcll verticalOptOutHandler = zzcll.zza(parent.errorReporter);
    zzclx consentConfigHandler = zzclx.zza(parent.contextHolder);
    zzcln inspectorGestureHandler = zzcln.zza(parent.inspectorSettings);
    zzcmf testModeHandler = zzcmf.zza(parent.inspectorSettings);
    // Wrapped with zzhhe.zza, unlike the other stored handlers, which use zzhgq.zzc.
    this.privacyConsent = zzhhe.zza(zzclv.zza());
    // Shared by topicsHandler here and by topicsSignal among the request signals.
    zzedl topicsApi = zzedl.zzc(parent.contextHolder);
    zzclq topicsHandler = zzclq.zza(topicsApi);
    // The capacity of nine equals the nine keyed entries added next.
    zzhgu settingsBuilder = zzhgv.zzc(9);
    settingsBuilder.zzb("setCookie", cookieHandler);
    settingsBuilder.zzb("setRenderInBrowser", renderInBrowserHandler);
    settingsBuilder.zzb("contentUrlOptedOutSetting", contentOptOut);
    settingsBuilder.zzb("contentVerticalOptedOutSetting", verticalOptOutHandler);
    settingsBuilder.zzb("setAppMeasurementConsentConfig", consentConfigHandler);
    settingsBuilder.zzb("setInspectorGesture", inspectorGestureHandler);
    settingsBuilder.zzb("setTestMode", testModeHandler);
    settingsBuilder.zzb("setPrivacyPreservingApiConsent", privacyConsent);
    settingsBuilder.zzb("invokeGetTopicsApiWithRecordObservation", topicsHandler);
    // Combines the two-entry early map with the nine-entry map; the result goes only to the
    // renderer factory.
    zzclf settingHandlers = zzclf.zzc(earlySettingHandlers, settingsBuilder.zzc());

    // A local input to inspector, which in turn feeds recursiveRenderer, adReporter, the renderer
    // selector and the rendering pipeline.
    zzehe rendererConfig = zzehe.zzc(parent.adUnitSettings, parent.requestIdGenerator, parent.network);
    // Derived from config and analytics and passed to inspector, recursiveRenderer, the rendering
    // pipeline and the renderer factory.
    this.adRequest = zzhgq.zzc(zzcvi.zza(config, analytics));
    this.inspector = zzhgq.zzc(zzehl.zza(rendererModule, parent.clock, rendererConfig, adRequest, parent.adConfigLoader));
    // Read twice: by imageSignalSource for the listener set and by adFormatSignal.
    this.imageCache = zzhgq.zzc(zzfee.zza(parent.contextHolder, parent.signalReporter));
    zzfec imageSignalSource = zzfec.zza(signalModule, imageCache);
    this.responseParser = zzhgq.zzc(zzdqk.zza(executor, zzffu.zza()));
    this.measurementSource1 = zzhgq.zzc(zzdrv.zza(measurementSource, zzffu.zza()));
    zzdta audioSource = zzdta.zza(parentBuilder, clientStore, zzffu.zza());
    zzdce fetchSource = zzdce.zza(clientComponent);
    zzduz webViewTracker = zzduz.zza(webViewSource, zzffu.zza());
    // Needs eventFactory and cookieJar, so it cannot move above either; the wrapped validator goes
    // to requestFactory.
    zzdxe validatorFactory = zzdxe.zza(eventFactory, cookieJar);
    this.validator = zzhgq.zzc(validatorFactory);

    // Request signal providers.
    zzems appSetSource = zzems.zzc(parent.appSetIdSource, contextHolder, parent.contextHolder, parent.audioManagerSource);
    // appSetSource only feeds this signal; appSetScopeSignal reads parent.appSetIdSource directly
    // instead.
    zzepw appSetIdSignal = zzepw.zza(appSetSource, parent.scheduledExecutor);
    zzeqo deviceStateSignal = zzeqo.zza(zzesm.zzc(zzffu.zza(), parent.contextHolder), parent.scheduledExecutor);
    zzepx connectivitySignal = zzepx.zza(zzend.zzc(zzffu.zza(), parent.connectivityMonitor, parent.adConfiguration, parent.networkTypeSource), parent.scheduledExecutor);
    zzeqg contextSignal = zzeqg.zza(zzera.zzc(parent.contextHolder, zzffu.zza()), parent.scheduledExecutor);
    // Unlike most signals here, collectedSignal and memorySignal take no scheduledExecutor
    // argument, and localSignal gets parent.contextHolder in that position instead.
    zzeqp collectedSignal = zzeqp.zza(parent.signalCollector, parent.primarySignalSource, parent.signalCache);
    // Every signal built from a parent source and cache pair also receives the same
    // parent.signalCache: deviceSignal, appSignal, sdkSignal, displaySignal, storageSignal,
    // audioSignal, networkSignal, collectedSignal and memorySignal.
    zzeqb deviceSignal = zzeqb.zza(parent.deviceSignalSource, parent.deviceSignalCache, parent.signalCache, parent.scheduledExecutor);
    zzeqs appSignal = zzeqs.zza(parent.appSignalSource, parent.appSignalCache, parent.signalCache, parent.scheduledExecutor);
    zzequ appSetScopeSignal = zzequ.zza(parent.appSetIdSource, parent.scheduledExecutor);
    zzeqv sdkSignal = zzeqv.zza(parent.sdkSignalSource, parent.sdkSignalCache, parent.signalCache, parent.scheduledExecutor);
    zzeqc batterySignal = zzeqc.zza(parent.batterySignalSource, parent.scheduledExecutor);
    zzeqm displaySignal = zzeqm.zza(parent.displaySignalSource, parent.displaySignalCache, parent.signalCache, parent.scheduledExecutor);
    zzeqr propertiesSignal = zzeqr.zza(zzeto.zzc(parent.deviceProperties, zzffu.zza(), parent.contextHolder), parent.scheduledExecutor);
    zzeqh executorSignal = zzeqh.zza(zzere.zza(zzffu.zza()), parent.scheduledExecutor);
    zzeqn browserSignal = zzeqn.zza(zzese.zzc(parent.browserSettings), parent.scheduledExecutor);
    zzepz storageSignal = zzepz.zza(parent.storageSignalSource, parent.storageSignalCache, parent.signalCache, parent.scheduledExecutor);
    zzeqt packageSignal = zzeqt.zza(zzeua.zzc(zzffu.zza(), parent.contextHolder), parent.scheduledExecutor);
    // Must be assigned here, before responseStateSignal reads it on the next line.
    this.logger = zzhgs.zzc(responseState);
    zzeqd responseStateSignal = zzeqd.zza(zzeoq.zzc(logger), parent.scheduledExecutor);
    zzeqf versionSignal = zzeqf.zza(zzepc.zzc(zzffu.zza(), parent.gmsVersionSource, contextHolder, zzcok.zza()), parent.scheduledExecutor);
    zzeqe requestSignal = zzeqe.zza(zzeoy.zza(zzffu.zza()), parent.scheduledExecutor);
    zzeql inspectorSignal = zzeql.zza(zzerx.zzc(zzffu.zza(), parent.inspectorSettings), parent.scheduledExecutor);
    zzeqj configSignal = zzeqj.zza(zzerm.zzc(zzffu.zza(), contextHolder), parent.scheduledExecutor);
    // Reuses deviceInfo, which also feeds measurementSource, storageStateSignal, analyticsSignal
    // and requestFactory.
    zzepv locationSignal = zzepv.zza(zzemj.zzc(zzffu.zza(), contextHolder, parent.locationProvider, deviceInfo), parent.scheduledExecutor);
    zzepu memorySignal = zzepu.zza(parent.memorySignalSource, parent.memorySignalCache, parent.signalCache);
    zzeqq settingsSignal = zzeqq.zza(zzesy.zzc(parent.contextHolder, zzffu.zza(), contextHolder, parent.settings), parent.scheduledExecutor);
    zzeqa audioSignal = zzeqa.zza(parent.audioSignalSource, parent.audioSignalCache, parent.signalCache, parent.scheduledExecutor);
    zzeqi localSignal = zzeqi.zza(zzeri.zzc(zzffu.zza(), parent.contextHolder), parent.contextHolder);
    zzeqk networkSignal = zzeqk.zza(parent.networkSignalSource, parent.networkSignalCache, parent.signalCache, parent.scheduledExecutor);
    zzepy historySignal = zzepy.zza(zzenh.zzc(zzffu.zza(), parent.contextHolder), parent.scheduledExecutor);
    // Kept local but used twice: by adFormatSignal next and by adReporter later.
    zzcvm adFormatSource = zzcvm.zza(config, loader);
    zzeny adFormatSignal = zzeny.zza(parent.contextHolder, adFormatSource, parent.eventLogger, loader, imageCache, contextHolder, rendererProvider, parent.adapterSettings, parent.queryInfoCache);
    zzemf timingSignal = zzemf.zza(parent.clock, contextHolder);
    // A one-element set holding zzcok.zza(), hence the counts (1, 0).
    zzhhc sdkVersionSetBuilder = zzhhd.zza(1, 0);
    sdkVersionSetBuilder.zzb(zzcok.zza());
    zzemw sdkVersionSignal = zzemw.zza(sdkVersionSetBuilder.zzc());
    zzesu sizeSignal = zzesu.zza(zzcvk.zzc(config));
    // Reads logger1, the same holder the executor factory uses, so the requestState argument
    // reaches both the executor and the signal list.
    zzetw requestStateSignal = zzetw.zza(logger1);
    zzenl reporterSignal = zzenl.zza(zzffu.zza(), contextHolder, parent.signalReporter);
    this.dataStore = zzhgq.zzc(zzdxd.zza(parent.webViewCache, parent.contextHolder, contextHolder, parent.queryInfoCache, zzffu.zza()));
    zzemo dataSignal = zzemo.zza(dataStore, zzffu.zza(), parent.scheduledExecutor);
    // Built from parent.connectivityMonitor and shared by storageStateSignal and the third-party
    // listener.
    this.gateKeeper = zzhgq.zzc(zzejr.zza(parent.connectivityMonitor));
    zzetk storageStateSignal = zzetk.zza(zzffu.zza(), parent.scheduledExecutor, zzcok.zza(), parent.storageProvider, cookieJar, contextHolder, gateKeeper, parent.connectivityMonitor, parent.userAgentSource, deviceInfo);
    zzetb analyticsSignal = zzetb.zza(analytics, deviceInfo);
    zzenv audioManagerSignal = zzenv.zza(parent.contextHolder, parent.audioManagerSource, parent.scheduledExecutor, zzffu.zza());
    zzeuz topicsSignal = zzeuz.zza(parent.errorReporter, parent.contextHolder, zzffu.zza(), parent.scheduledExecutor, topicsApi, contextHolder, parent.settings);
    // Thirty-eight zzb entries and two zza entries (requestSignal and localSignal) follow, forty
    // in all; parent.extraSignalSource is the only entry taken straight from the parent rather
    // than built here.
    zzhhc signalSourcesBuilder = zzhhd.zza(38, 2);
    signalSourcesBuilder.zzb(appSetIdSignal);
    signalSourcesBuilder.zzb(deviceStateSignal);
    signalSourcesBuilder.zzb(connectivitySignal);
    signalSourcesBuilder.zzb(contextSignal);
    signalSourcesBuilder.zzb(collectedSignal);
    signalSourcesBuilder.zzb(deviceSignal);
    signalSourcesBuilder.zzb(appSignal);
    signalSourcesBuilder.zzb(appSetScopeSignal);
    signalSourcesBuilder.zzb(sdkSignal);
    signalSourcesBuilder.zzb(batterySignal);
    signalSourcesBuilder.zzb(displaySignal);
    signalSourcesBuilder.zzb(propertiesSignal);
    signalSourcesBuilder.zzb(executorSignal);
    signalSourcesBuilder.zzb(browserSignal);
    signalSourcesBuilder.zzb(storageSignal);
    signalSourcesBuilder.zzb(packageSignal);
    signalSourcesBuilder.zzb(responseStateSignal);
    signalSourcesBuilder.zzb(versionSignal);
    signalSourcesBuilder.zza(requestSignal);
    signalSourcesBuilder.zzb(inspectorSignal);
    signalSourcesBuilder.zzb(configSignal);
    signalSourcesBuilder.zzb(locationSignal);
    signalSourcesBuilder.zzb(memorySignal);
    signalSourcesBuilder.zzb(settingsSignal);
    signalSourcesBuilder.zzb(audioSignal);
    signalSourcesBuilder.zza(localSignal);
    signalSourcesBuilder.zzb(networkSignal);
    signalSourcesBuilder.zzb(historySignal);
    signalSourcesBuilder.zzb(adFormatSignal);
    signalSourcesBuilder.zzb(timingSignal);
    signalSourcesBuilder.zzb(sdkVersionSignal);
    signalSourcesBuilder.zzb(sizeSignal);
    signalSourcesBuilder.zzb(requestStateSignal);
    signalSourcesBuilder.zzb(reporterSignal);
    signalSourcesBuilder.zzb(dataSignal);
    signalSourcesBuilder.zzb(parent.extraSignalSource);
    signalSourcesBuilder.zzb(storageStateSignal);
    signalSourcesBuilder.zzb(analyticsSignal);
    signalSourcesBuilder.zzb(audioManagerSignal);
    signalSourcesBuilder.zzb(topicsSignal);
    zzhhd signalSources = signalSourcesBuilder.zzc();
    // Merges the forty signal sources with clientCache and parent state; it reaches the rest of
    // the graph only through requestFactory.
    zzeug signalComposer = zzeug.zzc(parent.contextHolder, zzffu.zza(), signalSources, clientCache, parent.network);

    // Feeds renderer1 here and mediator near the end.
    this.adLoader = zzhgq.zzc(zzctd.zza(parent.clock, parent.adapterSettings, contextHolder, analytics));
    this.renderer1 = zzhgq.zzc(zzcsp.zza(adLoader));
    // No zzb entries and one zza entry, renderer1, so the counts are (0, 1).
    zzhhc visibilitySetBuilder = zzhhd.zza(0, 1);
    visibilitySetBuilder.zza(renderer1);
    this.visibilitySource = zzhgq.zzc(zzdbp.zza(visibilitySetBuilder.zzc()));
    // Combines thirteen inputs, among them eventFactory, validator, signalComposer and
    // visibilitySource; it is used inside pendingSource and passed to the renderer factory.
    zzcvc requestFactory = zzcvc.zzc(eventFactory, parent.settings, parent.adSizeCache, contextSignalSource, zzepn.zza(), parent.adRequestCache, validator, parent.errorReporter, clock, signalComposer, contextHolder, visibilitySource, deviceInfo);
    // Shared by responseChecker in the listener set and by pixelSource at the end.
    this.pendingSource = zzhgq.zzc(zzeav.zza(zzebg.zzc(parent.contextHolder, requestFactory, tokenStore, tokenClient, parent.errorReporter), parent.errorReporter));
    this.responseChecker = zzhgq.zzc(zzeal.zza(pendingSource, zzffu.zza()));
    // Five zzb entries and two zza entries (audioSource and fetchSource), matching (5, 2).
    zzhhc listenerSetBuilder = zzhhd.zza(5, 2);
    listenerSetBuilder.zzb(imageSignalSource);
    listenerSetBuilder.zzb(responseParser);
    listenerSetBuilder.zzb(measurementSource1);
    listenerSetBuilder.zza(audioSource);
    listenerSetBuilder.zza(fetchSource);
    listenerSetBuilder.zzb(webViewTracker);
    listenerSetBuilder.zzb(responseChecker);
    this.rendererFactory = zzhgq.zzc(zzdbx.zza(clientComponent, listenerSetBuilder.zzc()));
    zzcvo formatSource = zzcvo.zza(config);
    this.timer = zzhgq.zzc(zzfcr.zza());
    // Needs inspector, adFormatSource, cookieJar, formatSource and timer, all built above; the
    // renderer selector and the rendering pipeline read it.
    this.adReporter = zzhgq.zzc(zzfjv.zza(inspector, parent.settings, adFormatSource, parent.eventLogger, cookieJar, formatSource, timer, parent.clock, parent.webViewCache));
    // Wraps this while the constructor is still running, so fields assigned after this point, such
    // as rendererCatalog, renderer and the late sources, are still unset at this moment.
    this.selfHolder = zzhgs.zza(this);

    // Renderers for app open interstitials.
    zzeeg firstPartyListener = zzeeg.zzc(cookieJar, selfHolder);
    zzein thirdPartyListener = zzein.zzc(gateKeeper, parent.connectivityMonitor);
    // Combines eventFactory and the adapter factory with both listeners just built.
    zzcol rtbRenderer = zzcol.zza(eventFactory, parent.adapterFactory, firstPartyListener, thirdPartyListener);
    this.rewardSource = zzhgq.zzc(zzbem.zza(parent.contextHolder, parent.scheduledExecutor, parent.adPreloader, clientCache));
    zzcut customTabs = zzcut.zza(parent.customTabsSource);
    // Takes RendererFactoryHolder.INSTANCE, the wrapped rewardSource and scheduler along with
    // parent web view inputs; firstPartyRenderer is its only reader here.
    this.rendererCatalog = zzhgq.zzc(zzdpl.zza(RendererFactoryHolder.INSTANCE, cookieJar, parent.webViewCache, rewardSource, parent.settings, parent.webViewFactory, scheduler, customTabs, parent.adWebViewSettings, parent.adWebViewClient, parent.network));
    zzedy firstPartyRenderer = zzedy.zza(selfHolder, cookieJar, parent.contextProvider, rendererCatalog, contextHolder, parent.settings, zzbkk.zza(), parent.adWebViewSettings, rendererProvider, parent.network);
    // Gets zzcvq and zzdcr values derived from config and clientComponent, plus inspector and
    // adRequest.
    zzegs recursiveRenderer = zzegs.zza(parent.sdkStateHolder, zzcvq.zzc(config), zzdcr.zzc(clientComponent), inspector, adRequest);
    zzeec thirdPartyCallback = zzeec.zza(cookieJar, selfHolder, zzffu.zza());
    zzeiu thirdPartyRenderer = zzeiu.zzc(eventFactory, parent.adapterFactory, parent.thirdPartyRenderer, thirdPartyCallback);
    // Capacity four for the four renderer keys; interstitialLoader wraps the finished map and is
    // read by both the selector and the pipeline.
    zzhgu rendererMapBuilder = zzhgv.zzc(4);
    rendererMapBuilder.zzb("RtbRendererAppOpenInterstitial", rtbRenderer);
    rendererMapBuilder.zzb("FirstPartyRendererAppOpenInterstitial", firstPartyRenderer);
    rendererMapBuilder.zzb("RecursiveRendererAppOpenInterstitial", recursiveRenderer);
    rendererMapBuilder.zzb("ThirdPartyRendererAppOpenInterstitial", thirdPartyRenderer);
    this.interstitialLoader = zzhgq.zzc(zzcre.zza(rendererMapBuilder.zzc()));
    zzegn rendererSelector = zzegn.zzc(zzffu.zza(), parent.scheduledExecutor, interstitialLoader, inspector, adReporter);
    // Joins the renderer map, through interstitialLoader and rendererSelector, with eventFactory,
    // inspector, rendererFactory, adReporter and adRequest; it goes only to the renderer factory.
    zzehj renderingPipeline = zzehj.zzc(parent.contextHolder, eventFactory, inspector, rendererFactory, adReporter, parent.adConfigLoader, interstitialLoader, zzffu.zza(), parent.scheduledExecutor, adRequest, clientCache, rendererSelector, rendererProvider);

    zzcsm adFactory = zzcsm.zza(adModule, loader);
    this.rewardLoader = zzhgq.zzc(zzdqm.zza(executor, zzffu.zza()));
    // Two zzb entries, adFactory and rewardLoader, and no zza entries.
    zzhhc impressionSetBuilder = zzhhd.zza(2, 0);
    impressionSetBuilder.zzb(adFactory);
    impressionSetBuilder.zzb(rewardLoader);
    this.impressionSource = zzhgq.zzc(zzdbl.zza(impressionSetBuilder.zzc()));
    this.nullHolder = zzhgs.zzc(null);
    zzdyp nativeSignalClient = zzdyp.zzc(parent.contextHolder);
    zzeak nativeSignalSettings = zzeak.zzc(parent.nativeSignalConfig);
    // Used twice: inside nativeSignalSource and inside the zzdwv value of networkRequestSource; it
    // receives the same SignalProviderHolder and SignalListenerHolder instances as the request
    // composer.
    zzeac nativeSignalLoader = zzeac.zza(parent.contextHolder, zzffu.zza(), SignalProviderHolder.INSTANCE, parent.nativeSignalSource, nativeSignalSettings, parent.nativeSignalStore, SignalListenerHolder.INSTANCE, parent.signalBuilder);
    zzdzk nativeSignalSource = zzdzk.zzc(zzffu.zza(), nativeSignalClient, nativeSignalLoader);
    zzdxi cookieSignalSource = zzdxi.zza(cookieJar, zzffu.zza());
    // Combines cookieSignalSource and nativeSignalLoader, through zzdwv.zzc, with tokenStore and
    // clientCache.
    zzdxu networkRequestSource = zzdxu.zza(parent.contextHolder, contextHolder, zzdwv.zzc(zzfga.zza(), zzffu.zza(), cookieSignalSource, nativeSignalLoader), zzffu.zza(), parent.scheduledExecutor, tokenStore,
            clientCache);
    // A one-entry map built with zzhgy rather than zzhgv, keyed "Network"; requestSources pairs it
    // with the signalSet shared with the request composer.
    zzhgx requestSourcesBuilder = zzhgy.zzc(1);
    requestSourcesBuilder.zzb("Network", networkRequestSource);
    zzdyv requestSources = zzdyv.zzc(requestSourcesBuilder.zzc(), zzffu.zza(), signalSet);
    // Reads nearly every main value above, so it is assigned after all of them; moving it up would
    // put it before its inputs.
    this.renderer = zzhgq.zzc(zzcsf.zza(requestComposer, contextHolder, eventFactory, settingHandlers, renderingPipeline, impressionSource, nullHolder, nativeSignalSource, requestFactory, zzffu.zza(),
            requestSources, adRequest));

    // The remaining fields are not read by the constructor itself; each needs only inputs already
    // assigned (clientStore, loader, executor, measurementSource, cacheSource, pendingSource,
    // adLoader, clientComponent), so their order among themselves does not matter.
    this.clientStore1 = zzdtb.zza(parentBuilder, clientStore, zzffu.zza());
    this.locale = zzdby.zza(clientComponent);
    this.requestSpec = zzcsi.zza(adModule, loader);
    this.webSource = zzdsz.zza(parentBuilder, clientStore, zzffu.zza());
    this.adListenerSource = zzdch.zza(clientComponent);
    this.contextSource = zzcvl.zzc(config);
    this.locationSource = zzdcm.zza(clientComponent);
    this.sessionSource = zzcsj.zza(adModule, loader);
    // rewardDispatcher, dispatcher and parserRunner each pair executor with zzffu.zza(), as
    // eventSink, responseParser and rewardLoader do above.
    this.rewardDispatcher = zzhgq.zzc(zzdql.zza(executor, zzffu.zza()));
    this.logSource = zzdtg.zza(parentBuilder, clientStore, zzffu.zza());
    this.connectivity = zzdcg.zza(clientComponent);
    this.probeSource = zzdcb.zza(clientComponent);
    this.linkSource = zzcsh.zza(adModule, loader);
    this.dispatcher = zzhgq.zzc(zzdqj.zza(executor, zzffu.zza()));
    this.mediaSource = zzdtf.zza(parentBuilder, clientStore, zzffu.zza());
    this.adComposer = zzdcd.zza(clientComponent);
    this.jsCaller = zzdcq.zza(clientComponent);
    this.fallbackSource = zzdct.zza(clientComponent);
    this.logSource1 = zzdcp.zza(clientComponent);
    this.adPresenter = zzhgq.zzc(zzcsk.zza(adModule, loader));
    this.mediator = zzhgq.zzc(zzcso.zza(adLoader));
    this.parserRunner = zzhgq.zzc(zzdqn.zza(executor, zzffu.zza()));
    this.analyticsSource = zzhgq.zzc(zzdrw.zza(measurementSource, zzffu.zza()));
    this.statusSource = zzdtc.zza(parentBuilder, clientStore, zzffu.zza());
    this.circuitBreaker = zzdci.zza(clientComponent);
    this.displaySource = zzdbz.zza(clientComponent);
    this.consentStore = zzhgq.zzc(zzdxa.zza(cacheSource));
    // Reuses pendingSource, the same value behind responseChecker.
    this.pixelSource = zzhgq.zzc(zzeam.zza(pendingSource, zzffu.zza()));
    zzdte consentTracker = zzdte.zza(parentBuilder, clientStore, zzffu.zza());
    zzdco consentListener = zzdco.zza(clientComponent);
    // No zzb entries and two zza entries, consentTracker and consentListener.
    zzhhc consentSetBuilder = zzhhd.zza(0, 2);
    consentSetBuilder.zza(consentTracker);
    consentSetBuilder.zza(consentListener);
    this.consentSource = zzhgq.zzc(zzdba.zza(consentSetBuilder.zzc()));
    this.diagnostics = zzdca.zza(clientComponent);
    this.statsSource = zzdcv.zza(clientComponent);
    this.timeoutSource = zzdcf.zza(clientComponent);
    zzdck queueListener = zzdck.zza(clientComponent);
    // One zza entry, queueListener, and no zzb entries.
    zzhhc queueSetBuilder = zzhhd.zza(0, 1);
    queueSetBuilder.zza(queueListener);
    this.queue = zzhgq.zzc(zzcxt.zza(queueSetBuilder.zzc()));
    this.screenSource = zzdcs.zza(clientComponent);
    this.contentSource = zzdcc.zza(clientComponent);
}

  
/**
 * Creates a new AdaptiveBannerComponent on every call, passing the shared parent, this instance
 * through self, and the three call arguments unchanged; nothing is kept between calls.
 */
@Override
public final zzcod zza(zzcrq requestInfo, zzdff adState, zzcoe eventListener) {
    return new AdaptiveBannerComponent(
        parent,
        this.self,
        requestInfo,
        adState,
        eventListener);
}

  
@Override
public final zzcse zzb() {
    // Reads the renderer field, the end of the wiring, and casts its zzb() value; a
    // ClassCastException follows at runtime if that value is ever not a zzcse.
    return (zzcse) renderer.zzb();
}

  
@Override
public final zzcwa zzc() {
    // Same pattern over rendererFactory, with the value cast to zzcwa.
    return (zzcwa) rendererFactory.zzb();
}

  
@Override
public final zzezo zze() {
    // Delegates to the clientComponent passed to the constructor, with no cast.
    return gateway.zzb();
}

  
@Override
public final zzfcw zzf() {
    // Computed from config on each call through zzcvp.zzd rather than read from a stored field.
    return zzcvp.zzd(config);
}

  
@Override
public final zzfhu zzg() {
    // Returns the clientCache value cast to zzfhu; the same field feeds the request-building
    // factories above.
    return (zzfhu) clientCache.zzb();
}
}
