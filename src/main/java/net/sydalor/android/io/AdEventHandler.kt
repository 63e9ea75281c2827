/*
 * Routes many unrelated callbacks through one class by keeping three untyped slots (primary,
 * secondary, tertiary) whose meaning depends on kind, which the chosen constructor sets. Each
 * method casts those slots to the types its role expects, so calling a method on an instance built
 * for a different role throws ClassCastException. The roles cover ad mediation and custom-event
 * interstitial callbacks, handing over a new JavaScript engine under a lock, turning app update
 * info into channel results, and bridging a Task into a TaskCompletionSource. Others group values
 * into a map of collections, read non-blank lines from a queue and a reader, keep a three-map code
 * registry, listen for audio track routing, and act as a type variable with value equality.
 */
package net.sydalor.android.io

import android.content.Context
import android.location.LocationManager
import android.media.AudioTrack
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.RemoteException

import androidx.media3.common.util.Assertions
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.ads.internal.overlay.zzn
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.util.zze
import com.google.android.gms.ads.internal.zzv
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationInterscrollerAd
import com.google.android.gms.ads.mediation.MediationInterstitialListener
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener
import com.google.android.gms.internal.ads.zzbex
import com.google.android.gms.internal.ads.zzbnd
import com.google.android.gms.internal.ads.zzboh
import com.google.android.gms.internal.ads.zzboi
import com.google.android.gms.internal.ads.zzbpw
import com.google.android.gms.internal.ads.zzbqh
import com.google.android.gms.internal.ads.zzbqr
import com.google.android.gms.internal.ads.zzbra
import com.google.android.gms.internal.ads.zzbsc
import com.google.android.gms.internal.ads.zzcak
import com.google.android.gms.internal.ads.zzcao
import com.google.android.gms.internal.ads.zzcwl
import com.google.android.gms.internal.ads.zzdgn
import com.google.android.gms.internal.ads.zzefb
import com.google.android.gms.internal.ads.zzfca
import com.google.android.gms.internal.ads.zzfhj
import com.google.android.gms.internal.ads.zzfhx
import com.google.android.gms.internal.consent_sdk.zzax
import com.google.android.gms.internal.consent_sdk.zzbc
import com.google.android.gms.internal.consent_sdk.zzbd
import com.google.android.gms.internal.consent_sdk.zzbq
import com.google.android.gms.internal.consent_sdk.zzbw
import com.google.android.gms.internal.consent_sdk.zzby
import com.google.android.gms.internal.consent_sdk.zzcc
import com.google.android.gms.internal.consent_sdk.zzdm
import com.google.android.gms.internal.consent_sdk.zzdn
import com.google.android.gms.internal.consent_sdk.zzdp
import com.google.android.gms.internal.tasks.zza
import com.google.android.gms.measurement.internal.zzpg
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.ktx.AppUpdateResult
import com.google.android.play.core.ktx.tryOffer
import com.google.common.base.Preconditions
import com.google.common.collect.ImmutableList

import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Function

import java.io.BufferedReader
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.lang.reflect.GenericDeclaration
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.NoSuchElementException
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.channels.ProducerScope

import net.sydalor.android.ads.MediationAdHolder
import net.sydalor.android.audio.RoutingListener
import net.sydalor.android.consent.ConsentGraph
import net.sydalor.android.consent.DefaultFormSource
import net.sydalor.android.consent.DefaultStatusSource
import net.sydalor.android.location.LocationTracker
import net.sydalor.android.network.ResponseCallback
import net.sydalor.android.tasks.TaskCancellation
import net.sydalor.android.rn.InstallStateDispatcher

/**
 * The slots hold whatever the constructor for the current kind stored, for example declaration,
 * name and bounds for kind 0, or reader, current line and pending queue for kind 15.
 */
class AdEventHandler : BiConsumer<Any?, Any?>, CustomEventInterstitialListener, zzcao, MediationAdLoadCallback<Any?, Any?>,
    zzdgn, zzax, OnSuccessListener<Any?>, ResponseCallback, OnCompleteListener<Any?> {
    /**
     * First slot: the generic declaration for kind 0, the BufferedReader for kind 15, and the
     * key-to-value map used by register.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second slot: the type variable name for kind 0, the buffered current line for kind 15 (null
     * once consumed), and the value-to-key map used by register.
     */
    @JvmField
    var secondary: Any? = null
    /**
     * Third slot: the immutable bounds list for kind 0, the pending-line queue for kind 15, and
     * the key-to-code map that getCode reads.
     */
    @JvmField
    var tertiary: Any? = null

    // Selects which role this instance plays; every constructor sets it.
    @JvmField
    val kind: Int

    /**
     * Stores the values in order into primary, secondary and tertiary; the caller's kind decides
     * which methods can read them.
     */
    constructor(first: Any?, second: Any?, kind: Int, third: Any?) {
        this.kind = kind
        this.primary = first
        this.secondary = second
        this.tertiary = third
    }

    /**
     * Kind 9 leaves every slot null; kind 12 gets a lock object, a concurrent map and a reference
     * queue; every other kind gets three maps for register and getCode.
     */
    constructor(k: Int) {
        this.kind = k
        when(k){

            9 -> {

            }

            12 -> {
                this.primary = Any()
                this.secondary = ConcurrentHashMap<Any, Any>()
                this.tertiary = ReferenceQueue<Any>()
            }

            else -> {
                // Three separate maps let register keep key-to-value, value-to-key and key-to-code
                // lookups apart.
                this.primary = HashMap<Any, Any>()
                this.secondary = HashMap<Any, Any>()
                this.tertiary = HashMap<Any, Any>()
            }
        }
    }


    /**
     * Under the loader's lock a, resets loader.i to 0 and installs primary as loader.h, retiring
     * any different previous engine; when the zzbex.zzd flag is on and loader.e exists, it also
     * marks the span in secondary and hands its result to that tracker.
     */
    override fun zza(javaScriptEngine: Any?) {
        javaScriptEngine as zzbnd
        zze.zza("loadNewJavascriptEngine (success): Trying to acquire lock")
        val loader = this.tertiary as zzboi
        synchronized(loader.a) { zze.zza("loadNewJavascriptEngine (success): Lock acquired")
            loader.i = 0
            val previous: zzboh? = loader.h
            if (previous != null && (this.primary as zzboh) !== previous) {

                zze.zza("New JS engine is loaded, marking previous one as destroyable.")
                loader.h.zzb()
            }
            // Assigned inside the synchronized block, so other threads that lock loader.a see the
            // new engine.
            loader.h = this.primary as zzboh
            // The flag is read on every call; tracking is skipped if it is false or loader.e is
            // null.
            if (zzbex.zzd.zze() as Boolean) {
                val tracker: zzfhx? = loader.e
                if (tracker != null) {
                    val span = this.secondary as zzfhj
                    span.zzg(true)
                    tracker.zzc(span.zzm())
                }
            }
        }
        zze.zza("loadNewJavascriptEngine (success): Lock released")

    }

    /**
     * Kind 4 logs the adapter class and the error's code, message and domain, then reports the
     * error to the zzbpw in primary; other kinds pass adError.zza() to the zzbra in primary. A
     * RemoteException is logged and not rethrown.
     */
    override fun onFailure(adError: AdError) {
        if(kind ==4){
            try {
                zzo.zze((this.secondary as Adapter).javaClass.canonicalName + "failed to load mediation ad: ErrorCode = " + adError.getCode() + ". ErrorMessage = " + adError.getMessage() + ". ErrorDomain = " + adError.getDomain())
                (this.primary as zzbpw).zzh(adError.zza())
                (this.primary as zzbpw).zzi(adError.getCode(), adError.getMessage())
                (this.primary as zzbpw).zzg(adError.getCode())
            } catch (remoteException: RemoteException) {
                zzo.zzh("", remoteException)
            }

        }else{
            try {
                (this.primary as zzbra).zzf(adError.zza() )
            } catch (remoteException2: RemoteException) {
                zzo.zzh("", remoteException2)
            }
        }

    }

    /**
     * Both branches wrap the text in an AdError with code 0 and domain "undefined" and delegate to
     * the AdError overload, which does the kind-specific work.
     */
    override fun onFailure(s: String) {
        when (kind) {
            4 -> onFailure(AdError(0, s, "undefined"))
            else -> onFailure(AdError(0, s, "undefined"))
        }
    }

    /**
     * Custom-event callbacks forward to the MediationInterstitialListener in secondary, passing
     * the CustomEventAdapter in primary.
     */
    override fun onAdClosed() {
        zzo.zze("Custom event adapter called onAdClosed.")
        (this.secondary as MediationInterstitialListener).onAdClosed(this.primary as CustomEventAdapter)
    }

    /**
     * Reads through the zzdm delegate in tertiary; for kind 11 that delegate is only given its
     * target at the end of the consent constructor.
     */
    override fun zza(): zzbc? {
        return (this.tertiary as zzdm).zza() as zzbc?
    }

    /**
     * The argument order differs from the other general constructor: the first argument goes to
     * tertiary, then primary, then secondary.
     */
    constructor(third: Any?, first: Any?, second: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.tertiary = third
        this.primary = first
        this.secondary = second
    }

    /**
     * Kind 16 keeps the service, name and items so that onResponse can pass them back to the
     * service's t method.
     */
    constructor(service: zzpg, name: String?, items: ArrayList<*>?) {
        this.kind = 16
        this.secondary = name
        this.primary = items
        this.tertiary = service
    }

    /**
     * Kind 11 builds an object graph from the consent graph's factories and sources, keeping the
     * provider, the source instance and a delegate in the three slots.
     */
    constructor(graph: ConsentGraph, source: zzbq) {
        this.kind = 11
        val factory = graph.instanceFactory
        val provider = zzdn.zzb(zzby(factory))
        this.primary = provider
        val instance = zzdp.zzb(source)
        this.secondary = instance
        // The delegate starts empty and is handed to the zzcc builder first; zzdm.zzb on the last
        // line sets its target to the zzbd object, which itself holds the loader and builder, so
        // the two sides can reach each other.
        val delegate = zzdm()
        this.tertiary = delegate
        val sameFactory = graph.instanceFactory
        val statusSource = DefaultStatusSource.instance
        val formSource = DefaultFormSource.instance
        val storeProvider = graph.storeProvider
        val formSettings = graph.formSettings
        val sharedProvider = graph.sharedProvider
        val builder = zzcc(sameFactory, provider, statusSource, formSource, storeProvider, formSettings, delegate, sharedProvider)
        val loader = zzbw(provider, statusSource, builder)
        val infoProvider = graph.infoProvider
        zzdm.zzb(delegate, zzdn.zzb(zzbd(sameFactory, infoProvider, provider, sharedProvider, instance, loader)))
    }

    /**
     * Returns the zzfca held in secondary without a null check.
     */
    override fun zza_5(): zzfca {
        return this.secondary as zzfca
    }

    override fun onAdLeftApplication() {
        zzo.zze("Custom event adapter called onAdLeftApplication.")
        (this.secondary as MediationInterstitialListener).onAdLeftApplication(this.primary as CustomEventAdapter)
    }

    /**
     * Passes the adapter held in tertiary, while the sibling callbacks pass the one in primary.
     */
    override fun onAdLoaded() {
        zzo.zze("Custom event adapter called onReceivedAd.")
        (this.secondary as MediationInterstitialListener).onAdLoaded(this.tertiary as CustomEventAdapter)
    }

    override fun onAdOpened() {
        zzo.zze("Custom event adapter called onAdOpened.")
        (this.secondary as MediationInterstitialListener).onAdOpened(this.primary as CustomEventAdapter)
    }



    /**
     * Maps the update availability onto the ProducerScope in primary. UNKNOWN closes it with a
     * failure; not available offers NotAvailable and closes. An available or developer-triggered
     * update either offers Downloaded and closes, or registers the listener and offers Available.
     * Any other value leaves the scope untouched.
     */
    override fun onSuccess(javaObject: Any?) {

            val appUpdateInfo = javaObject as AppUpdateInfo
            val appUpdateManager = secondary as AppUpdateManager
            val scope = primary as ProducerScope<AppUpdateResult>
            when (appUpdateInfo.updateAvailability()) {
                UpdateAvailability.UNKNOWN -> {
                    // Closing with an exception ends the flow with that failure and offers no
                    // result; the InstallException carries code -2.
                    scope.close(InstallException(-2))
                }
                UpdateAvailability.UPDATE_NOT_AVAILABLE -> {
                    // tryOffer does not suspend and its result is not checked, so a value the
                    // channel cannot take is dropped.
                    scope.tryOffer(AppUpdateResult.NotAvailable)
                    scope.close()
                }
                UpdateAvailability.UPDATE_AVAILABLE, UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        scope.tryOffer(AppUpdateResult.Downloaded(appUpdateManager))
                        scope.close()
                    } else {
                        val installStateUpdatedListener = tertiary as InstallStateDispatcher
                        // The listener is registered before Available is offered and the scope
                        // stays open, so later install state changes can still reach the flow.
                        appUpdateManager.registerListener(installStateUpdatedListener)
                        scope.tryOffer(AppUpdateResult.Available(appUpdateManager, appUpdateInfo))
                    }
                }
            }



    }

    /**
     * Kind 4 stores the interscroller ad on the zzbqr in tertiary, notifies the zzbpw in primary
     * and returns a zzbqh wrapping it, even if notifying threw. Other kinds treat the result as an
     * app open ad.
     */
    override fun onSuccess_2(javaObject: Any?): Any? {
        when(kind){
            4 -> {
                try {
                    (this.tertiary as zzbqr).k = javaObject as MediationInterscrollerAd?
                    (this.primary as zzbpw).zzo()
                } catch (remoteException: RemoteException) {
                    zzo.zzh("", remoteException)
                }
                return zzbqh(this.primary as zzbpw)
            }
            else -> {
                val ad: MediationAdHolder?

                if (javaObject as MediationAppOpenAd? == null) {
                    zzo.zzj("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.")
                    ad = null
                    try {
                        (this.primary as zzbra).zze("Adapter returned null.")
                    } catch (remoteException3: RemoteException) {
                        zzo.zzh("", remoteException3)
                    }
                } else {
                    try {
                        (this.tertiary as zzbsc).e = javaObject as MediationAppOpenAd?
                        (this.primary as zzbra).zzg()
                    } catch (remoteException2: RemoteException) {
                        zzo.zzh("", remoteException2)
                    }
                    // The returned holder wraps the zzbpw in secondary, not the zzbra in primary
                    // that was just notified.
                    return MediationAdHolder(this.secondary as zzbpw, 12)
                }
                return ad
            }
        }
    }

    /**
     * Kind 7 keeps the context, the location manager and a new LocationTracker.
     */
    constructor(context: Context, locationManager: LocationManager) {
        this.kind = 7
        this.tertiary = LocationTracker()
        this.primary = context
        this.secondary = locationManager
    }

    override fun onAdClicked() {
        zzo.zze("Custom event adapter called onAdClicked.")
        (this.secondary as MediationInterstitialListener).onAdClicked(this.primary as CustomEventAdapter)

    }

    /**
     * The int overload forwards the raw code, and the AdError overload below forwards the error
     * object, to the matching listener method.
     */
    override fun onAdFailedToLoad(i: Int) {
        zzo.zze("Custom event adapter called onFailedToReceiveAd.")
        (this.secondary as MediationInterstitialListener).onAdFailedToLoad(this.primary as CustomEventAdapter,
            i
        )

    }

    /**
     * Takes the AdOverlayInfoParcel from the zzcak in primary and passes it with the context, true
     * and the zzefb's e field to zzn.zza. Any exception from these calls is caught and discarded,
     * so the caller gets no signal.
     */
    override fun zzb(z: Boolean, context: Context?, zzcwl: zzcwl?) {

        try {
            zzv.zzj()
            zzn.zza(
                context,
                (this.primary as zzcak).get() as AdOverlayInfoParcel?,
                true,
                (this.tertiary as zzefb).e
            )
        } catch (e: java.lang.Exception) {
        }

    }

    /**
     * Kind 16 forwards status, error and body, together with the stored name and items and true,
     * to the service's t method.
     */
    override fun onResponse(
        url: String?,
        status: Int,
        error: Throwable?,
        body: ByteArray?,
        headers: MutableMap<*, *>?
    ) {
        (this.tertiary as zzpg)
            .t(
                true,
                status,
                error,
                body,
                this.secondary as String,
                this.primary as ArrayList<*>
            )
    }

    override fun onAdFailedToLoad(adError: AdError) {
        zzo.zze("Custom event adapter called onFailedToReceiveAd.")
        (this.secondary as MediationInterstitialListener).onAdFailedToLoad(this.primary as CustomEventAdapter, adError)

    }

    /**
     * First clears the handler in primary; passing null removes every pending callback and
     * message.
     */
    override fun onComplete(task: Task<Any?>) {
        (this.primary as zza).removeCallbacksAndMessages(null)
        // trySetResult and trySetException return false instead of throwing when the source has
        // already completed, so an earlier outcome is kept.
        val taskCompletionSource = this.secondary as TaskCompletionSource<Any?>
        // A cancelled task does not complete the source here; it completes the TaskCancellation
        // callback in tertiary with null.
        if (task.isSuccessful) {
            val result = task.result

            taskCompletionSource.trySetResult(result)
        } else if (task.isCanceled) {
            (this.tertiary as TaskCancellation).callback.complete(null)
        } else {
            // requireNonNull throws NullPointerException if a failed task reports no exception.
            taskCompletionSource.trySetException(
                Objects.requireNonNull(task.exception) as Exception
            )
        }
    }

    /**
     * Kind 0 checks the bounds through TypeValidation, rejects a null declaration or name with
     * NullPointerException, and copies the bounds into an ImmutableList, which also rejects null
     * elements.
     */
    constructor(declaration: GenericDeclaration?, name: String?, types: Array<Type>) {
        this.kind = 0
        TypeValidation.checkTypes(types, "bound for type variable")
        this.primary = Preconditions.checkNotNull(declaration)
        this.secondary = Preconditions.checkNotNull(name)
        this.tertiary = ImmutableList.copyOf(types)
    }

   /**
    * instance starts null, and nothing shown here assigns it.
    */
   companion object {
        @JvmField
        var instance: AdEventHandler? = null

        @JvmStatic
        fun requireApiBelow29() {
            // For example SDK 28 passes, while SDK 29 (Q) or higher throws
            // UnsupportedClassVersionError.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                throw UnsupportedClassVersionError("This function can only be used for API Level < 29.")
            }
        }
    }




    /**
     * Groups each value under a key: tertiary maps the value to its key, primary creates the
     * collection for a new key, and secondary transforms the value before it is added. For
     * example, with a length key function, "ab" goes under key 2, and the first such value creates
     * that key's collection.
     */
    @Throws(Exception::class)
    override fun accept(`object`: Any?, value: Any?) {
        val map = `object` as MutableMap<Any?, Any?>
        val key = (this.tertiary as Function<Any?, Any?>).apply(value)
        var collection = map[key] as MutableCollection<Any?>?
        if (collection == null) {
            collection = (this.primary as Function<Any?, Any?>).apply(key) as MutableCollection<Any?>
            map[key] = collection
        }
        collection.add((this.secondary as Function<Any?, Any?>).apply(value))

    }

     /**
      * Kind 15 keeps the pending queue and the reader; secondary starts null, meaning no line is
      * buffered.
      */
     constructor(e: ArrayDeque<String>, bufferedReader: BufferedReader) {
         this.kind = 15
         this.tertiary = e
         this.primary = bufferedReader
     }

     // Takes a queued line first, otherwise reads until the next non-blank line.
     @Throws(IOException::class)
     fun hasNextLine(): Boolean {
        val pending = this.tertiary as ArrayDeque<String>
        // A buffered line in secondary makes repeated calls return true without consuming more
        // input.
        if (secondary as String? == null) {
            // Queued lines are used as they are, not trimmed or skipped when blank; only lines
            // from the reader are trimmed and filtered.
            if (!pending.isEmpty()) {
                secondary = Assertions.checkNotNull(pending.poll())
                return true
            }
            var trim: String
            do {
                val line = (this.primary as BufferedReader).readLine()
                secondary = line
                if (line == null) {
                    // At end of stream secondary is left null, so later calls try the queue and
                    // reader again.
                    return false
                }
                trim = line.trim()
                secondary = trim
            } while (trim.isEmpty())
        }
        return true

    }

    /**
     * Hands out the buffered line and clears secondary so the next call advances. For example,
     * reader input "  a", "", " b" yields "a", then "b", then NoSuchElementException.
     */
    @Throws(IOException::class)
    fun nextLine(): String? {
        val str: String?
        if (!hasNextLine()) {
            throw NoSuchElementException()
        }
        str = (secondary as String?)
        secondary = null
        return str
    }

    /**
     * Returns 0 for an unknown key, so an unknown key cannot be told apart from one registered
     * with code 0.
     */
    fun getCode(key: String?): Int {
        val code = (this.tertiary as HashMap<Any?, Any?>)[key] as Int?
        if (code != null) {
            return code
        }
        return 0
    }

    /**
     * Re-registering a key overwrites its value and code; the earlier value's reverse entry stays
     * in secondary.
     */
    fun register(code: Int, key: String?, value: String?) {
        (this.primary as HashMap<Any?, Any?>)[key] = value
        (this.secondary as HashMap<Any?, Any?>)[value] = key
        (this.tertiary as HashMap<Any?, Any?>)[key] = code
    }


    /**
     * Kind 13 keeps the track and capabilities receiver and registers a RoutingListener for this
     * instance. Looper.myLooper()!! throws NullPointerException on a thread without a looper, and
     * routing callbacks are delivered on that looper's thread.
     */
    constructor(c: AudioTrack, d:AudioCapabilitiesReceiver) {
        this.kind = 13
        this.primary = c
        this.secondary = d
        tertiary = RoutingListener(this)
        c.addOnRoutingChangedListener(
            tertiary as RoutingListener,
            Handler(Looper.myLooper()!!)
        )
    }


    /**
     * In kind 0 with proxy mode on, the other object must be a proxy whose TypeVariableHandler
     * variable matches in name, declaration and bounds. Otherwise any TypeVariable with the same
     * name and declaration is equal, without comparing bounds. Other kinds compare identity.
     */
    override fun equals(o: Any?): Boolean {
        return when (this.kind) {


            0 -> {
                val declaration = this.primary as GenericDeclaration
                val name = this.secondary as String
                if (TypeVariableMode.useProxy) {
                    if (o != null && Proxy.isProxyClass(o.javaClass) && Proxy.getInvocationHandler(o) is TypeVariableHandler) {
                        val other: AdEventHandler = (Proxy.getInvocationHandler(o) as TypeVariableHandler).variable
                        if (name.equals(other.secondary as String)
                            && declaration.equals(other.primary as GenericDeclaration)
                            && (this.tertiary as ImmutableList<*>).equals(other.tertiary as ImmutableList<*>)
                        ) {
                            return true
                        }
                    }
                } else if (o is TypeVariable<*>) {
                    if (name.equals(o.name) && declaration.equals(o.genericDeclaration)) {
                        return true
                    }
                }
                false
            }

            else -> super.equals(o)
        }
    }

    /**
     * Kind 0 hashes only the declaration and name, which both equality branches compare, so equal
     * variables share a hash; other kinds use the identity hash.
     */
    override fun hashCode(): Int {
        return if (this.kind != 0) {
            super.hashCode()
        } else (this.primary as GenericDeclaration).hashCode() xor ((this.secondary as String).hashCode())
    }

    /**
     * Kind 0 prints just the variable name, for example "T".
     */
    override fun toString(): String {
        return if (this.kind != 0) {
            super.toString()
        } else this.secondary as String
    }


}
