/*
 * Collects settings through chained setters that return this, then builds a component from them.
 * zzc/zzd and zzc_3/zzd_3 write the same moduleOptions and adModule fields, and zza/zzb store the
 * two configs. The variant chosen at construction decides what zzh builds. Variant 0 builds a
 * ScopedComponent through zze_3, and any other value builds through zze. So every setter call must
 * come before zzh.
 */
package net.sydalor.android.ads;

import com.google.android.gms.internal.ads.zzcof;
import com.google.android.gms.internal.ads.zzcog;
import com.google.android.gms.internal.ads.zzcsg;
import com.google.android.gms.internal.ads.zzcuh;
import com.google.android.gms.internal.ads.zzcvd;
import com.google.android.gms.internal.ads.zzcvh;
import com.google.android.gms.internal.ads.zzdbw;
import com.google.android.gms.internal.ads.zzdor;
import com.google.android.gms.internal.ads.zzdos;
import com.google.android.gms.internal.ads.zzdsy;
import com.google.android.gms.internal.ads.zzehm;
import com.google.android.gms.internal.ads.zzeyy;
import com.google.android.gms.internal.ads.zzezv;
import com.google.android.gms.internal.ads.zzfeb;
import com.google.android.gms.internal.ads.zzhgz;

public final class ComponentBuilder implements zzcof, zzdor {
    /**
     * Read only by zzh. Both branches of zza and zzb behave alike, so the variant affects nothing
     * else.
     */
    public final int variant;
    public zzezv commonConfig;
    public zzeyy adConfig;
    public final SignalComponent component;
    public zzdbw moduleOptions;
    public zzcvh adModule;

    public ComponentBuilder(SignalComponent signalComponent, int i) {
        this.variant = i;
        this.component = signalComponent;
    }

    @Override
    public zzcof zzc_3(zzdbw zzdbw) {
        this.moduleOptions = zzdbw;
        return this;
    }

    @Override
    public zzcof zzd_3(zzcvh zzcvh) {
        this.adModule = zzcvh;
        return this;
    }

    @Override
    public zzcog zze_3() {
        // Only moduleOptions and adModule go through zzhgz.zzc. commonConfig and adConfig are
        // passed as last set, or null if never set.
        zzhgz.zzc(this.moduleOptions, zzdbw.class);
        zzhgz.zzc(this.adModule, zzcvh.class);
        // A fresh zzcsg, zzfeb, zzcuh and zzdsy are created on every call, so repeated builds
        // share only the stored fields and the component.
        return new ScopedComponent(this.component, new zzcsg(), new zzfeb(), new zzcuh(), new zzdsy(), this.moduleOptions, this.adModule, zzehm.zza(), this.commonConfig, this.adConfig);
    }

    @Override
    public final zzcvd zza(zzeyy zzeyy) {
        switch (this.variant) {
            case 0:
                // Both cases store the config identically; the switch does not change the result.
                this.adConfig = zzeyy;
                return this;
            default:
                this.adConfig = zzeyy;
                return this;
        }
    }

    @Override
    public final zzcvd zzb(zzezv zzezv) {
        switch (this.variant) {
            case 0:
                this.commonConfig = zzezv;
                return this;
            default:
                this.commonConfig = zzezv;
                return this;
        }
    }

    @Override
    public zzdor zzc(zzdbw zzdbw) {
        this.moduleOptions = zzdbw;
        return this;
    }

    @Override
    public zzdor zzd(zzcvh zzcvh) {
        this.adModule = zzcvh;
        return this;
    }

    @Override
    public zzdos zze() {
        zzhgz.zzc(this.moduleOptions, zzdbw.class);
        zzhgz.zzc(this.adModule, zzcvh.class);
        // Same arguments in the same order as zze_3, only the built type differs.
        return new com.google.android.gms.internal.ads.z(this.component, new zzcsg(), new zzfeb(), new zzcuh(), new zzdsy(), this.moduleOptions, this.adModule, zzehm.zza(), this.commonConfig, this.adConfig);
    }

    @Override
    public final Object zzh() {
        switch (this.variant) {
            case 0:
                return zze_3();
            default:
                return zze();
        }
    }
}
