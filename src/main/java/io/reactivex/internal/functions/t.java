/*
 * Gathers many small callbacks into one class whose int field b picks the behavior, while c and d
 * hold the objects each behavior works on. Each constructor fixes b and fills c and d in its own
 * way; methods that serve more than one role switch on b. The roles include ad mediation listeners
 * that relay events to a banner or native listener, async success and failure handlers, and a scan
 * that picks a seek point from buffered media bytes. Other roles are a table-section parser, a
 * window-insets dispatcher, a pooled-lock release, typed key-value storage and a lazily created
 * cache directory. Calling a method that does not match the kind set in b fails with a
 * ClassCastException when it casts c or d.
 */
package io.reactivex.internal.functions;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.os.BaseBundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.util.Preconditions;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzbb;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzade;
import com.google.android.gms.internal.ads.zzadf;
import com.google.android.gms.internal.ads.zzado;
import com.google.android.gms.internal.ads.zzadv;
import com.google.android.gms.internal.ads.zzadw;
import com.google.android.gms.internal.ads.zzady;
import com.google.android.gms.internal.ads.zzaoa;
import com.google.android.gms.internal.ads.zzaob;
import com.google.android.gms.internal.ads.zzaoj;
import com.google.android.gms.internal.ads.zzaon;
import com.google.android.gms.internal.ads.zzaqy;
import com.google.android.gms.internal.ads.zzbde;
import com.google.android.gms.internal.ads.zzbgd;
import com.google.android.gms.internal.ads.zzboc;
import com.google.android.gms.internal.ads.zzbol;
import com.google.android.gms.internal.ads.zzbpw;
import com.google.android.gms.internal.ads.zzbrd;
import com.google.android.gms.internal.ads.zzbva;
import com.google.android.gms.internal.ads.zzbvi;
import com.google.android.gms.internal.ads.zzbvj;
import com.google.android.gms.internal.ads.zzbvq;
import com.google.android.gms.internal.ads.zzcak;
import com.google.android.gms.internal.ads.zzcam;
import com.google.android.gms.internal.ads.zzcao;
import com.google.android.gms.internal.ads.zzcnc;
import com.google.android.gms.internal.ads.zzdio;
import com.google.android.gms.internal.ads.zzdjp;
import com.google.android.gms.internal.ads.zzdkr;
import com.google.android.gms.internal.ads.zzdln;
import com.google.android.gms.internal.ads.zzdrr;
import com.google.android.gms.internal.ads.zzeab;
import com.google.android.gms.internal.ads.zzedh;
import com.google.android.gms.internal.ads.zzegl;
import com.google.android.gms.internal.ads.zzehc;
import com.google.android.gms.internal.ads.zzem;
import com.google.android.gms.internal.ads.zzen;
import com.google.android.gms.internal.ads.zzeu;
import com.google.android.gms.internal.ads.zzex;
import com.google.android.gms.internal.ads.zzfca;
import com.google.android.gms.internal.ads.zzffe;
import com.google.android.gms.internal.ads.zzfff;
import com.google.android.gms.internal.ads.zzfgg;
import com.google.android.gms.internal.ads.zzfgq;
import com.google.android.gms.internal.ads.zzfhj;
import com.google.android.gms.internal.ads.zzfhu;
import com.google.android.gms.internal.ads.zzfyq;
import com.google.android.gms.internal.ads.zzgdj;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import net.sydalor.android.ads.n1;
import net.sydalor.android.ads.o2;
import net.sydalor.android.ads.tb;
import net.sydalor.android.ads.z;
import net.sydalor.android.ads.zl;

import org.json.JSONObject;

public final class t implements BiConsumer, CustomEventBannerListener, CustomEventNativeListener, OnApplyWindowInsetsListener, zzadf, zzaoa, zzaqy, zzcam, MediationAdLoadCallback, zzgdj, zzbgd {
    public static t e;
    /**
     * Kind tag set once by the constructor; switch statements compare it with values such as 3,
     * 15–24 and 26 to choose a branch.
     */
    public final int b;
    /**
     * First payload; its type depends on b: an adapter, a request, a timestamp adjuster, a Rect, a
     * package name or a lazily filled cache File, among others.
     */
    public Object c;
    /**
     * Second payload; usually the listener, callback or manager that a branch forwards to, or a
     * working buffer created by the constructor.
     */
    public Object d;

    /**
     * General constructor: stores the kind and both payloads unchanged, as the other constructors
     * do in their own ways.
     */
    public t(int i, Object obj, Object obj2) {
        this.b = i;
        this.c = obj;
        this.d = obj2;
    }

    /**
     * Sets only the kind and leaves c and d null, so only methods that never read them suit this
     * form.
     */
    public t(int i, boolean z) {
        this.b = i;
    }

    private final void c(Throwable th) {
    }

    private final void d(Object obj) {
    }

    /**
     * Relays a numeric load error: kind 3 goes to the banner listener and every other kind to the
     * native listener, each given the adapter held in c.
     */
    @Override
    public final void onAdFailedToLoad(int i) {
        switch (this.b) {
            case 3:
                zzo.zze("Custom event adapter called onAdFailedToLoad.");
                ((MediationBannerListener) this.d).onAdFailedToLoad((CustomEventAdapter) this.c, i);
                return;
            default:
                zzo.zze("Custom event adapter called onAdFailedToLoad.");
                ((MediationNativeListener) this.d).onAdFailedToLoad((CustomEventAdapter) this.c, i);
                return;
        }
    }

    @Override
    public final void onAdLoaded(View view) {
        // Stores the loaded view on the adapter before notifying, so the banner listener can read
        // it from the adapter it receives.
        zzo.zze("Custom event adapter called onAdLoaded.");
        CustomEventAdapter customEventAdapter = (CustomEventAdapter) this.c;
        customEventAdapter.a = view;
        ((MediationBannerListener) this.d).onAdLoaded(customEventAdapter);
    }

    @Override
    public final void onFailure(AdError adError) {
        // Passes only the AdError's zza() value on; a RemoteException from the remote side is
        // logged and swallowed rather than rethrown.
        try {
            ((zzbrd) this.c).zzf(adError.zza());
        } catch (RemoteException e) {
            zzo.zzh("", e);
        }
    }

    // Scans the buffered bytes for pack headers to pick the seek position around the target time.
    @Override
    public final zzade zza(zzadw input, long j) throws IOException {
        // The scan starts at the input's current position and reads at most 20000 bytes, fewer
        // when the input ends sooner; zzd() minus position gives the bytes left.
        long position = input.zzf();
        int min = (int) Math.min(20000L, input.zzd() - position);
        zzen buffer = (zzen) this.d;
        buffer.zzI(min);
        input.zzh(buffer.zzN(), 0, min);
        int packEnd = -1;
        int packStart = -1;
        // This minimum-long-plus-one value marks "no time seen yet"; the final return and the
        // early return both test for it.
        long lastTime = -9223372036854775807L;
        while (buffer.zza() >= 4) {
            byte[] data = buffer.zzN();
            // Advances one byte at a time until the four bytes read by z.a equal 442, then treats
            // the bytes after them as a timed header.
            if (z.a(buffer.zzc(), data) != 442) {
                buffer.zzM(1);
            } else {
                buffer.zzM(4);
                long timestamp = o2.c(buffer);
                if (timestamp != -9223372036854775807L) {
                    long time = ((zzeu) this.c).zzb(timestamp);
                    // First time past the target: with no earlier timed header, return the time
                    // and start position as the bound; otherwise seek to where the last earlier
                    // header began.
                    if (time > j) {
                        return lastTime == -9223372036854775807L ? zzade.zzd(time, position) : zzade.zze(position + ((long) packStart));
                    }
                    // A time within 100000 below the target counts as close enough; for example
                    // target 500000 and time 450000 gives 550000 > 500000, so the seek goes to the
                    // current offset. Time 300000 instead records packStart and lastTime and
                    // scanning continues.
                    if (100000 + time > j) {
                        return zzade.zze(position + ((long) buffer.zzc()));
                    }
                    packStart = buffer.zzc();
                    lastTime = time;
                }
                // Saved end of valid data; every truncated case below jumps the read position
                // there, which ends the outer loop.
                int limit = buffer.zzd();
                skipPack:
                {
                    if (buffer.zza() < 10) {
                        buffer.zzL(limit);
                    } else {
                        buffer.zzM(9);
                        // Skips nine header bytes, then the low three bits of the next byte give
                        // how many further bytes to skip (0–7).
                        int stuffing = buffer.zzm() & 7;
                        if (buffer.zza() < stuffing) {
                            buffer.zzL(limit);
                        } else {
                            buffer.zzM(stuffing);
                            if (buffer.zza() < 4) {
                                buffer.zzL(limit);
                            } else {
                                // An optional block marked by 443 carries its own 16-bit length
                                // and is skipped whole when it fits in the buffer.
                                if (z.a(buffer.zzc(), buffer.zzN()) == 443) {
                                    buffer.zzM(4);
                                    int headerLength = buffer.zzq();
                                    if (buffer.zza() < headerLength) {
                                        buffer.zzL(limit);
                                        break skipPack;
                                    }
                                    buffer.zzM(headerLength);
                                }
                                // Skips each following packet whose four-byte code starts with
                                // 0x000001 and is neither 442 nor 441, using its 16-bit length and
                                // clamping to the buffer end.
                                while (buffer.zza() >= 4) {
                                    int startCode = z.a(buffer.zzc(), buffer.zzN());
                                    if (startCode == 442 || startCode == 441 || (startCode >>> 8) != 1) {
                                        break;
                                    }
                                    buffer.zzM(4);
                                    if (buffer.zza() < 2) {
                                        buffer.zzL(limit);
                                        break;
                                    }
                                    int packetLength = buffer.zzq();
                                    buffer.zzL(Math.min(buffer.zzd(), buffer.zzc() + packetLength));
                                }
                            }
                        }
                    }
                }
                // Records where this header's data ends so that the fallback result can point just
                // past the last complete header.
                packEnd = buffer.zzc();
            }
        }
        // No match before the buffer ran out: give the last earlier time and the end of its data
        // as a lower bound, or zzade.zza when no timestamp was found.
        return lastTime != -9223372036854775807L ? zzade.zzf(lastTime, position + ((long) packEnd)) : zzade.zza;
    }

    @Override
    public final void zzb(zzeu timestampAdjuster, zzady output, zzaon idGenerator) {
    }

    @Override
    public final JSONObject zzb_3() {
        // Returns the JSON that the controller held in c builds through zzp().
        return ((zzdkr) this.c).zzp();
    }

    @Override
    public final JSONObject zza_4() {
        // Returns the JSON from the controller's zzo().
        return ((zzdkr) this.c).zzo();
    }

    @Override
    public final void zza() {
        // Failure path for getting the engine: rejects the pending result in c with a zzbol error,
        // then calls zzb() on the object in d.
        zze.zza("callJs > getEngine: Promise rejected");
        zzbol error = new zzbol("Unable to obtain a JavascriptEngine.");
        ((zzcak) this.c).zzd(error);
        ((zzboc) this.d).zzb();
    }

    @Override
    public final void zza(zzen data) {
        zzaoj reader = (zzaoj) this.d;
        // Parses only when the first byte is zero and bit 0x80 of the next byte is set; any other
        // section is ignored, and each zzm() call consumes one byte.
        if (data.zzm() == 0 && (data.zzm() & 128) != 0) {
            data.zzM(6);
            // Each remaining four-byte group is one entry; for example 12 bytes left after the six
            // skipped gives three entries.
            int count = data.zza() / 4;
            int i = 0;
            while (i < count) {
                zzem bits = (zzem) this.c;
                data.zzG(bits, 4);
                // Reads a 16-bit number, skips 3 bits, then either skips or reads a 13-bit id; for
                // number 0 the id is skipped.
                int number = bits.zzd(16);
                bits.zzn(3);
                if (number == 0) {
                    bits.zzn(13);
                } else {
                    int pid = bits.zzd(13);
                    // Adds a reader for each nonzero-number id not yet present, so a repeated id
                    // keeps its existing reader.
                    if (reader.g.get(pid) == null) {
                        reader.g.put(pid, new zzaob(new n1(reader, pid)));
                    }
                }
                i++;
            }
            // Entry 0 in the reader's map is removed once the section is handled.
            reader.g.remove(0);
        }
    }

    @Override
    public final void zza(Throwable th) {
        // Failure dispatch by kind; kind 19 ignores the error, and any kind not listed records it
        // on the zzfhj entry in d.
        switch (this.b) {
            case 15:
                ((zzcam) this.d).zza();
                return;
            case 16:
                zzcnc source = (zzcnc) this.d;
                // Reports the load to source.i with a null string and a null second argument,
                // whereas the success path passes the result and source.o.
                source.i.zza(source.h.zze(source.f, source.g, false, (String) this.c, null, source.a(), source.p), null);
                return;
            case 17:
                // Reports the throwable only while the zzfH flag reads true; otherwise the failure
                // is dropped.
                if (((Boolean) zzbd.zzc().zzb(zzbde.zzfH)).booleanValue()) {
                    zzv.zzp().zzv(th, "omid native display exp");
                    return;
                }
                return;
            case 19:
                return;
            case 20:
                try {
                    ((zzbvj) this.d).zze(zzbb.zzb(th));
                    return;
                } catch (RemoteException e) {
                    zze.zzb("Service can't call client", e);
                    return;
                }
            case 21:
                try {
                    ((zzbvi) this.d).zze(zzbb.zzb(th));
                    return;
                } catch (RemoteException e2) {
                    zze.zzb("Service can't call client", e2);
                    return;
                }
            case 22:
                zzegl manager = (zzegl) this.d;
                // Locks the manager so that taking the item out of the pending set and starting
                // the next one cannot interleave with other callbacks.
                synchronized (manager) {
                    tb pending = manager.h;
                    zzfca item = (zzfca) this.c;
                    pending.b(item);
                    zzfca next = manager.h.a();
                    // When the failed item has zzav set, every pending item is started in turn
                    // until zzh.a() returns null; otherwise at most one more is started.
                    if (item.zzav) {
                        while (next != null) {
                            manager.a(next);
                            next = manager.h.a();
                        }
                        return;
                    }
                    if (next != null) {
                        manager.a(next);
                    }
                }
                return;
            case 23:
                zzfff queue = (zzfff) this.d;
                synchronized (queue) {
                    // Clears the queue's current entry under its lock, which leaves the slot free;
                    // unlike the success path, nothing is put back.
                    queue.d = null;
                }
                return;
            case 24:
                ((zzfgq) this.d).f.c.zzb((zzfgg) this.c, th);
                return;
            default:
                zzfhj entry = (zzfhj) this.d;
                // Records the throwable on the entry and marks it false before handing it to the
                // zzfhu object in c.
                entry.zzh(th);
                entry.zzg(false);
                ((zzfhu) this.c).zza(entry);
                return;
        }
    }

    @Override
    public final void zzb() {
        // Hands the shared array zzex.zzb to the buffer in d through zzJ, with 0 as the second
        // argument.
        byte[] bArr = zzex.zzb;
        int length = bArr.length;
        ((zzen) this.d).zzJ(bArr, 0);
    }

    @Override
    public final void zzb(Object obj) {
        // Success dispatch by kind, matching the failure dispatch above; kinds not listed ignore
        // the result.
        switch (this.b) {
            case 15:
                ((zzcao) this.c).zza(obj);
                return;
            case 16:
                zzcnc source = (zzcnc) this.d;
                source.i.zza(source.h.zze(source.f, source.g, false, (String) this.c, (String) obj, source.a(), source.p), source.o);
                return;
            case 17:
                // Reads the static executor zzdio.zzc, then applies the result to the view held in
                // c.
                zzfyq executor = zzdio.zzc;
                ((zzdio) this.d).e((View) this.c, (zzedh) obj);
                return;
            case 19:
                com.pubmatic.sdk.common.models.a_2.A(((zzdln) this.d).d.zza(), ((zzdrr) this.c).zza());
                return;
            case 20:
                try {
                    ((zzbvj) this.d).zzf((String) obj, (zzbva) this.c);
                    return;
                } catch (RemoteException e) {
                    zze.zzb("Service can't call client", e);
                    return;
                }
            case 21:
                zzbvi callback = (zzbvi) this.d;
                zzbvq request = (zzbvq) this.c;
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) obj;
                try {
                    // The descriptor goes to zzg together with the request only while the zzcq
                    // flag is true, otherwise to zzf alone. With zzcr also true and extras
                    // present, the current time is stored under BINDER_CALL_START first.
                    if (((Boolean) zzbd.zzc().zzb(zzbde.zzcq)).booleanValue()) {
                        if (((Boolean) zzbd.zzc().zzb(zzbde.zzcr)).booleanValue()) {
                            BaseBundle extras = request.zzm;
                            if (extras != null) {
                                extras.putLong(zzdrr.BINDER_CALL_START.zza(), zzv.zzD().currentTimeMillis());
                            }
                        }
                        callback.zzg(descriptor, request);
                    } else {
                        callback.zzf(descriptor);
                    }
                    return;
                } catch (RemoteException e2) {
                    zze.zzb("Service can't call client", e2);
                    return;
                }
            case 22:
                zzegl manager = (zzegl) this.d;
                synchronized (manager) {
                    // Stores the result for the item in the pending set before asking for the next
                    // item, so the finished item is accounted for when zzh.a() picks what runs
                    // next.
                    manager.h.c((zzehc) obj, (zzfca) this.c);
                    zzfca next = manager.h.a();
                    if (next != null) {
                        manager.a(next);
                    }
                }
                return;
            case 23:
                zzfff queue = (zzfff) this.d;
                synchronized (queue) {
                    // Clears the current slot and pushes the item back to the front of the queue;
                    // when the queue's e field equals 1, a() is called while still holding the
                    // lock.
                    queue.d = null;
                    queue.c.addFirst((zzffe) this.c);
                    if (queue.e == 1) {
                        queue.a();
                    }
                }
                return;
            case 24:
                ((zzfgq) this.d).f.c.zzd((zzfgg) this.c);
                return;
            default:
                return;
        }
    }

    /**
     * The first argument is not kept; c takes the second and d the third.
     */
    public t(Object obj, Object obj2, int i, Object obj3) {
        this.b = i;
        this.c = obj2;
        this.d = obj3;
    }

    @Override
    public final void accept(Object obj, Object obj2) throws Exception {
        ((Map) obj).put(((Function) this.d).apply(obj2), ((Function) this.c).apply(obj2));
    }

    /**
     * Kind 28 keeps the CryptoInfo and a Pattern created with both counts zero.
     */
    public t(MediaCodec.CryptoInfo cryptoInfo) {
        this.b = 28;
        this.c = cryptoInfo;
        this.d = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    /**
     * Kind 7: the factory plus a flag that b(Object...) sets once the target class cannot be
     * found.
     */
    public t(zzado factory) {
        this.b = 7;
        this.c = factory;
        this.d = new AtomicBoolean(false);
    }

    /**
     * Kind 10: the reader whose map zza(zzen) fills, plus a four-byte bit reader reused for each
     * table entry.
     */
    public t(zzaoj reader) {
        this.b = 10;
        this.d = reader;
        this.c = new zzem(new byte[4], 4);
    }

    public t(zzeab service, zzbvj callback, zzbva request) {
        this.b = 20;
        this.d = callback;
        this.c = request;
    }

    /**
     * Kind 9: the timestamp adjuster and the buffer used by the seek scan.
     */
    public t(zzeu timestampAdjuster) {
        this.b = 9;
        this.c = timestampAdjuster;
        this.d = new zzen();
    }

    public t(int i) {
        this.b = i;
        // Kind 2 pairs a HashMap of key locks with a pool used by a(String); any other kind gets
        // two LinkedHashMaps.
        switch (i) {
            case 2:
                this.c = new HashMap();
                this.d = new d_2(2);
                return;
            default:
                this.c = new LinkedHashMap();
                this.d = new LinkedHashMap();
                return;
        }
    }

    /**
     * Kind 6: the Rect is reused on every inset pass instead of being allocated each time.
     */
    public t(ViewPager viewPager) {
        this.b = 6;
        this.d = viewPager;
        this.c = new Rect();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        ViewPager viewPager = (ViewPager) this.d;
        // Applies the insets to the pager itself first; if that consumes them, the children are
        // not visited.
        WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, insets);
        if (applied.isConsumed()) {
            return applied;
        }
        Rect rect = (Rect) this.c;
        rect.left = applied.getSystemWindowInsetLeft();
        rect.top = applied.getSystemWindowInsetTop();
        rect.right = applied.getSystemWindowInsetRight();
        rect.bottom = applied.getSystemWindowInsetBottom();
        int childCount = viewPager.getChildCount();
        // Each child gets the same insets rather than what an earlier sibling left, so one child
        // consuming insets does not starve the rest. The result keeps the smallest value per side;
        // for example top insets of 48 and 0 from two children leave top 0.
        for (int i = 0; i < childCount; i++) {
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(viewPager.getChildAt(i), applied);
            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
        }
        return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public Object onSuccess_2(Object obj) {
        zzbrd listener = (zzbrd) this.c;
        MediationBannerAd mediationBannerAd = (MediationBannerAd) obj;
        // A null ad is reported to the listener as a failure and null is returned.
        if (mediationBannerAd == null) {
            zzo.zzj("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
            try {
                listener.zze("Adapter returned null.");
                return null;
            } catch (RemoteException e) {
                zzo.zzh("", e);
                return null;
            }
        }
        try {
            // Sends the banner's view wrapped for the remote side; a RemoteException is logged,
            // and a zl built from d with 12 is still returned.
            listener.zzg(ObjectWrapper.wrap(mediationBannerAd.getView()));
        } catch (RemoteException e2) {
            zzo.zzh("", e2);
        }
        return new zl((zzbpw) this.d, 12);
    }

    @Override
    public final void onAdFailedToLoad(AdError adError) {
        // Same routing as the numeric variant, but passes the full AdError on.
        switch (this.b) {
            case 3:
                zzo.zze("Custom event adapter called onAdFailedToLoad.");
                ((MediationBannerListener) this.d).onAdFailedToLoad((CustomEventAdapter) this.c, adError);
                return;
            default:
                zzo.zze("Custom event adapter called onAdFailedToLoad.");
                ((MediationNativeListener) this.d).onAdFailedToLoad((CustomEventAdapter) this.c, adError);
                return;
        }
    }

    @Override
    public final void onAdLoaded(UnifiedNativeAdMapper unifiedNativeAdMapper) {
        // Forwards the native mapper to the native listener, so this form serves only native
        // kinds.
        zzo.zze("Custom event adapter called onAdLoaded.");
        ((MediationNativeListener) this.d).onAdLoaded((CustomEventAdapter) this.c, unifiedNativeAdMapper);
    }

    @Override
    public final void onAdClicked() {
        // This method and the next three use the same routing: kind 3 goes to the banner listener,
        // everything else to the native listener.
        switch (this.b) {
            case 3:
                zzo.zze("Custom event adapter called onAdClicked.");
                ((MediationBannerListener) this.d).onAdClicked((CustomEventAdapter) this.c);
                return;
            default:
                zzo.zze("Custom event adapter called onAdClicked.");
                ((MediationNativeListener) this.d).onAdClicked((CustomEventAdapter) this.c);
                return;
        }
    }

    @Override
    public final void onAdClosed() {
        switch (this.b) {
            case 3:
                zzo.zze("Custom event adapter called onAdClosed.");
                ((MediationBannerListener) this.d).onAdClosed((CustomEventAdapter) this.c);
                return;
            default:
                zzo.zze("Custom event adapter called onAdClosed.");
                ((MediationNativeListener) this.d).onAdClosed((CustomEventAdapter) this.c);
                return;
        }
    }

    @Override
    public final void onAdOpened() {
        switch (this.b) {
            case 3:
                zzo.zze("Custom event adapter called onAdOpened.");
                ((MediationBannerListener) this.d).onAdOpened((CustomEventAdapter) this.c);
                return;
            default:
                zzo.zze("Custom event adapter called onAdOpened.");
                ((MediationNativeListener) this.d).onAdOpened((CustomEventAdapter) this.c);
                return;
        }
    }

    @Override
    public final void onAdLeftApplication() {
        switch (this.b) {
            case 3:
                zzo.zze("Custom event adapter called onAdLeftApplication.");
                ((MediationBannerListener) this.d).onAdLeftApplication((CustomEventAdapter) this.c);
                return;
            default:
                zzo.zze("Custom event adapter called onAdLeftApplication.");
                ((MediationNativeListener) this.d).onAdLeftApplication((CustomEventAdapter) this.c);
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        // Native listener only; no banner branch exists for impressions.
        zzo.zze("Custom event adapter called onAdImpression.");
        ((MediationNativeListener) this.d).onAdImpression((CustomEventAdapter) this.c);
    }

    /**
     * Returns a new instance built from objArr, or null when the class cannot be found. After the
     * first ClassNotFoundException the flag stays set, so later calls return null without asking
     * the factory again. Other lookup failures become a RuntimeException, and construction
     * failures an IllegalStateException.
     */
    public zzadv b(Object... objArr) {
        AtomicBoolean atomicBoolean = (AtomicBoolean) this.d;
        Constructor constructor = null;
        synchronized (atomicBoolean) {
            // Until the flag is set, the constructor is requested from the factory on every call,
            // under the flag's lock.
            if (!atomicBoolean.get()) {
                try {
                    constructor = ((zzado) this.c).zza();
                } catch (ClassNotFoundException e) {
                    ((AtomicBoolean) this.d).set(true);
                    return null;
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        if (constructor == null) {
            return null;
        }
        try {
            return (zzadv) constructor.newInstance(objArr);
        } catch (Exception e2) {
            throw new IllegalStateException("Unexpected error creating extractor", e2);
        }
    }

    /**
     * Releases one hold on the lock for str; the key must be present, or checkNotNull throws.
     */
    public void a(String str) {
        net.sydalor.android.ag.a_2 lock;
        synchronized (this) {
            lock = (net.sydalor.android.ag.a_2) Preconditions.checkNotNull(((HashMap) this.c).get(str));
            // Holds are counted in the lock's b field; a count below 1 means release without
            // acquire and throws.
            int count = lock.b;
            if (count < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + str + ", interestedThreads: " + lock.b);
            }
            int remaining = count - 1;
            lock.b = remaining;
            // At zero holds the entry leaves the map, and the removed object must be the same
            // lock, otherwise the state is inconsistent and an exception is thrown.
            if (remaining == 0) {
                net.sydalor.android.ag.a_2 removed = (net.sydalor.android.ag.a_2) ((HashMap) this.c).remove(str);
                if (removed.equals(lock)) {
                    d_2 pool = (d_2) this.d;
                    synchronized (((ArrayDeque) pool.c)) {
                        // Returns the lock to the pool only while the pool holds fewer than 10,
                        // which bounds its growth.
                        if (((ArrayDeque) pool.c).size() < 10) {
                            ((ArrayDeque) pool.c).offer(removed);
                        }
                    }
                } else {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lock + ", but actually removed: " + removed + ", safeKey: " + str);
                }
            }
        }
        // Unlocks outside the synchronized block, after the bookkeeping is done.
        lock.a.unlock();
    }

    /**
     * Stores a String, Long, Boolean or Integer under str with a synchronous commit. Any other
     * type is logged, leaves committed false and so throws IOException as well; a null obj throws
     * NullPointerException at getClass().
     */
    public void e(String str, Object obj) throws IOException {
        String packageName = (String) this.c;
        SharedPreferences sharedPreferences = (SharedPreferences) this.d;
        boolean committed = false;
        if (obj instanceof String) {
            committed = sharedPreferences.edit().putString(str, (String) obj).commit();
        } else if (obj instanceof Long) {
            committed = sharedPreferences.edit().putLong(str, ((Long) obj).longValue()).commit();
        } else if (obj instanceof Boolean) {
            committed = sharedPreferences.edit().putBoolean(str, ((Boolean) obj).booleanValue()).commit();
        } else if (obj instanceof Integer) {
            committed = sharedPreferences.edit().putInt(str, ((Integer) obj).intValue()).commit();
        } else {
            Log.e("GpidLifecycleSPHandler", "Unexpected object class " + String.valueOf(obj.getClass()) + " for app " + packageName);
        }
        if (!committed) {
            throw new IOException(net.sydalor.android.kr.e_2.A("Failed to store ", str, " for app ", packageName));
        }
    }

    public void f(String str) throws IOException {
        // Removes the key with a synchronous commit and throws IOException when the commit reports
        // false.
        if (!((SharedPreferences) this.d).edit().remove(str).commit()) {
            throw new IOException(net.sydalor.android.kr.e_2.A("Failed to remove ", str, " for app ", (String) this.c));
        }
    }

    /**
     * Here c takes the second argument and d the first; the boolean is not used.
     */
    public t(Object obj, Object obj2, boolean z, int i) {
        this.b = i;
        this.c = obj2;
        this.d = obj;
    }

    public t(Context context, int i) {
        this.b = i;
        // Kind 26 keeps the package name and the "paid_storage_sp" preferences used by e and f;
        // other kinds keep the Context and fill c later in zza_3.
        switch (i) {
            case 26:
                this.c = context.getPackageName();
                this.d = context.getSharedPreferences("paid_storage_sp", 0);
                return;
            default:
                this.d = context;
                this.c = null;
                return;
        }
    }

    @Override
    public File zza_3() {
        // Creates the File for "volley" under the cache directory on first call and returns the
        // same object afterwards; the directory is not created on disk here.
        if (((File) this.c) == null) {
            File file = new File(((Context) this.d).getCacheDir(), "volley");
            this.c = file;
            return file;
        }
        return (File) this.c;
    }

    @Override
    public final void onFailure(String str) {
        // Wraps the message in an AdError with code 0 and domain "undefined" and reuses the
        // AdError path.
        onFailure(new AdError(0, str, "undefined"));
    }

    @Override
    public void zzc() {
        // Clicks only when the controller's map has a non-null value for at least one key in
        // zzdjp.zza; the first match triggers one onClick with the ViewGroup in d.
        List keys = zzdjp.zza;
        zzdkr controller = (zzdkr) this.c;
        Map map = controller.zzm();
        if (map != null) {
            int size = keys.size();
            for (int i = 0; i < size; i++) {
                if (map.get((String) keys.get(i)) != null) {
                    controller.onClick((ViewGroup) this.d);
                    return;
                }
            }
        }
    }

    /**
     * Passes the touch to the controller with a null view.
     */
    @Override
    public void zzd(MotionEvent event) {
        ((zzdkr) this.c).onTouch(null, event);
    }
}
