/*
 * Builds one large object graph inside a single constructor. It starts from a parent
 * SignalComponent, four stored providers and nine modules or sources, derives dozens of provider
 * objects from them, and keeps the lasting ones in final fields. Data runs from the parent's
 * shared holders and the request, adUnit, config and signal providers into signal factories, then
 * into counted sets and string-keyed maps, and ends in a few root providers: the renderer
 * registry, the renderer host, the banner loader and the app provider. The overridden getters read
 * those roots back by calling zzb() and casting, and zza creates a fresh ServiceComponentImpl on
 * each call that is tied to this container and its parent.
 */
package net.sydalor.android.dl;

import com.google.android.gms.internal.ads.zzbem;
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
import com.google.android.gms.internal.ads.zzcop;
import com.google.android.gms.internal.ads.zzcoq;
import com.google.android.gms.internal.ads.zzcot;
import com.google.android.gms.internal.ads.zzcoz;
import com.google.android.gms.internal.ads.zzcpr;
import com.google.android.gms.internal.ads.zzcps;
import com.google.android.gms.internal.ads.zzcpt;
import com.google.android.gms.internal.ads.zzcpx;
import com.google.android.gms.internal.ads.zzcpz;
import com.google.android.gms.internal.ads.zzcqa;
import com.google.android.gms.internal.ads.zzcqc;
import com.google.android.gms.internal.ads.zzcqe;
import com.google.android.gms.internal.ads.zzcqf;
import com.google.android.gms.internal.ads.zzcqh;
import com.google.android.gms.internal.ads.zzcqs;
import com.google.android.gms.internal.ads.zzcqt;
import com.google.android.gms.internal.ads.zzcqu;
import com.google.android.gms.internal.ads.zzcqv;
import com.google.android.gms.internal.ads.zzcrd;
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
import com.google.android.gms.internal.ads.zzcuo;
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
import com.google.android.gms.internal.ads.zzdcj;
import com.google.android.gms.internal.ads.zzdck;
import com.google.android.gms.internal.ads.zzdcl;
import com.google.android.gms.internal.ads.zzdcm;
import com.google.android.gms.internal.ads.zzdcn;
import com.google.android.gms.internal.ads.zzdco;
import com.google.android.gms.internal.ads.zzdcp;
import com.google.android.gms.internal.ads.zzdcq;
import com.google.android.gms.internal.ads.zzdcr;
import com.google.android.gms.internal.ads.zzdcs;
import com.google.android.gms.internal.ads.zzdct;
import com.google.android.gms.internal.ads.zzdcu;
import com.google.android.gms.internal.ads.zzdcv;
import com.google.android.gms.internal.ads.zzdgw;
import com.google.android.gms.internal.ads.zzdgx;
import com.google.android.gms.internal.ads.zzdgy;
import com.google.android.gms.internal.ads.zzdgz;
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
import com.google.android.gms.internal.ads.zzdux;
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
import com.google.android.gms.internal.ads.zzeeo;
import com.google.android.gms.internal.ads.zzees;
import com.google.android.gms.internal.ads.zzeey;
import com.google.android.gms.internal.ads.zzegn;
import com.google.android.gms.internal.ads.zzegu;
import com.google.android.gms.internal.ads.zzehe;
import com.google.android.gms.internal.ads.zzehj;
import com.google.android.gms.internal.ads.zzehk;
import com.google.android.gms.internal.ads.zzehl;
import com.google.android.gms.internal.ads.zzein;
import com.google.android.gms.internal.ads.zzeiu;
import com.google.android.gms.internal.ads.zzejc;
import com.google.android.gms.internal.ads.zzejh;
import com.google.android.gms.internal.ads.zzeji;
import com.google.android.gms.internal.ads.zzejj;
import com.google.android.gms.internal.ads.zzejr;
import com.google.android.gms.internal.ads.zzely;
import com.google.android.gms.internal.ads.zzemc;
import com.google.android.gms.internal.ads.zzemf;
import com.google.android.gms.internal.ads.zzemj;
import com.google.android.gms.internal.ads.zzemo;
import com.google.android.gms.internal.ads.zzems;
import com.google.android.gms.internal.ads.zzemw;
import com.google.android.gms.internal.ads.zzend;
import com.google.android.gms.internal.ads.zzenh;
import com.google.android.gms.internal.ads.zzenl;
import com.google.android.gms.internal.ads.zzenp;
import com.google.android.gms.internal.ads.zzenv;
import com.google.android.gms.internal.ads.zzeny;
import com.google.android.gms.internal.ads.zzeoc;
import com.google.android.gms.internal.ads.zzeog;
import com.google.android.gms.internal.ads.zzeoj;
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
import com.google.android.gms.internal.ads.zzerq;
import com.google.android.gms.internal.ads.zzert;
import com.google.android.gms.internal.ads.zzerx;
import com.google.android.gms.internal.ads.zzesb;
import com.google.android.gms.internal.ads.zzese;
import com.google.android.gms.internal.ads.zzesm;
import com.google.android.gms.internal.ads.zzesr;
import com.google.android.gms.internal.ads.zzesu;
import com.google.android.gms.internal.ads.zzesy;
import com.google.android.gms.internal.ads.zzetb;
import com.google.android.gms.internal.ads.zzetk;
import com.google.android.gms.internal.ads.zzeto;
import com.google.android.gms.internal.ads.zzets;
import com.google.android.gms.internal.ads.zzetw;
import com.google.android.gms.internal.ads.zzeua;
import com.google.android.gms.internal.ads.zzeug;
import com.google.android.gms.internal.ads.zzeus;
import com.google.android.gms.internal.ads.zzeuz;
import com.google.android.gms.internal.ads.zzeyy;
import com.google.android.gms.internal.ads.zzezv;
import com.google.android.gms.internal.ads.zzfcr;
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

// Component that wires the providers used to load and render a single ad.
public final class ServiceContainer extends zzcpx {
   /**
    * Assigned as an instance initializer, so it already equals this when the constructor body
    * starts. zza passes it as the second argument of every ServiceComponentImpl, next to
    * parentComponent.
    */
   public final ServiceContainer selfComponent = this;
   /**
    * Read after construction only by zza. Inside the constructor the parent is reached through the
    * parameter instead, for example parent.contextHolder, which feeds contextProvider,
    * cacheProvider and many of the signal factories.
    */
   public final SignalComponent parentComponent;
   /**
    * configProvider is stored unchanged. Every factory below that takes it also takes
    * storageProvider and zzffu.zza(), in that order, including configSignal, parserSignal,
    * configListener, configInterceptor and the schedulerProvider group near the end.
    */
   public final zzdsy configProvider;
   /**
    * adUnitProvider is stored unchanged. Every factory that uses it takes it as its only argument,
    * except bannerLoaderProvider, which also takes the finished bannerLoader set.
    */
   public final zzdbw adUnitProvider;
   /**
    * requestProvider is stored unchanged. It is the only input of networkProvider, tokenProvider,
    * requestOptions, requestState and cacheStoreProvider, and it is combined with other inputs for
    * topicsProvider, requestInspector and sessionHolder.
    */
   public final zzcvh requestProvider;
   /**
    * signalProvider is stored unchanged and read again only by signalState, resourceProvider and
    * fieldProvider.
    */
   public final zzdgw signalProvider;
   /**
    * Each field typed zzhha holds the result of zzhgq.zzc applied to a factory, except
    * privacyApiConsentProvider, which comes from zzhhe.zza. The getters call zzb() on four of
    * these fields and cast the value they return.
    */
   public final zzhha contextProvider;
   public final zzhha clockProvider;
   public final zzhha cacheProvider;
   /**
    * Fields typed zzhgr come from zzhgs. executorProvider and connectorProvider wrap constructor
    * arguments, listenerProvider wraps this container, and nullProvider wraps null.
    */
   public final zzhgr executorProvider;
   public final zzhha loaderProvider;
   public final zzhha pipelineProvider;
   /**
    * Built directly from requestProvider without zzhgq.zzc. It is passed into httpProvider,
    * rendererProvider, sessionProvider, cookieProvider and many signal factories, so it is
    * assigned early in the constructor.
    */
   public final zzcvp networkProvider;
   public final zzhha httpProvider;
   public final zzhha rendererProvider;
   public final zzhha tokenProvider;
   public final zzhha adLoaderProvider;
   public final zzhha viewProvider;
   public final zzhha storageProvider;
   public final zzhha requestBuilderProvider;
   public final zzhha signalsProvider;
   public final zzhha rendererStateProvider;
   public final zzhha mediaProvider;
   public final zzhha eventProvider;
   public final zzhha trackerProvider;
   public final zzhha consentProvider;
   public final zzhha measurementProvider;
   public final zzhha bannerProvider;
   public final zzhha topicsProvider;
   public final zzhha interstitialProvider;
   public final zzhgr connectorProvider;
   public final zzhha inspectorProvider;
   public final zzhha inspectorDataProvider;
   public final zzhha sessionProvider;
   public final zzhha recordProvider;
   public final zzhha appProvider;
   public final zzhha cookieProvider;
   public final zzhha optOutProvider;
   public final zzhha cookieStoreProvider;
   public final zzhha bidProvider;
   public final zzhha auctionProvider;
   public final zzhha bannerLoaderProvider;
   public final zzhha nativeProvider;
   public final zzhha requestConfigProvider;
   public final zzhha videoProvider;
   public final zzhha outstreamProvider;
   public final zzhha mraidProvider;
   public final zzhha webviewProvider;
   public final zzhha reporterProvider;
   public final zzhha urlProvider;
   public final zzhha scheduleProvider;
   /**
    * Built from parent.errorReporter. It is registered in the settings handler map under the key
    * "contentUrlOptedOutSetting".
    */
   public final zzhha topicsHolder;
   public final zzhha privacyApiConsentProvider;
   public final zzhha sessionHolder;
   public final zzhha rendererChainProvider;
   public final zzhha deviceProvider;
   public final zzhha adapterProvider;
   public final zzhgr listenerProvider;
   public final zzhha bannerConfigProvider;
   /**
    * Built from loggerModule and shared by dispatchProvider and recursiveRenderer, so both receive
    * the same object.
    */
   public final zzcqv signalBundleProvider;
   public final zzhha dispatchProvider;
   public final zzhha userProvider;
   public final zzhha sessionStateProvider;
   public final zzhha rendererRegistry;
   public final zzhha clearanceProvider;
   public final zzhha loggerProvider;
   public final zzhgr nullProvider;
   public final zzhha rendererHostProvider;
   /**
    * From here to trackingProvider most fields keep the factory object itself, typed by its own
    * class. The ones typed zzhha are locationProvider, dataProvider, clientProvider, linkProvider,
    * callbackProvider, retryProvider, mapperProvider, bundleProvider, interceptorProvider and
    * fallbackProvider.
    */
   public final zzdtb schedulerProvider;
   public final zzdby settingsProvider;
   public final zzcsi ruleProvider;
   public final zzdsz fetchProvider;
   public final zzdch timerProvider;
   public final zzcvl cacheStoreProvider;
   public final zzdcm validatorProvider;
   public final zzcsh flagProvider;
   public final zzhha locationProvider;
   public final zzdtf pingProvider;
   public final zzdcd reporterHolder;
   public final zzcsj renderHolder;
   public final zzhha dataProvider;
   public final zzdtg parserProvider;
   public final zzdcg eventBusProvider;
   public final zzdcq queueProvider;
   public final zzdct gateProvider;
   public final zzdcp gatewayProvider;
   public final zzhha clientProvider;
   public final zzhha linkProvider;
   public final zzhha callbackProvider;
   public final zzhha retryProvider;
   public final zzhha mapperProvider;
   public final zzhha bundleProvider;
   public final zzdcl tokenStoreProvider;
   public final zzdcb policyProvider;
   public final zzhha interceptorProvider;
   public final zzdca sizeProvider;
   public final zzdcv formatProvider;
   public final zzdcf mediatorProvider;
   public final zzdgx resourceProvider;
   public final zzdtc keyProvider;
   public final zzdci headerProvider;
   public final zzdbz stateProvider;
   public final zzdcu pixelProvider;
   public final zzdcj cryptoProvider;
   public final zzdux lifecycleProvider;
   public final zzdgz fieldProvider;
   public final zzhha fallbackProvider;
   public final zzdcs resolverProvider;
   public final zzdcc trackingProvider;

   /**
    * Assigns every field in dependency order. A factory call can only use fields and locals
    * assigned above it, so new wiring must go below all of its inputs; for example, httpProvider
    * must stay below networkProvider, which it takes. None of the fourteen arguments is checked
    * here, and parent is dereferenced throughout.
    */
   public ServiceContainer(SignalComponent parent, zzcop adModule, zzdgw signalProvider, zzcsg inspectorModule, zzfeb contextModule, zzcuh requestConfigModule, zzdsy configProvider, zzdbw adUnitProvider, zzcvh requestProvider, zzehk rendererChainModule, zzejh customRendererModule, zzcqs loggerModule, zzezv executorSource, zzeyy connectorSource) {
      this.parentComponent = parent;
      this.configProvider = configProvider;
      this.adUnitProvider = adUnitProvider;
      this.requestProvider = requestProvider;
      this.signalProvider = signalProvider;
      // Combines parent.contextHolder and parent.signalReporter. Later it is reused by
      // contextLoader, which enters the bannerLoader set, and by webViewSignal.
      this.contextProvider = zzhgq.zzc(zzfee.zza(parent.contextHolder, parent.signalReporter));
      zzfec contextLoader = zzfec.zza(contextModule, this.contextProvider);
      // A local that is used twice: by cacheProvider here and by requestComposer much later.
      zzdxh contextFactory = zzdxh.zza(parent.contextHolder);
      this.clockProvider = zzhgq.zzc(zzdxk.zza());
      // Takes clockProvider, so clockProvider is built on the line above. cacheProvider feeds
      // loaderProvider, stageMonitor and dispatchProvider.
      this.cacheProvider = zzhgq.zzc(zzdqi.zza(parent.contextHolder, contextFactory, parent.settings, zzcqc.zza(), this.clockProvider));
      // Wraps the executorSource argument as it was given; loaderProvider and executorSignal take
      // the wrapper.
      this.executorProvider = zzhgs.zzc(executorSource);
      // Combines cacheProvider and executorProvider. Six providers are built from it, each paired
      // with zzffu.zza(): pipeline, native, clearance, location, data and callback.
      this.loaderProvider = zzhgq.zzc(zzdqz.zza(this.cacheProvider, this.executorProvider));
      this.pipelineProvider = zzhgq.zzc(zzdqk.zza(this.loaderProvider, zzffu.zza()));
      this.networkProvider = zzcvp.zza(requestProvider);
      this.httpProvider = zzhgq.zzc(zzdxg.zza(this.networkProvider));
      // Needs networkProvider and httpProvider, so it follows both. It feeds adLoaderProvider,
      // eventProvider, webViewSignal, firstPartyRenderer, signalLoader and rendererPipeline.
      this.rendererProvider = zzhgq.zzc(zzdse.zza(parent.contextHolder, parent.csiReporter, parent.signalReporter, this.networkProvider, this.httpProvider, zzcqe.zza(), parent.rendererConfigSource));
      this.tokenProvider = zzhgq.zzc(zzcvn.zza(requestProvider));
      // Built from rendererProvider, parent.csiReporter and tokenProvider; viewProvider,
      // mraidProvider and retryProvider are each built from it together with zzffu.zza().
      this.adLoaderProvider = zzhgq.zzc(zzdrq.zza(this.rendererProvider, parent.csiReporter, this.tokenProvider));
      this.viewProvider = zzhgq.zzc(zzdrv.zza(this.adLoaderProvider, zzffu.zza()));
      // Built from parent.sdkStatus and parent.lazyComponent. It appears in every
      // configProvider-based factory, so it must stay above all of them.
      this.storageProvider = zzhgq.zzc(zzdtj.zza(parent.sdkStatus, parent.lazyComponent));
      // configSignal and adUnitSignal are later added to the bannerLoader set with zza rather than
      // zzb, and the set's second count accounts for them.
      zzdta configSignal = zzdta.zza(configProvider, this.storageProvider, zzffu.zza());
      zzdce adUnitSignal = zzdce.zza(adUnitProvider);
      // Built from parent.signalFetcher, networkProvider and httpProvider. The same provider then
      // yields requestBuilderSignal, requestBuilderListener and lifecycleProvider.
      this.requestBuilderProvider = zzhgq.zzc(zzdva.zza(parent.signalFetcher, this.networkProvider, this.httpProvider));
      zzduz requestBuilderSignal = zzduz.zza(this.requestBuilderProvider, zzffu.zza());
      this.signalsProvider = zzhgq.zzc(zzdqq.zza());
      // Only the wrapped rendererStateProvider enters the stage map; this raw factory is not read
      // again.
      zzdqs rendererStateFactory = zzdqs.zza();
      this.rendererStateProvider = zzhgq.zzc(rendererStateFactory);
      // Sized for the two zzfgu keys added next, SIGNALS and RENDERER. The finished map is
      // combined with cacheProvider to give stageMonitor, which is used only by mediaProvider.
      zzhgu stageMapBuilder = zzhgv.zzc(2);
      stageMapBuilder.zzb(zzfgu.SIGNALS, this.signalsProvider);
      stageMapBuilder.zzb(zzfgu.RENDERER, this.rendererStateProvider);
      zzdrm stageMonitor = zzdrm.zzc(this.cacheProvider, stageMapBuilder.zzc());
      this.mediaProvider = zzhgq.zzc(zzdqt.zza(zzffu.zza(), stageMonitor));
      // The two counts given to zzhhd.zza match the zzb and zza calls that follow, here 2 and 0.
      // Every set builder in this constructor keeps that match, for example 41 and 2 for the
      // signal set, so adding an entry means raising the matching count.
      zzhhc eventSetBuilder = zzhhd.zza(2, 0);
      eventSetBuilder.zzb(zzdsa.zza());
      eventSetBuilder.zzb(zzdsc.zza());
      zzhhd eventSet = eventSetBuilder.zzc();
      this.eventProvider = zzhgq.zzc(zzdsn.zza(this.rendererProvider, eventSet, parent.clock));
      this.trackerProvider = zzhgq.zzc(zzdry.zza(this.eventProvider, zzffu.zza()));
      // Same inputs as configSignal above but a different factory; this one goes into the banner
      // listener set with zza.
      zzdth parserSignal = zzdth.zza(configProvider, this.storageProvider, zzffu.zza());
      this.consentProvider = zzhgq.zzc(zzeay.zza());
      // The same local reference is passed to measurementProvider here and to bidProvider through
      // zzebg.
      zzeat consentState = zzeat.zzc(zzeap.zzc(parent.contextHolder), parent.randomSource);
      // Nested construction: zzebb combines consentState with parent.errorReporter, zzebj adds
      // consentProvider, and zzean adds zzffu.zza(). consentProvider is built on the line above
      // for this reason.
      this.measurementProvider = zzhgq.zzc(zzean.zza(zzebj.zzc(this.consentProvider, zzebb.zzc(consentState, parent.errorReporter)), zzffu.zza()));
      // Counts 2 and 2: mediaProvider and parserSignal go in with zza, trackerProvider and
      // measurementProvider with zzb. zzfhd then wraps the finished set as bannerListeners.
      zzhhc bannerSetBuilder = zzhhd.zza(2, 2);
      bannerSetBuilder.zza(this.mediaProvider);
      bannerSetBuilder.zzb(this.trackerProvider);
      bannerSetBuilder.zza(parserSignal);
      bannerSetBuilder.zzb(this.measurementProvider);
      zzfhd bannerListeners = zzfhd.zzc(bannerSetBuilder.zzc());
      // Uses parent.backgroundExecutor and the banner listeners. It feeds interstitialProvider,
      // requestComposer, all three banner renderers that take it, rendererPipeline and
      // rendererHostProvider.
      this.bannerProvider = zzhgq.zzc(zzfhc.zza(zzffu.zza(), parent.backgroundExecutor, bannerListeners));
      this.topicsProvider = zzhgq.zzc(zzcvj.zza(requestProvider, parent.contextHolder));
      this.interstitialProvider = zzhgq.zzc(zzdxe.zza(this.bannerProvider, this.topicsProvider));
      // A local built from adModule that is reused three times: in adFormatSignal,
      // rendererSignalSource and recursiveRenderer.
      zzcoq adModuleConfig = zzcoq.zzc(adModule);
      zzcpr adFormatSignal = zzcpr.zza(zzemc.zzc(zzffu.zza(), parent.contextHolder, this.networkProvider, adModuleConfig), parent.backgroundExecutor);
      zzcps networkFormatSignal = zzcps.zza(zzeoj.zzc(this.networkProvider), parent.backgroundExecutor);
      // A one-entry set holding zzcqe.zza(). The same finished set is passed to
      // rendererSignalSource and to rendererListSignal.
      zzhhc rendererSetBuilder = zzhhd.zza(1, 0);
      rendererSetBuilder.zzb(zzcqe.zza());
      zzhhd rendererSet = rendererSetBuilder.zzc();
      zzerq rendererSignalSource = zzerq.zzc(zzffu.zza(), adModuleConfig, this.topicsProvider, rendererSet);
      zzcpt rendererSignal = zzcpt.zza(rendererSignalSource, parent.backgroundExecutor);
      // In the signal locals from here through systemSignal, a source built from parent holders is
      // wrapped by a zzep or zzeq factory. Most of them take parent.backgroundExecutor. Those with
      // a parent cache also take parent.signalCacheSettings, and sensorSignal, adapterListSignal
      // and resourceSignal take no executor.
      zzepw appInfoSignal = zzepw.zza(zzems.zzc(parent.appInfoSource, this.networkProvider, parent.contextHolder, parent.networkInfoSource), parent.backgroundExecutor);
      zzeqo deviceSignal = zzeqo.zza(zzesm.zzc(zzffu.zza(), parent.contextHolder), parent.backgroundExecutor);
      zzepx adIdSignal = zzepx.zza(zzend.zzc(zzffu.zza(), parent.signalSourceHub, parent.signalGatherer, parent.adIdSource), parent.backgroundExecutor);
      zzeqg localeSignal = zzeqg.zza(zzera.zzc(parent.contextHolder, zzffu.zza()), parent.backgroundExecutor);
      zzesr sensorSignalSource = zzesr.zzc(parent.sensorSource, parent.sensorFactory, parent.contextHolder);
      zzeqp sensorSignal = zzeqp.zza(sensorSignalSource, parent.cachedSignalsSource, parent.signalCacheSettings);
      zzeqb adapterSignal = zzeqb.zza(zzeog.zzc(zzffu.zza(), parent.contextHolder), parent.adapterSignalCache, parent.signalCacheSettings, parent.backgroundExecutor);
      zzeqs locationSignal = zzeqs.zza(zzets.zzc(zzffu.zza(), parent.contextHolder, parent.settings, parent.locationSource), parent.locationSignalCache, parent.signalCacheSettings, parent.backgroundExecutor);
      zzequ appMetadataSignal = zzequ.zza(parent.appInfoSource, parent.backgroundExecutor);
      zzeqv userSignal = zzeqv.zza(zzeus.zzc(zzffu.zza(), parent.contextHolder), parent.userSignalCache, parent.signalCacheSettings, parent.backgroundExecutor);
      zzeqc appSetSignal = zzeqc.zza(parent.appSetSignal, parent.backgroundExecutor);
      zzeqm memorySignal = zzeqm.zza(zzesb.zza(zzffu.zza()), parent.memorySignalCache, parent.signalCacheSettings, parent.backgroundExecutor);
      zzeqr connectivitySignal = zzeqr.zza(zzeto.zzc(parent.connectivitySource, zzffu.zza(), parent.contextHolder), parent.backgroundExecutor);
      zzeqh timeSignal = zzeqh.zza(zzere.zza(zzffu.zza()), parent.backgroundExecutor);
      zzeqn renderInBrowserSignal = zzeqn.zza(zzese.zzc(parent.renderInBrowserSetting), parent.backgroundExecutor);
      zzepz networkSignal = zzepz.zza(zzenp.zzc(zzffu.zza(), parent.networkInfoSource), parent.networkSignalCache, parent.signalCacheSettings, parent.backgroundExecutor);
      zzeqt screenSignal = zzeqt.zza(zzeua.zzc(zzffu.zza(), parent.contextHolder), parent.backgroundExecutor);
      // Wraps connectorSource and is assigned just before connectorSignal, which is its only user.
      this.connectorProvider = zzhgs.zzc(connectorSource);
      zzeqd connectorSignal = zzeqd.zza(zzeoq.zzc(this.connectorProvider), parent.backgroundExecutor);
      zzeqf packageSignal = zzeqf.zza(zzepc.zzc(zzffu.zza(), parent.packageInfoSource, this.networkProvider, zzcqe.zza()), parent.backgroundExecutor);
      zzeqe buildSignal = zzeqe.zza(zzeoy.zza(zzffu.zza()), parent.backgroundExecutor);
      zzeql inspectorSignal = zzeql.zza(zzerx.zzc(zzffu.zza(), parent.signalFetcher), parent.backgroundExecutor);
      zzeqj networkRequestSignal = zzeqj.zza(zzerm.zzc(zzffu.zza(), this.networkProvider), parent.backgroundExecutor);
      zzepv mediaRouterSignal = zzepv.zza(zzemj.zzc(zzffu.zza(), this.networkProvider, parent.mediaRouterSource, this.tokenProvider), parent.backgroundExecutor);
      zzely adapterListSource = zzely.zzc(parent.contextHolder);
      zzepu adapterListSignal = zzepu.zza(adapterListSource, parent.adapterListSignalCache, parent.signalCacheSettings);
      zzeqq settingsSignal = zzeqq.zza(zzesy.zzc(parent.contextHolder, zzffu.zza(), this.networkProvider, parent.settings), parent.backgroundExecutor);
      zzeqa displaySignal = zzeqa.zza(zzeoc.zzc(parent.settings, zzffu.zza()), parent.displaySignalCache, parent.signalCacheSettings, parent.backgroundExecutor);
      zzeqi resourceSignal = zzeqi.zza(zzeri.zzc(zzffu.zza(), parent.contextHolder), parent.contextHolder);
      zzeqk audioSignal = zzeqk.zza(zzert.zzc(parent.contextHolder, parent.audioSource), parent.audioSignalCache, parent.signalCacheSettings, parent.backgroundExecutor);
      zzepy systemSignal = zzepy.zza(zzenh.zzc(zzffu.zza(), parent.contextHolder), parent.backgroundExecutor);
      // inspectorProvider feeds inspectorDataProvider. That provider in turn feeds
      // requestInspector, webViewSignal, inspectorListener, inspectorRecorder and the
      // inspectorModule-based fields near the end.
      this.inspectorProvider = zzhgq.zzc(zzcsn.zza(parent.clock, parent.signalReporter, this.networkProvider));
      this.inspectorDataProvider = zzhgq.zzc(zzcsr.zza(parent.clock, this.inspectorProvider));
      // Shared local: webViewSignal uses it below and adapterProvider uses it much later.
      zzcvm requestInspector = zzcvm.zza(requestProvider, this.inspectorDataProvider);
      // Takes nine inputs, among them contextProvider, rendererProvider and inspectorDataProvider,
      // which all have to be assigned above this line.
      zzeny webViewSignal = zzeny.zza(parent.contextHolder, requestInspector, parent.webViewSource, this.inspectorDataProvider, this.contextProvider, this.networkProvider, this.rendererProvider, parent.tracker, parent.adStateMachine);
      zzemf clockSignal = zzemf.zza(parent.clock, this.networkProvider);
      zzemw rendererListSignal = zzemw.zza(rendererSet);
      zzesu requestParamsSignal = zzesu.zza(zzcvk.zzc(requestProvider));
      zzetw executorSignal = zzetw.zza(this.executorProvider);
      zzenl reporterSignal = zzenl.zza(zzffu.zza(), this.networkProvider, parent.signalReporter);
      // Built from shared preferences, context, networkProvider and parent.adStateMachine;
      // sessionSignal on the next line is its only user.
      this.sessionProvider = zzhgq.zzc(zzdxd.zza(parent.sharedPrefs, parent.contextHolder, this.networkProvider, parent.adStateMachine, zzffu.zza()));
      zzemo sessionSignal = zzemo.zza(this.sessionProvider, zzffu.zza(), parent.backgroundExecutor);
      this.recordProvider = zzhgq.zzc(zzejr.zza(parent.signalSourceHub));
      // Needs topicsProvider, recordProvider and tokenProvider, which is why recordProvider is
      // assigned directly above.
      zzetk requestIdSignal = zzetk.zza(zzffu.zza(), parent.backgroundExecutor, zzcqe.zza(), parent.requestIdSource, this.topicsProvider, this.networkProvider, this.recordProvider, parent.signalSourceHub, parent.sdkVersionSource, this.tokenProvider);
      zzetb httpSignal = zzetb.zza(this.httpProvider, this.tokenProvider);
      zzenv networkInfoSignal = zzenv.zza(parent.contextHolder, parent.networkInfoSource, parent.backgroundExecutor, zzffu.zza());
      // This local is passed to errorSignal and, much later, to topicsHandler in the settings
      // handler map.
      zzedl topicsAccessor = zzedl.zzc(parent.contextHolder);
      zzeuz errorSignal = zzeuz.zza(parent.errorReporter, parent.contextHolder, zzffu.zza(), parent.backgroundExecutor, topicsAccessor, this.networkProvider, parent.settings);
      // Counts 41 and 2: buildSignal and resourceSignal go in with zza, and the other 41 entries,
      // including parent.additionalSignal, go in with zzb. The finished set reaches the rest of
      // the graph only through signalCollector.
      zzhhc signalSetBuilder = zzhhd.zza(41, 2);
      signalSetBuilder.zzb(adFormatSignal);
      signalSetBuilder.zzb(networkFormatSignal);
      signalSetBuilder.zzb(rendererSignal);
      signalSetBuilder.zzb(appInfoSignal);
      signalSetBuilder.zzb(deviceSignal);
      signalSetBuilder.zzb(adIdSignal);
      signalSetBuilder.zzb(localeSignal);
      signalSetBuilder.zzb(sensorSignal);
      signalSetBuilder.zzb(adapterSignal);
      signalSetBuilder.zzb(locationSignal);
      signalSetBuilder.zzb(appMetadataSignal);
      signalSetBuilder.zzb(userSignal);
      signalSetBuilder.zzb(appSetSignal);
      signalSetBuilder.zzb(memorySignal);
      signalSetBuilder.zzb(connectivitySignal);
      signalSetBuilder.zzb(timeSignal);
      signalSetBuilder.zzb(renderInBrowserSignal);
      signalSetBuilder.zzb(networkSignal);
      signalSetBuilder.zzb(screenSignal);
      signalSetBuilder.zzb(connectorSignal);
      signalSetBuilder.zzb(packageSignal);
      signalSetBuilder.zza(buildSignal);
      signalSetBuilder.zzb(inspectorSignal);
      signalSetBuilder.zzb(networkRequestSignal);
      signalSetBuilder.zzb(mediaRouterSignal);
      signalSetBuilder.zzb(adapterListSignal);
      signalSetBuilder.zzb(settingsSignal);
      signalSetBuilder.zzb(displaySignal);
      signalSetBuilder.zza(resourceSignal);
      signalSetBuilder.zzb(audioSignal);
      signalSetBuilder.zzb(systemSignal);
      signalSetBuilder.zzb(webViewSignal);
      signalSetBuilder.zzb(clockSignal);
      signalSetBuilder.zzb(rendererListSignal);
      signalSetBuilder.zzb(requestParamsSignal);
      signalSetBuilder.zzb(executorSignal);
      signalSetBuilder.zzb(reporterSignal);
      signalSetBuilder.zzb(sessionSignal);
      signalSetBuilder.zzb(parent.additionalSignal);
      signalSetBuilder.zzb(requestIdSignal);
      signalSetBuilder.zzb(httpSignal);
      signalSetBuilder.zzb(networkInfoSignal);
      signalSetBuilder.zzb(errorSignal);
      zzhhd signalSet = signalSetBuilder.zzc();
      // Built from parent.appSupplier. It is used by signalCollector, bannerConfigProvider,
      // signalLoader, rendererPipeline and networkAdapter, and it is returned by zzh.
      this.appProvider = zzhgq.zzc(zzfhv.zza(parent.appSupplier));
      // Collects the finished signal set together with context, appProvider and
      // parent.eventLogger. requestComposer is its only user.
      zzeug signalCollector = zzeug.zzc(parent.contextHolder, zzffu.zza(), signalSet, this.appProvider, parent.eventLogger);
      // Chain: cookieProvider feeds optOutProvider, which is the single zza entry of the cookie
      // set behind cookieStoreProvider. cookieProvider also feeds linkProvider.
      this.cookieProvider = zzhgq.zzc(zzctd.zza(parent.clock, parent.tracker, this.networkProvider, this.httpProvider));
      this.optOutProvider = zzhgq.zzc(zzcsp.zza(this.cookieProvider));
      zzhhc cookieSetBuilder = zzhhd.zza(0, 1);
      cookieSetBuilder.zza(this.optOutProvider);
      this.cookieStoreProvider = zzhgq.zzc(zzdbp.zza(cookieSetBuilder.zzc()));
      // Takes thirteen inputs, so bannerProvider, interstitialProvider, signalCollector,
      // cookieStoreProvider and tokenProvider must already exist. The same local goes to
      // bidProvider and rendererHostProvider.
      zzcvc requestComposer = zzcvc.zzc(this.bannerProvider, parent.settings, parent.sensorSource, contextFactory, zzepn.zza(), parent.sensorFactory, this.interstitialProvider, parent.errorReporter, this.clockProvider, signalCollector, this.networkProvider, this.cookieStoreProvider, this.tokenProvider);
      // zzebg combines context, requestComposer, consentProvider, the shared consentState and the
      // error reporter. auctionProvider and bundleProvider are each built from the result.
      this.bidProvider = zzhgq.zzc(zzeav.zza(zzebg.zzc(parent.contextHolder, requestComposer, this.consentProvider, consentState, parent.errorReporter), parent.errorReporter));
      this.auctionProvider = zzhgq.zzc(zzeal.zza(this.bidProvider, zzffu.zza()));
      // Counts 5 and 2: configSignal and adUnitSignal go in with zza, the rest with zzb. The set
      // and adUnitProvider make up bannerLoaderProvider, which zze returns.
      zzhhc bannerLoaderSetBuilder = zzhhd.zza(5, 2);
      bannerLoaderSetBuilder.zzb(contextLoader);
      bannerLoaderSetBuilder.zzb(this.pipelineProvider);
      bannerLoaderSetBuilder.zzb(this.viewProvider);
      bannerLoaderSetBuilder.zza(configSignal);
      bannerLoaderSetBuilder.zza(adUnitSignal);
      bannerLoaderSetBuilder.zzb(requestBuilderSignal);
      bannerLoaderSetBuilder.zzb(this.auctionProvider);
      this.bannerLoaderProvider = zzhgq.zzc(zzdbx.zza(adUnitProvider, bannerLoaderSetBuilder.zzc()));
      zzcsl inspectorListener = zzcsl.zza(inspectorModule, this.inspectorDataProvider);
      this.nativeProvider = zzhgq.zzc(zzdqo.zza(this.loaderProvider, zzffu.zza()));
      // Takes seven parent or local inputs. videoProvider pairs requestConfigModule with this
      // provider, while outstreamProvider pairs the same module with parent.adInfoSupplier.
      this.requestConfigProvider = zzhgq.zzc(zzcug.zza(parent.contextHolder, this.networkProvider, parent.settings, parent.errorReporter, parent.signalGatherer, parent.appSupplier, parent.signalFetcher));
      this.videoProvider = zzhgq.zzc(zzcuk.zza(requestConfigModule, this.requestConfigProvider));
      this.outstreamProvider = zzhgq.zzc(zzcui.zza(requestConfigModule, parent.adInfoSupplier));
      this.mraidProvider = zzhgq.zzc(zzdru.zza(this.adLoaderProvider, zzffu.zza()));
      zzdtd configListener = zzdtd.zza(configProvider, this.storageProvider, zzffu.zza());
      zzdcn adUnitListener = zzdcn.zza(adUnitProvider);
      zzduy requestBuilderListener = zzduy.zza(this.requestBuilderProvider, zzffu.zza());
      this.webviewProvider = zzhgq.zzc(zzdxf.zza(zzdyr.zzc(parent.contextHolder, parent.connectivitySource), zzffu.zza()));
      this.reporterProvider = zzhgq.zzc(zzdwp.zza(parent.contextHolder, parent.eventLogger));
      this.urlProvider = zzhgq.zzc(zzdxb.zza(this.reporterProvider));
      // loggerModule is used three times: it is wrapped here as scheduleProvider, and it also
      // builds signalBundleProvider and sessionStateProvider.
      zzcqt loggerFactory = zzcqt.zza(loggerModule);
      this.scheduleProvider = zzhgq.zzc(loggerFactory);
      // Counts 9 and 2, with configListener and adUnitListener as the zza entries. The resulting
      // listenerHub is shared by signalLoader and adapterRegistry.
      zzhhc listenerSetBuilder = zzhhd.zza(9, 2);
      listenerSetBuilder.zzb(inspectorListener);
      listenerSetBuilder.zzb(this.nativeProvider);
      listenerSetBuilder.zzb(this.videoProvider);
      listenerSetBuilder.zzb(this.outstreamProvider);
      listenerSetBuilder.zzb(this.mraidProvider);
      listenerSetBuilder.zza(configListener);
      listenerSetBuilder.zza(adUnitListener);
      listenerSetBuilder.zzb(requestBuilderListener);
      listenerSetBuilder.zzb(this.webviewProvider);
      listenerSetBuilder.zzb(this.urlProvider);
      listenerSetBuilder.zzb(this.scheduleProvider);
      zzcyz listenerHub = zzcyz.zzc(listenerSetBuilder.zzc());
      // Takes thirteen inputs, including DefaultSignalCallback.INSTANCE and
      // DefaultSignalListener.INSTANCE. assetLoader receives the same two instances below.
      zzdyc signalLoader = zzdyc.zzc(parent.lazyComponent, parent.contextHolder, parent.settings, this.networkProvider, zzffu.zza(), zzcqe.zza(), this.appProvider, this.rendererProvider, DefaultSignalCallback.INSTANCE, DefaultSignalListener.INSTANCE, parent.backgroundExecutor, parent.taskScheduler, listenerHub);
      zzcmb npaHandler = zzcmb.zza(parent.measurementNpaSetting);
      zzcls inspectorDataHandler = zzcls.zza(parent.signalFetcher);
      // Sized for the two string keys added next. Together with the nine-entry map below, it forms
      // settingsDispatcher, which rendererHostProvider takes.
      zzhgu consentHandlersBuilder = zzhgv.zzc(2);
      consentHandlersBuilder.zzb("setAppMeasurementNPA", npaHandler);
      consentHandlersBuilder.zzb("setInspectorServerData", inspectorDataHandler);
      zzhgv consentHandlers = consentHandlersBuilder.zzc();
      zzcmd cookieHandler = zzcmd.zza(this.topicsProvider);
      zzclz renderInBrowserHandler = zzclz.zza(parent.renderInBrowserSetting);
      // The only handler here kept as a field rather than a local, and it is registered under
      // "contentUrlOptedOutSetting".
      this.topicsHolder = zzhgq.zzc(zzclj.zza(parent.errorReporter));
      zzcll verticalOptOutHandler = zzcll.zza(parent.errorReporter);
      zzclx measurementConsentHandler = zzclx.zza(parent.contextHolder);
      zzcln inspectorGestureHandler = zzcln.zza(parent.signalFetcher);
      zzcmf testModeHandler = zzcmf.zza(parent.signalFetcher);
      // Wrapped with zzhhe.zza instead of zzhgq.zzc, unlike the other zzhha fields.
      this.privacyApiConsentProvider = zzhhe.zza(zzclv.zza());
      zzclq topicsHandler = zzclq.zza(topicsAccessor);
      // Sized for nine entries, matching the nine zzb calls that follow. Each key is a literal
      // string paired with one handler.
      zzhgu settingHandlersBuilder = zzhgv.zzc(9);
      settingHandlersBuilder.zzb("setCookie", cookieHandler);
      settingHandlersBuilder.zzb("setRenderInBrowser", renderInBrowserHandler);
      settingHandlersBuilder.zzb("contentUrlOptedOutSetting", this.topicsHolder);
      settingHandlersBuilder.zzb("contentVerticalOptedOutSetting", verticalOptOutHandler);
      settingHandlersBuilder.zzb("setAppMeasurementConsentConfig", measurementConsentHandler);
      settingHandlersBuilder.zzb("setInspectorGesture", inspectorGestureHandler);
      settingHandlersBuilder.zzb("setTestMode", testModeHandler);
      settingHandlersBuilder.zzb("setPrivacyPreservingApiConsent", this.privacyApiConsentProvider);
      settingHandlersBuilder.zzb("invokeGetTopicsApiWithRecordObservation", topicsHandler);
      zzclf settingsDispatcher = zzclf.zzc(consentHandlers, settingHandlersBuilder.zzc());
      // offlineHandler and sessionHolder are both built just before rendererChainProvider, which
      // needs them.
      zzehe offlineHandler = zzehe.zzc(parent.offlineStore, parent.connectionSource, parent.eventLogger);
      this.sessionHolder = zzhgq.zzc(zzcvi.zza(requestProvider, this.httpProvider));
      // Built from rendererChainModule, clock, offlineHandler, sessionHolder and the task
      // scheduler. It feeds adapterProvider, recursiveRenderer, rendererLoader and
      // rendererPipeline.
      this.rendererChainProvider = zzhgq.zzc(zzehl.zza(rendererChainModule, parent.clock, offlineHandler, this.sessionHolder, parent.taskScheduler));
      zzcvo requestOptions = zzcvo.zza(requestProvider);
      this.deviceProvider = zzhgq.zzc(zzfcr.zza());
      this.adapterProvider = zzhgq.zzc(zzfjv.zza(this.rendererChainProvider, parent.settings, requestInspector, parent.webViewSource, this.topicsProvider, requestOptions, this.deviceProvider, parent.clock, parent.sharedPrefs));
      // Wraps this container itself while the constructor is still running. It is passed to
      // rtbListener, firstPartyRenderer, thirdPartyListener and customRenderer.
      this.listenerProvider = zzhgs.zza(this);
      zzeey rtbListener = zzeey.zzc(this.topicsProvider, this.listenerProvider);
      zzein rtbRecorder = zzein.zzc(this.recordProvider, parent.signalSourceHub);
      zzcqf rtbRenderer = zzcqf.zza(this.bannerProvider, parent.bannerRendererFactory, rtbListener, rtbRecorder);
      this.bannerConfigProvider = zzhgq.zzc(zzbem.zza(parent.contextHolder, parent.backgroundExecutor, parent.bannerSettings, this.appProvider));
      this.signalBundleProvider = zzcqv.zza(loggerModule);
      // Takes ConsentFlags.INSTANCE plus ten other inputs, among them bannerConfigProvider and
      // signalBundleProvider, which are built on the lines above. firstPartyRenderer is its only
      // user.
      this.dispatchProvider = zzhgq.zzc(zzdpl.zza(ConsentFlags.INSTANCE, this.topicsProvider, parent.sharedPrefs, this.bannerConfigProvider, parent.settings, parent.requestConfig, this.cacheProvider, this.signalBundleProvider, parent.dispatchRunner, parent.eventSink, parent.eventLogger));
      this.userProvider = zzhgq.zzc(zzcuo.zza(this.topicsProvider, parent.settings, this.networkProvider));
      zzcpz firstPartyRenderer = zzcpz.zza(zzeeo.zzc(this.listenerProvider, this.topicsProvider, parent.firstPartyRendererSource, this.dispatchProvider, this.networkProvider, this.userProvider, this.rendererProvider));
      zzcvq requestState = zzcvq.zzc(requestProvider);
      zzejj customRendererFactory = zzejj.zzc(customRendererModule);
      zzdcr adUnitState = zzdcr.zzc(adUnitProvider);
      zzdgy signalState = zzdgy.zzc(signalProvider);
      this.sessionStateProvider = zzhgq.zzc(zzcqu.zza(loggerModule));
      // Used twice: as a branch of rendererSwitcher and as the "RecursiveRendererBanner" entry of
      // the renderer map.
      zzegu recursiveRenderer = zzegu.zzc(parent.lazyComponent, requestState, customRendererFactory, adUnitState, signalState, this.signalBundleProvider, adModuleConfig, this.sessionStateProvider, this.rendererChainProvider, this.sessionHolder);
      zzees thirdPartyListener = zzees.zza(this.topicsProvider, this.listenerProvider, parent.firstPartyRendererSource);
      zzeiu thirdPartyRenderer = zzeiu.zzc(this.bannerProvider, parent.bannerRendererFactory, parent.thirdPartyRendererSource, thirdPartyListener);
      // Needs recursiveRenderer and thirdPartyRenderer, so it follows both. thirdPartyRenderer
      // also gets its own key in the renderer map.
      zzcqa rendererSwitcher = zzcqa.zza(zzcqh.zza(), recursiveRenderer, thirdPartyRenderer);
      zzejc customRenderer = zzejc.zza(this.topicsProvider, this.listenerProvider, this.bannerProvider, parent.bannerRendererFactory, zzeji.zzc(customRendererModule));
      // Sized for the six renderer keys added next. The finished map becomes rendererRegistry,
      // which zzb returns and which rendererLoader and rendererPipeline also take.
      zzhgu rendererMapBuilder = zzhgv.zzc(6);
      rendererMapBuilder.zzb("RtbRendererBanner", rtbRenderer);
      rendererMapBuilder.zzb("FirstPartyRendererBanner", firstPartyRenderer);
      rendererMapBuilder.zzb("RecursiveRendererSwitcher", rendererSwitcher);
      rendererMapBuilder.zzb("ThirdPartyRendererBanner", thirdPartyRenderer);
      rendererMapBuilder.zzb("CustomRenderer", customRenderer);
      rendererMapBuilder.zzb("RecursiveRendererBanner", recursiveRenderer);
      this.rendererRegistry = zzhgq.zzc(zzcre.zza(rendererMapBuilder.zzc()));
      zzegn rendererLoader = zzegn.zzc(zzffu.zza(), parent.backgroundExecutor, this.rendererRegistry, this.rendererChainProvider, this.adapterProvider);
      // Takes thirteen inputs and brings together the banner, renderer chain, bannerLoader,
      // adapter, registry and loader providers; rendererHostProvider is its only user.
      zzehj rendererPipeline = zzehj.zzc(parent.contextHolder, this.bannerProvider, this.rendererChainProvider, this.bannerLoaderProvider, this.adapterProvider, parent.taskScheduler, this.rendererRegistry, zzffu.zza(), parent.backgroundExecutor, this.sessionHolder, this.appProvider, rendererLoader, this.rendererProvider);
      zzcsm inspectorRecorder = zzcsm.zza(inspectorModule, this.inspectorDataProvider);
      this.clearanceProvider = zzhgq.zzc(zzdqm.zza(this.loaderProvider, zzffu.zza()));
      // Counts 2 and 0, for inspectorRecorder and clearanceProvider. loggerProvider wraps the
      // finished set.
      zzhhc loggerSetBuilder = zzhhd.zza(2, 0);
      loggerSetBuilder.zzb(inspectorRecorder);
      loggerSetBuilder.zzb(this.clearanceProvider);
      this.loggerProvider = zzhgq.zzc(zzdbl.zza(loggerSetBuilder.zzc()));
      // Wraps null; rendererHostProvider receives it as its seventh argument.
      this.nullProvider = zzhgs.zzc(null);
      zzdyp contextChecker = zzdyp.zzc(parent.contextHolder);
      zzeak assetStoreWrapper = zzeak.zzc(parent.assetStore);
      zzeac assetLoader = zzeac.zza(parent.contextHolder, zzffu.zza(), DefaultSignalCallback.INSTANCE, parent.assetLoader, assetStoreWrapper, parent.assetCache, DefaultSignalListener.INSTANCE, parent.appSupplier);
      // Combines contextChecker with assetLoader. assetLoader is also passed into the zzdwv source
      // inside networkAdapter.
      zzdzk assetPipeline = zzdzk.zzc(zzffu.zza(), contextChecker, assetLoader);
      zzdxi topicsSource = zzdxi.zza(this.topicsProvider, zzffu.zza());
      zzdxu networkAdapter = zzdxu.zza(parent.contextHolder, this.networkProvider, zzdwv.zzc(zzfga.zza(), zzffu.zza(), topicsSource, assetLoader), zzffu.zza(), parent.backgroundExecutor, this.consentProvider, this.appProvider);
      // Sized for the single "Network" entry. The finished map, zzffu.zza() and listenerHub
      // together form adapterRegistry.
      zzhgx adapterMapBuilder = zzhgy.zzc(1);
      adapterMapBuilder.zzb("Network", networkAdapter);
      zzdyv adapterRegistry = zzdyv.zzc(adapterMapBuilder.zzc(), zzffu.zza(), listenerHub);
      // The widest root, with twelve inputs, so it comes after all of them. zzc returns the value
      // it provides.
      this.rendererHostProvider = zzhgq.zzc(zzcsf.zza(signalLoader, this.networkProvider, this.bannerProvider, settingsDispatcher, rendererPipeline, this.loggerProvider, this.nullProvider, assetPipeline, requestComposer, zzffu.zza(), adapterRegistry, this.sessionHolder));
      // None of the fields assigned from here to the end is read again inside the constructor.
      // Each one only needs its own inputs, such as loaderProvider or cookieProvider, to be
      // assigned above it.
      this.schedulerProvider = zzdtb.zza(configProvider, this.storageProvider, zzffu.zza());
      this.settingsProvider = zzdby.zza(adUnitProvider);
      this.ruleProvider = zzcsi.zza(inspectorModule, this.inspectorDataProvider);
      this.fetchProvider = zzdsz.zza(configProvider, this.storageProvider, zzffu.zza());
      this.timerProvider = zzdch.zza(adUnitProvider);
      this.cacheStoreProvider = zzcvl.zzc(requestProvider);
      this.validatorProvider = zzdcm.zza(adUnitProvider);
      this.flagProvider = zzcsh.zza(inspectorModule, this.inspectorDataProvider);
      this.locationProvider = zzhgq.zzc(zzdqj.zza(this.loaderProvider, zzffu.zza()));
      this.pingProvider = zzdtf.zza(configProvider, this.storageProvider, zzffu.zza());
      this.reporterHolder = zzdcd.zza(adUnitProvider);
      this.renderHolder = zzcsj.zza(inspectorModule, this.inspectorDataProvider);
      this.dataProvider = zzhgq.zzc(zzdql.zza(this.loaderProvider, zzffu.zza()));
      this.parserProvider = zzdtg.zza(configProvider, this.storageProvider, zzffu.zza());
      this.eventBusProvider = zzdcg.zza(adUnitProvider);
      this.queueProvider = zzdcq.zza(adUnitProvider);
      this.gateProvider = zzdct.zza(adUnitProvider);
      this.gatewayProvider = zzdcp.zza(adUnitProvider);
      this.clientProvider = zzhgq.zzc(zzcsk.zza(inspectorModule, this.inspectorDataProvider));
      this.linkProvider = zzhgq.zzc(zzcso.zza(this.cookieProvider));
      this.callbackProvider = zzhgq.zzc(zzdqn.zza(this.loaderProvider, zzffu.zza()));
      this.retryProvider = zzhgq.zzc(zzdrw.zza(this.adLoaderProvider, zzffu.zza()));
      this.mapperProvider = zzhgq.zzc(zzdxa.zza(this.reporterProvider));
      this.bundleProvider = zzhgq.zzc(zzeam.zza(this.bidProvider, zzffu.zza()));
      this.tokenStoreProvider = zzdcl.zza(adUnitProvider);
      this.policyProvider = zzdcb.zza(adUnitProvider);
      zzdte configInterceptor = zzdte.zza(configProvider, this.storageProvider, zzffu.zza());
      zzdco adUnitInterceptor = zzdco.zza(adUnitProvider);
      // Counts 0 and 2: both interceptors go in with zza. interceptorProvider wraps the finished
      // set through zzdba.
      zzhhc interceptorSetBuilder = zzhhd.zza(0, 2);
      interceptorSetBuilder.zza(configInterceptor);
      interceptorSetBuilder.zza(adUnitInterceptor);
      this.interceptorProvider = zzhgq.zzc(zzdba.zza(interceptorSetBuilder.zzc()));
      this.sizeProvider = zzdca.zza(adUnitProvider);
      this.formatProvider = zzdcv.zza(adUnitProvider);
      this.mediatorProvider = zzdcf.zza(adUnitProvider);
      this.resourceProvider = zzdgx.zzc(signalProvider);
      this.keyProvider = zzdtc.zza(configProvider, this.storageProvider, zzffu.zza());
      this.headerProvider = zzdci.zza(adUnitProvider);
      this.stateProvider = zzdbz.zza(adUnitProvider);
      this.pixelProvider = zzdcu.zza(adUnitProvider);
      this.cryptoProvider = zzdcj.zza(adUnitProvider);
      this.lifecycleProvider = zzdux.zzc(this.requestBuilderProvider, zzffu.zza());
      this.fieldProvider = zzdgz.zza(signalProvider);
      zzdck adUnitFallback = zzdck.zza(adUnitProvider);
      // Counts 0 and 1, for the single adUnitFallback entry, which zzcxt wraps as
      // fallbackProvider.
      zzhhc fallbackSetBuilder = zzhhd.zza(0, 1);
      fallbackSetBuilder.zza(adUnitFallback);
      this.fallbackProvider = zzhgq.zzc(zzcxt.zza(fallbackSetBuilder.zzc()));
      this.resolverProvider = zzdcs.zza(adUnitProvider);
      this.trackingProvider = zzdcc.zza(adUnitProvider);
   }

   @Override
   public final zzcot zza(zzcrq adRequest, zzcoz adConfig) {
      // A new ServiceComponentImpl is built on every call and nothing is cached, so two calls with
      // the same arguments give two objects. Both share parentComponent and this container.
      return new ServiceComponentImpl(this.parentComponent, this.selfComponent, adRequest, adConfig);
   }

   @Override
   public final zzcrd zzb() {
      // Returns whatever rendererRegistry.zzb() yields. The cast throws ClassCastException if that
      // value is not a zzcrd.
      return (zzcrd)this.rendererRegistry.zzb();
   }

   @Override
   public final zzcse zzc() {
      // Reads the renderer host root through zzb(). As with the other getters, the cast decides
      // the static type and throws if it does not match.
      return (zzcse)this.rendererHostProvider.zzb();
   }

   @Override
   public final zzcwa zze() {
      // Reads bannerLoaderProvider, which combines adUnitProvider with the seven-entry
      // bannerLoader set.
      return (zzcwa)this.bannerLoaderProvider.zzb();
   }

   @Override
   public final zzfhu zzh() {
      // Reads appProvider, the same provider given to signalCollector, signalLoader and
      // rendererPipeline during construction.
      return (zzfhu)this.appProvider.zzb();
   }
}
