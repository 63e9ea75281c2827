/*
 * Builds the per-request object graph for one ad load and hands out assembled objects from it. The
 * constructor takes the module-level and app-level components plus a request holder, a slot holder
 * and an ad config. From these it creates provider fields wrapped through zzhgq.zzc, each fed only
 * by fields already assigned above it. It also merges app-level listeners with local listeners
 * into sets built with zzhhd. The accessor methods then read those providers through zzb() and
 * either return a value directly or combine several into a new object, as zza, zzj and zzk do.
 */
package net.sydalor.android.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbzs;
import com.google.android.gms.internal.ads.zzcfg;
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
import com.google.android.gms.internal.ads.zzcny;
import com.google.android.gms.internal.ads.zzcoa;
import com.google.android.gms.internal.ads.zzcob;
import com.google.android.gms.internal.ads.zzcod;
import com.google.android.gms.internal.ads.zzcoe;
import com.google.android.gms.internal.ads.zzcoi;
import com.google.android.gms.internal.ads.zzcok;
import com.google.android.gms.internal.ads.zzcom;
import com.google.android.gms.internal.ads.zzcoo;
import com.google.android.gms.internal.ads.zzcqz;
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
import com.google.android.gms.internal.ads.zzdei;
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
import com.google.android.gms.internal.ads.zzdpi;
import com.google.android.gms.internal.ads.zzdpk;
import com.google.android.gms.internal.ads.zzdpq;
import com.google.android.gms.internal.ads.zzdro;
import com.google.android.gms.internal.ads.zzdsj;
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
import com.google.android.gms.internal.ads.zzfyu;
import com.google.android.gms.internal.ads.zzfyv;
import com.google.android.gms.internal.ads.zzhgq;
import com.google.android.gms.internal.ads.zzhha;
import com.google.android.gms.internal.ads.zzhhc;
import com.google.android.gms.internal.ads.zzhhd;

/**
 * Extends zzcod, and each accessor below overrides it; all state is final and set once by the
 * constructor, so any instance is fully wired before its first accessor call.
 */
public final class AdsComponent2 extends zzcod {
  /**
   * Supplies the shared module-wide inputs: contextHolder, settings, the background and scheduled
   * executors, clock, signalRunner and others. zza also reads signalRunner and httpClient from it
   * directly.
   */
  public final SignalComponent moduleComponent;
  /**
   * Supplies webViewSource, app-level listener and observer entries for every set built below, and
   * the gateway, consentSource, slotNameSource, queue and appEventSource read in zza and zzj/zzk.
   */
  public final AppOpenComponent appComponent;
  /**
   * Backs the request factories zzcrr, zzcru, zzcrt and zzcrs built in the constructor, and is
   * read again directly in zza for request state, info, id and parameters.
   */
  public final zzcrq requestHolder;
  /**
   * Passed to every zzdf* slot listener factory in the constructor and read in zza through zzc()
   * for the render value and zze() for the slot state.
   */
  public final zzdff slotHolder;
  /**
   * Read only in zza, where its zza() supplies the int ad type passed to zzcoo.zza.
   */
  public final zzcoe adConfig;
  /**
   * Built from the app's webViewSource, the request state factory and the module tracing provider.
   * It is shared by handlerProvider and contextCursorProvider, which both pair it with the same
   * zzctn module instance.
   */
  public final zzhha contextHolder;
  /**
   * Each provider field from here on is assigned exactly once in the constructor, and consumers
   * obtain its value by calling zzb() on it.
   */
  public final zzhha handlerProvider;
  public final zzhha executorProvider;
  public final zzhha schedulerProvider;
  public final zzhha configProvider;
  public final zzhha storageProvider;
  public final zzhha networkProvider;
  public final zzhha parserProvider;
  public final zzhha pollerProvider;
  public final zzhha signalsProvider;
  public final zzhha clockProvider;
  public final zzhha timerProvider;
  public final zzhha eventProvider;
  public final zzhha listenerProvider;
  public final zzhha reporterProvider;
  public final zzhha loaderProvider;
  public final zzhha clockMonitorProvider;
  public final zzhha monitorProvider;
  public final zzhha fetcherProvider;
  public final zzhha sessionProvider;
  public final zzhha viewProvider;
  public final zzhha signalTrackerProvider;
  public final zzhha trackerCacheWriterProvider;
  public final zzhha clockCacheWriterProvider;
  public final zzhha parserCacheWriterProvider;
  public final zzhha dispatcherProvider;
  public final zzhha slotRendererProvider;
  public final zzhha cacheWriterProvider;
  public final zzhha trackerImpressionProvider;
  public final zzhha impressionProvider;
  public final zzhha pipelineProvider;
  public final zzhha sinkProvider;
  public final zzhha batchProvider;
  public final zzhha trackerPendingProvider;
  public final zzhha clockPendingProvider;
  public final zzhha cookieProvider;
  public final zzhha cookiePendingProvider;
  public final zzhha pendingProvider;
  public final zzhha statusProvider;
  public final zzhha stateProvider;
  public final zzhha clockSanitizerProvider;
  public final zzhha sanitizerProvider;
  public final zzhha contextCursorProvider;
  public final zzhha cursorProvider;
  public final zzhha batchWrapperProvider;
  public final zzhha clockEventSinkProvider;
  public final zzhha eventSinkProvider;
  public final zzhha scheduleProvider;
  public final zzhha trackerCounterProvider;
  public final zzhha counterProvider;
  public final zzhha clockSignalProvider;
  public final zzhha authProvider;
  public final zzhha trackerSignalProvider;
  public final zzhha signalProvider;
  public final zzhha parserLifecycleProvider;
  public final zzhha lifecycleProvider;
  public final zzhha viewabilityProvider;
  public final zzhha viewabilityTrackerProvider;
  public final zzhha metadataProvider;
  public final zzhha manifestProvider;
  public final zzhha signalsRelayProvider;
  public final zzhha relayListenerProvider;
  public final zzhha gateProvider;

  /**
   * Order of statements follows the dependency graph: a factory may only receive a provider field
   * that was assigned above it, and the compiler rejects reading these final fields earlier. Sets
   * must be finished with zzc() before the provider that consumes them is built. Moving a
   * statement means first moving everything it reads.
   */
  public AdsComponent2(SignalComponent moduleComponent, AppOpenComponent appComponent, zzcrq requestHolder, zzdff slotHolder, zzcoe adConfig) {
    this.moduleComponent = moduleComponent;
    this.appComponent = appComponent;
    // One module instance is reused for handlerProvider, contextCursorProvider and the zzctv event
    // sink listener, so those three share it rather than each getting their own.
    zzctn handlerModule = new zzctn();
    this.requestHolder = requestHolder;
    this.slotHolder = slotHolder;
    this.adConfig = adConfig;
    // These two module instances are used only by viewabilityProvider and
    // viewabilityTrackerProvider near the end of the constructor.
    zzcti viewabilityTrackerModule = new zzcti();
    zzcvt viewabilityModule = new zzcvt();
    // Kept as a local factory, not wrapped through zzhgq.zzc. It is passed into many bindings
    // below, including contextHolder, scheduler, loader, monitor, session, view, tracker,
    // dispatcher, pipeline, state, lifecycle and viewability.
    zzcrr requestStateFactory = zzcrr.zza(requestHolder);
    this.contextHolder = zzhgq.zzc(zzcux.zza(appComponent.webViewSource, requestStateFactory, moduleComponent.tracingProvider));
    this.handlerProvider = zzhgq.zzc(zzcud.zza(handlerModule, this.contextHolder));
    // Parser chain: executor and scheduler feed config, config feeds storage and network, and
    // those with the background executor and clock feed parserProvider. Parser and scheduler are
    // reused by the poller, the parser cache writer and the parser lifecycle bindings.
    this.executorProvider = zzhgq.zzc(zzcns.zza(moduleComponent.scopeProvider));
    this.schedulerProvider = zzhgq.zzc(zzcny.zza(requestStateFactory));
    this.configProvider = zzhgq.zzc(zzcnr.zza(moduleComponent.settings, this.schedulerProvider, zzcok.zza()));
    this.storageProvider = zzhgq.zzc(zzcnk.zza(moduleComponent.contextHolder, this.configProvider));
    this.networkProvider = zzhgq.zzc(zzcnp.zza(this.configProvider, this.executorProvider, zzffs.zza()));
    this.parserProvider = zzhgq.zzc(zzcno.zza(this.executorProvider, this.storageProvider, moduleComponent.backgroundExecutor, this.networkProvider, moduleComponent.clock));
    this.pollerProvider = zzhgq.zzc(zzcnt.zza(this.parserProvider, zzffu.zza(), this.schedulerProvider));
    // The two builder counts match the calls that follow: the first equals the number of zzb calls
    // and the second the number of zza calls. Here that means one zzb (handler) and three zza
    // (client store, locale, poller). Adding or removing an entry means changing the matching
    // count.
    zzhhc signalsSetBuilder = zzhhd.zza(1, 3);
    signalsSetBuilder.zza(appComponent.clientStore);
    signalsSetBuilder.zza(appComponent.locale);
    signalsSetBuilder.zzb(this.handlerProvider);
    signalsSetBuilder.zza(this.pollerProvider);
    // Read by zza, returned by zzd and wrapped again by signalsRelayProvider, so all three see the
    // value produced from this set.
    this.signalsProvider = zzhgq.zzc(zzcwy.zza(signalsSetBuilder.zzc()));
    // Paired with moduleComponent.backgroundExecutor to build seven clock-based bindings: timer,
    // monitor, cache writer, pending, sanitizer, event sink and signal. zza reads it too.
    this.clockProvider = zzhgq.zzc(zzdao.zza());
    this.timerProvider = zzhgq.zzc(zzctp.zza(this.clockProvider, moduleComponent.backgroundExecutor));
    // Like requestStateFactory these stay local and unwrapped. Info feeds monitor, fetcher,
    // session and signal tracker; type feeds only the loader.
    zzcru requestInfoFactory = zzcru.zza(requestHolder);
    zzcrt requestTypeFactory = zzcrt.zza(requestHolder);
    this.eventProvider = zzhgq.zzc(zzedj.zza(moduleComponent.contextHolder));
    this.listenerProvider = zzhgq.zzc(zzdpq.zza());
    // Reporter and listener providers are reused later by manifestProvider, so both must stay
    // assigned before it.
    this.reporterProvider = zzhgq.zzc(zzcmr.zza(moduleComponent.contextHolder, moduleComponent.errorReporter, this.eventProvider, this.listenerProvider, zzffu.zza(), moduleComponent.flagSource, moduleComponent.scheduledExecutor));
    this.loaderProvider = zzhgq.zzc(zzfdj.zza(moduleComponent.loaderSource, moduleComponent.loaderFactory, requestStateFactory, requestTypeFactory, this.reporterProvider, appComponent.formatSource));
    zzdfz slotInfoFactory = zzdfz.zza(slotHolder);
    zzdga slotStateFactory = zzdga.zzc(slotHolder);
    this.clockMonitorProvider = zzhgq.zzc(zzctw.zza(this.clockProvider, moduleComponent.backgroundExecutor));
    // One zzb (clock monitor) and one zza (app monitor listener). The resulting set, with request
    // state and info, feeds monitorProvider.
    zzhhc monitorSetBuilder = zzhhd.zza(1, 1);
    monitorSetBuilder.zza(appComponent.monitorListener);
    monitorSetBuilder.zzb(this.clockMonitorProvider);
    this.monitorProvider = zzhgq.zzc(zzcyj.zza(monitorSetBuilder.zzc(), requestStateFactory, requestInfoFactory));
    this.fetcherProvider = zzhgq.zzc(zzcuv.zza(requestInfoFactory));
    // Takes monitorProvider, fetcherProvider and loaderProvider, so it must follow all three. Each
    // zzcs* listener below wraps this one session binding together with zzffu.zza(): batch, cache
    // writer, impression, pending, status, cursor and signal.
    this.sessionProvider = zzhgq.zzc(zzcnd.zza(moduleComponent.contextHolder, zzffu.zza(), moduleComponent.backgroundExecutor, moduleComponent.scheduledExecutor, requestInfoFactory, requestStateFactory, appComponent.sessionSource, this.loaderProvider, slotInfoFactory, slotStateFactory, moduleComponent.sessionConfig, appComponent.sessionOptions, moduleComponent.sessionSettings, appComponent.formatSource,
        appComponent.sessionParams, this.monitorProvider, this.fetcherProvider));
    zzcsu sessionBatchListener = zzcsu.zza(this.sessionProvider, zzffu.zza());
    this.viewProvider = zzhgq.zzc(zzcmt.zza(requestStateFactory, moduleComponent.viewSource));
    zzcum viewBatchListener = zzcum.zza(this.viewProvider, zzffu.zza());
    // The one signal tracker binding feeds five adapters built below: cache writer, impression,
    // pending, counter and signal, each with zzffu.zza().
    this.signalTrackerProvider = zzhgq.zzc(zzdro.zza(moduleComponent.contextHolder, moduleComponent.trackingSource, moduleComponent.signalRunner, requestInfoFactory, requestStateFactory, moduleComponent.trackingConfig, zzcok.zza()));
    this.trackerCacheWriterProvider = zzhgq.zzc(zzcub.zza(this.signalTrackerProvider, zzffu.zza()));
    this.clockCacheWriterProvider = zzhgq.zzc(zzcts.zza(this.clockProvider, moduleComponent.backgroundExecutor));
    zzcrx monitorCacheWriterListener = zzcrx.zza(this.monitorProvider, zzffu.zza());
    zzcsw sessionCacheWriterListener = zzcsw.zza(this.sessionProvider, zzffu.zza());
    this.parserCacheWriterProvider = zzhgq.zzc(zzcnq.zza(this.parserProvider, zzffu.zza(), this.schedulerProvider));
    // Dispatcher feeds slotRendererProvider and is returned by zzi; the renderer in turn backs the
    // slot cache writer, cursor and event sink listeners.
    this.dispatcherProvider = zzhgq.zzc(zzedg.zza(moduleComponent.contextHolder, moduleComponent.settings, requestStateFactory, slotStateFactory, moduleComponent.signalRunner));
    this.slotRendererProvider = zzhgq.zzc(zzdgp.zza(moduleComponent.contextHolder, slotStateFactory, requestStateFactory, moduleComponent.settings, this.dispatcherProvider));
    zzdfn slotCacheWriterListener = zzdfn.zza(slotHolder, this.slotRendererProvider);
    // Seven zzb entries (two app sets, tracker, clock, monitor, session, slot) and three zza
    // entries (app listener, app observer, parser), matching the counts 7 and 3.
    zzhhc cacheWriterSetBuilder = zzhhd.zza(7, 3);
    cacheWriterSetBuilder.zzb(appComponent.cacheWriterListenerSet);
    cacheWriterSetBuilder.zzb(appComponent.cacheWriterObserverSet);
    cacheWriterSetBuilder.zza(appComponent.cacheWriterListener);
    cacheWriterSetBuilder.zza(appComponent.cacheWriterObserver);
    cacheWriterSetBuilder.zzb(this.trackerCacheWriterProvider);
    cacheWriterSetBuilder.zzb(this.clockCacheWriterProvider);
    cacheWriterSetBuilder.zzb(monitorCacheWriterListener);
    cacheWriterSetBuilder.zzb(sessionCacheWriterListener);
    cacheWriterSetBuilder.zza(this.parserCacheWriterProvider);
    cacheWriterSetBuilder.zzb(slotCacheWriterListener);
    // Consumed by pipelineProvider, returned by zzc and passed into zzj and zzk.
    this.cacheWriterProvider = zzhgq.zzc(zzcwr.zza(cacheWriterSetBuilder.zzc()));
    // Used only by pipelineProvider.
    zzcrs requestExtrasFactory = zzcrs.zza(requestHolder);
    this.trackerImpressionProvider = zzhgq.zzc(zzctx.zza(this.signalTrackerProvider, zzffu.zza()));
    zzcsy sessionImpressionListener = zzcsy.zza(this.sessionProvider, zzffu.zza());
    // Two zzb entries (tracker, session) and one zza (app listener).
    zzhhc impressionSetBuilder = zzhhd.zza(2, 1);
    impressionSetBuilder.zza(appComponent.impressionListener);
    impressionSetBuilder.zzb(this.trackerImpressionProvider);
    impressionSetBuilder.zzb(sessionImpressionListener);
    this.impressionProvider = zzhgq.zzc(zzcyn.zza(impressionSetBuilder.zzc()));
    // Depends on both the cache writer set and the impression set, so both must be complete first.
    // The pipeline then backs the slot batch, counter, signal and lifecycle listeners, and the
    // zzdfw listener built in zza.
    this.pipelineProvider = zzhgq.zzc(zzcus.zza(this.cacheWriterProvider, requestStateFactory, moduleComponent.scheduledExecutor, zzffu.zza(), requestExtrasFactory, this.impressionProvider));
    zzdfr slotBatchListener = zzdfr.zza(slotHolder, this.pipelineProvider);
    // Slot config and options come from slotHolder. They are combined with module context and slot
    // config to build sinkProvider, which zza also reads for its zzdfu listener.
    zzdft slotSinkConfig = zzdft.zzc(slotHolder, moduleComponent.contextHolder, appComponent.formatConfig);
    zzdfk slotSinkOptions = zzdfk.zzc(slotHolder);
    this.sinkProvider = zzhgq.zzc(zzdgt.zza(slotSinkConfig, moduleComponent.contextHolder, moduleComponent.slotConfig, slotSinkOptions, zzcoi.zza()));
    zzdfv slotSinkBatchListener = zzdfv.zza(slotHolder, this.sinkProvider, zzffu.zza());
    // Five zzb entries (app set, timer, session, view, slot sink) and three zza (app listener, app
    // observer, slot batch).
    zzhhc batchSetBuilder = zzhhd.zza(5, 3);
    batchSetBuilder.zzb(appComponent.batchListenerSet);
    batchSetBuilder.zza(appComponent.batchListener);
    batchSetBuilder.zza(appComponent.batchObserver);
    batchSetBuilder.zzb(this.timerProvider);
    batchSetBuilder.zzb(sessionBatchListener);
    batchSetBuilder.zzb(viewBatchListener);
    batchSetBuilder.zza(slotBatchListener);
    batchSetBuilder.zzb(slotSinkBatchListener);
    // Feeds batchWrapperProvider and manifestProvider, and is read by zzj and zzk.
    this.batchProvider = zzhgq.zzc(zzcxg.zza(batchSetBuilder.zzc()));
    this.trackerPendingProvider = zzhgq.zzc(zzcua.zza(this.signalTrackerProvider, zzffu.zza()));
    this.clockPendingProvider = zzhgq.zzc(zzcto.zza(this.clockProvider, moduleComponent.backgroundExecutor));
    // Built from the module cookie source and app format config; its pending adapter is the one
    // zza entry of the pending set below apart from the two app entries.
    this.cookieProvider = zzhgq.zzc(zzctb.zza(moduleComponent.cookieSource, appComponent.formatConfig));
    this.cookiePendingProvider = zzhgq.zzc(zzcty.zza(this.cookieProvider, zzffu.zza()));
    zzcst sessionPendingListener = zzcst.zza(this.sessionProvider, zzffu.zza());
    // Five zzb entries (two app sets, tracker, clock, session) and three zza (app listener, app
    // observer, cookie).
    zzhhc pendingSetBuilder = zzhhd.zza(5, 3);
    pendingSetBuilder.zzb(appComponent.pendingListenerSet);
    pendingSetBuilder.zzb(appComponent.pendingObserverSet);
    pendingSetBuilder.zza(appComponent.pendingListener);
    pendingSetBuilder.zza(appComponent.pendingObserver);
    pendingSetBuilder.zzb(this.trackerPendingProvider);
    pendingSetBuilder.zzb(this.clockPendingProvider);
    pendingSetBuilder.zza(this.cookiePendingProvider);
    pendingSetBuilder.zzb(sessionPendingListener);
    this.pendingProvider = zzhgq.zzc(zzcvx.zza(pendingSetBuilder.zzc()));
    zzcsz sessionStatusListener = zzcsz.zza(this.sessionProvider, zzffu.zza());
    zzhhc statusSetBuilder = zzhhd.zza(1, 1);
    statusSetBuilder.zza(appComponent.statusListener);
    statusSetBuilder.zzb(sessionStatusListener);
    // zza reads this value as the contextData argument of zzcqz.
    this.statusProvider = zzhgq.zzc(zzddt.zza(statusSetBuilder.zzc()));
    // Built from request state and the module loader source; its listener goes into the state set
    // below.
    this.stateProvider = zzhgq.zzc(zzdei.zza(requestStateFactory, moduleComponent.loaderSource));
    zzcss stateChangeListener = zzcss.zza(this.stateProvider, zzffu.zza());
    zzhhc stateSetBuilder = zzhhd.zza(1, 1);
    stateSetBuilder.zza(appComponent.stateListener);
    stateSetBuilder.zzb(stateChangeListener);
    // The state listener set is built but not consumed by any binding.
    stateSetBuilder.zzc();
    // Sanitizer set pairs the app listener with the clock-based sanitizer; the result feeds
    // manifestProvider, zzj and zzk.
    this.clockSanitizerProvider = zzhgq.zzc(zzcuc.zza(this.clockProvider, moduleComponent.backgroundExecutor));
    zzhhc sanitizerSetBuilder = zzhhd.zza(1, 1);
    sanitizerSetBuilder.zza(appComponent.sanitizerListener);
    sanitizerSetBuilder.zzb(this.clockSanitizerProvider);
    this.sanitizerProvider = zzhgq.zzc(zzdec.zza(sanitizerSetBuilder.zzc()));
    // Same module instance and contextHolder as handlerProvider, built through a different
    // factory.
    this.contextCursorProvider = zzhgq.zzc(zzcue.zza(handlerModule, this.contextHolder));
    zzcsx sessionCursorListener = zzcsx.zza(this.sessionProvider, zzffu.zza());
    zzdfo slotCursorListener = zzdfo.zza(slotHolder, this.slotRendererProvider);
    zzdfm slotContextCursorListener = zzdfm.zza(slotHolder, appComponent.webViewSource, moduleComponent.settings, requestStateFactory, appComponent.formatConfig);
    // Largest set: nine zzb entries (five app sets, context cursor, session, slot cursor, slot
    // context) and four zza (app listener, observer, handler, tracker).
    zzhhc cursorSetBuilder = zzhhd.zza(9, 4);
    cursorSetBuilder.zzb(appComponent.cursorListenerSet);
    cursorSetBuilder.zza(appComponent.cursorListener);
    cursorSetBuilder.zzb(appComponent.cursorObserverSet);
    cursorSetBuilder.zzb(appComponent.cursorHandlerSet);
    cursorSetBuilder.zza(appComponent.cursorObserver);
    cursorSetBuilder.zza(appComponent.cursorHandler);
    cursorSetBuilder.zza(appComponent.cursorTracker);
    cursorSetBuilder.zzb(appComponent.cursorTrackerSet);
    cursorSetBuilder.zzb(appComponent.cursorWatcherSet);
    cursorSetBuilder.zzb(this.contextCursorProvider);
    cursorSetBuilder.zzb(sessionCursorListener);
    cursorSetBuilder.zzb(slotCursorListener);
    cursorSetBuilder.zzb(slotContextCursorListener);
    // Read in zza as the transforms argument and passed into zzj and zzk.
    this.cursorProvider = zzhgq.zzc(zzcxl.zza(cursorSetBuilder.zzc()));
    // Wraps the finished batch set; its zzctv listener puts that set into the event sink set, so
    // the batch set must be complete before this line.
    this.batchWrapperProvider = zzhgq.zzc(zzcrw.zza(this.batchProvider));
    zzctv batchEventSinkListener = zzctv.zza(handlerModule, this.batchWrapperProvider);
    this.clockEventSinkProvider = zzhgq.zzc(zzctu.zza(this.clockProvider, moduleComponent.backgroundExecutor));
    zzdfp slotEventSinkListener = zzdfp.zza(slotHolder, this.slotRendererProvider);
    // Three zzb entries (batch wrapper, clock, slot renderer) and one zza (app listener).
    zzhhc eventSinkSetBuilder = zzhhd.zza(3, 1);
    eventSinkSetBuilder.zza(appComponent.eventSinkListener);
    eventSinkSetBuilder.zzb(batchEventSinkListener);
    eventSinkSetBuilder.zzb(this.clockEventSinkProvider);
    eventSinkSetBuilder.zzb(slotEventSinkListener);
    this.eventSinkProvider = zzhgq.zzc(zzcyf.zza(eventSinkSetBuilder.zzc()));
    // Zero zzb and one zza: the schedule set holds only the app-level entry.
    zzhhc scheduleSetBuilder = zzhhd.zza(0, 1);
    scheduleSetBuilder.zza(appComponent.scheduleListener);
    this.scheduleProvider = zzhgq.zzc(zzdez.zza(scheduleSetBuilder.zzc()));
    this.trackerCounterProvider = zzhgq.zzc(zzctz.zza(this.signalTrackerProvider, zzffu.zza()));
    zzdfl slotCounterListener = zzdfl.zza(slotHolder, this.pipelineProvider);
    // One zzb (tracker counter) and one zza (slot pipeline counter).
    zzhhc counterSetBuilder = zzhhd.zza(1, 1);
    counterSetBuilder.zzb(this.trackerCounterProvider);
    counterSetBuilder.zza(slotCounterListener);
    this.counterProvider = zzhgq.zzc(zzdaw.zza(counterSetBuilder.zzc()));
    this.clockSignalProvider = zzhgq.zzc(zzctr.zza(this.clockProvider, moduleComponent.backgroundExecutor));
    zzcsv sessionSignalListener = zzcsv.zza(this.sessionProvider, zzffu.zza());
    zzdfg slotSignalListener = zzdfg.zza(slotHolder, this.pipelineProvider);
    this.authProvider = zzhgq.zzc(zzfhh.zza(moduleComponent.contextHolder, appComponent.formatSource));
    zzdfh authSignalListener = zzdfh.zza(slotHolder, this.authProvider);
    // Three zzb entries (clock, session, auth) and two zza (app listener, slot pipeline). The set
    // goes through zzcwm.zzc instead of zzhgq.zzc and stays local until combined below.
    zzhhc signalSetBuilder = zzhhd.zza(3, 2);
    signalSetBuilder.zza(appComponent.signalListener);
    signalSetBuilder.zzb(this.clockSignalProvider);
    signalSetBuilder.zzb(sessionSignalListener);
    signalSetBuilder.zza(slotSignalListener);
    signalSetBuilder.zzb(authSignalListener);
    zzcwm signalListenerSet = zzcwm.zzc(signalSetBuilder.zzc());
    this.trackerSignalProvider = zzhgq.zzc(zzctq.zza(this.signalTrackerProvider, zzffu.zza()));
    // One zzb and zero zza: only the tracker signal adapter.
    zzhhc trackerSignalSetBuilder = zzhhd.zza(1, 0);
    trackerSignalSetBuilder.zzb(this.trackerSignalProvider);
    // Combines the listener set and the tracker set with the scheduled executor. zza, zzj and zzk
    // read this binding.
    this.signalProvider = zzhgq.zzc(zzcwn.zza(signalListenerSet, trackerSignalSetBuilder.zzc(), zzffu.zza(), moduleComponent.scheduledExecutor));
    this.parserLifecycleProvider = zzhgq.zzc(zzcnu.zza(this.parserProvider, zzffu.zza(), this.schedulerProvider));
    zzdfs slotLifecycleListener = zzdfs.zza(slotHolder, this.pipelineProvider);
    // Zero zzb and three zza (app listener, parser lifecycle, slot pipeline). The set is combined
    // with webViewSource and request state.
    zzhhc lifecycleSetBuilder = zzhhd.zza(0, 3);
    lifecycleSetBuilder.zza(appComponent.lifecycleListener);
    lifecycleSetBuilder.zza(this.parserLifecycleProvider);
    lifecycleSetBuilder.zza(slotLifecycleListener);
    this.lifecycleProvider = zzhgq.zzc(zzddy.zza(appComponent.webViewSource, lifecycleSetBuilder.zzc(), requestStateFactory));
    // The tracker binding depends on viewabilityProvider, and manifestProvider takes both.
    this.viewabilityProvider = zzhgq.zzc(zzcvu.zza(viewabilityModule, appComponent.webViewSource, moduleComponent.settings, requestStateFactory, moduleComponent.viewabilitySource));
    this.viewabilityTrackerProvider = zzhgq.zzc(zzctj.zza(viewabilityTrackerModule, appComponent.webViewSource, this.viewabilityProvider));
    zzdfy slotMetadataListener = zzdfy.zza(slotHolder, moduleComponent.backgroundExecutor);
    // One zzb (slot metadata on the background executor) and one zza (app listener).
    zzhhc metadataSetBuilder = zzhhd.zza(1, 1);
    metadataSetBuilder.zza(appComponent.metadataListener);
    metadataSetBuilder.zzb(slotMetadataListener);
    this.metadataProvider = zzhgq.zzc(zzdar.zza(metadataSetBuilder.zzc()));
    // Consumes pending, batch, event sink, lifecycle, parser, viewability, metadata, sanitizer,
    // reporter and listener bindings, so it must follow all of them. zzh returns its value.
    this.manifestProvider = zzhgq.zzc(zzdpk.zza(this.pendingProvider, this.batchProvider, appComponent.manifestSource, this.eventSinkProvider, appComponent.appEventSource, moduleComponent.backgroundExecutor, this.lifecycleProvider, this.parserProvider, this.viewabilityTrackerProvider, this.viewabilityProvider, moduleComponent.sessionConfig, this.metadataProvider, moduleComponent.trackingConfig,
        moduleComponent.loaderSource, moduleComponent.signalRunner, this.sanitizerProvider, this.reporterProvider, this.listenerProvider));
    // Relays the signals set value through zzdgr; together with the slot auth listener it forms
    // the relay set, one zza and one zzb.
    this.signalsRelayProvider = zzhgq.zzc(zzdgr.zza(this.signalsProvider));
    zzdfx relaySignalsListener = zzdfx.zza(this.signalsRelayProvider);
    zzdfj authRelayListener = zzdfj.zza(slotHolder, this.authProvider);
    zzhhc relaySetBuilder = zzhhd.zza(1, 1);
    relaySetBuilder.zza(relaySignalsListener);
    relaySetBuilder.zzb(authRelayListener);
    this.relayListenerProvider = zzhgq.zzc(zzddq.zza(relaySetBuilder.zzc()));
    // Needs both the event sink set and the relay set, so it is built last. zzg returns it.
    this.gateProvider = zzhgq.zzc(zzdgd.zza(this.eventSinkProvider, this.relayListenerProvider));
  }

  @Override
  public final zzcom zza() {
    zzcrq requestHolder = this.requestHolder;
    // Request info and state come straight from the holder. State is fetched again below as a
    // separate value for zzcvr.
    zzfcn requestInfo = zzcru.zzd(requestHolder);
    zzfca requestState = zzcrr.zzd(requestHolder);
    zzcwx events = (zzcwx) this.signalsProvider.zzb();
    zzcxk transforms = (zzcxk) this.cursorProvider.zzb();
    AppOpenComponent app = this.appComponent;
    zzezo share = app.gateway.zzb();
    zzfca requestStateForDetails = zzcrr.zzd(requestHolder);
    String requestId = requestHolder.zzd();
    zzedr logger = (zzedr) app.consentSource.zzb();
    zzfcd requestParams = requestHolder.zzb();
    String slotName = (String) app.slotNameSource.zzb();
    // Groups a second request state, the holder's id and params, the consent value and the slot
    // name into the details passed to zzcqz.
    zzcvr requestDetails = new zzcvr(requestStateForDetails, requestId, logger, requestParams, slotName);
    zzdam clockVal = (zzdam) this.clockProvider.zzb();
    // Sized for the two entries added next: the gateway-based zzdcj entry and the queue-based
    // zzdux entry.
    zzfyu listenerListBuilder = zzfyv.zzj(2);
    listenerListBuilder.zzh(zzdcj.zzc(app.gateway));
    listenerListBuilder.zzf(zzdux.zza((zzduw) app.queue.zzb(), zzffu.zzc()));
    zzcxo listenerGroup = zzcxp.zzc(listenerListBuilder.zzi());
    zzdds contextData = (zzdds) this.statusProvider.zzb();
    zzcuu fetched = (zzcuu) this.fetcherProvider.zzb();
    // Ten values in this order: request info, request state, signals, cursor transforms, gateway
    // share, details, clock, listener group, status data and fetcher result.
    zzcqz adConfiguration = new zzcqz(requestInfo, requestState, events, transforms, share, requestDetails, clockVal, listenerGroup, contextData, fetched);
    Context context = (Context) app.webViewSource.zzb();
    zzdff slot = this.slotHolder;
    zzcfg render = slot.zzc();
    int adType = this.adConfig.zza();
    SignalComponent sdk = this.moduleComponent;
    // Pairs the module signalRunner value with a request info read from the holder, separate from
    // the one used above.
    zzcoa signalTracker = zzcob.zza((zzdsj) sdk.signalRunner.zzb(), zzcru.zzd(requestHolder));
    zzdgn state = slot.zze();
    // Sized for three slot listeners. Unlike the factory-based slot listeners in the constructor,
    // these take values already resolved through zzb() from pipeline, sink and auth providers.
    zzfyu slotListBuilder = zzfyv.zzj(3);
    slotListBuilder.zzh(zzdfw.zza(slot, (zzcur) this.pipelineProvider.zzb()));
    slotListBuilder.zzf(zzdfu.zza(slot, (zzdgs) this.sinkProvider.zzb()));
    slotListBuilder.zzf(zzdfi.zza(slot, (zzfhg) this.authProvider.zzb()));
    zzfyv slotListeners = slotListBuilder.zzi();
    // The final argument is taken from the module httpClient value through its zzh().
    return zzcoo.zza(adConfiguration, context, render, adType, signalTracker, state, new zzddh(slotListeners), (zzcwl) this.signalProvider.zzb(),
        ((zzbzs) sdk.httpClient.zzb()).zzh());
  }

  @Override
  public final zzcvw zzb() {
    throw null;
  }

  @Override
  public final zzcwq zzc() {
    // Returns the value of the cache writer set binding built in the constructor.
    return (zzcwq) this.cacheWriterProvider.zzb();
  }

  @Override
  public final zzcwx zzd() {
    // Same signals binding that zza reads as its events argument.
    return (zzcwx) this.signalsProvider.zzb();
  }

  @Override
  public final zzcxf zze() {
    throw null;
  }

  @Override
  public final zzdef zzf() {
    throw null;
  }

  @Override
  public final zzdgc zzg() {
    // Returns the gate built from the event sink and relay sets.
    return (zzdgc) this.gateProvider.zzb();
  }

  @Override
  public final zzdpi zzh() {
    // Returns the manifest binding that gathers most sets built in the constructor.
    return (zzdpi) this.manifestProvider.zzb();
  }

  @Override
  public final zzedf zzi() {
    // Returns the dispatcher that also backs slotRendererProvider.
    return (zzedf) this.dispatcherProvider.zzb();
  }

  @Override
  public final zzeip zzj() {
    // Builds a new zzeip from ten values in this order: pending, sanitizer, cache writer, batch,
    // cursor, app events, event sink, schedule, counter and signal. zzk passes the same values in
    // the same order to zzeiv, so a change to one argument list usually needs the same change in
    // the other.
    return new zzeip((zzcvw) this.pendingProvider.zzb(), (zzdeb) this.sanitizerProvider.zzb(), (zzcwq) this.cacheWriterProvider.zzb(), (zzcxf) this.batchProvider.zzb(), (zzcxk) this.cursorProvider.zzb(),
        (zzdaz) this.appComponent.appEventSource.zzb(), (zzcye) this.eventSinkProvider.zzb(), (zzdey) this.scheduleProvider.zzb(), (zzdav) this.counterProvider.zzb(), (zzcwl) this.signalProvider.zzb());
  }

  @Override
  public final zzeiv zzk() {
    // Same ten values as zzj, in the same order, passed to zzeiv instead of zzeip.
    return new zzeiv((zzcvw) this.pendingProvider.zzb(), (zzdeb) this.sanitizerProvider.zzb(), (zzcwq) this.cacheWriterProvider.zzb(), (zzcxf) this.batchProvider.zzb(), (zzcxk) this.cursorProvider.zzb(),
        (zzdaz) this.appComponent.appEventSource.zzb(), (zzcye) this.eventSinkProvider.zzb(), (zzdey) this.scheduleProvider.zzb(), (zzdav) this.counterProvider.zzb(), (zzcwl) this.signalProvider.zzb());
  }
}
