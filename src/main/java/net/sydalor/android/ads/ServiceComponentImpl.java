/*
 * Assembles a dependency graph from a SignalComponent, an AdComponent, a zzcrq session value and a
 * zzcoz host, and then hands out objects built from that graph. The constructor wraps factories
 * with zzhgq.zzc and stores the result in final zzhha fields, feeding earlier providers into later
 * ones and often gathering several of them into zzhhd sets first. The overridden accessors read
 * values through zzb() on those fields and either return one directly or pass several into a new
 * object. zza and buildListenerSet build, at call time, eager counterparts of objects the
 * constructor only wires as factories, and zza reuses the lazyDelegate that the constructor binds
 * last.
 */
package net.sydalor.android.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.zzchl;
import com.google.android.gms.internal.ads.zzchz;
import com.google.android.gms.internal.ads.zzcmr;
import com.google.android.gms.internal.ads.zzcmt;
import com.google.android.gms.internal.ads.zzcnc;
import com.google.android.gms.internal.ads.zzcnd;
import com.google.android.gms.internal.ads.zzcnk;
import com.google.android.gms.internal.ads.zzcnn;
import com.google.android.gms.internal.ads.zzcno;
import com.google.android.gms.internal.ads.zzcnp;
import com.google.android.gms.internal.ads.zzcnq;
import com.google.android.gms.internal.ads.zzcnr;
import com.google.android.gms.internal.ads.zzcns;
import com.google.android.gms.internal.ads.zzcnt;
import com.google.android.gms.internal.ads.zzcnu;
import com.google.android.gms.internal.ads.zzcny;
import com.google.android.gms.internal.ads.zzcos;
import com.google.android.gms.internal.ads.zzcot;
import com.google.android.gms.internal.ads.zzcow;
import com.google.android.gms.internal.ads.zzcoz;
import com.google.android.gms.internal.ads.zzcpa;
import com.google.android.gms.internal.ads.zzcpb;
import com.google.android.gms.internal.ads.zzcpc;
import com.google.android.gms.internal.ads.zzcpd;
import com.google.android.gms.internal.ads.zzcpe;
import com.google.android.gms.internal.ads.zzcpf;
import com.google.android.gms.internal.ads.zzcpg;
import com.google.android.gms.internal.ads.zzcph;
import com.google.android.gms.internal.ads.zzcpi;
import com.google.android.gms.internal.ads.zzcpj;
import com.google.android.gms.internal.ads.zzcpk;
import com.google.android.gms.internal.ads.zzcpl;
import com.google.android.gms.internal.ads.zzcpm;
import com.google.android.gms.internal.ads.zzcpn;
import com.google.android.gms.internal.ads.zzcpo;
import com.google.android.gms.internal.ads.zzcpp;
import com.google.android.gms.internal.ads.zzcpq;
import com.google.android.gms.internal.ads.zzcpv;
import com.google.android.gms.internal.ads.zzcqe;
import com.google.android.gms.internal.ads.zzcql;
import com.google.android.gms.internal.ads.zzcqn;
import com.google.android.gms.internal.ads.zzcqo;
import com.google.android.gms.internal.ads.zzcqp;
import com.google.android.gms.internal.ads.zzcqq;
import com.google.android.gms.internal.ads.zzcqx;
import com.google.android.gms.internal.ads.zzcqz;
import com.google.android.gms.internal.ads.zzcrq;
import com.google.android.gms.internal.ads.zzcrr;
import com.google.android.gms.internal.ads.zzcrs;
import com.google.android.gms.internal.ads.zzcrt;
import com.google.android.gms.internal.ads.zzcru;
import com.google.android.gms.internal.ads.zzcrw;
import com.google.android.gms.internal.ads.zzcrx;
import com.google.android.gms.internal.ads.zzcry;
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
import com.google.android.gms.internal.ads.zzcti;
import com.google.android.gms.internal.ads.zzctj;
import com.google.android.gms.internal.ads.zzctn;
import com.google.android.gms.internal.ads.zzcto;
import com.google.android.gms.internal.ads.zzctp;
import com.google.android.gms.internal.ads.zzctq;
import com.google.android.gms.internal.ads.zzctr;
import com.google.android.gms.internal.ads.zzcts;
import com.google.android.gms.internal.ads.zzctt;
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
import com.google.android.gms.internal.ads.zzcuu;
import com.google.android.gms.internal.ads.zzcuv;
import com.google.android.gms.internal.ads.zzcux;
import com.google.android.gms.internal.ads.zzcvp;
import com.google.android.gms.internal.ads.zzcvr;
import com.google.android.gms.internal.ads.zzcvs;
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
import com.google.android.gms.internal.ads.zzcxo;
import com.google.android.gms.internal.ads.zzcxp;
import com.google.android.gms.internal.ads.zzcxw;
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
import com.google.android.gms.internal.ads.zzdbw;
import com.google.android.gms.internal.ads.zzdbz;
import com.google.android.gms.internal.ads.zzdcj;
import com.google.android.gms.internal.ads.zzdds;
import com.google.android.gms.internal.ads.zzddt;
import com.google.android.gms.internal.ads.zzddv;
import com.google.android.gms.internal.ads.zzddx;
import com.google.android.gms.internal.ads.zzddy;
import com.google.android.gms.internal.ads.zzdeb;
import com.google.android.gms.internal.ads.zzdec;
import com.google.android.gms.internal.ads.zzdef;
import com.google.android.gms.internal.ads.zzdeg;
import com.google.android.gms.internal.ads.zzdei;
import com.google.android.gms.internal.ads.zzdey;
import com.google.android.gms.internal.ads.zzdez;
import com.google.android.gms.internal.ads.zzdgz;
import com.google.android.gms.internal.ads.zzdpi;
import com.google.android.gms.internal.ads.zzdpk;
import com.google.android.gms.internal.ads.zzdpq;
import com.google.android.gms.internal.ads.zzdps;
import com.google.android.gms.internal.ads.zzdpt;
import com.google.android.gms.internal.ads.zzdpu;
import com.google.android.gms.internal.ads.zzdro;
import com.google.android.gms.internal.ads.zzdtc;
import com.google.android.gms.internal.ads.zzdti;
import com.google.android.gms.internal.ads.zzduw;
import com.google.android.gms.internal.ads.zzdux;
import com.google.android.gms.internal.ads.zzedf;
import com.google.android.gms.internal.ads.zzedg;
import com.google.android.gms.internal.ads.zzedj;
import com.google.android.gms.internal.ads.zzedr;
import com.google.android.gms.internal.ads.zzeip;
import com.google.android.gms.internal.ads.zzeiv;
import com.google.android.gms.internal.ads.zzeiz;
import com.google.android.gms.internal.ads.zzejb;
import com.google.android.gms.internal.ads.zzeka;
import com.google.android.gms.internal.ads.zzezo;
import com.google.android.gms.internal.ads.zzfca;
import com.google.android.gms.internal.ads.zzfcd;
import com.google.android.gms.internal.ads.zzfcn;
import com.google.android.gms.internal.ads.zzfdj;
import com.google.android.gms.internal.ads.zzffs;
import com.google.android.gms.internal.ads.zzffu;
import com.google.android.gms.internal.ads.zzfyu;
import com.google.android.gms.internal.ads.zzfyv;
import com.google.android.gms.internal.ads.zzgdy;
import com.google.android.gms.internal.ads.zzhgp;
import com.google.android.gms.internal.ads.zzhgq;
import com.google.android.gms.internal.ads.zzhha;
import com.google.android.gms.internal.ads.zzhhc;
import com.google.android.gms.internal.ads.zzhhd;

import java.util.Set;
import java.util.concurrent.Executor;

/**
 * All fields are final and assigned once in the constructor, and no method writes them afterwards,
 * so the wiring is fixed for the life of an instance.
 */
public final class ServiceComponentImpl extends zzcot {
   /**
    * Kept so that buildListenerSet can read appContext and zza can read backgroundExecutor after
    * construction.
    */
   public final SignalComponent appContainer;
   /**
    * Kept because the accessors pull adUnitProvider, interceptorProvider, sessionHolder,
    * httpProvider and the listener sources from it at call time.
    */
   public final AdComponent serviceContainer;
   /**
    * Host value passed into many zzcp* factories in the constructor and used again by zza and
    * buildListenerSet; buildListenerSet's return value comes from its zzd method.
    */
   public final zzcoz requestHost;
   /**
    * Source of the values derived through zzcrr, zzcru, zzcrs and zzcrt; zza derives them again on
    * each call instead of reading stored copies.
    */
   public final zzcrq sessionInfo;
   public final zzhha sessionProvider;
   public final zzhha sessionStoreProvider;
   public final zzhha tokenProvider;
   public final zzhha clockProvider;
   public final zzhha httpClientProvider;
   public final zzhha cookieProvider;
   public final zzhha requestFactoryProvider;
   public final zzhha retrofitProvider;
   public final zzhha interceptorProvider;
   public final zzhha okHttpProvider;
   public final zzhha schedulerProvider;
   public final zzhha dispatcherProvider;
   public final zzhha gsonProvider;
   public final zzhha threadPoolProvider;
   public final zzhha cacheProvider;
   public final zzhha parserProvider;
   public final zzhha encoderProvider;
   public final zzhha signerProvider;
   public final zzhha tokenRefreshProvider;
   public final zzhha apiClientProvider;
   public final zzhha dnsProvider;
   public final zzhha responseProvider;
   public final zzhha loggerProvider;
   public final zzhha loggerFactoryProvider;
   public final zzhha sslProvider;
   public final zzhha certificateProvider;
   public final zzhha trustManagerProvider;
   public final zzhha serviceProvider;
   public final zzhha dataStoreProvider;
   public final zzhha queryProvider;
   public final zzhha timeoutProvider;
   public final zzhha retryProvider;
   public final zzhha dispatchProvider;
   public final zzhha pagerProvider;
   public final zzhha filterProvider;
   public final zzhha keyProvider;
   public final zzhha authProvider;
   public final zzhha cookieJarProvider;
   public final zzhha headerProvider;
   public final zzhha throttleProvider;
   public final zzhha mapperProvider;
   public final zzhha reporterProvider;
   public final zzhha eventProvider;
   public final zzhha batchProvider;
   public final zzhha uploadProvider;
   public final zzhha bufferProvider;
   public final zzhha accessProvider;
   public final zzhha sinkProvider;
   public final zzhha tagProvider;
   public final zzhha pollProvider;
   public final zzhha ledgerProvider;
   public final zzhha linkProvider;
   public final zzhha cursorProvider;
   public final zzhha listenerProvider;
   /**
    * Created empty before adFactory is built and bound to its target only afterwards; zza later
    * passes it on through zzhgq.zza.
    */
   public final zzhgp lazyDelegate;
   public final zzhha reloadProvider;
   public final zzhha indexProvider;
   public final zzhha stateProvider;
   public final zzhha stateStoreProvider;
   public final zzhha hookProvider;
   public final zzhha limitProvider;
   public final zzhha sessionManagerProvider;

   // Wires the provider graph of this component; the delegate is filled in after the factories that depend on it.
   public ServiceComponentImpl(SignalComponent signalComponent, AdComponent adComponent, zzcrq sessionInfo, zzcoz requestHost) {
      this.appContainer = signalComponent;
      this.serviceContainer = adComponent;
      // This one sessionModule instance is shared by sessionStoreProvider, uploadProvider and
      // bufferListener, so all three are built from the same module object.
      zzctn sessionModule = new zzctn();
      // Used only once, to build sessionManagerListener together with hostConfig.
      zzdpt sessionManagerModule = new zzdpt();
      this.requestHost = requestHost;
      this.sessionInfo = sessionInfo;
      // hookModule feeds only hookProvider, and stateStoreModule feeds only stateStoreProvider,
      // both near the end of the constructor.
      zzcti hookModule = new zzcti();
      zzcvt stateStoreModule = new zzcvt();
      // sessionConfig is derived once here and then passed to many of the factories below, among
      // them clockProvider, parserFactory, signerProvider, apiClientProvider, keyProvider,
      // batchProvider and stateProvider.
      zzcrr sessionConfig = zzcrr.zza(sessionInfo);
      this.sessionProvider = zzhgq.zzc(zzcux.zza(adComponent.topicsProvider, sessionConfig, signalComponent.tracingProvider));
      this.sessionStoreProvider = zzhgq.zzc(zzcud.zza(sessionModule, this.sessionProvider));
      this.tokenProvider = zzhgq.zzc(zzcns.zza(signalComponent.scopeProvider));
      // clockProvider has to be assigned before httpClientProvider, which reads it. Java rejects
      // reading a final field before it is assigned, so every provider in this constructor must
      // come after the providers it takes.
      this.clockProvider = zzhgq.zzc(zzcny.zza(sessionConfig));
      zzchz settings = signalComponent.settings;
      this.httpClientProvider = zzhgq.zzc(zzcnr.zza(settings, this.clockProvider, zzcqe.zza()));
      zzchl core = signalComponent.coreProvider;
      this.cookieProvider = zzhgq.zzc(zzcnk.zza(core, this.httpClientProvider));
      this.requestFactoryProvider = zzhgq.zzc(zzcnp.zza(this.httpClientProvider, this.tokenProvider, zzffs.zza()));
      zzhha backgroundExecutor = signalComponent.backgroundExecutor;
      // retrofitProvider reads tokenProvider, cookieProvider and requestFactoryProvider, so it
      // follows all three. interceptorProvider, dispatchProvider and indexProvider later wrap it
      // with zzffu.zza() and clockProvider.
      this.retrofitProvider = zzhgq.zzc(zzcno.zza(this.tokenProvider, this.cookieProvider, backgroundExecutor, this.requestFactoryProvider, signalComponent.clock));
      this.interceptorProvider = zzhgq.zzc(zzcnt.zza(this.retrofitProvider, zzffu.zza(), this.clockProvider));
      // hostConfig is reused by sessionManagerListener, dataStoreProvider, queryProvider,
      // hostListener, hostStateListener, apiClientProvider and adFactory.
      zzcpq hostConfig = zzcpq.zzc(requestHost);
      zzdpu sessionManagerListener = zzdpu.zza(sessionManagerModule, zzdps.zzc(hostConfig));
      // In every zzhhd set built in this constructor, the first argument equals the number of zzb
      // calls that follow and the second the number of zza calls. Here there are 2 zzb calls
      // (sessionStoreProvider, sessionManagerListener) and 3 zza calls, so adding an entry means
      // changing the matching count.
      zzhhc okHttpSet = zzhhd.zza(2, 3);
      okHttpSet.zza(adComponent.schedulerProvider);
      okHttpSet.zza(adComponent.settingsProvider);
      okHttpSet.zzb(this.sessionStoreProvider);
      okHttpSet.zza(this.interceptorProvider);
      okHttpSet.zzb(sessionManagerListener);
      // The finished set from zzc() is the only input to zzcwy, and zza, zzd and
      // sessionManagerProvider's callers read the resulting okHttpProvider.
      this.okHttpProvider = zzhgq.zzc(zzcwy.zza(okHttpSet.zzc()));
      this.schedulerProvider = zzhgq.zzc(zzdao.zza());
      // This is the first of eight factories built from the pair (schedulerProvider,
      // backgroundExecutor): zzctp, zzctw, zzcto, zzcts, zzcuc, zzctt, zzctu and zzctr. That pair
      // is why schedulerProvider is assigned just before.
      this.dispatcherProvider = zzhgq.zzc(zzctp.zza(this.schedulerProvider, backgroundExecutor));
      // requestConfig and sessionState are factory-side values; zza gets the matching
      // requestConfig directly from zzcru.zzd(sessionInfo).
      zzcru requestConfig = zzcru.zza(sessionInfo);
      zzcrt sessionState = zzcrt.zza(sessionInfo);
      this.gsonProvider = zzhgq.zzc(zzedj.zza(core));
      this.threadPoolProvider = zzhgq.zzc(zzdpq.zza());
      // cacheProvider reads gsonProvider and threadPoolProvider, so both are assigned first.
      // parserFactory and sessionManagerProvider read cacheProvider later.
      this.cacheProvider = zzhgq.zzc(zzcmr.zza(core, signalComponent.errorReporter, this.gsonProvider, this.threadPoolProvider, zzffu.zza(), signalComponent.flagSource, signalComponent.scheduledExecutor));
      // parserFactory reads sessionState and cacheProvider and is kept as a local only long enough
      // to be wrapped into parserProvider.
      zzfdj parserFactory = zzfdj.zza(signalComponent.requestDispatcher, signalComponent.urlBuilder, sessionConfig, sessionState, this.cacheProvider, adComponent.appProvider);
      this.parserProvider = zzhgq.zzc(parserFactory);
      zzcpb hostOptions = zzcpb.zzd(requestHost);
      this.encoderProvider = zzhgq.zzc(zzctw.zza(this.schedulerProvider, backgroundExecutor));
      // One zza entry (validatorProvider from AdComponent) and one zzb entry (the local
      // encoderProvider), which matches the (1, 1) sizes.
      zzhhc signerSet = zzhhd.zza(1, 1);
      signerSet.zza(adComponent.validatorProvider);
      signerSet.zzb(this.encoderProvider);
      // signerProvider must follow encoderProvider, which sits in its set. In turn,
      // apiClientProvider, signerPagerListener and signerMapperListener all read signerProvider.
      this.signerProvider = zzhgq.zzc(zzcyj.zza(signerSet.zzc(), sessionConfig, requestConfig));
      this.tokenRefreshProvider = zzhgq.zzc(zzcuv.zza(requestConfig));
      // apiClientProvider takes 17 arguments, including parserProvider, signerProvider and
      // tokenRefreshProvider, so it can only be assigned after all three.
      this.apiClientProvider = zzhgq.zzc(zzcnd.zza(core, zzffu.zza(), signalComponent.backgroundExecutor, signalComponent.scheduledExecutor, requestConfig, sessionConfig, adComponent.adapterProvider, this.parserProvider, hostOptions, hostConfig, signalComponent.sharedPrefs, adComponent.bannerConfigProvider, signalComponent.permissionProvider, adComponent.appProvider, adComponent.cacheStoreProvider, this.signerProvider, this.tokenRefreshProvider));
      // Seven wrappers pair apiClientProvider with zzffu.zza(): zzcsu, zzcst, zzcsw, zzcsz, zzcsy,
      // zzcsv and zzcsx. Each one goes into a different set (response, service, pager, filter,
      // event, link and host listeners).
      zzcsu apiClientResponseListener = zzcsu.zza(this.apiClientProvider, zzffu.zza());
      this.dnsProvider = zzhgq.zzc(zzcmt.zza(sessionConfig, signalComponent.signalReporter));
      zzcum dnsListener = zzcum.zza(this.dnsProvider, zzffu.zza());
      // 4 zzb entries (ruleProvider, dispatcherProvider and the two listeners) and 2 zza entries
      // (fetchProvider, timerProvider).
      zzhhc responseSet = zzhhd.zza(4, 2);
      responseSet.zzb(adComponent.ruleProvider);
      responseSet.zza(adComponent.fetchProvider);
      responseSet.zza(adComponent.timerProvider);
      responseSet.zzb(this.dispatcherProvider);
      responseSet.zzb(apiClientResponseListener);
      responseSet.zzb(dnsListener);
      this.responseProvider = zzhgq.zzc(zzcxg.zza(responseSet.zzc()));
      // loggerProvider is wrapped with zzffu.zza() five times, by zzcua, zzcub, zzctx, zzctz and
      // zzctq, producing loggerFactory, timeout, reporter, poll and cursor providers.
      this.loggerProvider = zzhgq.zzc(zzdro.zza(core, signalComponent.consentState, signalComponent.signalRunner, requestConfig, sessionConfig, signalComponent.executorFactory, zzcqe.zza()));
      this.loggerFactoryProvider = zzhgq.zzc(zzcua.zza(this.loggerProvider, zzffu.zza()));
      this.sslProvider = zzhgq.zzc(zzcto.zza(this.schedulerProvider, backgroundExecutor));
      // The same network provider is passed to certificateProvider, contextListener,
      // reloadProvider and the zzeka factory bound into lazyDelegate.
      zzcvp network = adComponent.networkProvider;
      this.certificateProvider = zzhgq.zzc(zzctb.zza(signalComponent.tracker, network));
      this.trustManagerProvider = zzhgq.zzc(zzcty.zza(this.certificateProvider, zzffu.zza()));
      zzcst apiClientServiceListener = zzcst.zza(this.apiClientProvider, zzffu.zza());
      // 5 zzb entries (flagProvider, locationProvider, loggerFactoryProvider, sslProvider,
      // apiClientServiceListener) and 3 zza entries (pingProvider, reporterHolder,
      // trustManagerProvider).
      zzhhc serviceSet = zzhhd.zza(5, 3);
      serviceSet.zzb(adComponent.flagProvider);
      serviceSet.zzb(adComponent.locationProvider);
      serviceSet.zza(adComponent.pingProvider);
      serviceSet.zza(adComponent.reporterHolder);
      serviceSet.zzb(this.loggerFactoryProvider);
      serviceSet.zzb(this.sslProvider);
      serviceSet.zza(this.trustManagerProvider);
      serviceSet.zzb(apiClientServiceListener);
      this.serviceProvider = zzhgq.zzc(zzcvx.zza(serviceSet.zzc()));
      zzhha signalRunner = signalComponent.signalRunner;
      // dataStoreProvider comes before queryProvider because the query factory takes it as its
      // last argument.
      this.dataStoreProvider = zzhgq.zzc(zzedg.zza(core, settings, sessionConfig, hostConfig, signalRunner));
      this.queryProvider = zzhgq.zzc(zzcqo.zza(core, hostConfig, sessionConfig, settings, this.dataStoreProvider));
      // queryListener and hostListener both bind requestHost to a value; both enter pagerSet as
      // zzb entries.
      zzcpk queryListener = zzcpk.zza(requestHost, this.queryProvider);
      zzcpg hostListener = zzcpg.zza(requestHost, zzcpv.zzc(hostConfig, signalRunner, sessionConfig));
      this.timeoutProvider = zzhgq.zzc(zzcub.zza(this.loggerProvider, zzffu.zza()));
      this.retryProvider = zzhgq.zzc(zzcts.zza(this.schedulerProvider, backgroundExecutor));
      zzcrx signerPagerListener = zzcrx.zza(this.signerProvider, zzffu.zza());
      zzcsw apiClientPagerListener = zzcsw.zza(this.apiClientProvider, zzffu.zza());
      this.dispatchProvider = zzhgq.zzc(zzcnq.zza(this.retrofitProvider, zzffu.zza(), this.clockProvider));
      // 8 zzb entries and 3 zza entries (parserProvider, eventBusProvider, dispatchProvider from
      // AdComponent and this component), which matches (8, 3).
      zzhhc pagerSet = zzhhd.zza(8, 3);
      pagerSet.zzb(adComponent.renderHolder);
      pagerSet.zzb(adComponent.dataProvider);
      pagerSet.zza(adComponent.parserProvider);
      pagerSet.zza(adComponent.eventBusProvider);
      pagerSet.zzb(queryListener);
      pagerSet.zzb(hostListener);
      pagerSet.zzb(this.timeoutProvider);
      pagerSet.zzb(this.retryProvider);
      pagerSet.zzb(signerPagerListener);
      pagerSet.zzb(apiClientPagerListener);
      pagerSet.zza(this.dispatchProvider);
      this.pagerProvider = zzhgq.zzc(zzcwr.zza(pagerSet.zzc()));
      zzcsz apiClientFilterListener = zzcsz.zza(this.apiClientProvider, zzffu.zza());
      zzhhc filterSet = zzhhd.zza(1, 1);
      filterSet.zza(adComponent.queueProvider);
      filterSet.zzb(apiClientFilterListener);
      this.filterProvider = zzhgq.zzc(zzddt.zza(filterSet.zzc()));
      // keyProvider reads sessionConfig and requestDispatcher, and only keyListener in authSet
      // consumes it.
      this.keyProvider = zzhgq.zzc(zzdei.zza(sessionConfig, signalComponent.requestDispatcher));
      zzcss keyListener = zzcss.zza(this.keyProvider, zzffu.zza());
      zzhhc authSet = zzhhd.zza(1, 1);
      authSet.zza(adComponent.gateProvider);
      authSet.zzb(keyListener);
      // authProvider is read by adFactory in the constructor and again by zza and zzm at call
      // time.
      this.authProvider = zzhgq.zzc(zzdeg.zza(authSet.zzc()));
      this.cookieJarProvider = zzhgq.zzc(zzcuc.zza(this.schedulerProvider, backgroundExecutor));
      zzhhc headerSet = zzhhd.zza(1, 1);
      headerSet.zza(adComponent.gatewayProvider);
      headerSet.zzb(this.cookieJarProvider);
      this.headerProvider = zzhgq.zzc(zzdec.zza(headerSet.zzc()));
      this.throttleProvider = zzhgq.zzc(zzctt.zza(this.schedulerProvider, backgroundExecutor));
      zzcry signerMapperListener = zzcry.zza(this.signerProvider, zzffu.zza());
      // 2 zzb entries (throttleProvider, signerMapperListener) and 1 zza entry
      // (tokenStoreProvider).
      zzhhc mapperSet = zzhhd.zza(2, 1);
      mapperSet.zza(adComponent.tokenStoreProvider);
      mapperSet.zzb(this.throttleProvider);
      mapperSet.zzb(signerMapperListener);
      this.mapperProvider = zzhgq.zzc(zzcxw.zza(mapperSet.zzc()));
      this.reporterProvider = zzhgq.zzc(zzctx.zza(this.loggerProvider, zzffu.zza()));
      zzcsy apiClientEventListener = zzcsy.zza(this.apiClientProvider, zzffu.zza());
      zzhhc eventSet = zzhhd.zza(2, 1);
      eventSet.zza(adComponent.policyProvider);
      eventSet.zzb(this.reporterProvider);
      eventSet.zzb(apiClientEventListener);
      this.eventProvider = zzhgq.zzc(zzcyn.zza(eventSet.zzc()));
      // batchProvider reads pagerProvider, mapperProvider and eventProvider, so it comes after all
      // three. Three host wrappers (zzcpe, zzcpj, zzcpm) later bind it to requestHost.
      this.batchProvider = zzhgq.zzc(zzcqq.zza(sessionConfig, this.pagerProvider, this.mapperProvider, this.eventProvider));
      this.uploadProvider = zzhgq.zzc(zzcue.zza(sessionModule, this.sessionProvider));
      // bufferProvider derives from responseProvider and is then combined with the shared
      // sessionModule in bufferListener.
      this.bufferProvider = zzhgq.zzc(zzcrw.zza(this.responseProvider));
      zzctv bufferListener = zzctv.zza(sessionModule, this.bufferProvider);
      this.accessProvider = zzhgq.zzc(zzctu.zza(this.schedulerProvider, backgroundExecutor));
      zzhhc sinkSet = zzhhd.zza(2, 1);
      sinkSet.zza(adComponent.sizeProvider);
      sinkSet.zzb(bufferListener);
      sinkSet.zzb(this.accessProvider);
      this.sinkProvider = zzhgq.zzc(zzcyf.zza(sinkSet.zzc()));
      // Only one zza entry and no zzb entries, hence (0, 1).
      zzhhc tagSet = zzhhd.zza(0, 1);
      tagSet.zza(adComponent.formatProvider);
      this.tagProvider = zzhgq.zzc(zzdez.zza(tagSet.zzc()));
      zzcpe batchLedgerListener = zzcpe.zza(requestHost, this.batchProvider);
      this.pollProvider = zzhgq.zzc(zzctz.zza(this.loggerProvider, zzffu.zza()));
      // batchLedgerListener is the zza entry and pollProvider the zzb entry.
      zzhhc ledgerSet = zzhhd.zza(1, 1);
      ledgerSet.zza(batchLedgerListener);
      ledgerSet.zzb(this.pollProvider);
      this.ledgerProvider = zzhgq.zzc(zzdaw.zza(ledgerSet.zzc()));
      this.linkProvider = zzhgq.zzc(zzctr.zza(this.schedulerProvider, backgroundExecutor));
      zzcsv apiClientLinkListener = zzcsv.zza(this.apiClientProvider, zzffu.zza());
      zzhhc linkSet = zzhhd.zza(2, 1);
      linkSet.zza(adComponent.mediatorProvider);
      linkSet.zzb(this.linkProvider);
      linkSet.zzb(apiClientLinkListener);
      // linkListeners is not a provider itself. It is combined at the next step with cursorSet,
      // zzffu.zza() and the scheduled executor to form listenerProvider.
      zzcwm linkListeners = zzcwm.zzc(linkSet.zzc());
      this.cursorProvider = zzhgq.zzc(zzctq.zza(this.loggerProvider, zzffu.zza()));
      // cursorSet has one zzb entry and no zza entries, so its sizes are (1, 0), the reverse of
      // tagSet.
      zzhhc cursorSet = zzhhd.zza(1, 0);
      cursorSet.zzb(this.cursorProvider);
      this.listenerProvider = zzhgq.zzc(zzcwn.zza(linkListeners, cursorSet.zzc(), zzffu.zza(), signalComponent.scheduledExecutor));
      zzcpj batchListener = zzcpj.zza(requestHost, this.batchProvider);
      zzcpl queryEventListener = zzcpl.zza(requestHost, this.queryProvider);
      zzhha topics = adComponent.topicsProvider;
      zzcpi contextListener = zzcpi.zza(requestHost, topics, settings, sessionConfig, network);
      zzcsx apiClientUploadListener = zzcsx.zza(this.apiClientProvider, zzffu.zza());
      // 9 zzb entries and 5 zza entries (linkProvider, keyProvider, headerProvider, stateProvider,
      // batchListener). buildListenerSet adds 14 values in this same order, using zzf where this
      // set uses zzb and zzh where it uses zza.
      zzhhc listenerSet = zzhhd.zza(9, 5);
      listenerSet.zzb(adComponent.clientProvider);
      listenerSet.zza(adComponent.linkProvider);
      listenerSet.zzb(adComponent.callbackProvider);
      listenerSet.zzb(adComponent.retryProvider);
      listenerSet.zza(adComponent.keyProvider);
      listenerSet.zza(adComponent.headerProvider);
      listenerSet.zza(adComponent.stateProvider);
      listenerSet.zzb(adComponent.mapperProvider);
      listenerSet.zzb(adComponent.bundleProvider);
      listenerSet.zza(batchListener);
      listenerSet.zzb(queryEventListener);
      listenerSet.zzb(contextListener);
      listenerSet.zzb(this.uploadProvider);
      listenerSet.zzb(apiClientUploadListener);
      zzcpa hostListeners = zzcpa.zza(requestHost, listenerSet.zzc());
      // Factory form of the signal source. zza builds the eager zzcvr from the same inputs:
      // sessionConfig, the id from sessionInfo, sessionHolder, a request from sessionInfo and
      // httpProvider.
      zzcvs signalSource = zzcvs.zzc(sessionConfig, zzcrs.zza(sessionInfo), adComponent.sessionHolder, sessionState, adComponent.httpProvider);
      zzhhc lifecycleSet = zzhhd.zza(1, 1);
      lifecycleSet.zza(adComponent.cryptoProvider);
      lifecycleSet.zzb(adComponent.lifecycleProvider);
      zzcxp lifecycleListeners = zzcxp.zzd(lifecycleSet.zzc());
      // adLoader takes ten arguments. zza builds zzcqz with the same ten positions, reading
      // okHttp, scheduler, filter and tokenRefresh through zzb() at call time.
      zzcth adLoader = zzcth.zzc(requestConfig, sessionConfig, this.okHttpProvider, hostListeners, adComponent.pixelProvider, signalSource, this.schedulerProvider, lifecycleListeners, this.filterProvider, this.tokenRefreshProvider);
      zzcpc hostContext = zzcpc.zza(requestHost);
      zzcpd hostSettings = zzcpd.zza(requestHost);
      // adFactory needs lazyDelegate, and the value bound into lazyDelegate is built from
      // adFactory. So the delegate must exist before adFactory, and zzhgp.zza can run only once
      // adFactory has been assigned.
      this.lazyDelegate = new zzhgp();
      zzcpf adFactory = zzcpf.zzd(requestHost, zzcow.zzd(adLoader, topics, hostContext, hostOptions, hostConfig, hostSettings, adComponent.fieldProvider, this.authProvider, this.lazyDelegate, signalComponent.backgroundExecutor));
      // The target combines topics, resourceProvider, network, adFactory and signalRunner, closing
      // the loop that started with the empty zzhgp.
      zzhgp.zza(this.lazyDelegate, zzeka.zza(topics, adComponent.resourceProvider, network, adFactory, signalRunner));
      zzcpm batchStateListener = zzcpm.zza(requestHost, this.batchProvider);
      // reloadProvider wraps a zzcpn value built from requestHost, core and network;
      // reloadListener then pairs it with zzffu.zza().
      this.reloadProvider = zzhgq.zzc(zzcqx.zza(zzcpn.zzc(requestHost, core, network)));
      zzcpo reloadListener = zzcpo.zza(requestHost, this.reloadProvider, zzffu.zza());
      zzcph hostStateListener = zzcph.zza(requestHost, zzcql.zzc(hostConfig, backgroundExecutor));
      this.indexProvider = zzhgq.zzc(zzcnu.zza(this.retrofitProvider, zzffu.zza(), this.clockProvider));
      // 1 zzb entry (reloadListener) and 4 zza entries (resolverProvider, batchStateListener,
      // hostStateListener, indexProvider).
      zzhhc stateSet = zzhhd.zza(1, 4);
      stateSet.zza(adComponent.resolverProvider);
      stateSet.zza(batchStateListener);
      stateSet.zzb(reloadListener);
      stateSet.zza(hostStateListener);
      stateSet.zza(this.indexProvider);
      this.stateProvider = zzhgq.zzc(zzddy.zza(topics, stateSet.zzc(), sessionConfig));
      // stateStoreProvider is assigned before hookProvider, which reads it. Both are passed to
      // sessionManagerProvider.
      this.stateStoreProvider = zzhgq.zzc(zzcvu.zza(stateStoreModule, topics, settings, sessionConfig, signalComponent.timingProvider));
      this.hookProvider = zzhgq.zzc(zzctj.zza(hookModule, topics, this.stateStoreProvider));
      zzcpp signalBundleListener = zzcpp.zza(requestHost, adComponent.signalBundleProvider);
      zzhhc limitSet = zzhhd.zza(1, 1);
      limitSet.zza(adComponent.trackingProvider);
      limitSet.zzb(signalBundleListener);
      this.limitProvider = zzhgq.zzc(zzdar.zza(limitSet.zzc()));
      // Must be the last assignment because it reads 18 values: 11 providers from this component,
      // 2 from AdComponent and 5 from SignalComponent.
      this.sessionManagerProvider = zzhgq.zzc(zzdpk.zza(this.serviceProvider, this.responseProvider, adComponent.fallbackProvider, this.sinkProvider, adComponent.interceptorProvider, signalComponent.backgroundExecutor, this.stateProvider, this.retrofitProvider, this.hookProvider, this.stateStoreProvider, signalComponent.sharedPrefs, this.limitProvider, signalComponent.executorFactory, signalComponent.requestDispatcher, signalComponent.signalRunner, this.headerProvider, this.cacheProvider, this.threadPoolProvider));
   }

   @Override
   public final zzddx zzh() {
      // Reads the same stateProvider that zzm and sessionManagerProvider also use.
      return (zzddx)this.stateProvider.zzb();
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
   public final zzcwq zzc() {
      // pagerProvider's value is also read by zzk, zzj and zzm, and by batchProvider through its
      // factory.
      return (zzcwq)this.pagerProvider.zzb();
   }

   @Override
   public final zzcvw zzb() {
      throw null;
   }

   @Override
   public final zzdpi zzi() {
      return (zzdpi)this.sessionManagerProvider.zzb();
   }

   @Override
   public final zzeiv zzk() {
      // Reads ten values, one for each zzeiv constructor argument, in this order. buildListenerSet
      // runs again here, so its list is rebuilt on every call instead of being read from a field.
      zzcvw service = (zzcvw)this.serviceProvider.zzb();
      return new zzeiv(service, (zzdeb)this.headerProvider.zzb(), (zzcwq)this.pagerProvider.zzb(), (zzcxf)this.responseProvider.zzb(), this.buildListenerSet(), (zzdaz)this.serviceContainer.interceptorProvider.zzb(), (zzcye)this.sinkProvider.zzb(), (zzdey)this.tagProvider.zzb(), (zzdav)this.ledgerProvider.zzb(), (zzcwl)this.listenerProvider.zzb());
   }

   @Override
   public final zzeip zzj() {
      // Passes the same ten values in the same order as zzk; only the constructed type differs.
      zzcvw service = (zzcvw)this.serviceProvider.zzb();
      return new zzeip(service, (zzdeb)this.headerProvider.zzb(), (zzcwq)this.pagerProvider.zzb(), (zzcxf)this.responseProvider.zzb(), this.buildListenerSet(), (zzdaz)this.serviceContainer.interceptorProvider.zzb(), (zzcye)this.sinkProvider.zzb(), (zzdey)this.tagProvider.zzb(), (zzdav)this.ledgerProvider.zzb(), (zzcwl)this.listenerProvider.zzb());
   }

   @Override
   public final zzeiz zzm() {
      // Five providers are read and handed to zzejb.zza. authProvider and stateProvider are the
      // same instances zza and zzh use.
      zzcvw service = (zzcvw)this.serviceProvider.zzb();
      zzcwq pager = (zzcwq)this.pagerProvider.zzb();
      zzdef auth = (zzdef)this.authProvider.zzb();
      zzddx state = (zzddx)this.stateProvider.zzb();
      zzcnn retrofit = (zzcnn)this.retrofitProvider.zzb();
      return zzejb.zza(service, pager, auth, state, retrofit);
   }

   @Override
   public final zzedf zzl() {
      return (zzedf)this.dataStoreProvider.zzb();
   }

   @Override
   public final zzcwx zzd() {
      return (zzcwx)this.okHttpProvider.zzb();
   }

   @Override
   public final zzcos zza() {
      // Builds, at call time, the eager counterpart of adFactory from the constructor: a zzcqz
      // mirrors adLoader, and the outer zzcpf.zzc/zzcow.zzc calls mirror zzcpf.zzd/zzcow.zzd.
      zzcrq sessionInfo = this.sessionInfo;
      zzfcn requestConfig = zzcru.zzd(sessionInfo);
      // sessionConfig and, further down, signalConfig both come from zzcrr.zzd(sessionInfo); each
      // fills a different slot (zzcqz and zzcvr).
      zzfca sessionConfig = zzcrr.zzd(sessionInfo);
      zzcwx okHttp = (zzcwx)this.okHttpProvider.zzb();
      zzcxk listeners = this.buildListenerSet();
      AdComponent adComponent = this.serviceContainer;
      zzezo adUnit = adComponent.adUnitProvider.zzb();
      zzfca signalConfig = zzcrr.zzd(sessionInfo);
      String sessionId = sessionInfo.zzd();
      zzedr session = (zzedr)adComponent.sessionHolder.zzb();
      zzfcd request = sessionInfo.zzb();
      String httpValue = (String)adComponent.httpProvider.zzb();
      // Eager form of the constructor's zzcvs signal source, with the same five inputs read now
      // through zzb() or zzd().
      zzcvr signalSource = new zzcvr(signalConfig, sessionId, session, request, httpValue);
      zzdam scheduler = (zzdam)this.schedulerProvider.zzb();
      // The 2 passed to zzj matches the two additions below: one zzh with the adUnitProvider-based
      // value and one zzf with the status value paired with zzffu.zzc().
      zzfyu lifecycle = zzfyv.zzj(2);
      lifecycle.zzh(zzdcj.zzc(adComponent.adUnitProvider));
      lifecycle.zzf(zzdux.zza((zzduw)adComponent.statusProvider.zzb(), zzffu.zzc()));
      zzcxo lifecycleListeners = zzcxp.zzc(lifecycle.zzi());
      zzdds filter = (zzdds)this.filterProvider.zzb();
      zzcuu tokenRefresh = (zzcuu)this.tokenRefreshProvider.zzb();
      // Arguments in the same positions as adLoader. The fifth is the current value of
      // adUnitProvider.
      zzcqz adConfig = new zzcqz(requestConfig, sessionConfig, okHttp, listeners, adUnit, signalSource, scheduler, lifecycleListeners, filter, tokenRefresh);
      Context context = (Context)adComponent.topicsProvider.zzb();
      zzcoz requestHost = this.requestHost;
      // The innermost zzcow.zzc receives adConfig, the context from topicsProvider, values derived
      // from requestHost, the ad module, the current auth value, lazyDelegate through zzhgq.zza
      // and the background Executor. Its result is passed with requestHost to zzcpf.zzc.
      return zzcpf.zzc(requestHost, zzcow.zzc(adConfig, context, zzcpc.zzd(requestHost), zzcpb.zzc(requestHost), requestHost.zzb(), requestHost.zzc(), zzdgz.zzd(adComponent.adModule), (zzdef)this.authProvider.zzb(), zzhgq.zza(this.lazyDelegate), (Executor)this.appContainer.backgroundExecutor.zzb()));
   }

   /**
    * Eagerly builds the same 14-entry listener list that listenerSet wires in the constructor and
    * returns requestHost's zzd of it. zzk, zzj and zza each call it once per invocation.
    */
   public final zzcxk buildListenerSet() {
      // 14 equals the number of zzf and zzh calls that follow: 9 zzf calls for single values and 5
      // zzh calls for grouped ones.
      zzfyu listeners = zzfyv.zzj(14);
      AdComponent adComponent = this.serviceContainer;
      listeners.zzf((zzddv)adComponent.clientProvider.zzb());
      // Passed as an Iterable, so zzh is used for entries that bring in a group, as it is for the
      // Set and the zzdtc and zzdbz values below.
      listeners.zzh((Iterable)adComponent.linkProvider.zzb());
      listeners.zzf((zzddv)adComponent.callbackProvider.zzb());
      listeners.zzf((zzddv)adComponent.retryProvider.zzb());
      zzdti storage = (zzdti)adComponent.storageProvider.zzb();
      // executor and callbackExecutor both come from zzffu.zzc(), the call-time counterpart of the
      // zzffu.zza() used in the constructor.
      zzgdy executor = zzffu.zzc();
      listeners.zzh(zzdtc.zzc(adComponent.configProvider, storage, executor));
      zzdbw adUnit = adComponent.adUnitProvider;
      listeners.zzh((Set)adUnit.zzi());
      listeners.zzh(zzdbz.zzc(adUnit));
      listeners.zzf((zzddv)adComponent.mapperProvider.zzb());
      listeners.zzf((zzddv)adComponent.bundleProvider.zzb());
      // batch and query are read now and bound to requestHost via zzcpj.zzc and zzcpl.zzc,
      // matching batchListener and queryEventListener in listenerSet.
      zzcqp batch = (zzcqp)this.batchProvider.zzb();
      zzcoz requestHost = this.requestHost;
      listeners.zzh(zzcpj.zzc(requestHost, batch));
      zzcqn query = (zzcqn)this.queryProvider.zzb();
      listeners.zzf(zzcpl.zzc(requestHost, query));
      Context context = (Context)adComponent.topicsProvider.zzb();
      // appSettings is rebuilt from appContainer.appContext on each call rather than read from
      // SignalComponent.settings.
      zzchz appSettings = zzchz.zzc(this.appContainer.appContext);
      zzfca sessionConfig = zzcrr.zzd(this.sessionInfo);
      zzcvp.zzd(adComponent.requestProvider);
      listeners.zzf(zzcpi.zzc(requestHost, context, appSettings, sessionConfig, zzcvp.zzd(adComponent.requestProvider)));
      listeners.zzf((zzddv)this.uploadProvider.zzb());
      zzcnc apiClient = (zzcnc)this.apiClientProvider.zzb();
      zzgdy callbackExecutor = zzffu.zzc();
      listeners.zzf(zzcsx.zzc(apiClient, callbackExecutor));
      // The list from zzi() holds the 14 entries in insertion order, and requestHost.zzd turns it
      // into the returned zzcxk.
      return requestHost.zzd(listeners.zzi());
   }
}
