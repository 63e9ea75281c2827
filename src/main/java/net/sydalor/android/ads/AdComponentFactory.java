/*
 * Builds a graph of provider objects in one constructor from a parent AppComponent and twelve
 * parameters, then hands out parts of it through five overridden methods. Order matters: each
 * assignment reads fields and locals made earlier, so moving a line above one it depends on passes
 * null into it. Listener groups are gathered with zzhhd.zza(n, m) builders and closed with zzc.
 * Named maps made with zzhgv.zzc(n) or zzhgy.zzc(n) register handlers, renderers and an adapter
 * under string keys. The request path ends in adLoaderProvider, which zza returns. zzd and zze
 * create a new child component on each call and pass it parent and factoryRef.
 */
package net.sydalor.android.ads;

import com.google.android.gms.internal.ads.zzbem;
import com.google.android.gms.internal.ads.zzcig;
import com.google.android.gms.internal.ads.zzcij;
import com.google.android.gms.internal.ads.zzckj;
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
import com.google.android.gms.internal.ads.zzdcd;
import com.google.android.gms.internal.ads.zzdce;
import com.google.android.gms.internal.ads.zzdcf;
import com.google.android.gms.internal.ads.zzdcg;
import com.google.android.gms.internal.ads.zzdch;
import com.google.android.gms.internal.ads.zzdci;
import com.google.android.gms.internal.ads.zzdcj;
import com.google.android.gms.internal.ads.zzdck;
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
import com.google.android.gms.internal.ads.zzdgv;
import com.google.android.gms.internal.ads.zzdgw;
import com.google.android.gms.internal.ads.zzdgy;
import com.google.android.gms.internal.ads.zzdgz;
import com.google.android.gms.internal.ads.zzdhb;
import com.google.android.gms.internal.ads.zzdhc;
import com.google.android.gms.internal.ads.zzdhe;
import com.google.android.gms.internal.ads.zzdhg;
import com.google.android.gms.internal.ads.zzdhh;
import com.google.android.gms.internal.ads.zzdhp;
import com.google.android.gms.internal.ads.zzdiu;
import com.google.android.gms.internal.ads.zzdiv;
import com.google.android.gms.internal.ads.zzdjf;
import com.google.android.gms.internal.ads.zzdky;
import com.google.android.gms.internal.ads.zzdlj;
import com.google.android.gms.internal.ads.zzdlo;
import com.google.android.gms.internal.ads.zzdmd;
import com.google.android.gms.internal.ads.zzdmi;
import com.google.android.gms.internal.ads.zzdmw;
import com.google.android.gms.internal.ads.zzdoh;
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
import com.google.android.gms.internal.ads.zzegc;
import com.google.android.gms.internal.ads.zzege;
import com.google.android.gms.internal.ads.zzegi;
import com.google.android.gms.internal.ads.zzegn;
import com.google.android.gms.internal.ads.zzegp;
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
import com.google.android.gms.internal.ads.zzerq;
import com.google.android.gms.internal.ads.zzerx;
import com.google.android.gms.internal.ads.zzese;
import com.google.android.gms.internal.ads.zzesi;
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

/**
 * Wires the providers used to request, load and render native ads.
 */
public final class AdComponentFactory extends zzdhb {
   /**
    * Java runs field initializers before the constructor body, so this already equals this when
    * the constructor starts, and zzd and zze pass it unchanged to each child component they
    * create.
    */
   public final AdComponentFactory factoryRef = this;
   /**
    * Shared source of nearly every outside dependency the constructor reads, such as
    * applicationContext, clock, versionInfo, settingsStore and scheduledExecutor. zzd and zze also
    * pass it to each child component.
    */
   public final AppComponent parent;
   /**
    * Kept as given. It also feeds zzdgz.zza and zzdgy.zzc later, so nativeModuleConfig and
    * nativeOptions are both built from this same object.
    */
   public final zzdgw delegate;
   /**
    * Assigned first because contextInfoProvider, adLoggerProvider, eventPingerProvider, many
    * signal sources and several renderer pieces take it as an argument; built any later, they
    * would receive null.
    */
   public final zzcvp adContext;
   /**
    * One instance shared by signalPipeline, signalCollector, bannerEmbedderProvider,
    * networkAdapter and rendererLoader, and also returned by zzf, so callers of zzf see the same
    * object those parts were given.
    */
   public final zzhha trackerProvider;
   public final zzhha contextInfoProvider;
   public final zzhha adLoggerProvider;
   public final zzhha eventPingerProvider;
   public final zzhha eventHandlerProvider;
   public final zzhha requestQueueProvider;
   public final zzhha requestHandlerProvider;
   /**
    * Wraps requestConfig with zzhgs.zzc rather than the zzhgq.zzc wrapping most providers get.
    * responseHandlerFactory and requestConfigSignal both read it.
    */
   public final zzhgr configInstance;
   public final zzhha responseHandlerProvider;
   public final zzhha responseListenerProvider;
   public final zzhha adapterLoaderProvider;
   public final zzhha adapterListenerProvider;
   public final zzhha adapterEventProvider;
   public final zzhha inspectorSettingsProvider;
   public final zzhha inspectorSessionProvider;
   public final zzhha inspectorListenerProvider;
   public final zzhha signalStatsProvider;
   public final zzhha cookieStoreProvider;
   public final zzhha consentListenerProvider;
   public final zzhha userAgentStoreProvider;
   public final zzhha userAgentListenerProvider;
   public final zzhha signalsTaskProvider;
   public final zzhha rendererTaskProvider;
   public final zzhha taskListenerProvider;
   public final zzhha statsCollectorProvider;
   public final zzhha statsListenerProvider;
   public final zzhha offlinePingStoreProvider;
   public final zzhha offlinePingListenerProvider;
   public final zzhha requestMonitorProvider;
   public final zzhha adRequestProvider;
   public final zzhha contentUrlOptOutProvider;
   public final zzhha privacyApiConsentProvider;
   public final zzhha adConfigProvider;
   public final zzhha rendererSelectorProvider;
   public final zzhha appStateProvider;
   public final zzhha responseEventProvider;
   public final zzhha inspectorEventProvider;
   public final zzhha requestInfoProvider;
   /**
    * Wraps signalConfig the same way as configInstance. Only configSignal reads it.
    */
   public final zzhgr signalConfigInstance;
   public final zzdgz nativeModuleConfig;
   public final zzhha assetLoaderProvider;
   public final zzhha storageSignalProvider;
   public final zzhha viewabilityTrackerProvider;
   public final zzhha viewabilityListenerProvider;
   public final zzhha viewabilityListenersProvider;
   public final zzhha offlineSyncProvider;
   public final zzhha offlineSyncListenerProvider;
   /**
    * Holds the seven-entry listener set built near the end of the signal section. zzb returns it,
    * and it is also passed into rendererLoader.
    */
   public final zzhha adListenersProvider;
   public final zzhha omidSessionProvider;
   public final zzhha omidTrackerProvider;
   /**
    * Wraps this factory itself, so the third-party, RTB and first-party renderer factories receive
    * a reference to the component that owns them.
    */
   public final zzhgr componentInstance;
   public final zzhha webViewCacheProvider;
   public final zzhha webViewLoaderProvider;
   public final zzhha bannerEmbedderProvider;
   public final zzhha nativeAssetsProvider;
   public final zzhha nativeViewCacheProvider;
   public final zzhha nativeAdBuilderProvider;
   public final zzhha recursiveRendererProvider;
   public final zzhha rendererRegistryProvider;
   public final zzhha responseTrackerProvider;
   public final zzhha clickListenersProvider;
   /**
    * Wraps null with zzhgs.zzc. It is passed to adLoaderProvider in the argument slot right after
    * clickListenersProvider.
    */
   public final zzhgr emptyInstance;
   /**
    * Last provider in the request path. It depends, directly or through locals, on almost every
    * provider above it, and zza returns it.
    */
   public final zzhha adLoaderProvider;
   /**
    * This field and the ones after it down to adFailedListener are assigned at the very end of the
    * constructor, after adLoaderProvider. No earlier step reads them, so their position does not
    * affect the graph built above.
    */
   public final zzdtb signalStatsListener;
   public final zzdby loadListener;
   public final zzcsi eventHandlerLoadListener;
   public final zzdsz signalStatsLoadListener;
   public final zzdch impressionListener;
   public final zzcvl adContextListener;
   public final zzdcm clickListener;
   public final zzcsh eventHandlerClickListener;
   public final zzhha responseClickListenerProvider;
   public final zzdtf signalStatsClickListener;
   public final zzdcd openListener;
   public final zzcsj eventHandlerOpenListener;
   public final zzhha responseOpenListenerProvider;
   public final zzdtg signalStatsOpenListener;
   public final zzdcg closeListener;
   public final zzdcq leaveListener;
   public final zzdct rewardListener;
   public final zzdcp mutedListener;
   public final zzhha eventHandlerErrorListenerProvider;
   public final zzhha viewabilityErrorListenerProvider;
   public final zzhha responseErrorListenerProvider;
   public final zzhha inspectorErrorListenerProvider;
   public final zzdtc signalStatsErrorListener;
   public final zzdci errorListener;
   public final zzdbz loadedListener;
   public final zzhha userAgentErrorListenerProvider;
   public final zzhha offlineSyncErrorListenerProvider;
   public final zzhha adMetadataListenersProvider;
   public final zzdca adMetadataListener;
   public final zzdcv videoListener;
   public final zzdcf appEventListener;
   public final zzdcu videoLifecycleListener;
   public final zzdcj physicalClickListener;
   public final zzdux cookieStoreListener;
   public final zzdcs rewardedListener;
   public final zzhha nativeEventListenersProvider;
   public final zzdcb adFailedListener;

   /**
    * The parameters are read by separate groups. mediationModule is read only by zzcoq.zzc,
    * appStateModule only by zzfec.zza, and rendererModule only by zzehl.zza. requestConfig and
    * signalConfig are read only through configInstance and signalConfigInstance. eventModule,
    * signalStatsModule and listenerModule are each paired with many listener factories.
    */
   public AdComponentFactory(AppComponent parent, zzcop mediationModule, zzdgw delegate, zzcsg eventModule,
         zzfeb appStateModule, zzcuh adapterModule, zzdsy signalStatsModule, zzdbw listenerModule,
         zzcvh adContextModule, zzehk rendererModule, zzezv requestConfig, zzeyy signalConfig) {
      this.parent = parent;
      this.delegate = delegate;
      // Built before every other provider because so many later steps take adContext as input.
      this.adContext = zzcvp.zza(adContextModule);
      // Depends only on parent.trackingConfig, so its place could move, but it must still come
      // before signalPipeline, signalCollector and the other steps that take it.
      this.trackerProvider = zzhgq.zzc(zzfhv.zza(parent.trackingConfig));
      // Reads adContext and must follow it. adLoggerProvider, cookieStoreProvider,
      // adConfigProvider, viewabilityTrackerProvider and inspectorSignal all take this provider
      // afterwards.
      this.contextInfoProvider = zzhgq.zzc(zzdxg.zza(this.adContext));
      // Takes contextInfoProvider, so it must come after it. The resulting logger is shared by the
      // inspector session, stats collector, view signal, native ad builder, factory, loader and
      // renderer, the first-party renderer, rendererLoader and signalPipeline.
      this.adLoggerProvider = zzhgq.zzc(zzdse.zza(parent.applicationContext, parent.deviceInfo, parent.sdkEnvironment,
            adContext, contextInfoProvider, zzdhg.zza(), parent.logStore));
      // Must be assigned before eventHandlerProvider on the next line, which takes it as its
      // second argument.
      this.eventPingerProvider = zzhgq.zzc(zzcsn.zza(parent.eventReporter, parent.sdkEnvironment, adContext));
      // eventHandlerProvider is paired with eventModule in six factories: load, click-entry,
      // load-listener, click, open and error. This gives each listener kind its own object over
      // the same handler.
      this.eventHandlerProvider = zzhgq.zzc(zzcsr.zza(parent.eventReporter, eventPingerProvider));
      // Kept as a local rather than a field. It is used only as the first entry of
      // loadListenerSet.
      zzcsl eventHandlerListener = zzcsl.zza(eventModule, eventHandlerProvider);
      // Used twice: here for requestHandlerProvider and again in requestBuilder, so both receive
      // the same preferences object.
      zzdxh contextPreferences = zzdxh.zza(parent.applicationContext);
      // Shared by requestHandlerProvider and requestBuilder, so request handling and request
      // building refer to one queue.
      this.requestQueueProvider = zzhgq.zzc(zzdxk.zza());
      // Feeds responseHandlerFactory, taskRouter, nativeAssetsProvider and nativeAdFactory. All
      // four must be built after this line.
      this.requestHandlerProvider = zzhgq.zzc(zzdqi.zza(parent.applicationContext, contextPreferences,
            parent.versionInfo, zzdhe.zza(), requestQueueProvider));
      this.configInstance = zzhgs.zzc(requestConfig);
      // The factory is built first and wrapped on the next line. The wrapped
      // responseHandlerProvider then backs six providers: load, event, tracker, click, open and
      // error.
      zzdqz responseHandlerFactory = zzdqz.zza(requestHandlerProvider, configInstance);
      this.responseHandlerProvider = zzhgq.zzc(responseHandlerFactory);
      this.responseListenerProvider = zzhgq.zzc(zzdqo.zza(responseHandlerProvider, zzffu.zza()));
      // Assigned without the this prefix, like several fields below. It is the same field either
      // way, because no parameter or local has this name.
      adapterLoaderProvider = zzhgq.zzc(zzcug.zza(parent.applicationContext, adContext, parent.versionInfo,
            parent.clock, parent.networkState, parent.trackingConfig, parent.settingsStore));
      // adapterModule is used twice, here with adapterLoaderProvider and on the next line with
      // parent.adapterRegistry. Both results join loadListenerSet.
      this.adapterListenerProvider = zzhgq.zzc(zzcuk.zza(adapterModule, adapterLoaderProvider));
      adapterEventProvider = zzhgq.zzc(zzcui.zza(adapterModule, parent.adapterRegistry));
      this.inspectorSettingsProvider = zzhgq.zzc(zzcvn.zza(adContextModule));
      // Needs inspectorSettingsProvider from the previous line. The session it builds backs the
      // inspector listener, event and error providers.
      this.inspectorSessionProvider = zzhgq.zzc(zzdrq.zza(adLoggerProvider, parent.deviceInfo,
            inspectorSettingsProvider));
      inspectorListenerProvider = zzhgq.zzc(zzdru.zza(inspectorSessionProvider, zzffu.zza()));
      // Paired with signalStatsModule and zzffu.zza() in nine factories across the constructor:
      // zzdtd, zzdth, zzdta, zzdtb, zzdsz, zzdtf, zzdtg, zzdtc and zzdte.
      this.signalStatsProvider = zzhgq.zzc(zzdtj.zza(parent.signalStore, parent.appConfig));
      zzdtd signalStatsLoadHandler = zzdtd.zza(signalStatsModule, signalStatsProvider, zzffu.zza());
      zzdcn loadListenerEntry = zzdcn.zza(listenerModule);
      // Three objects are built from this store: cookieLoadHandler (load set), cookieEventHandler
      // (ad listener set) and the cookieStoreListener field at the end.
      this.cookieStoreProvider = zzhgq.zzc(zzdva.zza(parent.settingsStore, adContext, contextInfoProvider));
      zzduy cookieLoadHandler = zzduy.zza(cookieStoreProvider, zzffu.zza());
      // Built with zzdyr.zzc over parent.consentState. consentSignal later reads the same
      // parent.consentState through zzeto.zzc.
      zzdyr consentReader = zzdyr.zzc(parent.applicationContext, parent.consentState);
      consentListenerProvider = zzhgq.zzc(zzdxf.zza(consentReader, zzffu.zza()));
      // Backs both userAgentListenerProvider below and userAgentErrorListenerProvider at the end
      // of the constructor.
      this.userAgentStoreProvider = zzhgq.zzc(zzdwp.zza(parent.applicationContext, parent.userAgentProvider));
      zzdxb userAgentListenerFactory = zzdxb.zza(userAgentStoreProvider);
      this.userAgentListenerProvider = zzhgq.zzc(userAgentListenerFactory);
      // The two size arguments match the calls that follow: eight entries go in through zzb and
      // two through zza. When adding an entry, change the matching number with it.
      zzhhc loadListenerSet = zzhhd.zza(8, 2);
      loadListenerSet.zzb(eventHandlerListener);
      loadListenerSet.zzb(responseListenerProvider);
      loadListenerSet.zzb(adapterListenerProvider);
      loadListenerSet.zzb(adapterEventProvider);
      loadListenerSet.zzb(inspectorListenerProvider);
      // Added with zza rather than zzb, as is the next entry. The builder counts these through its
      // second size argument, which is 2 here.
      loadListenerSet.zza(signalStatsLoadHandler);
      loadListenerSet.zza(loadListenerEntry);
      loadListenerSet.zzb(cookieLoadHandler);
      loadListenerSet.zzb(consentListenerProvider);
      loadListenerSet.zzb(userAgentListenerProvider);
      // Closed once and shared. signalPipeline and adapterLoader both take loadListeners, so they
      // see the same ten-entry set.
      zzcyz loadListeners = zzcyz.zzc(loadListenerSet.zzc());
      // These two INSTANCE values are reused by networkRequester in the network adapter path, so
      // both places get the same listener and filter objects.
      zzcij requestListener = DefaultRequestListener.INSTANCE;
      zzcig requestFilter = DefaultRequestFilter.INSTANCE;
      // Takes loadListeners, trackerProvider and adLoggerProvider, so it must come after all
      // three. It becomes the first argument of adLoaderProvider.
      zzdyc signalPipeline = zzdyc.zzc(parent.appConfig, parent.applicationContext, parent.versionInfo, adContext,
            zzffu.zza(), zzdhg.zza(), trackerProvider, adLoggerProvider, requestListener, requestFilter,
            parent.scheduledExecutor, parent.taskTracker, loadListeners);
      this.signalsTaskProvider = zzhgq.zzc(zzdqq.zza());
      rendererTaskProvider = zzhgq.zzc(zzdqs.zza());
      // Two entries, keyed by zzfgu.SIGNALS and zzfgu.RENDERER. The map is closed with zzc and
      // passed to taskRouter alongside requestHandlerProvider.
      zzhgu taskTypeMap = zzhgv.zzc(2);
      taskTypeMap.zzb(zzfgu.SIGNALS, this.signalsTaskProvider);
      taskTypeMap.zzb(zzfgu.RENDERER, rendererTaskProvider);
      zzdrm taskRouter = zzdrm.zzc(requestHandlerProvider, taskTypeMap.zzc());
      taskListenerProvider = zzhgq.zzc(zzdqt.zza(zzffu.zza(), taskRouter));
      // Sizes (2, 0): both sinks go in through zzb and none through zza. The closed set is passed
      // to statsCollectorProvider together with adLoggerProvider and parent.eventReporter.
      zzhhc statsSinks = zzhhd.zza(2, 0);
      statsSinks.zzb(zzdsa.zza());
      statsSinks.zzb(zzdsc.zza());
      statsCollectorProvider = zzhgq.zzc(zzdsn.zza(adLoggerProvider, statsSinks.zzc(), parent.eventReporter));
      statsListenerProvider = zzhgq.zzc(zzdry.zza(statsCollectorProvider, zzffu.zza()));
      zzdth signalStatsTaskHandler = zzdth.zza(signalStatsModule, signalStatsProvider, zzffu.zza());
      offlinePingStoreProvider = zzhgq.zzc(zzeay.zza());
      // Shared by offlinePingListenerProvider and, later, offlineSyncProvider. Both also take
      // offlinePingStoreProvider, so the listener and the sync work over the same store and
      // sender.
      zzeat offlinePingSender = zzeat.zzc(zzeap.zzc(parent.applicationContext), parent.webViewFactory);
      offlinePingListenerProvider = zzhgq.zzc(zzean.zza(zzebj.zzc(offlinePingStoreProvider,
            zzebb.zzc(offlinePingSender, parent.clock)), zzffu.zza()));
      // Sizes (2, 2): taskListenerProvider and signalStatsTaskHandler go in through zza,
      // statsListenerProvider and offlinePingListenerProvider through zzb.
      zzhhc taskListenerSet = zzhhd.zza(2, 2);
      taskListenerSet.zza(taskListenerProvider);
      taskListenerSet.zzb(statsListenerProvider);
      taskListenerSet.zza(signalStatsTaskHandler);
      taskListenerSet.zzb(offlinePingListenerProvider);
      zzfhd taskListeners = zzfhd.zzc(taskListenerSet.zzc());
      // Takes the four task listeners. Its result is shared by requestInfoProvider,
      // requestBuilder, both zzeiu renderers, rendererLoader and adLoaderProvider, so every one of
      // those steps must follow this line.
      requestMonitorProvider = zzhgq.zzc(zzfhc.zza(zzffu.zza(), parent.scheduledExecutor, taskListeners));
      zzcmb measurementNpaSetting = zzcmb.zza(parent.measurementConsent);
      zzcls inspectorServerDataSetting = zzcls.zza(parent.settingsStore);
      // Kept apart from settingHandlerMap. Its two string keys map to the NPA and
      // inspector-server-data settings, and zzclf.zzc takes this map first and the nine-entry map
      // second.
      zzhgu measurementSettingMap = zzhgv.zzc(2);
      measurementSettingMap.zzb("setAppMeasurementNPA", measurementNpaSetting);
      measurementSettingMap.zzb("setInspectorServerData", inspectorServerDataSetting);
      zzhgv measurementSettings = measurementSettingMap.zzc();
      // Built from adContextModule and the application context. Many later steps take it: the
      // cookie setting, requestInfoProvider, adapterSignal, storageStatsSignal, the renderers, the
      // native ad pieces and requestSerializer.
      adRequestProvider = zzhgq.zzc(zzcvj.zza(adContextModule, parent.applicationContext));
      zzcmd cookieSetting = zzcmd.zza(adRequestProvider);
      zzclz renderInBrowserSetting = zzclz.zza(parent.renderInBrowserSetting);
      // One of the setting handlers stored as a field, wrapped with zzhgq.zzc. The other entries
      // in settingHandlerMap are plain locals except privacyApiConsentProvider.
      contentUrlOptOutProvider = zzhgq.zzc(zzclj.zza(parent.clock));
      zzcll contentVerticalOptOutSetting = zzcll.zza(parent.clock);
      zzclx measurementConsentSetting = zzclx.zza(parent.applicationContext);
      zzcln inspectorGestureSetting = zzcln.zza(parent.settingsStore);
      zzcmf testModeSetting = zzcmf.zza(parent.settingsStore);
      // Wrapped with zzhhe.zza rather than zzhgq.zzc. webViewCacheProvider and
      // webViewLoaderProvider use the same zzhhe.zza wrapping.
      privacyApiConsentProvider = zzhhe.zza(zzclv.zza());
      // Shared by topicsSetting in the settings map and by topicsApiSignal among the signal
      // sources.
      zzedl topicsApi = zzedl.zzc(parent.applicationContext);
      zzclq topicsSetting = zzclq.zza(topicsApi);
      // Size 9 equals the nine zzb calls below. Each handler is stored under exactly the string
      // shown, so renaming a key changes where that handler sits in the map.
      zzhgu settingHandlerMap = zzhgv.zzc(9);
      settingHandlerMap.zzb("setCookie", cookieSetting);
      settingHandlerMap.zzb("setRenderInBrowser", renderInBrowserSetting);
      settingHandlerMap.zzb("contentUrlOptedOutSetting", contentUrlOptOutProvider);
      settingHandlerMap.zzb("contentVerticalOptedOutSetting", contentVerticalOptOutSetting);
      settingHandlerMap.zzb("setAppMeasurementConsentConfig", measurementConsentSetting);
      settingHandlerMap.zzb("setInspectorGesture", inspectorGestureSetting);
      settingHandlerMap.zzb("setTestMode", testModeSetting);
      settingHandlerMap.zzb("setPrivacyPreservingApiConsent", privacyApiConsentProvider);
      settingHandlerMap.zzb("invokeGetTopicsApiWithRecordObservation", topicsSetting);
      zzclf settingsApplier = zzclf.zzc(measurementSettings, settingHandlerMap.zzc());
      // Used only as an input to rendererSelectorProvider two steps below.
      zzehe rendererCookieHandler = zzehe.zzc(parent.cookieManager, parent.cookieSettings, parent.userAgentProvider);
      adConfigProvider = zzhgq.zzc(zzcvi.zza(adContextModule, contextInfoProvider));
      // Feeds omidTrackerProvider, recursiveRenderer, recursiveRendererProvider, rendererTask and
      // rendererLoader.
      rendererSelectorProvider = zzhgq.zzc(zzehl.zza(rendererModule, parent.eventReporter, rendererCookieHandler,
            adConfigProvider, parent.taskTracker));
      // Read twice: by appStateListener on the next line and later by viewSignal.
      appStateProvider = zzhgq.zzc(zzfee.zza(parent.applicationContext, parent.sdkEnvironment));
      zzfec appStateListener = zzfec.zza(appStateModule, appStateProvider);
      responseEventProvider = zzhgq.zzc(zzdqk.zza(responseHandlerProvider, zzffu.zza()));
      inspectorEventProvider = zzhgq.zzc(zzdrv.zza(inspectorSessionProvider, zzffu.zza()));
      zzdta signalStatsEventHandler = zzdta.zza(signalStatsModule, signalStatsProvider, zzffu.zza());
      zzdce adEventEntry = zzdce.zza(listenerModule);
      zzduz cookieEventHandler = zzduz.zza(cookieStoreProvider, zzffu.zza());
      // Takes requestMonitorProvider and adRequestProvider, so it must follow both. Its result is
      // passed to requestBuilder.
      requestInfoProvider = zzhgq.zzc(zzdxe.zza(requestMonitorProvider, adRequestProvider));

      // Signal sources collected for each ad request.
      zzepw locationSignal = zzepw.zza(zzems.zzc(parent.locationProvider, adContext, parent.applicationContext,
            parent.packageManagerInfo), parent.scheduledExecutor);
      // Most signal sources, like this one, take parent.scheduledExecutor as their last argument.
      // The exceptions are cacheSignal and appSetIdSignal, which take none, packageSignal, which
      // takes applicationContext in that place, and mediationSignal, which is built with different
      // inputs.
      zzeqo deviceSignal = zzeqo.zza(zzesm.zzc(zzffu.zza(), parent.applicationContext), parent.scheduledExecutor);
      zzepx storageSignal = zzepx.zza(zzend.zzc(zzffu.zza(), parent.storageInfo, parent.networkState,
            parent.audioInfo), parent.scheduledExecutor);
      zzeqg contextSignal = zzeqg.zza(zzera.zzc(parent.applicationContext, zzffu.zza()), parent.scheduledExecutor);
      // Built from three parent values and no executor, unlike the neighbouring signals.
      zzeqp cacheSignal = zzeqp.zza(parent.cacheSignalSource, parent.cacheSignalSettings, parent.signalTimeouts);
      zzeqb batterySignal = zzeqb.zza(parent.batterySignalSource, parent.batterySignalSettings,
            parent.signalTimeouts, parent.scheduledExecutor);
      zzeqs screenSignal = zzeqs.zza(parent.screenSignalSource, parent.screenSignalSettings, parent.signalTimeouts,
            parent.scheduledExecutor);
      zzequ locationStatusSignal = zzequ.zza(parent.locationProvider, parent.scheduledExecutor);
      zzeqv memorySignal = zzeqv.zza(parent.memorySignalSource, parent.memorySignalSettings, parent.signalTimeouts,
            parent.scheduledExecutor);
      zzeqc localeSignal = zzeqc.zza(parent.localeSignalSource, parent.scheduledExecutor);
      zzeqm networkSignal = zzeqm.zza(parent.networkSignalSource, parent.networkSignalSettings,
            parent.signalTimeouts, parent.scheduledExecutor);
      zzeqr consentSignal = zzeqr.zza(zzeto.zzc(parent.consentState, zzffu.zza(), parent.applicationContext),
            parent.scheduledExecutor);
      zzeqh timeSignal = zzeqh.zza(zzere.zza(zzffu.zza()), parent.scheduledExecutor);
      zzeqn browserSignal = zzeqn.zza(zzese.zzc(parent.renderInBrowserSetting), parent.scheduledExecutor);
      zzepz hardwareSignal = zzepz.zza(parent.deviceSignalSource, parent.deviceSignalSettings, parent.signalTimeouts,
            parent.scheduledExecutor);
      zzeqt appSignal = zzeqt.zza(zzeua.zzc(zzffu.zza(), parent.applicationContext), parent.scheduledExecutor);
      // Assigned here, just before configSignal, which is its only reader.
      signalConfigInstance = zzhgs.zzc(signalConfig);
      zzeqd configSignal = zzeqd.zza(zzeoq.zzc(signalConfigInstance), parent.scheduledExecutor);
      zzeqf offlineSignal = zzeqf.zza(zzepc.zzc(zzffu.zza(), parent.offlineSignalStore, adContext, zzdhg.zza()),
            parent.scheduledExecutor);
      zzeqe sdkSignal = zzeqe.zza(zzeoy.zza(zzffu.zza()), parent.scheduledExecutor);
      zzeql settingsSignal = zzeql.zza(zzerx.zzc(zzffu.zza(), parent.settingsStore), parent.scheduledExecutor);
      zzeqj contextInfoSignal = zzeqj.zza(zzerm.zzc(zzffu.zza(), adContext), parent.scheduledExecutor);
      zzepv requestCountSignal = zzepv.zza(zzemj.zzc(zzffu.zza(), adContext, parent.requestCounter,
            inspectorSettingsProvider), parent.scheduledExecutor);
      // The second signal built without an executor argument. It follows the same source, settings
      // and timeouts pattern as cacheSignal.
      zzepu appSetIdSignal = zzepu.zza(parent.appSetIdSignalSource, parent.appSetIdSignalSettings,
            parent.signalTimeouts);
      zzeqq versionSignal = zzeqq.zza(zzesy.zzc(parent.applicationContext, zzffu.zza(), adContext,
            parent.versionInfo), parent.scheduledExecutor);
      zzeqa adIdSignal = zzeqa.zza(parent.adIdSignalSource, parent.adIdSignalSettings, parent.signalTimeouts,
            parent.scheduledExecutor);
      // Passes parent.applicationContext twice: once inside zzeri.zzc and once in the slot where
      // other signals pass the executor.
      zzeqi packageSignal = zzeqi.zza(zzeri.zzc(zzffu.zza(), parent.applicationContext), parent.applicationContext);
      zzeqk topicsSignal = zzeqk.zza(parent.topicsSignalSource, parent.topicsSignalSettings, parent.signalTimeouts,
            parent.scheduledExecutor);
      zzepy audioSignal = zzepy.zza(zzenh.zzc(zzffu.zza(), parent.applicationContext), parent.scheduledExecutor);
      zzesi mediationSignal = zzesi.zza(zzffu.zza(), adContext, parent.mediationConfig, parent.clock);
      // Only this line reads mediationModule. The result reaches the request only through
      // adapterSignal.
      zzcoq mediationInfo = zzcoq.zzc(mediationModule);
      // Built from delegate. It feeds nativeConfigEntry on the next line and, later,
      // rendererRegistryProvider.
      nativeModuleConfig = zzdgz.zza(delegate);
      zzdhc nativeConfigEntry = zzdhc.zza(nativeModuleConfig);
      // Sizes (1, 1): nativeConfigEntry goes in through zza and zzdhg.zza() through zzb. The
      // closed set is shared by adapterSignal and nativeConfigSignal.
      zzhhc nativeConfigSet = zzhhd.zza(1, 1);
      nativeConfigSet.zza(nativeConfigEntry);
      nativeConfigSet.zzb(zzdhg.zza());
      zzhhd nativeConfigs = nativeConfigSet.zzc();
      zzerq adapterSignal = zzerq.zzc(zzffu.zza(), mediationInfo, adRequestProvider, nativeConfigs);
      // Shared by viewSignal and omidTrackerProvider, so both are given the same handler over
      // eventHandlerProvider.
      zzcvm adContextEventHandler = zzcvm.zza(adContextModule, eventHandlerProvider);
      zzeny viewSignal = zzeny.zza(parent.applicationContext, adContextEventHandler, parent.adapterContext,
            eventHandlerProvider, appStateProvider, adContext, adLoggerProvider, parent.activityTracker,
            parent.sessionTracker);
      zzemf eventSignal = zzemf.zza(parent.eventReporter, adContext);
      zzemw nativeConfigSignal = zzemw.zza(nativeConfigs);
      zzesu requestSignal = zzesu.zza(zzcvk.zzc(adContextModule));
      zzetw requestConfigSignal = zzetw.zza(configInstance);
      zzenl environmentSignal = zzenl.zza(zzffu.zza(), adContext, parent.sdkEnvironment);
      // Built before assetSignal, which reads it two lines below.
      assetLoaderProvider = zzhgq.zzc(zzdxd.zza(parent.attributionReporter, parent.applicationContext, adContext,
            parent.sessionTracker, zzffu.zza()));
      zzemo assetSignal = zzemo.zza(assetLoaderProvider, zzffu.zza(), parent.scheduledExecutor);
      // Shared by storageStatsSignal and by the zzein.zzc input of rtbRenderer.
      storageSignalProvider = zzhgq.zzc(zzejr.zza(parent.storageInfo));
      zzetk storageStatsSignal = zzetk.zza(zzffu.zza(), parent.scheduledExecutor, zzdhg.zza(), parent.inspectorState,
            adRequestProvider, adContext, storageSignalProvider, parent.storageInfo, parent.requestIdProvider,
            inspectorSettingsProvider);
      zzetb inspectorSignal = zzetb.zza(contextInfoProvider, inspectorSettingsProvider);
      zzenv packageInfoSignal = zzenv.zza(parent.applicationContext, parent.packageManagerInfo,
            parent.scheduledExecutor, zzffu.zza());
      zzeuz topicsApiSignal = zzeuz.zza(parent.clock, parent.applicationContext, zzffu.zza(),
            parent.scheduledExecutor, topicsApi, adContext, parent.versionInfo);
      // Sizes (40, 2) match the 42 calls below: sdkSignal and packageSignal go in through zza, and
      // the other forty, including parent.extraSignalSource, go through zzb.
      zzhhc signalSourceSet = zzhhd.zza(40, 2);
      signalSourceSet.zzb(locationSignal);
      signalSourceSet.zzb(deviceSignal);
      signalSourceSet.zzb(storageSignal);
      signalSourceSet.zzb(contextSignal);
      signalSourceSet.zzb(cacheSignal);
      signalSourceSet.zzb(batterySignal);
      signalSourceSet.zzb(screenSignal);
      signalSourceSet.zzb(locationStatusSignal);
      signalSourceSet.zzb(memorySignal);
      signalSourceSet.zzb(localeSignal);
      signalSourceSet.zzb(networkSignal);
      signalSourceSet.zzb(consentSignal);
      signalSourceSet.zzb(timeSignal);
      signalSourceSet.zzb(browserSignal);
      signalSourceSet.zzb(hardwareSignal);
      signalSourceSet.zzb(appSignal);
      signalSourceSet.zzb(configSignal);
      signalSourceSet.zzb(offlineSignal);
      signalSourceSet.zza(sdkSignal);
      signalSourceSet.zzb(settingsSignal);
      signalSourceSet.zzb(contextInfoSignal);
      signalSourceSet.zzb(requestCountSignal);
      signalSourceSet.zzb(appSetIdSignal);
      signalSourceSet.zzb(versionSignal);
      signalSourceSet.zzb(adIdSignal);
      signalSourceSet.zza(packageSignal);
      signalSourceSet.zzb(topicsSignal);
      signalSourceSet.zzb(audioSignal);
      signalSourceSet.zzb(mediationSignal);
      signalSourceSet.zzb(adapterSignal);
      signalSourceSet.zzb(viewSignal);
      signalSourceSet.zzb(eventSignal);
      signalSourceSet.zzb(nativeConfigSignal);
      signalSourceSet.zzb(requestSignal);
      signalSourceSet.zzb(requestConfigSignal);
      signalSourceSet.zzb(environmentSignal);
      signalSourceSet.zzb(assetSignal);
      // The only entry taken directly from the parent rather than built in this constructor.
      signalSourceSet.zzb(parent.extraSignalSource);
      signalSourceSet.zzb(storageStatsSignal);
      signalSourceSet.zzb(inspectorSignal);
      signalSourceSet.zzb(packageInfoSignal);
      signalSourceSet.zzb(topicsApiSignal);
      zzhhd signalSources = signalSourceSet.zzc();
      // Reads the closed signal set together with trackerProvider and the user agent provider.
      // requestBuilder then takes it, so signal collection is reached through request building.
      zzeug signalCollector = zzeug.zzc(parent.applicationContext, zzffu.zza(), signalSources, trackerProvider,
            parent.userAgentProvider);

      // Backs viewabilityListenerProvider here and viewabilityErrorListenerProvider at the end of
      // the constructor.
      viewabilityTrackerProvider = zzhgq.zzc(zzctd.zza(parent.eventReporter, parent.activityTracker, adContext,
            contextInfoProvider));
      viewabilityListenerProvider = zzhgq.zzc(zzcsp.zza(viewabilityTrackerProvider));
      // Sizes (0, 1): the single viewability listener goes in through zza.
      zzhhc viewabilityListenerSet = zzhhd.zza(0, 1);
      viewabilityListenerSet.zza(viewabilityListenerProvider);
      viewabilityListenersProvider = zzhgq.zzc(zzdbp.zza(viewabilityListenerSet.zzc()));
      // Combines the queue, preferences, request info, signal collector and viewability listeners
      // built above. offlineSyncProvider and adLoaderProvider both take this same requestBuilder.
      zzcvc requestBuilder = zzcvc.zzc(requestMonitorProvider, parent.versionInfo, parent.nativeAdConfig,
            contextPreferences, zzepn.zza(), parent.mediationConfig, requestInfoProvider, parent.clock,
            requestQueueProvider, signalCollector, adContext, viewabilityListenersProvider, inspectorSettingsProvider);
      // Must follow requestBuilder. It reuses offlinePingStoreProvider and offlinePingSender, the
      // same objects given to offlinePingListenerProvider.
      offlineSyncProvider = zzhgq.zzc(zzeav.zza(zzebg.zzc(parent.applicationContext, requestBuilder,
            offlinePingStoreProvider, offlinePingSender, parent.clock), parent.clock));
      offlineSyncListenerProvider = zzhgq.zzc(zzeal.zza(offlineSyncProvider, zzffu.zza()));
      // Sizes (5, 2): signalStatsEventHandler and adEventEntry go in through zza, and the other
      // five go in through zzb.
      zzhhc adListenerSet = zzhhd.zza(5, 2);
      adListenerSet.zzb(appStateListener);
      adListenerSet.zzb(responseEventProvider);
      adListenerSet.zzb(inspectorEventProvider);
      adListenerSet.zza(signalStatsEventHandler);
      adListenerSet.zza(adEventEntry);
      adListenerSet.zzb(cookieEventHandler);
      adListenerSet.zzb(offlineSyncListenerProvider);
      // Wraps the closed set with listenerModule. zzb returns this provider, and rendererLoader
      // also takes it.
      adListenersProvider = zzhgq.zzc(zzdbx.zza(listenerModule, adListenerSet.zzc()));
      zzcvo adContextOptions = zzcvo.zza(adContextModule);
      // Read only by omidTrackerProvider on the next line.
      omidSessionProvider = zzhgq.zzc(zzfcr.zza());
      omidTrackerProvider = zzhgq.zzc(zzfjv.zza(rendererSelectorProvider, parent.versionInfo, adContextEventHandler,
            parent.adapterContext, adRequestProvider, adContextOptions, omidSessionProvider, parent.eventReporter,
            parent.attributionReporter));
      // nativeOptions, adContextConfig and listenerConfig are each passed both to
      // recursiveRenderer and to recursiveRendererProvider.
      zzdgy nativeOptions = zzdgy.zzc(delegate);
      zzcvq adContextConfig = zzcvq.zzc(adContextModule);
      zzdcr listenerConfig = zzdcr.zzc(listenerModule);

      // Renderers are registered under the names the ad response selects them by.
      zzegp recursiveRenderer = zzegp.zza(parent.appConfig, nativeOptions, adContextConfig, listenerConfig,
            rendererSelectorProvider, adConfigProvider);
      // Holds one entry. It is closed and passed to rendererRegistryProvider as the first of its
      // three renderer maps.
      zzhgu recursiveRendererMap = zzhgv.zzc(1);
      recursiveRendererMap.zzb("RecursiveRendererNative", recursiveRenderer);
      zzhgv recursiveRenderers = recursiveRendererMap.zzc();
      // Wraps this before the constructor finishes. Fields assigned after this line, such as
      // rendererRegistryProvider and adLoaderProvider, are still null at this moment, so the
      // wrapped reference reflects the full graph only once the constructor returns.
      componentInstance = zzhgs.zza(this);
      zzege thirdPartyRendererFactory = zzege.zza(adRequestProvider, componentInstance, parent.sdkState);
      // Both zzeiu renderers take the same requestMonitorProvider and parent.rtbAdapterFactory.
      // They differ in the last two arguments: this one gets the third-party adapter factory and
      // thirdPartyRendererFactory.
      zzeiu thirdPartyRenderer = zzeiu.zzc(requestMonitorProvider, parent.rtbAdapterFactory,
            parent.thirdPartyAdapterFactory, thirdPartyRendererFactory);
      // The RTB variant takes a zzein over storageSignalProvider and a zzegi built from
      // adRequestProvider, componentInstance and versionInfo.
      zzeiu rtbRenderer = zzeiu.zzc(requestMonitorProvider, parent.rtbAdapterFactory,
            zzein.zzc(storageSignalProvider, parent.storageInfo),
            zzegi.zza(adRequestProvider, componentInstance, parent.versionInfo));
      zzhgu adapterRendererMap = zzhgv.zzc(2);
      adapterRendererMap.zzb("ThirdPartyRenderer", thirdPartyRenderer);
      adapterRendererMap.zzb("RtbRendererNative", rtbRenderer);
      zzhgv adapterRenderers = adapterRendererMap.zzc();
      // This provider and webViewLoaderProvider on the next line use zzhhe.zza. The loader takes
      // the cache provider as its first input.
      webViewCacheProvider = zzhhe.zza(zzckj.zza(parent.applicationContext));
      webViewLoaderProvider = zzhhe.zza(zzdlj.zza(webViewCacheProvider, parent.eventReporter, zzffu.zza()));
      bannerEmbedderProvider = zzhgq.zzc(zzbem.zza(parent.applicationContext, parent.scheduledExecutor,
            parent.bannerViewFactory, trackerProvider));
      zzcut omidConfig = zzcut.zza(parent.omidSettings);
      // Takes DefaultViewFactory.INSTANCE, bannerEmbedderProvider and requestHandlerProvider.
      // nativeAdBuilderProvider and nativeAdFactory both take the result.
      this.nativeAssetsProvider = zzhgq.zzc(zzdpl.zza(DefaultViewFactory.INSTANCE, adRequestProvider,
            parent.attributionReporter, bannerEmbedderProvider, parent.versionInfo, parent.mediaViewLoader,
            requestHandlerProvider, omidConfig, parent.imageLoader, parent.videoLoader, parent.userAgentProvider));
      // Shared by nativeAdBuilderProvider, nativeAdFactory and firstPartyRenderer.
      this.nativeViewCacheProvider = zzhgq.zzc(zzdoh.zza());
      // Must follow nativeAssetsProvider and nativeViewCacheProvider, both of which it takes.
      nativeAdBuilderProvider = zzhgq.zzc(zzdmw.zza(adContext, parent.sdkState, nativeAssetsProvider,
            adRequestProvider, parent.userAgentProvider, parent.taskTracker, parent.nativeAssetStore,
            this.nativeViewCacheProvider, adLoggerProvider));
      // One factory is shared by nativeAdLoader and nativeAdRenderer, and the renderer also takes
      // the loader, so the three lines must stay in this order.
      zzdmd nativeAdFactory = zzdmd.zzc(adRequestProvider, webViewLoaderProvider, parent.attributionReporter,
            parent.versionInfo, parent.mediaViewLoader, requestHandlerProvider, zzffu.zza(), adContext,
            nativeAdBuilderProvider, nativeAssetsProvider, parent.scheduledExecutor, parent.userAgentProvider,
            parent.taskTracker, parent.nativeAssetStore, nativeViewCacheProvider, parent.imageLoader,
            parent.videoLoader, adLoggerProvider);
      zzdmi nativeAdLoader = zzdmi.zzc(zzffu.zza(), nativeAdFactory, adLoggerProvider);
      zzdlo nativeAdRenderer = zzdlo.zzc(zzffu.zza(), nativeAdFactory, nativeAdLoader, adLoggerProvider);
      // Takes componentInstance and nativeAdRenderer. It is registered as the only entry of
      // firstPartyRendererMap.
      zzegc firstPartyRenderer = zzegc.zza(componentInstance, zzffu.zza(), nativeAdRenderer,
            parent.firstPartyRendererConfig, nativeViewCacheProvider, adLoggerProvider, parent.versionInfo,
            adRequestProvider, parent.rendererSettings);
      zzhgu firstPartyRendererMap = zzhgv.zzc(1);
      firstPartyRendererMap.zzb("FirstPartyRenderer", firstPartyRenderer);
      zzhgv firstPartyRenderers = firstPartyRendererMap.zzc();
      // Uses the same appConfig, adContextConfig, listenerConfig, nativeOptions and
      // rendererSelectorProvider inputs as recursiveRenderer, and adds parent.omidSettings. It is
      // stored as a field rather than put in a map.
      this.recursiveRendererProvider = zzhgq.zzc(zzdhh.zza(parent.appConfig, adContextConfig, listenerConfig,
            nativeOptions, parent.omidSettings, rendererSelectorProvider));
      // Gathers the three renderer maps, recursiveRendererProvider and nativeModuleConfig.
      // rendererTask and rendererLoader both take this registry.
      this.rendererRegistryProvider = zzhgq.zzc(zzdgv.zza(recursiveRenderers, adapterRenderers, firstPartyRenderers,
            this.recursiveRendererProvider, nativeModuleConfig));
      zzegn rendererTask = zzegn.zzc(zzffu.zza(), parent.scheduledExecutor, this.rendererRegistryProvider,
            rendererSelectorProvider, omidTrackerProvider);
      // Takes adListenersProvider, omidTrackerProvider, the registry and rendererTask, so it must
      // come after all of them. It is passed to adLoaderProvider.
      zzehj rendererLoader = zzehj.zzc(parent.applicationContext, requestMonitorProvider, rendererSelectorProvider,
            adListenersProvider, omidTrackerProvider, parent.taskTracker, this.rendererRegistryProvider, zzffu.zza(),
            parent.scheduledExecutor, adConfigProvider, trackerProvider, rendererTask, adLoggerProvider);
      zzcsm eventHandlerClickEntry = zzcsm.zza(eventModule, eventHandlerProvider);
      this.responseTrackerProvider = zzhgq.zzc(zzdqm.zza(responseHandlerProvider, zzffu.zza()));
      // Sizes (2, 0): both click entries go in through zzb.
      zzhhc clickListenerSet = zzhhd.zza(2, 0);
      clickListenerSet.zzb(eventHandlerClickEntry);
      clickListenerSet.zzb(this.responseTrackerProvider);
      this.clickListenersProvider = zzhgq.zzc(zzdbl.zza(clickListenerSet.zzc()));
      emptyInstance = zzhgs.zzc(null);

      // Network-based adapter path.
      zzdyp networkContext = zzdyp.zzc(parent.applicationContext);
      zzeak responseCacheReader = zzeak.zzc(parent.networkResponseCache);
      // Reuses requestListener and requestFilter from the signal section. networkLoader and the
      // zzdwv inside networkAdapter both take this same networkRequester.
      zzeac networkRequester = zzeac.zza(parent.applicationContext, zzffu.zza(), requestListener,
            parent.networkRequestFactory, responseCacheReader, parent.networkClient, requestFilter,
            parent.trackingConfig);
      zzdzk networkLoader = zzdzk.zzc(zzffu.zza(), networkContext, networkRequester);
      zzdxi requestSerializer = zzdxi.zza(adRequestProvider, zzffu.zza());
      // Reuses offlinePingStoreProvider and trackerProvider from earlier sections.
      zzdxu networkAdapter = zzdxu.zza(parent.applicationContext, adContext,
            zzdwv.zzc(zzfga.zza(), zzffu.zza(), requestSerializer, networkRequester), zzffu.zza(),
            parent.scheduledExecutor, offlinePingStoreProvider, trackerProvider);
      // Built with zzhgy.zzc rather than zzhgv.zzc. It holds the single "Network" adapter.
      zzhgx adapterMap = zzhgy.zzc(1);
      adapterMap.zzb("Network", networkAdapter);
      // Takes loadListeners, the same set signalPipeline received, plus the one-entry adapter map.
      zzdyv adapterLoader = zzdyv.zzc(adapterMap.zzc(), zzffu.zza(), loadListeners);
      // Its twelve arguments come from every section above: signals, settings, renderers, clicks,
      // network and request building. zza hands out its product.
      this.adLoaderProvider = zzhgq.zzc(zzcsf.zza(signalPipeline, adContext, requestMonitorProvider, settingsApplier,
            rendererLoader, this.clickListenersProvider, emptyInstance, networkLoader, requestBuilder, zzffu.zza(),
            adapterLoader, adConfigProvider));

      // These listeners are each built from a module, with a provider where one is needed. Several
      // reuse providers already in the graph, such as signalStatsProvider, responseHandlerProvider
      // and eventHandlerProvider.
      this.signalStatsListener = zzdtb.zza(signalStatsModule, signalStatsProvider, zzffu.zza());
      this.loadListener = zzdby.zza(listenerModule);
      eventHandlerLoadListener = zzcsi.zza(eventModule, eventHandlerProvider);
      signalStatsLoadListener = zzdsz.zza(signalStatsModule, signalStatsProvider, zzffu.zza());
      impressionListener = zzdch.zza(listenerModule);
      adContextListener = zzcvl.zzc(adContextModule);
      clickListener = zzdcm.zza(listenerModule);
      eventHandlerClickListener = zzcsh.zza(eventModule, eventHandlerProvider);
      responseClickListenerProvider = zzhgq.zzc(zzdqj.zza(responseHandlerProvider, zzffu.zza()));
      signalStatsClickListener = zzdtf.zza(signalStatsModule, signalStatsProvider, zzffu.zza());
      openListener = zzdcd.zza(listenerModule);
      eventHandlerOpenListener = zzcsj.zza(eventModule, eventHandlerProvider);
      responseOpenListenerProvider = zzhgq.zzc(zzdql.zza(responseHandlerProvider, zzffu.zza()));
      signalStatsOpenListener = zzdtg.zza(signalStatsModule, signalStatsProvider, zzffu.zza());
      closeListener = zzdcg.zza(listenerModule);
      leaveListener = zzdcq.zza(listenerModule);
      rewardListener = zzdct.zza(listenerModule);
      mutedListener = zzdcp.zza(listenerModule);
      eventHandlerErrorListenerProvider = zzhgq.zzc(zzcsk.zza(eventModule, eventHandlerProvider));
      viewabilityErrorListenerProvider = zzhgq.zzc(zzcso.zza(viewabilityTrackerProvider));
      responseErrorListenerProvider = zzhgq.zzc(zzdqn.zza(responseHandlerProvider, zzffu.zza()));
      inspectorErrorListenerProvider = zzhgq.zzc(zzdrw.zza(inspectorSessionProvider, zzffu.zza()));
      signalStatsErrorListener = zzdtc.zza(signalStatsModule, signalStatsProvider, zzffu.zza());
      errorListener = zzdci.zza(listenerModule);
      loadedListener = zzdbz.zza(listenerModule);
      userAgentErrorListenerProvider = zzhgq.zzc(zzdxa.zza(userAgentStoreProvider));
      // Second reader of offlineSyncProvider, after offlineSyncListenerProvider.
      offlineSyncErrorListenerProvider = zzhgq.zzc(zzeam.zza(offlineSyncProvider, zzffu.zza()));
      zzdte metadataStatsEntry = zzdte.zza(signalStatsModule, signalStatsProvider, zzffu.zza());
      zzdco metadataListenerEntry = zzdco.zza(listenerModule);
      // Sizes (0, 2): both metadata entries go in through zza.
      zzhhc metadataListenerSet = zzhhd.zza(0, 2);
      metadataListenerSet.zza(metadataStatsEntry);
      metadataListenerSet.zza(metadataListenerEntry);
      adMetadataListenersProvider = zzhgq.zzc(zzdba.zza(metadataListenerSet.zzc()));
      adMetadataListener = zzdca.zza(listenerModule);
      videoListener = zzdcv.zza(listenerModule);
      appEventListener = zzdcf.zza(listenerModule);
      videoLifecycleListener = zzdcu.zza(listenerModule);
      physicalClickListener = zzdcj.zza(listenerModule);
      // Third object built from cookieStoreProvider, after the load and event handlers.
      cookieStoreListener = zzdux.zzc(cookieStoreProvider, zzffu.zza());
      rewardedListener = zzdcs.zza(listenerModule);
      zzdck nativeEventListenerEntry = zzdck.zza(listenerModule);
      // Sizes (0, 1): the single entry goes in through zza, and the closed set is wrapped by
      // zzcxt.zza.
      zzhhc nativeEventListenerSet = zzhhd.zza(0, 1);
      nativeEventListenerSet.zza(nativeEventListenerEntry);
      nativeEventListenersProvider = zzhgq.zzc(zzcxt.zza(nativeEventListenerSet.zzc()));
      adFailedListener = zzdcb.zza(listenerModule);
   }

   @Override
   public final zzcse zza() {
      // Takes the value from adLoaderProvider.zzb() and casts it to zzcse; a value of any other
      // type would throw ClassCastException here.
      return (zzcse) adLoaderProvider.zzb();
   }

   @Override
   public final zzcwa zzb() {
      // Takes the value from adListenersProvider.zzb() and casts it to zzcwa.
      return (zzcwa) adListenersProvider.zzb();
   }

   @Override
   public final zzdiu zzd(zzcrq adLoadModule, zzdjf nativeAdModule, zzdhp viewModule) {
      // Creates a new component on every call and passes parent, this factory and the three
      // modules. The call itself keeps no reference to the result.
      return new NativeAdViewComponent(parent, factoryRef, adLoadModule, nativeAdModule, viewModule);
   }

   @Override
   public final zzdiv zze(zzcrq adLoadModule, zzdjf nativeAdModule, zzdky templateModule) {
      // Follows the same pattern as zzd but takes a zzdky module in the third place and builds a
      // NativeAdTemplateComponent.
      return new NativeAdTemplateComponent(parent, factoryRef, adLoadModule, nativeAdModule, templateModule);
   }

   @Override
   public final zzfhu zzf() {
      // Casts the result of trackerProvider.zzb() to zzfhu. It is the same provider the signal,
      // banner, network and renderer pieces were given.
      return (zzfhu) trackerProvider.zzb();
   }
}
