/*
 * Builds, in one constructor pass, a graph of factory and provider objects from the parent
 * AppContainer's providers plus the module and instance arguments, then exposes four entry points
 * over that graph. Many stored providers feed several later factories, so the constructor runs in
 * dependency order: each provider is created before anything that takes it. Unkeyed groups of
 * inputs are gathered with zzhhd builders and keyed groups with zzhgv or zzhgy builders, and the
 * results flow into the providers behind zza, zzb and zze. zzd instead makes a new
 * RequestComponent that shares the parent container and this component.
 */
package net.sydalor.android.ads;

import com.google.android.gms.internal.ads.zzbem;
import com.google.android.gms.internal.ads.zzbkk;
import com.google.android.gms.internal.ads.zzcig;
import com.google.android.gms.internal.ads.zzcij;
import com.google.android.gms.internal.ads.zzckm;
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
import com.google.android.gms.internal.ads.zzddl;
import com.google.android.gms.internal.ads.zzdfc;
import com.google.android.gms.internal.ads.zzdff;
import com.google.android.gms.internal.ads.zzdgf;
import com.google.android.gms.internal.ads.zzdgg;
import com.google.android.gms.internal.ads.zzdgi;
import com.google.android.gms.internal.ads.zzdgk;
import com.google.android.gms.internal.ads.zzdgl;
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
import com.google.android.gms.internal.ads.zzefc;
import com.google.android.gms.internal.ads.zzefl;
import com.google.android.gms.internal.ads.zzefp;
import com.google.android.gms.internal.ads.zzeft;
import com.google.android.gms.internal.ads.zzegn;
import com.google.android.gms.internal.ads.zzegw;
import com.google.android.gms.internal.ads.zzehe;
import com.google.android.gms.internal.ads.zzehj;
import com.google.android.gms.internal.ads.zzehk;
import com.google.android.gms.internal.ads.zzehl;
import com.google.android.gms.internal.ads.zzein;
import com.google.android.gms.internal.ads.zzeiu;
import com.google.android.gms.internal.ads.zzejg;
import com.google.android.gms.internal.ads.zzejh;
import com.google.android.gms.internal.ads.zzeji;
import com.google.android.gms.internal.ads.zzejj;
import com.google.android.gms.internal.ads.zzejp;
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
 * Wires the ad loading dependency graph on top of the parent container.
 */
public final class AdServiceComponent extends zzdgf {

	/**
	 * Set by the field initializer before the constructor body runs, so it is already non-null
	 * when zzd passes it to each new RequestComponent.
	 */
	public final AdServiceComponent self = this;
	/**
	 * Parent container whose providers (chlFactory, cicFactory and the many source and settings
	 * providers) seed most factories built here; zzd also passes it to every RequestComponent.
	 */
	public final AppContainer appContainer;
	/**
	 * Kept as a field and also read in the constructor, where it feeds dbxProvider and the group
	 * of zzdc factories such as dce, dcn, dcr, dby and dcc.
	 */
	public final zzdbw dbwModule;
	/**
	 * Created first because two later factories take it: fecFactory, an entry of the dbx set, and
	 * enyFactory, an entry of the eug set.
	 */
	public final zzhha feeProvider;
	/**
	 * Given to both dqiProvider and cvcFactory, so those two factories receive the same provider
	 * object.
	 */
	public final zzhha dxkProvider;
	/**
	 * Root of the dq chain: dqzProvider, drmFactory and dplProvider all take it.
	 */
	public final zzhha dqiProvider;
	/**
	 * Wraps the ezvInstance constructor argument so it can go where factories are expected;
	 * dqzProvider and etwFactory take it.
	 */
	public final zzhgr ezvInstanceFactory;
	/**
	 * Shared base of six providers (dqk, dqo, dqm, dql, dqj and dqn), each built from it plus
	 * zzffu.zza().
	 */
	public final zzhha dqzProvider;
	public final zzhha dqkProvider;
	/**
	 * Stored unwrapped, unlike most providers here, and passed into many factories, among them
	 * dxg, dse, dva, csn, ctd, cvc, eny, dyc and csf.
	 */
	public final zzcvp cvpFactory;
	public final zzhha dxgProvider;
	/**
	 * Has seven inputs, and drq, dsn, eny, dyc, efl, ehj and csf all take it, so it must stay
	 * above each of them.
	 */
	public final zzhha dseProvider;
	public final zzhha cvnProvider;
	/**
	 * Shared by druProvider, drvProvider and drwProvider, each paired with zzffu.zza().
	 */
	public final zzhha drqProvider;
	public final zzhha drvProvider;
	/**
	 * Nine factories (dta, dth, dtd, dtb, dsz, dtg, dtf, dtc and dte) are each built from
	 * dsyModule, this provider and zzffu.zza().
	 */
	public final zzhha dtjProvider;
	/**
	 * Feeds duzFactory in the dbx set and duyFactory in the cyz set.
	 */
	public final zzhha dvaProvider;
	public final zzhha dqqProvider;
	public final zzhha dqsProvider;
	public final zzhha dqtProvider;
	public final zzhha dsnProvider;
	public final zzhha dryProvider;
	/**
	 * Shared by three consumers: eanProvider through zzebj, eavProvider through zzebg, and
	 * dxuFactory.
	 */
	public final zzhha eayProvider;
	public final zzhha eanProvider;
	/**
	 * Combines zzffu.zza(), commonSourceProvider and an fhd factory over a four-entry set; dxe,
	 * cvc, dgl, eiu, ejg, ehj and csf all take it.
	 */
	public final zzhha fhcProvider;
	/**
	 * Built from cvhModule and chlFactory; at least ten later factories take it, among them dxe,
	 * etk, cmd, fjv, eft, efp, dpl, efl, efc and dxi.
	 */
	public final zzhha cvjProvider;
	public final zzhha dxeProvider;
	public final zzhgr eyyInstanceFactory;
	public final zzhha csnProvider;
	/**
	 * Wraps csnProvider; cvm, csl, csm, csi, csj, csh and csk all take it, so csn and csr are
	 * built before the eug entries that need cvmFactory.
	 */
	public final zzhha csrProvider;
	public final zzhha dxdProvider;
	/**
	 * Taken by etkFactory in the eug set and by einFactory on the renderer path.
	 */
	public final zzhha ejrProvider;
	/**
	 * Read by zze and also given to eug, dyc, bem, ehj and dxu.
	 */
	public final zzhha fhvProvider;
	/**
	 * Shared by cspProvider, which reaches cvc through the dbp set, and csoProvider.
	 */
	public final zzhha ctdProvider;
	public final zzhha cspProvider;
	public final zzhha dbpProvider;
	public final zzhha eavProvider;
	public final zzhha ealProvider;
	/**
	 * Read by zzb and also passed into ehjFactory, which feeds csfProvider.
	 */
	public final zzhha dbxProvider;
	public final zzhha dqoProvider;
	public final zzhha cugProvider;
	public final zzhha cukProvider;
	public final zzhha cuiProvider;
	public final zzhha druProvider;
	public final zzhha dxfProvider;
	/**
	 * Shared by dxbProvider in the cyz set and dxaProvider among the later fields.
	 */
	public final zzhha dwpProvider;
	public final zzhha dxbProvider;
	public final zzhha cljProvider;
	public final zzhha clvProvider;
	/**
	 * Taken by ehl, egw, ehj and csf, so it must be assigned before the renderer map and
	 * csfProvider are built.
	 */
	public final zzhha cviProvider;
	/**
	 * Taken by fjv, egw, egn and ehj.
	 */
	public final zzhha ehlProvider;
	public final zzhha fcrProvider;
	public final zzhha fjvProvider;
	/**
	 * Points at this component; its consumers are eft, efp, efl, ejp and efc.
	 */
	public final zzhgr selfInstanceFactory;
	public final zzhha bemProvider;
	public final zzhha dplProvider;
	/**
	 * Holds the six-entry renderer map keyed by strings; egnFactory and ehjFactory take it.
	 */
	public final zzhha creProvider;
	public final zzhha dqmProvider;
	public final zzhha dblProvider;
	/**
	 * Wraps a null instance, used as one argument of csfProvider.
	 */
	public final zzhgr nullInstanceFactory;
	/**
	 * The provider read by zza; it combines twelve inputs built across the whole constructor.
	 */
	public final zzhha csfProvider;
	/**
	 * These factory fields are assigned at the end of the constructor, after every provider the
	 * rest of the graph uses; being public, they are reachable from any holder of this component,
	 * and zzd passes the component to each RequestComponent.
	 */
	public final zzdtb dtbFactory;
	public final zzdby dbyFactory;
	public final zzcsi csiFactory;
	public final zzdsz dszFactory;
	public final zzdch dchFactory;
	public final zzhha ddlProvider;
	public final zzdgg dggFactory;
	public final zzcvl cvlFactory;
	public final zzdcm dcmFactory;
	public final zzcsj csjFactory;
	public final zzhha dqlProvider;
	public final zzdtg dtgFactory;
	public final zzdcg dcgFactory;
	public final zzdcb dcbFactory;
	public final zzcsh cshFactory;
	public final zzhha dqjProvider;
	public final zzdtf dtfFactory;
	public final zzdcd dcdFactory;
	public final zzdcq dcqFactory;
	public final zzdct dctFactory;
	public final zzdcp dcpFactory;
	public final zzhha cskProvider;
	public final zzhha csoProvider;
	public final zzhha dqnProvider;
	public final zzhha drwProvider;
	public final zzdtc dtcFactory;
	public final zzdci dciFactory;
	public final zzdbz dbzFactory;
	public final zzhha dxaProvider;
	public final zzhha eamProvider;
	public final zzhha dbaProvider;
	public final zzdca dcaFactory;
	public final zzdcv dcvFactory;
	public final zzdcf dcfFactory;
	public final zzhha cxtProvider;
	public final zzdcs dcsFactory;
	public final zzdcc dccFactory;

	/**
	 * Builds the graph top to bottom. Java allows this.x to be read before the final field x is
	 * assigned, and such a read yields null, so each line must come after the assignments of every
	 * field it reads; for example dqkProvider reads dqzProvider, which in turn reads dqiProvider
	 * and ezvInstanceFactory.
	 */
	public AdServiceComponent(
			AppContainer appContainer,
			zzcsg csgModule,
			zzfeb febModule,
			zzcuh cuhModule,
			zzdsy dsyModule,
			zzdbw dbwModule,
			zzcvh cvhModule,
			zzehk ehkModule,
			zzejh ejhModule,
			zzezv ezvInstance,
			zzeyy eyyInstance) {
		this.appContainer = appContainer;
		this.dbwModule = dbwModule;
		this.feeProvider = zzhgq.zzc(zzfee.zza(appContainer.chlFactory, appContainer.cicFactory));
		zzfec fecFactory = zzfec.zza(febModule, this.feeProvider);
		// Kept as a local because two consumers take it: dqiProvider here and cvcFactory further
		// down.
		zzdxh dxhFactory = zzdxh.zza(appContainer.chlFactory);
		this.dxkProvider = zzhgq.zzc(zzdxk.zza());
		this.dqiProvider = zzhgq.zzc(zzdqi.zza(appContainer.chlFactory, dxhFactory, appContainer.chzFactory, zzdgi.zza(), this.dxkProvider));
		this.ezvInstanceFactory = zzhgs.zzc(ezvInstance);
		this.dqzProvider = zzhgq.zzc(zzdqz.zza(this.dqiProvider, this.ezvInstanceFactory));
		this.dqkProvider = zzhgq.zzc(zzdqk.zza(this.dqzProvider, zzffu.zza()));
		// Created before dxgProvider and dseProvider, which both take it.
		this.cvpFactory = zzcvp.zza(cvhModule);
		this.dxgProvider = zzhgq.zzc(zzdxg.zza(this.cvpFactory));
		this.dseProvider = zzhgq.zzc(zzdse.zza(appContainer.chlFactory, appContainer.dseSourceProvider, appContainer.cicFactory, this.cvpFactory, this.dxgProvider, zzdgk.zza(), appContainer.dseSettingsProvider));
		this.cvnProvider = zzhgq.zzc(zzcvn.zza(cvhModule));
		this.drqProvider = zzhgq.zzc(zzdrq.zza(this.dseProvider, appContainer.dseSourceProvider, this.cvnProvider));
		this.drvProvider = zzhgq.zzc(zzdrv.zza(this.drqProvider, zzffu.zza()));
		this.dtjProvider = zzhgq.zzc(zzdtj.zza(appContainer.dtjSourceProvider, appContainer.instanceFactory));
		zzdta dtaFactory = zzdta.zza(dsyModule, this.dtjProvider, zzffu.zza());
		zzdce dceFactory = zzdce.zza(dbwModule);
		this.dvaProvider = zzhgq.zzc(zzdva.zza(appContainer.dvaSourceProvider, this.cvpFactory, this.dxgProvider));
		zzduz duzFactory = zzduz.zza(this.dvaProvider, zzffu.zza());
		this.dqqProvider = zzhgq.zzc(zzdqq.zza());
		this.dqsProvider = zzhgq.zzc(zzdqs.zza());
		// Keyed by the zzfgu.SIGNALS and zzfgu.RENDERER constants. Every map builder in this class
		// is sized to exactly the number of zzb calls that follow: 2 here, then 2, 9 and 6, and 1
		// for the zzhgy builder.
		zzhgu stageMapBuilder = zzhgv.zzc(2);
		stageMapBuilder.zzb(zzfgu.SIGNALS, this.dqqProvider);
		stageMapBuilder.zzb(zzfgu.RENDERER, this.dqsProvider);
		zzdrm drmFactory = zzdrm.zzc(this.dqiProvider, stageMapBuilder.zzc());
		this.dqtProvider = zzhgq.zzc(zzdqt.zza(zzffu.zza(), drmFactory));
		// Each zzhhd.zza call here takes two counts that match the zzb and zza calls that follow:
		// in this case 2 zzb calls and 0 zza calls. Every set builder in this class keeps the two
		// in step, so change the counts when adding or removing an entry.
		zzhhc dsnSetBuilder = zzhhd.zza(2, 0);
		dsnSetBuilder.zzb(zzdsa.zza());
		dsnSetBuilder.zzb(zzdsc.zza());
		zzhhd dsnSet = dsnSetBuilder.zzc();
		this.dsnProvider = zzhgq.zzc(zzdsn.zza(this.dseProvider, dsnSet, appContainer.dsnSourceProvider));
		this.dryProvider = zzhgq.zzc(zzdry.zza(this.dsnProvider, zzffu.zza()));
		zzdth dthFactory = zzdth.zza(dsyModule, this.dtjProvider, zzffu.zza());
		this.eayProvider = zzhgq.zzc(zzeay.zza());
		// Kept as a local because both eanProvider (through zzebb) and eavProvider (through zzebg)
		// take it.
		zzeat eatFactory = zzeat.zzc(zzeap.zzc(appContainer.chlFactory), appContainer.eatSourceProvider);
		this.eanProvider = zzhgq.zzc(zzean.zza(zzebj.zzc(this.eayProvider, zzebb.zzc(eatFactory, appContainer.chiFactory)), zzffu.zza()));
		// Counts 2 and 2 match two zzb entries (dry and ean) and two zza entries (dqt and dth);
		// the finished set feeds fhdFactory and then fhcProvider.
		zzhhc fhdSetBuilder = zzhhd.zza(2, 2);
		fhdSetBuilder.zza(this.dqtProvider);
		fhdSetBuilder.zzb(this.dryProvider);
		fhdSetBuilder.zza(dthFactory);
		fhdSetBuilder.zzb(this.eanProvider);
		zzfhd fhdFactory = zzfhd.zzc(fhdSetBuilder.zzc());
		this.fhcProvider = zzhgq.zzc(zzfhc.zza(zzffu.zza(), appContainer.commonSourceProvider, fhdFactory));
		this.cvjProvider = zzhgq.zzc(zzcvj.zza(cvhModule, appContainer.chlFactory));
		this.dxeProvider = zzhgq.zzc(zzdxe.zza(this.fhcProvider, this.cvjProvider));
		// The locals from here to epyFactory each become one entry of the eug set. Most wrap an
		// inner factory and take commonSourceProvider as their last argument; eqi takes chlFactory
		// there instead, and eqp and epu end with commonSettingsProvider.
		zzepw epwFactory = zzepw.zza(zzems.zzc(appContainer.emsSourceProvider, this.cvpFactory, appContainer.chlFactory, appContainer.emsSettingsProvider), appContainer.commonSourceProvider);
		zzeqo eqoFactory = zzeqo.zza(zzesm.zzc(zzffu.zza(), appContainer.chlFactory), appContainer.commonSourceProvider);
		zzepx epxFactory = zzepx.zza(zzend.zzc(zzffu.zza(), appContainer.endSourceProvider, appContainer.endSettingsProvider, appContainer.endOptionsProvider), appContainer.commonSourceProvider);
		zzeqg eqgFactory = zzeqg.zza(zzera.zzc(appContainer.chlFactory, zzffu.zza()), appContainer.commonSourceProvider);
		zzeqp eqpFactory = zzeqp.zza(appContainer.esrFactory, appContainer.eqpSourceProvider, appContainer.commonSettingsProvider);
		zzeqb eqbFactory = zzeqb.zza(appContainer.eqbSourceProvider, appContainer.eqbSettingsProvider, appContainer.commonSettingsProvider, appContainer.commonSourceProvider);
		zzeqs eqsFactory = zzeqs.zza(appContainer.eqsSourceProvider, appContainer.eqsSettingsProvider, appContainer.commonSettingsProvider, appContainer.commonSourceProvider);
		zzequ equFactory = zzequ.zza(appContainer.emsSourceProvider, appContainer.commonSourceProvider);
		zzeqv eqvFactory = zzeqv.zza(appContainer.eqvSourceProvider, appContainer.eqvSettingsProvider, appContainer.commonSettingsProvider, appContainer.commonSourceProvider);
		zzeqc eqcFactory = zzeqc.zza(appContainer.eqcSourceProvider, appContainer.commonSourceProvider);
		zzeqm eqmFactory = zzeqm.zza(appContainer.eqmSourceProvider, appContainer.eqmSettingsProvider, appContainer.commonSettingsProvider, appContainer.commonSourceProvider);
		zzeqr eqrFactory = zzeqr.zza(zzeto.zzc(appContainer.etoSourceProvider, zzffu.zza(), appContainer.chlFactory), appContainer.commonSourceProvider);
		zzeqh eqhFactory = zzeqh.zza(zzere.zza(zzffu.zza()), appContainer.commonSourceProvider);
		zzeqn eqnFactory = zzeqn.zza(zzese.zzc(appContainer.eseSourceProvider), appContainer.commonSourceProvider);
		zzepz epzFactory = zzepz.zza(appContainer.epzSourceProvider, appContainer.epzSettingsProvider, appContainer.commonSettingsProvider, appContainer.commonSourceProvider);
		zzeqt eqtFactory = zzeqt.zza(zzeua.zzc(zzffu.zza(), appContainer.chlFactory), appContainer.commonSourceProvider);
		// Wrapped just before eqdFactory, its only consumer, which passes it through zzeoq.
		this.eyyInstanceFactory = zzhgs.zzc(eyyInstance);
		zzeqd eqdFactory = zzeqd.zza(zzeoq.zzc(this.eyyInstanceFactory), appContainer.commonSourceProvider);
		zzeqf eqfFactory = zzeqf.zza(zzepc.zzc(zzffu.zza(), appContainer.epcSourceProvider, this.cvpFactory, zzdgk.zza()), appContainer.commonSourceProvider);
		zzeqe eqeFactory = zzeqe.zza(zzeoy.zza(zzffu.zza()), appContainer.commonSourceProvider);
		zzeql eqlFactory = zzeql.zza(zzerx.zzc(zzffu.zza(), appContainer.dvaSourceProvider), appContainer.commonSourceProvider);
		zzeqj eqjFactory = zzeqj.zza(zzerm.zzc(zzffu.zza(), this.cvpFactory), appContainer.commonSourceProvider);
		zzepv epvFactory = zzepv.zza(zzemj.zzc(zzffu.zza(), this.cvpFactory, appContainer.emjSourceProvider, this.cvnProvider), appContainer.commonSourceProvider);
		zzepu epuFactory = zzepu.zza(appContainer.elyFactory, appContainer.epuSettingsProvider, appContainer.commonSettingsProvider);
		zzeqq eqqFactory = zzeqq.zza(zzesy.zzc(appContainer.chlFactory, zzffu.zza(), this.cvpFactory, appContainer.chzFactory), appContainer.commonSourceProvider);
		zzeqa eqaFactory = zzeqa.zza(appContainer.eqaSourceProvider, appContainer.eqaSettingsProvider, appContainer.commonSettingsProvider, appContainer.commonSourceProvider);
		zzeqi eqiFactory = zzeqi.zza(zzeri.zzc(zzffu.zza(), appContainer.chlFactory), appContainer.chlFactory);
		zzeqk eqkFactory = zzeqk.zza(appContainer.eqkSourceProvider, appContainer.eqkSettingsProvider, appContainer.commonSettingsProvider, appContainer.commonSourceProvider);
		zzepy epyFactory = zzepy.zza(zzenh.zzc(zzffu.zza(), appContainer.chlFactory), appContainer.commonSourceProvider);
		// csn and csr are built here because cvmFactory and enyFactory, both in the eug set, need
		// csrProvider.
		this.csnProvider = zzhgq.zzc(zzcsn.zza(appContainer.dsnSourceProvider, appContainer.cicFactory, this.cvpFactory));
		this.csrProvider = zzhgq.zzc(zzcsr.zza(appContainer.dsnSourceProvider, this.csnProvider));
		zzcvm cvmFactory = zzcvm.zza(cvhModule, this.csrProvider);
		// Takes nine inputs, among them cvmFactory, which fjvProvider shares later, and
		// feeProvider.
		zzeny enyFactory = zzeny.zza(appContainer.chlFactory, cvmFactory, appContainer.enySourceProvider, this.csrProvider, this.feeProvider, this.cvpFactory, this.dseProvider, appContainer.enySettingsProvider, appContainer.enyOptionsProvider);
		zzemf emfFactory = zzemf.zza(appContainer.dsnSourceProvider, this.cvpFactory);
		// Counts 1 and 0 match a single zzb entry, zzdgk.zza(); the set feeds emwFactory.
		zzhhc emwSetBuilder = zzhhd.zza(1, 0);
		emwSetBuilder.zzb(zzdgk.zza());
		zzemw emwFactory = zzemw.zza(emwSetBuilder.zzc());
		zzesu esuFactory = zzesu.zza(zzcvk.zzc(cvhModule));
		zzetw etwFactory = zzetw.zza(this.ezvInstanceFactory);
		zzenl enlFactory = zzenl.zza(zzffu.zza(), this.cvpFactory, appContainer.cicFactory);
		this.dxdProvider = zzhgq.zzc(zzdxd.zza(appContainer.dxdSourceProvider, appContainer.chlFactory, this.cvpFactory, appContainer.enyOptionsProvider, zzffu.zza()));
		zzemo emoFactory = zzemo.zza(this.dxdProvider, zzffu.zza(), appContainer.commonSourceProvider);
		this.ejrProvider = zzhgq.zzc(zzejr.zza(appContainer.endSourceProvider));
		zzetk etkFactory = zzetk.zza(zzffu.zza(), appContainer.commonSourceProvider, zzdgk.zza(), appContainer.etkSourceProvider, this.cvjProvider, this.cvpFactory, this.ejrProvider, appContainer.endSourceProvider, appContainer.etkSettingsProvider, this.cvnProvider);
		zzetb etbFactory = zzetb.zza(this.dxgProvider, this.cvnProvider);
		zzenv envFactory = zzenv.zza(appContainer.chlFactory, appContainer.emsSettingsProvider, appContainer.commonSourceProvider, zzffu.zza());
		zzedl edlFactory = zzedl.zzc(appContainer.chlFactory);
		zzeuz euzFactory = zzeuz.zza(appContainer.chiFactory, appContainer.chlFactory, zzffu.zza(), appContainer.commonSourceProvider, edlFactory, this.cvpFactory, appContainer.chzFactory);
		// Holds 40 entries: 38 added through zzb and 2 through zza (eqe and eqi), which matches
		// the counts 38 and 2. appContainer.eugSetEntryProvider goes in directly, without a local.
		zzhhc eugSetBuilder = zzhhd.zza(38, 2);
		eugSetBuilder.zzb(epwFactory);
		eugSetBuilder.zzb(eqoFactory);
		eugSetBuilder.zzb(epxFactory);
		eugSetBuilder.zzb(eqgFactory);
		eugSetBuilder.zzb(eqpFactory);
		eugSetBuilder.zzb(eqbFactory);
		eugSetBuilder.zzb(eqsFactory);
		eugSetBuilder.zzb(equFactory);
		eugSetBuilder.zzb(eqvFactory);
		eugSetBuilder.zzb(eqcFactory);
		eugSetBuilder.zzb(eqmFactory);
		eugSetBuilder.zzb(eqrFactory);
		eugSetBuilder.zzb(eqhFactory);
		eugSetBuilder.zzb(eqnFactory);
		eugSetBuilder.zzb(epzFactory);
		eugSetBuilder.zzb(eqtFactory);
		eugSetBuilder.zzb(eqdFactory);
		eugSetBuilder.zzb(eqfFactory);
		eugSetBuilder.zza(eqeFactory);
		eugSetBuilder.zzb(eqlFactory);
		eugSetBuilder.zzb(eqjFactory);
		eugSetBuilder.zzb(epvFactory);
		eugSetBuilder.zzb(epuFactory);
		eugSetBuilder.zzb(eqqFactory);
		eugSetBuilder.zzb(eqaFactory);
		eugSetBuilder.zza(eqiFactory);
		eugSetBuilder.zzb(eqkFactory);
		eugSetBuilder.zzb(epyFactory);
		eugSetBuilder.zzb(enyFactory);
		eugSetBuilder.zzb(emfFactory);
		eugSetBuilder.zzb(emwFactory);
		eugSetBuilder.zzb(esuFactory);
		eugSetBuilder.zzb(etwFactory);
		eugSetBuilder.zzb(enlFactory);
		eugSetBuilder.zzb(emoFactory);
		eugSetBuilder.zzb(appContainer.eugSetEntryProvider);
		eugSetBuilder.zzb(etkFactory);
		eugSetBuilder.zzb(etbFactory);
		eugSetBuilder.zzb(envFactory);
		eugSetBuilder.zzb(euzFactory);
		zzhhd eugSet = eugSetBuilder.zzc();
		// Assigned before eugFactory, which takes it together with the finished eug set.
		this.fhvProvider = zzhgq.zzc(zzfhv.zza(appContainer.fhvSourceProvider));
		zzeug eugFactory = zzeug.zzc(appContainer.chlFactory, zzffu.zza(), eugSet, this.fhvProvider, appContainer.eugSourceProvider);
		this.ctdProvider = zzhgq.zzc(zzctd.zza(appContainer.dsnSourceProvider, appContainer.enySettingsProvider, this.cvpFactory, this.dxgProvider));
		this.cspProvider = zzhgq.zzc(zzcsp.zza(this.ctdProvider));
		// Counts 0 and 1 match a single zza entry, cspProvider.
		zzhhc dbpSetBuilder = zzhhd.zza(0, 1);
		dbpSetBuilder.zza(this.cspProvider);
		this.dbpProvider = zzhgq.zzc(zzdbp.zza(dbpSetBuilder.zzc()));
		zzepn epnFactory = zzepn.zza();
		// Takes thirteen inputs, including eugFactory, dbpProvider and dxeProvider. It is shared
		// by eavProvider, through zzebg, and by csfProvider.
		zzcvc cvcFactory = zzcvc.zzc(this.fhcProvider, appContainer.chzFactory, appContainer.cvcSourceProvider, dxhFactory, epnFactory, appContainer.cvcSettingsProvider, this.dxeProvider, appContainer.chiFactory, this.dxkProvider, eugFactory, this.cvpFactory, this.dbpProvider, this.cvnProvider);
		this.eavProvider = zzhgq.zzc(zzeav.zza(zzebg.zzc(appContainer.chlFactory, cvcFactory, this.eayProvider, eatFactory, appContainer.chiFactory), appContainer.chiFactory));
		this.ealProvider = zzhgq.zzc(zzeal.zza(this.eavProvider, zzffu.zza()));
		// Counts 5 and 2 match five zzb entries (fec, dqk, drv, duz and eal) and two zza entries
		// (dta and dce); dbxProvider combines the set with dbwModule.
		zzhhc dbxSetBuilder = zzhhd.zza(5, 2);
		dbxSetBuilder.zzb(fecFactory);
		dbxSetBuilder.zzb(this.dqkProvider);
		dbxSetBuilder.zzb(this.drvProvider);
		dbxSetBuilder.zza(dtaFactory);
		dbxSetBuilder.zza(dceFactory);
		dbxSetBuilder.zzb(duzFactory);
		dbxSetBuilder.zzb(this.ealProvider);
		this.dbxProvider = zzhgq.zzc(zzdbx.zza(dbwModule, dbxSetBuilder.zzc()));
		zzcsl cslFactory = zzcsl.zza(csgModule, this.csrProvider);
		this.dqoProvider = zzhgq.zzc(zzdqo.zza(this.dqzProvider, zzffu.zza()));
		// Used only through the wrapped cugProvider, which in turn feeds cukProvider.
		zzcug cugFactory = zzcug.zza(appContainer.chlFactory, this.cvpFactory, appContainer.chzFactory, appContainer.chiFactory, appContainer.endSettingsProvider, appContainer.fhvSourceProvider, appContainer.dvaSourceProvider);
		this.cugProvider = zzhgq.zzc(cugFactory);
		this.cukProvider = zzhgq.zzc(zzcuk.zza(cuhModule, this.cugProvider));
		this.cuiProvider = zzhgq.zzc(zzcui.zza(cuhModule, appContainer.cuiSourceProvider));
		this.druProvider = zzhgq.zzc(zzdru.zza(this.drqProvider, zzffu.zza()));
		zzdtd dtdFactory = zzdtd.zza(dsyModule, this.dtjProvider, zzffu.zza());
		zzdcn dcnFactory = zzdcn.zza(dbwModule);
		zzduy duyFactory = zzduy.zza(this.dvaProvider, zzffu.zza());
		this.dxfProvider = zzhgq.zzc(zzdxf.zza(zzdyr.zzc(appContainer.chlFactory, appContainer.etoSourceProvider), zzffu.zza()));
		this.dwpProvider = zzhgq.zzc(zzdwp.zza(appContainer.chlFactory, appContainer.eugSourceProvider));
		this.dxbProvider = zzhgq.zzc(zzdxb.zza(this.dwpProvider));
		// Counts 8 and 2 match eight zzb entries and two zza entries (dtd and dcn). The resulting
		// cyzFactory is shared by dycFactory and dyvFactory.
		zzhhc cyzSetBuilder = zzhhd.zza(8, 2);
		cyzSetBuilder.zzb(cslFactory);
		cyzSetBuilder.zzb(this.dqoProvider);
		cyzSetBuilder.zzb(this.cukProvider);
		cyzSetBuilder.zzb(this.cuiProvider);
		cyzSetBuilder.zzb(this.druProvider);
		cyzSetBuilder.zza(dtdFactory);
		cyzSetBuilder.zza(dcnFactory);
		cyzSetBuilder.zzb(duyFactory);
		cyzSetBuilder.zzb(this.dxfProvider);
		cyzSetBuilder.zzb(this.dxbProvider);
		zzcyz cyzFactory = zzcyz.zzc(cyzSetBuilder.zzc());
		// The single INSTANCE values are each reused: both go to dycFactory here and to eacFactory
		// further down.
		zzcij cijInstance = CijInstance.INSTANCE;
		zzcig cigInstance = CigInstance.INSTANCE;
		zzdyc dycFactory = zzdyc.zzc(appContainer.instanceFactory, appContainer.chlFactory, appContainer.chzFactory, this.cvpFactory, zzffu.zza(), zzdgk.zza(), this.fhvProvider, this.dseProvider, cijInstance, cigInstance, appContainer.commonSourceProvider, appContainer.dycSourceProvider, cyzFactory);
		zzcmb cmbFactory = zzcmb.zza(appContainer.cmbSourceProvider);
		zzcls clsFactory = zzcls.zza(appContainer.dvaSourceProvider);
		// Two-entry map keyed by the setting names shown, which clfFactory combines with the
		// nine-entry map built next.
		zzhgu clfPrimaryMapBuilder = zzhgv.zzc(2);
		clfPrimaryMapBuilder.zzb("setAppMeasurementNPA", cmbFactory);
		clfPrimaryMapBuilder.zzb("setInspectorServerData", clsFactory);
		zzhgv clfPrimaryMap = clfPrimaryMapBuilder.zzc();
		zzcmd cmdFactory = zzcmd.zza(this.cvjProvider);
		zzclz clzFactory = zzclz.zza(appContainer.eseSourceProvider);
		this.cljProvider = zzhgq.zzc(zzclj.zza(appContainer.chiFactory));
		zzcll cllFactory = zzcll.zza(appContainer.chiFactory);
		zzclx clxFactory = zzclx.zza(appContainer.chlFactory);
		zzcln clnFactory = zzcln.zza(appContainer.dvaSourceProvider);
		zzcmf cmfFactory = zzcmf.zza(appContainer.dvaSourceProvider);
		// The only provider in this class built through zzhhe.zza rather than zzhgq.zzc.
		this.clvProvider = zzhhe.zza(zzclv.zza());
		zzclq clqFactory = zzclq.zza(edlFactory);
		// Nine string keys; cljProvider and clvProvider are stored fields, while the other seven
		// values are locals.
		zzhgu clfSecondaryMapBuilder = zzhgv.zzc(9);
		clfSecondaryMapBuilder.zzb("setCookie", cmdFactory);
		clfSecondaryMapBuilder.zzb("setRenderInBrowser", clzFactory);
		clfSecondaryMapBuilder.zzb("contentUrlOptedOutSetting", this.cljProvider);
		clfSecondaryMapBuilder.zzb("contentVerticalOptedOutSetting", cllFactory);
		clfSecondaryMapBuilder.zzb("setAppMeasurementConsentConfig", clxFactory);
		clfSecondaryMapBuilder.zzb("setInspectorGesture", clnFactory);
		clfSecondaryMapBuilder.zzb("setTestMode", cmfFactory);
		clfSecondaryMapBuilder.zzb("setPrivacyPreservingApiConsent", this.clvProvider);
		clfSecondaryMapBuilder.zzb("invokeGetTopicsApiWithRecordObservation", clqFactory);
		// Merges the primary and secondary keyed maps; the result goes only into csfProvider.
		zzclf clfFactory = zzclf.zzc(clfPrimaryMap, clfSecondaryMapBuilder.zzc());
		zzehe eheFactory = zzehe.zzc(appContainer.eheSourceProvider, appContainer.eheSettingsProvider, appContainer.eugSourceProvider);
		this.cviProvider = zzhgq.zzc(zzcvi.zza(cvhModule, this.dxgProvider));
		this.ehlProvider = zzhgq.zzc(zzehl.zza(ehkModule, appContainer.dsnSourceProvider, eheFactory, this.cviProvider, appContainer.dycSourceProvider));
		zzcvo cvoFactory = zzcvo.zza(cvhModule);
		this.fcrProvider = zzhgq.zzc(zzfcr.zza());
		// Takes nine inputs, among them ehlProvider, cvmFactory (shared with enyFactory) and
		// fcrProvider, which is built just above for it.
		this.fjvProvider = zzhgq.zzc(zzfjv.zza(this.ehlProvider, appContainer.chzFactory, cvmFactory, appContainer.enySourceProvider, this.cvjProvider, cvoFactory, this.fcrProvider, appContainer.dsnSourceProvider, appContainer.dxdSourceProvider));
		// Wraps the component while its constructor is still running. Fields assigned after this
		// point, such as creProvider, csfProvider and the factory fields at the end, are still
		// null if anything reads them through this factory before the constructor returns.
		this.selfInstanceFactory = zzhgs.zza(this);
		zzeft eftFactory = zzeft.zzc(this.cvjProvider, this.selfInstanceFactory);
		zzein einFactory = zzein.zzc(this.ejrProvider, appContainer.endSourceProvider);
		zzdgl dglFactory = zzdgl.zza(this.fhcProvider, appContainer.dglSourceProvider, eftFactory, einFactory);
		zzefp efpFactory = zzefp.zza(this.cvjProvider, appContainer.chzFactory, this.selfInstanceFactory, zzffu.zza());
		zzeiu eiuFactory = zzeiu.zzc(this.fhcProvider, appContainer.dglSourceProvider, appContainer.eiuSourceProvider, efpFactory);
		this.bemProvider = zzhgq.zzc(zzbem.zza(appContainer.chlFactory, appContainer.commonSourceProvider, appContainer.bemSourceProvider, this.fhvProvider));
		zzcut cutFactory = zzcut.zza(appContainer.cutSourceProvider);
		zzckm ckmInstance = CkmInstance.INSTANCE;
		// Takes eleven inputs, including ckmInstance, bemProvider, cutFactory and dqiProvider;
		// eflFactory then uses this provider.
		this.dplProvider = zzhgq.zzc(zzdpl.zza(ckmInstance, this.cvjProvider, appContainer.dxdSourceProvider, this.bemProvider, appContainer.chzFactory, appContainer.cjuFactory, this.dqiProvider, cutFactory, appContainer.dplSourceProvider, appContainer.dplSettingsProvider, appContainer.eugSourceProvider));
		zzbkk bkkFactory = zzbkk.zza();
		zzefl eflFactory = zzefl.zza(this.cvjProvider, appContainer.chzFactory, this.cvpFactory, appContainer.eflSourceProvider, this.selfInstanceFactory, this.dplProvider, bkkFactory, appContainer.dplSourceProvider, this.dseProvider, appContainer.eugSourceProvider);
		zzejg ejgFactory = zzejg.zza(this.fhcProvider, appContainer.dglSourceProvider, zzeji.zzc(ejhModule), zzejp.zzc(this.selfInstanceFactory));
		zzefc efcFactory = zzefc.zza(this.cvjProvider, appContainer.eflSourceProvider, this.selfInstanceFactory, appContainer.eseSourceProvider, appContainer.eugSourceProvider);
		zzcvq cvqFactory = zzcvq.zzc(cvhModule);
		zzejj ejjFactory = zzejj.zzc(ejhModule);
		zzdcr dcrFactory = zzdcr.zzc(dbwModule);
		zzegw egwFactory = zzegw.zza(appContainer.instanceFactory, cvqFactory, ejjFactory, dcrFactory, this.ehlProvider, this.cviProvider);
		// Six named renderer entries, each built from its own factory chain; the finished map is
		// stored in creProvider.
		zzhgu rendererMapBuilder = zzhgv.zzc(6);
		rendererMapBuilder.zzb("RtbRendererInterstitial", dglFactory);
		rendererMapBuilder.zzb("ThirdPartyRenderer", eiuFactory);
		rendererMapBuilder.zzb("FirstPartyRenderer", eflFactory);
		rendererMapBuilder.zzb("CustomRenderer", ejgFactory);
		rendererMapBuilder.zzb("CustomTabsRenderer", efcFactory);
		rendererMapBuilder.zzb("RecursiveRenderer", egwFactory);
		this.creProvider = zzhgq.zzc(zzcre.zza(rendererMapBuilder.zzc()));
		zzegn egnFactory = zzegn.zzc(zzffu.zza(), appContainer.commonSourceProvider, this.creProvider, this.ehlProvider, this.fjvProvider);
		// Takes thirteen inputs, among them dbxProvider, creProvider, egnFactory and cviProvider;
		// it feeds csfProvider.
		zzehj ehjFactory = zzehj.zzc(appContainer.chlFactory, this.fhcProvider, this.ehlProvider, this.dbxProvider, this.fjvProvider, appContainer.dycSourceProvider, this.creProvider, zzffu.zza(), appContainer.commonSourceProvider, this.cviProvider, this.fhvProvider, egnFactory, this.dseProvider);
		zzcsm csmFactory = zzcsm.zza(csgModule, this.csrProvider);
		this.dqmProvider = zzhgq.zzc(zzdqm.zza(this.dqzProvider, zzffu.zza()));
		// Counts 2 and 0 match the two zzb entries, csm and dqm.
		zzhhc dblSetBuilder = zzhhd.zza(2, 0);
		dblSetBuilder.zzb(csmFactory);
		dblSetBuilder.zzb(this.dqmProvider);
		this.dblProvider = zzhgq.zzc(zzdbl.zza(dblSetBuilder.zzc()));
		// Uses zzhgs.zzc on null in the same way the ezv and eyy arguments are wrapped; the result
		// is passed as csfProvider's seventh argument.
		this.nullInstanceFactory = zzhgs.zzc(null);
		zzdyp dypFactory = zzdyp.zzc(appContainer.chlFactory);
		zzeak eakFactory = zzeak.zzc(appContainer.eakSourceProvider);
		// Shared by dzkFactory here and by the zzdwv chain inside dxuFactory, so both paths
		// receive the same factory.
		zzeac eacFactory = zzeac.zza(appContainer.chlFactory, zzffu.zza(), cijInstance, appContainer.eacSourceProvider, eakFactory, appContainer.eacSettingsProvider, cigInstance, appContainer.fhvSourceProvider);
		zzdzk dzkFactory = zzdzk.zzc(zzffu.zza(), dypFactory, eacFactory);
		zzdxi dxiFactory = zzdxi.zza(this.cvjProvider, zzffu.zza());
		zzdxu dxuFactory = zzdxu.zza(appContainer.chlFactory, this.cvpFactory, zzdwv.zzc(zzfga.zza(), zzffu.zza(), dxiFactory, eacFactory), zzffu.zza(), appContainer.commonSourceProvider, this.eayProvider,
				this.fhvProvider);
		// Built with zzhgy rather than zzhgv, holding one entry under the key "Network";
		// dyvFactory combines it with cyzFactory.
		zzhgx networkMapBuilder = zzhgy.zzc(1);
		networkMapBuilder.zzb("Network", dxuFactory);
		zzdyv dyvFactory = zzdyv.zzc(networkMapBuilder.zzc(), zzffu.zza(), cyzFactory);
		// Built last among the graph's outputs because it needs dyc, clf, ehj, dbl, dzk, cvc, dyv
		// and the null instance, all created above.
		this.csfProvider = zzhgq.zzc(zzcsf.zza(dycFactory, this.cvpFactory, this.fhcProvider, clfFactory, ehjFactory, this.dblProvider, this.nullInstanceFactory, dzkFactory, cvcFactory, zzffu.zza(),
				dyvFactory, this.cviProvider));
		// Apart from these assignments, nothing in this class reads the factory fields from here
		// down. One ordering rule still holds: dggFactory reads ddlProvider, which is assigned
		// just before it.
		this.dtbFactory = zzdtb.zza(dsyModule, this.dtjProvider, zzffu.zza());
		this.dbyFactory = zzdby.zza(dbwModule);
		this.csiFactory = zzcsi.zza(csgModule, this.csrProvider);
		this.dszFactory = zzdsz.zza(dsyModule, this.dtjProvider, zzffu.zza());
		this.dchFactory = zzdch.zza(dbwModule);
		this.ddlProvider = zzhgq.zzc(zzddl.zza());
		this.dggFactory = zzdgg.zza(this.ddlProvider);
		this.cvlFactory = zzcvl.zzc(cvhModule);
		this.dcmFactory = zzdcm.zza(dbwModule);
		this.csjFactory = zzcsj.zza(csgModule, this.csrProvider);
		this.dqlProvider = zzhgq.zzc(zzdql.zza(this.dqzProvider, zzffu.zza()));
		this.dtgFactory = zzdtg.zza(dsyModule, this.dtjProvider, zzffu.zza());
		this.dcgFactory = zzdcg.zza(dbwModule);
		this.dcbFactory = zzdcb.zza(dbwModule);
		this.cshFactory = zzcsh.zza(csgModule, this.csrProvider);
		this.dqjProvider = zzhgq.zzc(zzdqj.zza(this.dqzProvider, zzffu.zza()));
		this.dtfFactory = zzdtf.zza(dsyModule, this.dtjProvider, zzffu.zza());
		this.dcdFactory = zzdcd.zza(dbwModule);
		this.dcqFactory = zzdcq.zza(dbwModule);
		this.dctFactory = zzdct.zza(dbwModule);
		this.dcpFactory = zzdcp.zza(dbwModule);
		this.cskProvider = zzhgq.zzc(zzcsk.zza(csgModule, this.csrProvider));
		this.csoProvider = zzhgq.zzc(zzcso.zza(this.ctdProvider));
		this.dqnProvider = zzhgq.zzc(zzdqn.zza(this.dqzProvider, zzffu.zza()));
		this.drwProvider = zzhgq.zzc(zzdrw.zza(this.drqProvider, zzffu.zza()));
		this.dtcFactory = zzdtc.zza(dsyModule, this.dtjProvider, zzffu.zza());
		this.dciFactory = zzdci.zza(dbwModule);
		this.dbzFactory = zzdbz.zza(dbwModule);
		this.dxaProvider = zzhgq.zzc(zzdxa.zza(this.dwpProvider));
		this.eamProvider = zzhgq.zzc(zzeam.zza(this.eavProvider, zzffu.zza()));
		zzdte dteFactory = zzdte.zza(dsyModule, this.dtjProvider, zzffu.zza());
		zzdco dcoFactory = zzdco.zza(dbwModule);
		// Counts 0 and 2 match the two zza entries, dte and dco.
		zzhhc dbaSetBuilder = zzhhd.zza(0, 2);
		dbaSetBuilder.zza(dteFactory);
		dbaSetBuilder.zza(dcoFactory);
		this.dbaProvider = zzhgq.zzc(zzdba.zza(dbaSetBuilder.zzc()));
		this.dcaFactory = zzdca.zza(dbwModule);
		this.dcvFactory = zzdcv.zza(dbwModule);
		this.dcfFactory = zzdcf.zza(dbwModule);
		zzdck dckFactory = zzdck.zza(dbwModule);
		// Counts 0 and 1 match a single zza entry, dckFactory.
		zzhhc cxtSetBuilder = zzhhd.zza(0, 1);
		cxtSetBuilder.zza(dckFactory);
		this.cxtProvider = zzhgq.zzc(zzcxt.zza(cxtSetBuilder.zzc()));
		this.dcsFactory = zzdcs.zza(dbwModule);
		this.dccFactory = zzdcc.zza(dbwModule);
	}

	/**
	 * Obtains the value through csfProvider.zzb() and casts it; if the provider yields another
	 * type, the cast throws ClassCastException.
	 */
	@Override
	public final zzcse zza() {
		return (zzcse) this.csfProvider.zzb();
	}

	/**
	 * Obtains the value through dbxProvider.zzb(), the same provider that ehjFactory also takes,
	 * and casts it to zzcwa.
	 */
	@Override
	public final zzcwa zzb() {
		return (zzcwa) this.dbxProvider.zzb();
	}

	/**
	 * Makes a new RequestComponent on every call, with no caching. It passes the shared
	 * appContainer and self, which refers to this same component, along with the two per-call
	 * modules.
	 */
	@Override
	public final zzdfc zzd(zzcrq crqModule, zzdff dffModule) {
		return new RequestComponent(this.appContainer, this.self, crqModule, dffModule);
	}

	/**
	 * Obtains the value through fhvProvider.zzb() and casts it to zzfhu; eug, dyc, bem, ehj and
	 * dxu share that same provider.
	 */
	@Override
	public final zzfhu zze() {
		return (zzfhu) this.fhvProvider.zzb();
	}
}
