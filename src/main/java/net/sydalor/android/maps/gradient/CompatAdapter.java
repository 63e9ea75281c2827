/*
 * Bundles many small interface implementations into one class, where an int kind fixed at
 * construction picks the branch in evaluateColor, evaluateArc, queryFrom and then. The other
 * methods do not read kind: they are fixed stubs (an empty chunk iterator, an always-true
 * predicate, a lifecycle that starts listeners at once) or one-line delegations to the platform or
 * to the object passed in. matchesSignature compares an installed package's signing data against
 * what a CountWhenCommand holds. Four shared instances are made at class load, and since kind is
 * final no instance changes afterwards.
 */
package net.sydalor.android.maps.gradient;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.compose.ui.window.PopupLayoutHelper;
import androidx.media3.common.OverlaySettings;
import androidx.media3.common.VideoCompositorSettings;
import androidx.media3.common.util.Size;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.facebook.common.internal.Fn;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.base.zal;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import io.reactivex.functions.Predicate;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.checker.TypeCheckingProcedureCallbacks;

import net.sydalor.android.ads.ArgbColor;
import net.sydalor.android.math.MathUtils;
import net.sydalor.android.media.ByteBufferDataSource;
import net.sydalor.android.media.ResultCallback2;
import net.sydalor.android.security.SignatureUtils;
import net.sydalor.android.location.ListenerRequestOp;
import net.sydalor.android.arc.ArcMath;
import net.sydalor.android.color.ColorMath;
import net.sydalor.android.command.CountWhenCommand;
import net.sydalor.android.overlay.DefaultOverlaySettings;
import net.sydalor.android.temporal.PeriodHolder;
import net.sydalor.android.arc.RectInsetter;
import net.sydalor.android.color.ArcDirectionTest;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.MonthDay;
import org.threeten.bp.Year;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.chrono.Chronology;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalQuery;
import org.threeten.bp.temporal.TemporalUnit;

public class CompatAdapter implements Predicate, MediaChunkIterator, RewardItem, VideoCompositorSettings, ResultCallback2, Fn, PopupLayoutHelper, zal, Lifecycle, TemporalQuery, Continuation, RemoteCall, ListenerRequestOp, RectInsetter, TypeCheckingProcedureCallbacks, ArcDirectionTest {
    /**
     * Shared instances for kinds 18 to 21; of these, only 18 has its own case in any switch below,
     * and even there it returns the same as the default.
     */
    public static final CompatAdapter TYPE_18 = new CompatAdapter(18);
    public static final CompatAdapter TYPE_19 = new CompatAdapter(19);
    public static final CompatAdapter TYPE_20 = new CompatAdapter(20);
    public static final CompatAdapter TYPE_21 = new CompatAdapter(21);
    public final int kind;

    /**
     * Always throws, so it never returns normally. The index picks the parameter name and the
     * method name. For example, 4 gives "b" and "assertEqualTypeConstructors", and 10 gives
     * "subtype" and "noCorrespondingSupertype".
     */
    public static void reportNull(int i) {
        Object[] args = new Object[3];
        switch (i) {
            case 1:
            case 4:
                args[0] = "b";
                break;
            case 2:
            case 7:
                args[0] = "typeCheckingProcedure";
                break;
            case 5:
            case 10:
                args[0] = "subtype";
                break;
            case 6:
            case 11:
                args[0] = "supertype";
                break;
            case 8:
                args[0] = "type";
                break;
            case 9:
                args[0] = "typeProjection";
                break;
            default:
                args[0] = "a";
                break;
        }
        args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl";
        // Indexes 0, 1 and any value above 11 fall to the default and name assertEqualTypes.
        switch (i) {
            case 3:
            case 4:
                args[2] = "assertEqualTypeConstructors";
                break;
            case 5:
            case 6:
            case 7:
                args[2] = "assertSubtype";
                break;
            case 8:
            case 9:
                args[2] = "capture";
                break;
            case 10:
            case 11:
                args[2] = "noCorrespondingSupertype";
                break;
            default:
                args[2] = "assertEqualTypes";
                break;
        }
        String format = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
        throw new IllegalArgumentException(format);
    }

    /**
     * Nothing checks kind here; any value that matches no case takes each switch's default branch.
     */
    public CompatAdapter(int i) {
        this.kind = i;
    }

    /**
     * Both arguments are cast without checks, so a client that is not a zzdz or a source that is
     * not a TaskCompletionSource throws ClassCastException.
     */
    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public void accept(Object client, Object source) throws RemoteException {
        TaskCompletionSource completionSource = (TaskCompletionSource) source;
        ((zzdz) client).zzB(completionSource);
    }

    /**
     * Nothing is stored. The listener is started at once, so listeners added here never see a
     * later lifecycle event, and removeListener has nothing to undo.
     */
    @Override // com.bumptech.glide.manager.Lifecycle
    public void addListener(LifecycleListener lifecycleListener) {
        lifecycleListener.onStart();
    }

    @Override // com.facebook.common.internal.Fn
    public Object apply(Object input) {
        ImageRequest imageRequest = (ImageRequest) input;
        // A null request gives null instead of throwing.
        return imageRequest != null ? imageRequest.getSourceUri() : null;
    }

    @Override // kotlin.reflect.jvm.internal.impl.types.checker.TypeCheckingProcedureCallbacks
    public boolean assertEqualTypeConstructors(TypeConstructor typeConstructor, TypeConstructor otherConstructor) {
        // The throw after reportNull cannot be reached. The compiler cannot see that reportNull
        // never returns, and the throw ends the branch so the code below only runs with non-null
        // arguments.
        if (typeConstructor == null) {
            reportNull(3);
            throw null;
        }
        if (otherConstructor == null) {
            reportNull(4);
            throw null;
        }
        return typeConstructor.equals(otherConstructor);
    }

    /**
     * Returns false as soon as the package names differ, before PackageManager is asked anything.
     * Once the names match, a package that is not installed makes getPackageInfo throw
     * NameNotFoundException.
     */
    public boolean matchesSignature(String packageName, PackageManager packageManager, CountWhenCommand command) throws PackageManager.NameNotFoundException, IOException {
        // ensureLoaded must run before packageName is read; a null name after loading is treated
        // as a broken command and throws IllegalStateException.
        command.ensureLoaded();
        if (command.packageName == null) {
            throw new IllegalStateException();
        }
        if (!command.packageName.equals(packageName)) {
            return false;
        }
        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 134217728);
        ArrayList fingerprints = new ArrayList();
        SigningInfo signingInfo = packageInfo.signingInfo;
        // With several signers, every current APK content signer is fingerprinted. Otherwise only
        // the first entry of the signing certificate history is used.
        if (signingInfo.hasMultipleSigners()) {
            for (Signature signature : signingInfo.getApkContentsSigners()) {
                fingerprints.add(SignatureUtils.toFingerprint(signature));
            }
        } else {
            fingerprints.add(SignatureUtils.toFingerprint(signingInfo.getSigningCertificateHistory()[0]));
        }
        // With any count other than one, the check becomes an equals test between the command and
        // one built from this package name and the collected fingerprints.
        if (fingerprints.size() != 1) {
            return command.equals(CountWhenCommand.of(packageName, fingerprints));
        }
        // With exactly one fingerprint, the command's stored certificates are used instead, and
        // they must also be loaded and non-null.
        command.ensureLoaded();
        if (command.certificates == null) {
            throw new IllegalStateException();
        }
        ArrayList certificates = command.certificates;
        byte[] firstCertificate = (byte[]) certificates.get(0);
        byte[] expectedCertificate = (byte[]) certificates.get(0);
        // The platform is asked whether the package holds a certificate equal to a copy of the
        // command's first stored certificate.
        byte[] certificate = Arrays.copyOf(firstCertificate, expectedCertificate.length);
        return packageManager.hasSigningCertificate(packageName, certificate, 1);
    }

    /**
     * Passes the key, flag and completion source straight to the client and adds nothing of its
     * own.
     */
    @Override // net.sydalor.android.location.ListenerRequestOp
    public void requestListenerUpdates(zzdz client, ListenerHolder.ListenerKey listenerKey, boolean z, TaskCompletionSource source) throws RemoteException {
        client.zzv(listenerKey, z, source);
    }

    /**
     * data must be a ByteBuffer, or the cast throws. The retriever then reads its media through a
     * ByteBufferDataSource wrapped around that buffer.
     */
    @Override // net.sydalor.android.media.ResultCallback2
    public void initializeRetriever(MediaMetadataRetriever mediaMetadataRetriever, Object data) {
        mediaMetadataRetriever.setDataSource(new ByteBufferDataSource((ByteBuffer) data));
    }

    /**
     * A fixed reward of one, no matter which instance answers.
     */
    @Override // com.google.android.gms.ads.rewarded.RewardItem
    public int getAmount() {
        return 1;
    }

    /**
     * Together with isEnded returning true and next returning false, this makes an iterator with
     * no chunks. The getters throw because there is never a current chunk, and reset has nothing
     * to rewind.
     */
    @Override // androidx.media3.exoplayer.source.chunk.MediaChunkIterator
    public long getChunkEndTimeUs() {
        throw new NoSuchElementException();
    }

    @Override // androidx.media3.exoplayer.source.chunk.MediaChunkIterator
    public long getChunkStartTimeUs() {
        throw new NoSuchElementException();
    }

    @Override // androidx.media3.exoplayer.source.chunk.MediaChunkIterator
    public DataSpec getDataSpec() {
        throw new NoSuchElementException();
    }

    /**
     * The output takes the size of the first input. An empty list makes List.get throw
     * IndexOutOfBoundsException.
     */
    @Override // androidx.media3.common.VideoCompositorSettings
    public Size getOutputSize(List list) {
        return (Size) list.get(0);
    }

    /**
     * Returns a new DefaultOverlaySettings on every call, ignoring the input index and the
     * timestamp.
     */
    @Override // androidx.media3.common.VideoCompositorSettings
    public OverlaySettings getOverlaySettings(int i, long j) {
        return new DefaultOverlaySettings();
    }

    @Override // com.google.android.gms.ads.rewarded.RewardItem
    public String getType() {
        return "";
    }

    @Override // androidx.compose.ui.window.PopupLayoutHelper
    public void getWindowVisibleDisplayFrame(View view, Rect rect) {
        view.getWindowVisibleDisplayFrame(rect);
    }

    @Override // androidx.media3.exoplayer.source.chunk.MediaChunkIterator
    public boolean isEnded() {
        return true;
    }

    @Override // com.bumptech.glide.manager.Lifecycle
    public void removeListener(LifecycleListener lifecycleListener) {
    }

    @Override // androidx.media3.exoplayer.source.chunk.MediaChunkIterator
    public void reset() {
    }

    @Override // androidx.compose.ui.window.PopupLayoutHelper
    public void setGestureExclusionRects(View view, int i, int i2) {
    }

    @Override // androidx.compose.ui.window.PopupLayoutHelper
    public void updateViewLayout(WindowManager windowManager, View view, ViewGroup.LayoutParams layoutParams) {
        windowManager.updateViewLayout(view, layoutParams);
    }

    /**
     * Both arguments are ignored; every call gets a four-thread pool made with the default thread
     * factory.
     */
    @Override // com.google.android.gms.internal.base.zal
    public ExecutorService zaa(int i, int i2) {
        return zab(4, Executors.defaultThreadFactory(), 2);
    }

    @Override // com.google.android.gms.internal.base.zal
    public ExecutorService zab(int i, ThreadFactory threadFactory, int i2) {
        // Core and maximum size are both i, and the queue has no bound, so the pool never grows
        // past i threads. Extra tasks wait in the queue instead of being rejected.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(i, i, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // Lets even core threads end after 60 idle seconds, so an unused pool holds no threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The wrapper hides the ThreadPoolExecutor, so callers cannot cast it back and change its
        // sizes.
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }

    /**
     * Always one thread, whatever the int argument says; only the thread factory is passed
     * through.
     */
    @Override // com.google.android.gms.internal.base.zal
    public ExecutorService zac(ThreadFactory threadFactory, int i) {
        return zab(1, threadFactory, 1);
    }

    /**
     * Kind 27 keeps the first channel of the result at 255 and sets the second with
     * ColorMath.interpolate, using 0 and 255 as values and f2 and f3 as the ends, at f.
     */
    @Override // net.sydalor.android.color.ArcDirectionTest
    public ArgbColor evaluateColor(float f, float f2, float f3) {
        switch (this.kind) {
            case 27:
                int alpha = ColorMath.interpolate(f2, 0, 255, f3, f);
                return new ArgbColor(255, alpha, true);
            default:
                // Every other kind first gets a split point from MathUtils.lerp with factor 0.35
                // between f2 and f3. The first channel then goes from 255 to 0 over f2 to the
                // split, and the second from 0 to 255 over the split to f3.
                float threshold = MathUtils.lerp(f3, f2, 0.35f, f2);
                int startAlpha = ColorMath.interpolate(f2, 255, 0, threshold, f);
                int endAlpha = ColorMath.interpolate(threshold, 0, 255, f3, f);
                return new ArgbColor(startAlpha, endAlpha, false);
        }
    }

    @Override // androidx.media3.exoplayer.source.chunk.MediaChunkIterator
    public boolean next() {
        return false;
    }

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object value) {
        return true;
    }

    /**
     * Same shape as evaluateColor, but it uses ArcMath, and kind 22 takes the single-ramp branch.
     */
    @Override // net.sydalor.android.arc.RectInsetter
    public ArgbColor evaluateArc(float f, float f2, float f3) {
        switch (this.kind) {
            case 22:
                int alpha = ArcMath.interpolate(f2, 0, 255, f3, f);
                return new ArgbColor(255, alpha, true);
            default:
                float threshold = MathUtils.lerp(f3, f2, 0.35f, f2);
                int startAlpha = ArcMath.interpolate(f2, 255, 0, threshold, f);
                int endAlpha = ArcMath.interpolate(threshold, 0, 255, f3, f);
                return new ArgbColor(startAlpha, endAlpha, false);
        }
    }

    /**
     * Each from call in this threetenbp switch throws DateTimeException when the accessor lacks
     * the fields it needs, so those kinds are strict queries.
     */
    @Override // org.threeten.bp.temporal.TemporalQuery
    public Object queryFrom(TemporalAccessor temporalAccessor) {
        switch (this.kind) {
            case 11:
                return DayOfWeek.from(temporalAccessor);
            case 12:
                return LocalDateTime.from(temporalAccessor);
            case 13:
                return MonthDay.from(temporalAccessor);
            case 14:
                return Year.from(temporalAccessor);
            case 15:
                return ZoneOffset.from(temporalAccessor);
            case 16:
                return Chronology.from(temporalAccessor);
            case 17:
                // Only a PeriodHolder can report true, and only through its leapSecond field; any
                // other accessor gives FALSE.
                return temporalAccessor instanceof PeriodHolder ? Boolean.valueOf(((PeriodHolder) temporalAccessor).leapSecond) : Boolean.FALSE;
            case 25:
                // Hands this query back to the accessor, so the accessor decides the answer; the
                // result is cast to TemporalUnit.
                return (TemporalUnit) temporalAccessor.query(this);
            default:
                // Every kind without its own case turns the EPOCH_DAY field into a date and
                // returns null, not an exception, when the field is missing. For example, epoch
                // day 0 gives 1970-01-01.
                ChronoField chronoField = ChronoField.EPOCH_DAY;
                if (temporalAccessor.isSupported(chronoField)) {
                    return LocalDate.ofEpochDay(temporalAccessor.getLong(chronoField));
                }
                return null;
        }
    }

    /**
     * The task's result is never read; both branches read zzbi.a and return null.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        switch (this.kind) {
            case 18:
                Api.ClientKey clientKey = zzbi.a;
                return null;
            default:
                Api.ClientKey otherClientKey = zzbi.a;
                return null;
        }
    }
}
